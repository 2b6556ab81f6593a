/*
 * A FrameLayout that treats its first child as the media view and returns the layout itself when
 * it has no children, so getMediaView never returns null.
 */
package com.yao.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载视频/媒体视图的帧布局，媒体视图是它的第一个子视图。
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 内部的媒体视图；还没有子视图时返回布局本身。
     */
    public View getMediaView() {
        // Only index 0 counts; any further children are ignored.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
