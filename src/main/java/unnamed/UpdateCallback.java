package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

/**
 * Callback that receives the application context and a kernel proxy.
 */
public interface UpdateCallback {
    /**
     * @param appContext  the context
     * @param kernelProxy the kernel proxy
     */
    void onPrepare(@NonNull Context appContext, @NonNull RefreshKernel kernelProxy);
}
