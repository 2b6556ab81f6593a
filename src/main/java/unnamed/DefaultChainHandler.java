/*
 * First link of the permission chain. canHandle is true for a null context or a null or empty
 * permission name, and false otherwise.
 */
package unnamed;

import android.content.Context;

/**
 * 权限检查链的第一环：没有上下文或权限名时无权限可查，判为有。
 */
public class DefaultChainHandler extends AbstractAdChainHandler {

    @Override
    public boolean canHandle(Context current, String positionCode) {
        return current == null || positionCode == null || positionCode.isEmpty();
    }
}
