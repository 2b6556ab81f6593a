package com.syvetor.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the content feeds that the SDK's content module loads (the ContentSdk stand-in asks here), on
 * {@link BackendServer}: the feed an operator keeps for a content id and sub-channel ({@link #set}), answered as
 * its item ids, at most the page size asked for; a feed not set is the server's error.
 */
public final class ContentRoutes {

    public static final String FEED = "/api/content/feed";

    private static final Map<String, List<String>> FEEDS = new ConcurrentHashMap<>();

    private ContentRoutes() {
    }

    /** Sets the feed of a content id and sub-channel; null removes it. */
    public static void set(String contentId, String subChannelId, List<String> itemIds) {
        if (itemIds == null) {
            FEEDS.remove(contentId + "/" + subChannelId);
        } else {
            FEEDS.put(contentId + "/" + subChannelId, new ArrayList<>(itemIds));
        }
    }

    static void register() {
        BackendServer.route(FEED, request -> {
            JSONObject asked = request.payload();
            List<String> items = FEEDS.get(asked.optString("contentId") + "/" + asked.optString("subChannelId"));
            if (items == null) {
                throw new IllegalArgumentException("no such feed");
            }
            int size = Math.min(asked.optInt("pageSize", items.size()), items.size());
            return new JSONObject().put("list", new JSONArray(items.subList(0, size)));
        });
    }
}
