/*
 * Hosts a BaseWebView inside a FrameLayout and connects it to JavaScript. The WebView is built and
 * configured in the constructor but only attached in onLayoutReady. bindWebInterface then
 * registers the common, ad and business JS objects and loads the configured URL, and onWebResume,
 * onWebPause and onWebDestroy pass the host's lifecycle on to the WebView. The inner CommonJsApi
 * uses the container's context for calls that need an activity or a dialog, and it keeps the
 * loading dialog it shows so that a later call can dismiss it.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import org.json.JSONObject;

import unnamed.AppCore;
import unnamed.BackPressToggle;
import unnamed.JsBridge;
import unnamed.JsBridgeApi;
import unnamed.TaskExecutor;
import unnamed.WebConfig;
import unnamed.WebViewHelper;

import wendu.dsbridge.CompletionHandler;

/**
 * 网页容器：持有 BaseWebView（页面在布局里其余子视图之上）。
 * <p>
 * bindWebInterface 注册页面的 JS 接口：业务模块经 IWebBusinessService（ARouter）提供的 JsBridge 在默认命名空间，
 * 应用的通用接口（JsBridgeApi）在命名空间 {@link #COMMON_NAMESPACE}；之后加载配置的页面。
 */
public class QuanWebView extends FrameLayout {

    /** 通用 JS 接口的命名空间 */
    public static final String COMMON_NAMESPACE = "common";

    /**
     * Created once per container and never replaced, so every getter and lifecycle call works on
     * the same WebView.
     */
    private final BaseWebView webView;
    /**
     * Null until bindWebInterface finds a business service that returns a bridge; the lifecycle
     * calls check for null.
     */
    private JsBridge jsBridge;
    private AdJsApi adJsApi;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        // The setup reads AppCore's debug flag once, at construction; changing the flag later does
        // not reconfigure this WebView.
        WebViewHelper.setupBasicWebView(context, webView, AppCore.isDebugMode());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is inflated from XML. A container created in code must call
        // onLayoutReady itself before the WebView can appear.
        onLayoutReady();
    }

    /**
     * 布局就绪：把 WebView 放到容器的最上层。
     */
    public void onLayoutReady() {
        // The parent check makes repeat calls harmless, since adding a view that already has a
        // parent throws IllegalStateException. Adding the WebView last puts it above children that
        // were inflated before it.
        if (webView.getParent() == null) {
            addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 注册页面的 JS 接口，然后加载配置的页面。
     */
    public void bindWebInterface(WebConfig config, BackPressToggle backListener) {
        // Both app objects are registered before any page loads, so the page's scripts can call
        // them as soon as they run.
        webView.addJavascriptObject(new CommonJsApi(), COMMON_NAMESPACE);
        webView.addJavascriptObject(adJsApi = new AdJsApi(this), AdJsApi.NAMESPACE);
        IWebBusinessService service = (IWebBusinessService) ARouter.getInstance().build(IWebBusinessService.PATH).navigation();
        if (service != null) {
            jsBridge = service.createJsBridge();
        }
        if (jsBridge != null) {
            // A null namespace registers the business bridge in the default namespace, so its
            // methods are called without a prefix.
            webView.addJavascriptObject(jsBridge, null);
            jsBridge.onCreate(webView, backListener);
        }
        // Nothing loads when config or its URL is null or empty, but the interfaces are still
        // registered.
        if (config != null && config.url != null && !config.url.isEmpty()) {
            webView.loadUrl(config.url);
        }
    }

    public void onWebResume() {
        webView.onResume();
    }

    public void onWebPause() {
        webView.onPause();
    }

    /**
     * 页面关闭：通知 JS 接口，销毁 WebView。
     */
    public void onWebDestroy() {
        // The null checks cover a container destroyed before bindWebInterface ran. The WebView is
        // destroyed last because the bridge's onDestroy still receives it.
        if (adJsApi != null) {
            adJsApi.destroy();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy(webView);
        }
        WebViewHelper.destroyWebView(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * 页面所在的容器
     */
    public ViewGroup getWebContainer() {
        return this;
    }

    /**
     * 应用的通用 JS 接口，转给 JsBridgeApi。
     */
    public class CommonJsApi {

        /**
         * Shared between showLoading and dismissLoading. Both touch it only inside main-thread
         * tasks, which keeps it off the WebView's JavaScript thread.
         */
        private LoadingV2Dialog loadingDialog;

        @JavascriptInterface
        public boolean hasAppPackage(JSONObject param) {
            return JsBridgeApi.hasAppPackage(param);
        }

        @JavascriptInterface
        public double getBrightness(JSONObject param) {
            // Brightness needs the activity behind the container's context, which is resolved
            // again on every call.
            return JsBridgeApi.getBrightness(ActivityUtils.getActivityByContext(getContext()));
        }

        @JavascriptInterface
        public void navigateByUrl(JSONObject param, final CompletionHandler<String> handler) {
            // Only onArrival is overridden, so the JavaScript callback completes (with an empty
            // JSON object) only when navigation arrives; any other outcome leaves it pending.
            JsBridgeApi.navigateByUrl(param, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    handler.complete(new JSONObject().toString());
                }
            });
        }

        @JavascriptInterface
        public void awaitComponentInit(JSONObject param, CompletionHandler<String> handler) {
            JsBridgeApi.awaitComponentInit(getContext(), handler);
        }

        @JavascriptInterface
        public void checkPackageInstalled(JSONObject param, CompletionHandler<String> handler) {
            JsBridgeApi.checkPackageInstalled(getContext(), param, handler);
        }

        @JavascriptInterface
        public void downloadFile(JSONObject param, CompletionHandler<String> handler) {
            JsBridgeApi.downloadFile(param, handler);
        }

        @JavascriptInterface
        public void filterExistingFiles(JSONObject param, CompletionHandler<String> handler) {
            JsBridgeApi.filterExistingFiles(param, handler);
        }

        @JavascriptInterface
        public void installApk(JSONObject param) {
            JsBridgeApi.installApk(param);
        }

        @JavascriptInterface
        public void showToast(JSONObject param) {
            JsBridgeApi.showToast(param);
        }

        @JavascriptInterface
        public void showLoading(final JSONObject param) {
            // WebView calls interface methods on a background thread, so the dialog work is moved
            // to the main thread. The previous dialog is passed in and the one returned is stored
            // for the next call.
            TaskExecutor.runOnMainThread(() -> loadingDialog = JsBridgeApi.showLoading(getContext(), loadingDialog, param));
        }

        @JavascriptInterface
        public void dismissLoading(JSONObject param) {
            TaskExecutor.runOnMainThread(() -> JsBridgeApi.dismissLoading(loadingDialog));
        }

        @JavascriptInterface
        public String getUserInfo(JSONObject param) {
            return JsBridgeApi.getUserInfoJson();
        }

        @JavascriptInterface
        public String getSystemInfo(JSONObject param) {
            return JsBridgeApi.getSystemInfo(param);
        }

        @JavascriptInterface
        public String encodeRequestBody(JSONObject param) {
            return JsBridgeApi.encodeRequestBody(param);
        }

        @JavascriptInterface
        public void vibrate(JSONObject param) {
            JsBridgeApi.vibrate(param);
        }

        @JavascriptInterface
        public void cacheSettings(JSONObject param) {
            JsBridgeApi.cacheSettings(param);
        }

        @JavascriptInterface
        public boolean isFeatureEnabled(JSONObject param) {
            return JsBridgeApi.isFeatureEnabled(param);
        }

        @JavascriptInterface
        public String getNetworkType(JSONObject param) {
            return JsBridgeApi.getNetworkType();
        }
    }
}
