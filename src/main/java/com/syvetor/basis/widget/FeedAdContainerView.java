/*
 * Overlay layer that holds one ad container per slot. setLoaded moves a container into the layer.
 * moveAd shifts it by translation to a point given in window coordinates and sets its visibility.
 * updateVisibility switches it between VISIBLE and GONE.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 盖在网页上的信息流广告层：每个广告位一个广告容器，按网页给出的位置摆放、显示或隐藏。
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 广告加载完成：把广告容器放进本层（宽度不大于 0 时占满宽度）。
     */
    public void setLoaded(int width, ViewGroup adContainer) {
        if (adContainer.getParent() != this) {
            // The container is detached from its old parent first, since addView fails on a view
            // that already has one. A container that is already here keeps its old width.
            if (adContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            addView(adContainer, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 按网页中广告位的可见性显示或隐藏广告容器。
     */
    public void updateVisibility(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 把广告容器移到窗口坐标 (x, y)，并按网页的要求显示或隐藏。
     */
    public void moveAd(ViewGroup adContainer, int x, int y, boolean visible, boolean hide) {
        getLocationInWindow(location);
        // Target minus the layer's window position: with the layer at (0, 200), x 30 and y 500
        // give translations of 30 and 300.
        adContainer.setTranslationX(x - location[0]);
        adContainer.setTranslationY(y - location[1]);
        updateVisibility(adContainer, visible && !hide);
    }
}
