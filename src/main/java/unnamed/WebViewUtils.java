/*
 * Static helpers that configure, track and tear down Android WebViews and move data between native
 * code and page scripts. setupWebView applies one fixed set of WebSettings, adds the view to a
 * shared list of weak references and, on older platform levels, removes some JavaScript
 * interfaces. setBlockNetworkImage later walks that same list, so a view only gets the image
 * switch once it has been registered. Other helpers splice values into script or URL text, run
 * scripts, post JSON bodies, hand non-HTTP URLs to other apps and post messages on the default
 * EventBus. Each method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static and no instance state exists; the only shared state is the webViews list,
 * and every access to it holds the WebViewUtils.class lock.
 */
public class WebViewUtils {

    /**
     * Wraps type and msg in a JsMessageEvent and posts it to the default EventBus, so it reaches
     * whichever subscribers are registered there; a null msg returns without posting anything.
     */
    public static void postEvent(int type, String msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long cost = System.currentTimeMillis() - startTime;
            // The elapsed time is compared with a fixed constant, and the print runs only when the
            // time is greater than that value.
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JsMessageEvent e = new JsMessageEvent(type, msg);
        EventBus.getDefault().post(e);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filled by registerWebView and read by setBlockNetworkImage. Weak references let views be
     * garbage collected without an explicit unregister, and entries whose referent is gone are
     * pruned by later calls. The list is created lazily, so it stays null until the first
     * registration.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies isblock to the settings of every live registered view: true holds back network
     * images, false lets them load. Null or cleared references are gathered during the walk and
     * removed afterwards, because removing them inside the for-each loop would throw
     * ConcurrentModificationException. Before any registration the call changes nothing.
     */
    public static void setBlockNetworkImage(boolean isblock) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewUtils.class) {
            if (webViews != null) {
                ArrayList<WeakReference<WebView>> uselessWebViews = new ArrayList<>();
                for (WeakReference<WebView> webView : webViews) {
                    if (webView == null) {
                        uselessWebViews.add(webView);
                        continue;
                    }
                    WebView web = webView.get();
                    if (web == null) {
                        uselessWebViews.add(webView);
                        continue;
                    }
                    WebSettings ws = web.getSettings();
                    if (ws != null) {
                        ws.setBlockNetworkImage(isblock);
                    }
                }
                webViews.removeAll(uselessWebViews);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds webView at most once. Matching is by identity (==), not equals. If a live entry already
     * refers to the same instance, the method returns before pruning or adding anything. Otherwise
     * dead entries are removed first and a new weak reference is appended, so the list never holds
     * two live references to one view.
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null)
                webViews = new ArrayList<>();
            ArrayList<WeakReference<WebView>> uselessWebViews =
                    new ArrayList<>();
            for (WeakReference<WebView> v : webViews) {
                if (v == null) {
                    uselessWebViews.add(v);
                    continue;
                }
                if (v.get() == null) {
                    uselessWebViews.add(v);
                    continue;
                }
                // Returning here skips the removeAll below, so dead entries found so far stay in
                // the list until a later call prunes them.
                if (v.get() == webView) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1706252762627L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            webViews.removeAll(uselessWebViews);
            webViews.add(new WeakReference<>(webView));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies one fixed configuration to webView and then registers it. When either argument is
     * null, the method returns without touching anything. If getSettings returns null, the chrome
     * client and the debugging flag are already set, but no setting changes and the view is not
     * registered. The context is replaced by the application context before it is used to find the
     * database directory.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebugMode) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is process-wide, so isDebugMode here affects every
            // WebView in the app, not only this one.
            WebView.setWebContentsDebuggingEnabled(isDebugMode);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 使能javascript
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置web是否支持使用appcache
        webSettings.setAppCacheEnabled(true);
        // 设置webview是否支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        // 设置webview是否使用wideviewport标签
        webSettings.setUseWideViewPort(true);
        // 设置webview是否以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 设置webview是否启动缩放功能
        webSettings.setSupportZoom(true);
        // 设置webview是否启动内置缩放功能
        webSettings.setBuiltInZoomControls(true);
        // 设置webview是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置访问文件
        webSettings.setAllowFileAccess(true);
        // 设置webview是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置webview的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // With multiple windows off, links that ask for a new window load in this same view
        // instead.
        webSettings.setSupportMultipleWindows(false);
        // 开启数据库存储
        webSettings.setDatabaseEnabled(true);
        // getDir returns a private app directory whose name comes from a decoded string, and it
        // creates that directory if it does not exist yet.
        String dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);

        //启动定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);//设置文字缩放
        // Pages loaded from file URLs may not read content from other origins, even though file
        // access itself is allowed above.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Registering here, after all settings above are applied, means a later
        // setBlockNetworkImage call reaches this view too.
        registerWebView(webView);
        //5.0及以上设置http 和 https混用开关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops HTTPS pages from loading HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 移除Android系统一些自带的js接口，避免被攻击风险
        removeJavascriptInterfaces(webView);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the first match of a decoded marker and inserts all non-null values just after the
     * first character of that match, joined by a decoded separator. String values are also wrapped
     * in decoded prefix and suffix strings, and other values go in through toString. Only the
     * first match is filled. If the match starts at index 10, characters 0 to 10 are kept, the
     * values follow, and the text resumes at index 11. Null or blank text, a null array or a
     * missing marker returns the input unchanged.
     */
    public static String fillPlaceholders(String rawJsOrUrl, Object... value) {
        long startTime = System.currentTimeMillis();
        String url = rawJsOrUrl;
        if (rawJsOrUrl == null || TextUtils.isEmpty(rawJsOrUrl.trim()) || value == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        // 如js url
        int index = rawJsOrUrl.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            StringBuffer stringBuffer = new StringBuffer();
            int preStringIndex = index + 1;
            stringBuffer.append(rawJsOrUrl.substring(0, preStringIndex));
            // index1 counts the values actually written, so the separator goes only between them;
            // skipped nulls leave neither an empty slot nor a doubled separator.
            int index1 = 0;
            for (Object v : value) {
                if (v == null)
                    continue;
                String newStr = v.toString();
                if (v instanceof String) {
                    newStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + newStr + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (index1 == 0) {
                    stringBuffer.append(newStr);
                } else {
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(newStr);
                }
                index1++;
            }
            stringBuffer.append(rawJsOrUrl.substring(preStringIndex, rawJsOrUrl.length()));
            url = stringBuffer.toString();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Treats null and the about:, javascript:, file: and data: prefixes as internal and returns
     * true for them. Matching is case sensitive and by prefix only, so "FILE:x" or text with a
     * leading space returns false.
     */
    private static boolean isInternalUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith("about:")) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith("javascript:")) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith("file:")) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean t = url.startsWith("data:");
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Returns at once for a null view or on platform level 17 and above, so the three removals by
     * decoded name run only on older levels.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null || Build.VERSION.SDK_INT >= 17) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-value form of fillPlaceholders. It uses the same marker search and the same wrapping
     * for String values, and inserts the text just after the first character of the first match. A
     * non-String value such as 42 goes in as "42" without wrapping. Null or blank text or a null
     * value returns the input as is.
     */
    public static String replacePlaceholder(String rawJsOrUrl, Object value) {
        long startTime = System.currentTimeMillis();
        String url = rawJsOrUrl;
        if (rawJsOrUrl == null || TextUtils.isEmpty(rawJsOrUrl.trim()) || value == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        // 如js url
        int index = rawJsOrUrl.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            String newStr = value.toString();
            if (value instanceof String) {
                newStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + newStr + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            int preStringIndex = index + 1;
            url = rawJsOrUrl.substring(0, preStringIndex) + newStr + rawJsOrUrl.substring(preStringIndex, rawJsOrUrl.length());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;

    }

    /**
     * Removes the view from its parent, then clears its children and destroys it, so destroy runs
     * on a view that is no longer attached. The parent is cast to ViewGroup before removal. A null
     * view only runs the timing check.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the script through the DWebView evaluateJavascript overload that takes no callback, so
     * any result is lost. Blank scripts are skipped, and exceptions from the call are printed, not
     * thrown.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();
        if (webView == null || script == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (!TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The return value tells the caller whether the URL was handled here. It is false for http and
     * https, which are left to the caller, and true otherwise. Internal schemes return true
     * without starting anything. Any other scheme, such as tel:123, is sent to an ACTION_VIEW
     * activity, and true comes back even when no activity could be started.
     */
    public static boolean openUrlExternally(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isInternalUrl(url)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                //No ActivityFound to handle this intent
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Wraps body in an envelope with code 0, status 0 and data set to body, then POSTs the
     * envelope's JSON text to url in the view. JSONObject.put with a null body removes the data
     * key, so the envelope then holds only code and status. getBytes uses the platform default
     * charset. SensorsDataAutoTrackHelper.postUrl2 then gets the same view, URL and bytes.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject body) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 0);
            jsonObject.put("status", 0);
            jsonObject.put("data", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] datas = jsonObject.toString().getBytes();
        webView.postUrl(url, datas);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, datas);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Tells callback whether script evaluates to a decoded expected value. An empty or null script
     * gives false when a callback is present. Otherwise two decoded regex patterns are removed
     * from the script, and the rest is placed twice into a decoded format template before it runs.
     * The callback gets true below KITKAT and when building or starting the evaluation throws, so
     * apart from the empty-script case only a finished evaluation can give false.
     */
    @SuppressWarnings("deprecation")
    public static void checkScriptResult(WebView webView, String script, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762627L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                String successScriptResult = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The result arrives later, on the main thread, as the JSON-encoded text of the
                // script's value, for example a string result comes with its quotes. That raw text
                // is compared with the decoded expected string.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), successScriptResult, successScriptResult), value -> {
                    long startTime2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1706252762627L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762627L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
