/*
 * Abstract callback surface for SDK web pages. It covers page lifecycle, events sent from the
 * page, close requests, resource interception and loading, cache control and the cache directory.
 * It has no state or logic, so a concrete subclass decides every behavior.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * SDK 网页的客户端：页面事件、资源拦截、本地资源与缓存目录（AdWebViewClient 转给应用的 WebViewCallback）。
 */
public abstract class BaseWebClient {

    /** 页面发来的事件 */
    public abstract void onEvent(String o, String event);

    public abstract void onPageFinished(WebView view, String url);

    public abstract void onPageStartedWithHeaders(WebView view, String url, Map<String, String> headers);

    /** 页面要求关闭 */
    public abstract void onClose();

    /** 本地资源，没有时为 null */
    public abstract InputStream loadLocalResource(String url);

    public abstract void setCacheEnabled(boolean enabled);

    public abstract void clearCache();

    /**
     * Interception keyed only by the URL string.
     */
    public abstract WebResourceResponse interceptRequest(String url);

    /**
     * Interception that receives the full WebResourceRequest, including method and headers, unlike
     * interceptRequest, which has only the URL.
     */
    public abstract WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    /** 资源加载完成 */
    public abstract void onResourceLoaded(String url, Map<String, String> headers, String data);

    /** 网页缓存目录 */
    public abstract File getCacheDir();
}
