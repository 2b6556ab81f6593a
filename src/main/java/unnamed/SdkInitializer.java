/*
 * Contract for a component that sets itself up from the Application instance.
 */
package unnamed;

import android.app.Application;

public interface SdkInitializer {
    void init(Application application);
}
