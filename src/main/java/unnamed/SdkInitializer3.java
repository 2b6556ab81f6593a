/*
 * Contract to initialize with a Context and register a Boolean readiness callback.
 */
package unnamed;

import android.content.Context;

public interface SdkInitializer3 {
    void initialize(Context context);

    void setReadyListener(Callback3<Boolean> listener);
}
