/*
 * Wraps the web page callback the app gives the SDK in a nested builder that exposes only a
 * getter.
 */
package unnamed;

/**
 * SDK 网页的配置：应用交给 SDK 的网页回调。
 */
public class AdSdkConfig2 {

    public static class Builder {

        private WebViewCallback webViewCallback;

        public WebViewCallback getWebViewCallback() {
            return webViewCallback;
        }
    }
}
