/*
 * Declares preload and full initialisation steps, each reporting through a LoginResultListener.
 */
package unnamed;

import android.content.Context;

public interface SdkInitializer2 {
    void preload(Context context, LoginResultListener loginResultListener);
    void initSdk(Context context, LoginResultListener loginResultListener);
}
