package com.yao.guang.content.core;

import android.content.Context;

import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppCore;

/**
 * Stand-in for the entry of the SDK's content module, which hands each load to a content union's SDK (Baidu's
 * content feed, by the request's Baidu sub-channel) that isn't here: a load asks the app's backend (the SDK's server
 * host setting, {@code api/content/feed}) for the feed of the requested content id and sub-channel, a page of the
 * requested size within the requested timeout, and answers its listener on a worker thread with the feed's item ids,
 * or the failure.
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
        if (params.getListener() == null) {
            return;
        }
        new Thread(() -> {
            List<String> ids;
            try {
                ids = fetch(params);
            } catch (Exception e) {
                params.getListener().onLoadFailure(String.valueOf(e.getMessage()));
                return;
            }
            String contentId = params.getContentId();
            InfoLoader loader = () -> contentId;
            params.getListener().onLoadSuccess(loader, ids);
        }, "content-sdk").start();
    }

    private static List<String> fetch(InfoParams params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppCore.getServerHost() + "api/content/feed")
                .openConnection();
        connection.setConnectTimeout(params.getRequestTimeout());
        connection.setReadTimeout(params.getRequestTimeout());
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        JSONObject asked = new JSONObject().put("contentId", params.getContentId())
                .put("subChannelId", params.getBaiduSubChannelId()).put("pageSize", params.getPageSize());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(asked.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        } finally {
            connection.disconnect();
        }
        JSONObject answer = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
        if (answer.optInt("code", -1) != 0) {
            throw new IllegalStateException(answer.optString("msg"));
        }
        JSONArray list = answer.getJSONObject("data").getJSONArray("list");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            ids.add(list.getString(i));
        }
        return ids;
    }
}
