package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.CompleteCallback;
import unnamed.RefreshCallback;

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

    /**
     * 下拉刷新时回调应用的 RefreshCallback
     */
    public VipgiftRefreshLayout setRefreshCallback(RefreshCallback callback) {
        setOnRefreshListener(layout -> callback.onRefresh(this));
        return this;
    }

    /**
     * 上拉加载时回调应用的 CompleteCallback
     */
    public VipgiftRefreshLayout setLoadMoreCallback(CompleteCallback callback) {
        setOnLoadMoreListener(layout -> callback.onLoadMore(this));
        return this;
    }
}
