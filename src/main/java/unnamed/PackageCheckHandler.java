/*
 * A chain step that passes only when the permission named by positionCode has been granted to this
 * app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查链：应用已获得该权限（PackageManager）。
 */
public class PackageCheckHandler extends AbstractAdChainHandler {

    @Override
    public boolean canHandle(Context current, String positionCode) {
        return current.getPackageManager().checkPermission(positionCode, current.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
