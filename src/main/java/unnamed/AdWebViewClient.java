/*
 * Keeps one lazily created, process-wide WebView client that passes each page, event, close and
 * resource hook on to a WebViewCallback taken from a config builder. Until setConfig supplies a
 * builder, every hook that uses the callback does nothing or returns null, so setConfig has to run
 * before those hooks do any work. clearCache is the one hook that skips the callback and goes to
 * SdkRuntime instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class AdWebViewClient extends BaseWebClient {
    /**
     * Set only by setConfig. Each hook reads it again on every call, so replacing it takes effect
     * for later callbacks.
     */
    private WebViewCallback delegate;

    /**
     * The field is volatile so that double-checked locking in getInstance never lets another
     * thread see a partly built instance.
     */
    private static volatile AdWebViewClient instance;

    public static AdWebViewClient getInstance() {
        if (instance == null) {
            synchronized (AdWebViewClient.class) {
                // This second check under the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (instance == null) {
                    instance = new AdWebViewClient();
                }
            }
        }
        return instance;
    }

    public void setConfig(AdSdkConfig2.Builder config) {
        // A null builder keeps the current delegate. A builder whose callback is null clears it,
        // which turns the hooks back into no-ops.
        if (config != null) {
            delegate = config.getWebViewCallback();
        }
    }

    @Override
    public void onEvent(String o, String event) {
        if (delegate == null) {
            return;
        }
        // Generic events are passed to the callback's onStatus with both arguments unchanged.
        delegate.onStatus(o, event);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStartedWithHeaders(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }
        delegate.onPageStarted(view, url, headers);
    }

    @Override
    public void onClose() {
        if (delegate == null) {
            return;
        }
        delegate.onClose();
    }

    @Override
    public InputStream loadLocalResource(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.openStream(url);
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        if (delegate == null) {
            return;
        }
        delegate.setLoading(enabled);
    }

    @Override
    public void clearCache() {
        // Runs even before any config is set, because it does not use the delegate.
        SdkRuntime.getInstance().clearCache();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.interceptRequest(url);
    }

    /**
     * This request-object overload only exists from API 21. Older platforms go through the
     * URL-only interceptRequest above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            return null;
        }
        return delegate.interceptResource(request);
    }

    @Override
    public void onResourceLoaded(String url, Map<String, String> headers, String data) {
        if (delegate == null) {
            return;
        }
        // Loaded resources are handed to the callback's postData, along with their headers and
        // body.
        delegate.postData(url, headers, data);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheFile();
    }
}
