package unnamed;

import androidx.annotation.NonNull;

public interface DataCallback {

    void onDataReady(@NonNull RefreshKernel model);

}
