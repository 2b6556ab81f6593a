/*
 * Decides whether a scrollable view can load more or refresh. It defers to the delegate checker
 * when one is set and otherwise asks SmartUtil, using the shared anchor point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ScrollGuard implements ViewStateChecker {
    public ViewStateChecker delegate;
    public boolean enabled = true;
    public PointF anchor;


    @Override public boolean isViewVisible(View scrollable) {
        if (delegate != null) return delegate.isViewVisible(scrollable);
        // enabled is passed only to the load-more check, and the refresh path ignores it.
        return SmartUtil.canLoadMore(scrollable, anchor, enabled);
    }

    @Override public boolean isViewClickable(View scrollable) {
        if (delegate != null) return delegate.isViewClickable(scrollable);
        return SmartUtil.canRefresh(scrollable, anchor);
    }
}
