/*
 * Last link of the permission chain. canHandle is true only when ContextCompat reports the named
 * permission as granted for the given context.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

/**
 * 权限检查链的最后一环：按 ContextCompat 的结果。
 */
public class DefaultPermissionHandler extends AbstractAdChainHandler {

    @Override
    public boolean canHandle(Context current, String positionCode) {
        return ContextCompat.checkSelfPermission(current, positionCode) == PackageManager.PERMISSION_GRANTED;
    }
}
