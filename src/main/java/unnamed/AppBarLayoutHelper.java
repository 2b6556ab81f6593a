/*
 * Links a CoordinatorLayout's app bars to a refresh layout. When the container is a
 * CoordinatorLayout, nested scrolling on the refresh layout's view is turned off. Each
 * AppBarLayout that is a direct child then reports, on every offset change, whether it is fully
 * expanded and whether it is fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class AppBarLayoutHelper {

    private static void attachOffsetListeners(ViewGroup container, final CoordinatorLayoutListener callback) {
        // Only direct children are scanned, from last to first, so an AppBarLayout nested deeper
        // gets no listener.
        for(int i = container.getChildCount() - 1; i >= 0; --i) {
            View child = container.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout)child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Example with a total scroll range of 200: offset 0 gives expanded true
                        // and collapsed false; offset -200 gives 200 + -200 = 0, so collapsed is
                        // true.
                        callback.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }

    }

    public static void setupCollapsingScroll(View container, RefreshLayout refreshLayout, CoordinatorLayoutListener callback) {
        // Any Throwable raised during setup is swallowed, so setup can stop partway without any
        // sign.
        try {
            if (container instanceof CoordinatorLayout) {
                refreshLayout.getLayout().setNestedScrollingEnabled(false);
                attachOffsetListeners((ViewGroup)container, callback);
            }
        } catch (Throwable ignored) {
        }
    }
}
