package com.yao.guang.content.core;

import android.content.Context;

import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;

import java.util.ArrayList;

/**
 * Stand-in for the entry of the SDK's content module, which hands each load to a content union's SDK (Baidu's
 * content feed, by the request's Baidu sub-channel) that isn't here: a load answers its listener at once with a
 * feed for the requested content id and no items in it.
 */
public class ContentSdk {

    private static final ContentSdk instance = new ContentSdk();

    public static ContentSdk api() {
        return instance;
    }

    /**
     * Loads a content feed; the result goes to the listener in the params.
     */
    public void load(Context context, InfoParams params) {
        if (params.getListener() != null) {
            String contentId = params.getContentId();
            InfoLoader loader = () -> contentId;
            params.getListener().onLoadSuccess(loader, new ArrayList<>());
        }
    }
}
