/*
 * Callback contract for a WebView host: request and resource interception returning a
 * WebResourceResponse, page start and finish, status updates, data posting, stream and cache-file
 * access, loading state, and ready and close events.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewCallback {

    WebResourceResponse interceptRequest(String str);

    WebResourceResponse interceptResource(WebResourceRequest webResourceRequest);

    File getCacheFile();

    void onClose();
    void onPageFinished(WebView webView, String str);

    void onPageStarted(WebView webView, String str, Map<String, String> map);

    void onReady();

    void onStatus(String str, String str2);

    InputStream openStream(String str);

    void postData(String str, Map<String, String> map, String str2);

    void setLoading(boolean loading);
}
