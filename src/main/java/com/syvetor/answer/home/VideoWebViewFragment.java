/*
 * Hosts the shared web view fragment with a video-specific layout. It is registered under an
 * ARouter path, and after base setup it passes itself to the web view when that view is the video
 * subtype.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;

import unnamed.StringDecoder;

/**
 * ARouter resolves this fragment by this path, so callers that navigate by the path depend on it
 * staying the same.
 */
@Route(path= "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {
    @Override
    public int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    public void initWebView(@NonNull View webView) {
        super.initWebView(webView);
        // setFragment is called only for the video subtype, so any other web view is left
        // untouched.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView)mQuanWebView).setFragment(this);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)  {
        super.onViewCreated(view, savedInstanceState);
    }

    private VideoInitBean getVideoInitBean() {
        // Decodes the two byte arrays into text and lets fastjson map that JSON onto a
        // VideoInitBean.
        VideoInitBean videoInitBean = JSON.parseObject(StringDecoder.decode(new byte[]{}, new byte[]{}), VideoInitBean.class);
        return videoInitBean;
    }
}
