/*
 * A chain handler whose canHandle treats positionCode as a permission name and returns true only
 * when this process's pid and uid have been granted that permission.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * 权限检查链：当前进程已获得该权限（Context.checkPermission）。
 */
public class ActivityCheckHandler extends AbstractAdChainHandler {

    @Override
    public boolean canHandle(Context current, String positionCode) {
        return current.checkPermission(positionCode, Process.myPid(), Process.myUid())
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
