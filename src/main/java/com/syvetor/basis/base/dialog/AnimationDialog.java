/*
 * Dialog base class: onCreate sets the subclass's layout and then calls init, so init can look up
 * views.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 带进出场动画（由主题给出）的对话框基类：子类给出布局，并在 {@link #init()} 里设置视图。
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 对话框的布局
     */
    public abstract int getLayoutResource();

    /**
     * 布局设置后初始化
     */
    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before init, because findViewById finds nothing until the content view is
        // set.
        setContentView(getLayoutResource());
        init();
    }
}
