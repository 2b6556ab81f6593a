package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.BackPressToggle;
import unnamed.WebConfig;
import unnamed.WebViewHelper;

/**
 * 通用的网页 Fragment：在布局里找到网页容器 QuanWebView，注册 JS 接口并加载参数 {@link #KEY_URL} 给出的页面；
 * 页面打开返回键拦截后，返回键先让网页后退。
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements BackPressToggle {

    /** 页面地址的参数名 */
    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (mQuanWebView == null || !WebViewHelper.goBackIfPossible(mQuanWebView.getWebView())) {
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        initWebView(view);
    }

    /**
     * 找到网页容器，注册 JS 接口并加载页面。
     */
    public void initWebView(@NonNull View webView) {
        mQuanWebView = findQuanWebView(webView);
        if (mQuanWebView == null) {
            return;
        }
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        mQuanWebView.bindWebInterface(new WebConfig(url), this);
    }

    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backCallback.setEnabled(enable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onWebResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onWebPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.onWebDestroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
