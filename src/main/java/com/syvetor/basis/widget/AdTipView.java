/*
 * Shows a tip bar across the top of an activity's content view for three seconds. bind stores the
 * slot as the view's tag and sets the text and click handler. show removes an earlier tip for the
 * same slot, adds this one at full width and schedules its removal.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * 广告展示时盖在页面上方的提示条：显示一段提示文字，几秒后自动移除。
 */
public class AdTipView extends FrameLayout {

    /** 提示显示的时长（毫秒） */
    private static final long SHOW_DURATION = 3000L;

    private final Activity activity;
    private final TextView tipView;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.view_ad_tip, this);
        tipView = findViewById(R.id.tv_ad_tip);
    }

    /**
     * 绑定提示内容。
     *
     * @param position 广告位
     * @param tip      提示文字
     * @param listener 点击提示时的处理，可为空
     */
    public void bind(String position, String tip, View.OnClickListener listener) {
        setTag(position);
        tipView.setText(tip);
        tipView.setOnClickListener(listener);
    }

    /**
     * 把提示显示在页面最上层；同一广告位已有的提示被替换。
     *
     * @param position 广告位
     */
    public void show(String position) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The earlier tip is found by the tag bind set, so bind and show must get the same
        // position. A match that is not an AdTipView is left in place.
        View old = content.findViewWithTag(position);
        if (old instanceof AdTipView) {
            content.removeView(old);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        postDelayed(() -> content.removeView(this), SHOW_DURATION);
    }
}
