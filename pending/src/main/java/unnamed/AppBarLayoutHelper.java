package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutHelper {

    private static void attachOffsetListeners(ViewGroup container, final ScrollCallback callback) {
        for(int i = container.getChildCount() - 1; i >= 0; --i) {
            View child = container.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout)child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        callback.onScrollChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }

    }

    public static void setupCollapsingScroll(View container, RefreshLayout refreshLayout, ScrollCallback callback) {
        try {
            if (container instanceof CoordinatorLayout) {
                refreshLayout.getLayout().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup)container, callback);
            }
        } catch (Throwable ignored) {
        }
    }
}
