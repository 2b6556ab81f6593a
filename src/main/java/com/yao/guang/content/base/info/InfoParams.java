/*
 * Load parameters for a content feed, built through a Builder that writes straight into one
 * InfoParams instance. contentId is fixed when the builder is created. The other fields keep Java
 * defaults (null or 0) unless a builder method sets them.
 */
package com.yao.guang.content.base.info;

/**
 * 内容信息流的加载参数。
 */
public class InfoParams {

    private final String contentId;
    private String baiduSubChannelId;
    private int requestTimeout;
    private int pageSize;
    private InfoListener listener;

    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public String getBaiduSubChannelId() {
        return baiduSubChannelId;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static class Builder {

        /**
         * build returns this same instance rather than a copy, so a setter called after build
         * still changes the returned params.
         */
        private final InfoParams params;

        private Builder(String contentId) {
            params = new InfoParams(contentId);
        }

        public Builder baiduSubChannelId(String id) {
            params.baiduSubChannelId = id;
            return this;
        }

        /**
         * The value is stored unchanged; nothing here rejects zero or negative numbers.
         */
        public Builder requestTimeout(int millis) {
            params.requestTimeout = millis;
            return this;
        }

        public Builder pageSize(int size) {
            params.pageSize = size;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
