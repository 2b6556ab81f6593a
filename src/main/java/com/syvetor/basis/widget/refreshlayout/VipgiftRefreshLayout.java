/*
 * SmartRefreshLayout subclass that adds no behavior. XML inflation uses the two-argument
 * constructor, so the layout can be declared in layout files.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用的下拉刷新、上拉加载布局（SmartRefreshLayout）。
 */
public class VipgiftRefreshLayout extends SmartRefreshLayout {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
