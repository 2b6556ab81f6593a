/*
 * Configures Android WebViews with one of two settings profiles, keeps a shared weak-reference
 * list of configured DWebViews, injects scripts, and decides how URLs are loaded or handed off.
 * setupBasicWebView adds its view to the shared list through registerWebView, and
 * setBlockNetworkImages later walks that list to switch image loading on each live view;
 * setupWebView does not register its view. The URL helpers decide whether an address is loaded as
 * given, turned into a search URL, or opened by another app through an intent. Every read and
 * write of the shared list happens inside a block synchronized on the class object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Returned by encodeSearchUrl when URL encoding rejects the charset it names.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Weak references mean registration never keeps a dropped view reachable. The list is created
     * lazily on first registration and stays null until then, which setBlockNetworkImages treats
     * as nothing to update.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Adds a view at most once, comparing by identity. Cleared references met during the scan are
     * pruned, but an early return on a duplicate leaves them for a later scan. Example: with [A,
     * cleared, B], registering B changes nothing, while registering C gives [A, B, C].
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) return;
        synchronized (WebViewHelper.class) {
            if (null == webViews) {
                webViews = new ArrayList<>();
            }
            // Entries are collected and removed after the loop because removing from an ArrayList
            // inside a for-each loop throws ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> toRemove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    toRemove.add(ref);
                    continue;
                }
                DWebView owner = ref.get();
                if (owner == null) {
                    toRemove.add(ref);
                    continue;
                }
                if (owner == webView) {
                    return;
                }
            }
            webViews.removeAll(toRemove);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Sets the flag on each registered view whose reference is still live and whose settings are
     * non-null, and prunes cleared references in the same pass. Views configured only through
     * setupWebView are never reached.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        synchronized (WebViewHelper.class) {
            if (null == webViews) return;
            ArrayList<WeakReference<DWebView>> toRemove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    toRemove.add(ref);
                    continue;
                }
                DWebView owner = ref.get();
                if (owner == null) {
                    toRemove.add(ref);
                    continue;
                }
                WebSettings settings = owner.getSettings();
                if (settings == null) {
                    continue;
                }
                settings.setBlockNetworkImage(blockNetworkImage);
            }
            webViews.removeAll(toRemove);
        }
    }

    /**
     * Null yields false; otherwise true when the url contains either of two decoded markers.
     */
    public static boolean isThirdPartyScheme(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * Sends the payload wrapped in an envelope that has two numeric fields set to 0, serialized as
     * UTF-8, as the POST body. If a put throws, the trace is printed and whatever fields were
     * already added are still posted. The analytics helper receives the same url and bytes after
     * the real post.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {
        byte[] postData;
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        postData = params.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Null counts as special; otherwise true when the url starts with any of four decoded
     * prefixes.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) return true;
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupBasicWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates the app-private directory if it is missing, so
        // the database path exists before use.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), 0).getPath());
        settings.setGeolocationEnabled(true);
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, HTTP resources are refused on HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        AdCacheManager2.prepareView(webView);
        // The user agent is read only after the settings above are applied, so DeviceInfo2
        // receives the value this configured view reports.
        DeviceInfo2.setWebUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Before API 17 (JELLY_BEAN_MR1) the three named interfaces are removed from the view; on
     * later versions, and for null, the method does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean debug, final PageCallback callback) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);

        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setAllowContentAccess(true);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);

        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        DeviceInfo2.setWebUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        // This replaces any client already set on the view, so any earlier navigation handling
        // stops applying.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the default page-finished handling.
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result from the callback cancels the load; otherwise the default for this
                // overload returns false and the WebView loads the url itself.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Null, empty or whitespace-only scripts are skipped, and exceptions from
     * BaseWebView.evaluateJavascript are printed rather than rethrown.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView == null || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view must be non-null. On API 19 and above the prefixed script runs through
     * evaluateJavascript with no result callback; on older versions a differently prefixed string
     * goes to loadUrl and is mirrored to the analytics helper.
     */
    private static void runJavascript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {}) + script, null);
        } else {
            String jsContent = StringDecoder.decode(new byte[] {}, new byte[] {}) + script;
            webView.loadUrl(jsContent);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsContent);
        }
    }

    public static void injectBridgeScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void injectToggleScript(DWebView webView, boolean hide) {
        // The hide flag chooses which of two decoded scripts is run.
        runJavascript(webView, hide ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void injectCloseScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void injectRefreshScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The view is detached from its parent before its children are removed and destroy is called.
     * The cast requires the parent, when present, to be a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * The view must be non-null. Returning whether a back step was taken lets the caller fall back
     * to its own back handling when the history is empty.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The pattern is compiled on every call. Both the pattern and the url are trimmed, and
     * matches() requires the whole trimmed url to match; the url must be non-null.
     */
    public static boolean isValidUrl(String url) {
        String regex = StringDecoder.decode(new byte[] {}, new byte[] {});
        return Pattern.compile(regex.trim()).matcher(url.trim()).matches();
    }

    public static String encodeSearchUrl(@NonNull String query) {
        try {
            // The query is URL-encoded in a charset named by a decoded string and appended to a
            // decoded base URL.
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(query, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * When the address starts with one decoded prefix, a second decoded prefix is put in front of
     * it before validation. A result that isValidUrl accepts is returned unchanged; any other
     * becomes a search URL through encodeSearchUrl.
     */
    public static String normalizeUrl(@NonNull String address) {
        if (address.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            address = StringDecoder.decode(new byte[] {}, new byte[] {}) + address;
        }
        if (isValidUrl(address)) {
            return address;
        } else {
            return encodeSearchUrl(address);
        }
    }

    /**
     * The url must be non-null. For a scheme other than http or https, special URLs return true
     * without launching anything; others are sent to an ACTION_VIEW intent, and true is returned
     * even when the launch fails. For http or https, only a url ending in ".apk" (case-sensitive)
     * is launched, and true means the launch succeeded; false leaves the WebView to load it.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        boolean isHttp = url.startsWith("http://") || url.startsWith("https://");
        if (!isHttp) {
            if (isSpecialUrl(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {

            }
            return true;
        }
        boolean handled = false;
        if (url.endsWith(".apk")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                handled = true;
            } catch (Exception e) {

            }
        }
        return handled;
    }

    /**
     * Implemented by callers of setupWebView; shouldOverrideUrl returning true stops the WebView
     * from loading that url.
     */
    public interface PageCallback {
        void onPageFinished2(WebView view, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }
}
