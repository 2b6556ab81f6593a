package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ScrollGuard implements ScrollPredicate {
    public ScrollPredicate delegate;
    public boolean enabled = true;
    public PointF anchor;


    @Override public boolean isViewVisible(View scrollable) {
        if (delegate != null) return delegate.isViewVisible(scrollable);
        return ViewScrollUtil.isViewVisible(scrollable, anchor, enabled);
    }

    @Override public boolean isViewClickable(View scrollable) {
        if (delegate != null) return delegate.isViewClickable(scrollable);
        return ViewScrollUtil.isViewClickable(scrollable, anchor);
    }
}
