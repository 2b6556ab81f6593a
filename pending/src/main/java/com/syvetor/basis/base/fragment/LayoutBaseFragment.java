package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 由布局创建视图的 Fragment：子类以 {@link #layoutResID()} 给出布局。
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    /**
     * 页面的布局
     */
    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }
}
