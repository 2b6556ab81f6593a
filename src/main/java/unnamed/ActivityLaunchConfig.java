/*
 * Mutable holder grouping a target Activity class, two boolean flags and a FeatureFlags3 callback.
 */
package unnamed;

import android.app.Activity;

public class ActivityLaunchConfig {
    public Class<? extends Activity>    targetActivity;
    public boolean onBackPressedEnable;
    public boolean enabled;
    public FeatureFlags3 callback;
}
