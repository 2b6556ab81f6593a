/*
 * Accepts an update only when its version code is above the installed one and, unless the update
 * is forced, that code is not in the ignored set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionFilter extends UpdateFilter {
    
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
    
    @Override
    public boolean accept(UpdateInfo updateInfo) throws Exception {
        int currentVersionCode = getVersionCode(AppUtils3.getApplication());
        // For example, with 41 installed and 42 offered the update passes unless "42" is ignored
        // and the update is not forced; an offer of 41 never passes.
        return updateInfo.getVersionCode() > currentVersionCode && (updateInfo.isForceUpdate() || !UpdateIgnoreStore.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode())));
    }
}
