package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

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
