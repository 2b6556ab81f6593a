package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu SDK's ad request parameters: the wanted size and the app's extra parameters (the bidding
 * notices of earlier rounds).
 */
public class RequestParameters {

    private final Map<String, String> extras = new HashMap<>();

    public Map<String, String> getExtras() {
        return new HashMap<>(extras);
    }

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder addCustExt(String key, String value) {
            parameters.extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
