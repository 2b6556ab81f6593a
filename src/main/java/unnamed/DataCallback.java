/*
 * Callback that receives a non-null RefreshKernel once its data is ready.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public interface DataCallback {

    void onDataReady(@NonNull RefreshKernel model);

}
