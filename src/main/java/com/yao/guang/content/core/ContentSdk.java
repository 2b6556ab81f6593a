package com.yao.guang.content.core;

import android.content.Context;

import com.yao.guang.content.base.info.InfoParams;

/**
 * 内容 SDK 的入口。内容来自第三方内容联盟（百度内容联盟）的 SDK，本项目里没有它：加载都回报没有内容源。
 */
public class ContentSdk {

    /** 没有内容源时的失败信息 */
    public static final String NO_SOURCE = "no content source";

    private static final ContentSdk instance = new ContentSdk();

    public static ContentSdk api() {
        return instance;
    }

    /**
     * 加载内容信息流，结果交给参数里的监听
     */
    public void load(Context context, InfoParams params) {
        if (params.getListener() != null) {
            params.getListener().onLoadFailure(NO_SOURCE);
        }
    }
}
