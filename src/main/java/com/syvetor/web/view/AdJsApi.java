package com.syvetor.web.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActivityController;
import unnamed.FeedAdManager;
import unnamed.TaskExecutor;

import wendu.dsbridge.CompletionHandler;

/**
 * 网页的广告接口（命名空间 {@link #NAMESPACE}）：页面的广告调用交给 AdActivityController（按广告位加载、展示、暂停、恢复）
 * 与 FeedAdManager（盖在页面上的信息流广告）；广告的状态经 JsCallback 以 JSON 交回页面的回调（可多次）。
 */
public class AdJsApi {

    /** 广告接口的命名空间 */
    public static final String NAMESPACE = "ad";

    private final FrameLayout page;
    private final AdActivityController adController;
    /**
     * volatile because pauseFeedAd and resumeFeedAd read it on the JavaScript bridge thread while
     * the main thread creates and clears it.
     */
    private volatile FeedAdManager feedAdManager;

    public AdJsApi(FrameLayout page) {
        this.page = page;
        // The activity is resolved once, from the page's context, when the object is built.
        this.adController = new AdActivityController(ActivityUtils.getActivityByContext(page.getContext()));
    }

    @JavascriptInterface
    public void loadAd(JSONObject param, CompletionHandler<String> handler) {
        // Interface calls arrive on a WebView background thread, so ad and view work is posted to
        // the main thread.
        TaskExecutor.runOnMainThread(() -> {
            try {
                // setProgressData sends each state to the page without ending the call, so one
                // page callback can fire many times.
                adController.loadAd(param, handler::setProgressData);
            } catch (JSONException ignored) {
            }
        });
    }

    @JavascriptInterface
    public void showAd(JSONObject param) {
        TaskExecutor.runOnMainThread(() -> {
            try {
                adController.showLoadedAd(param);
            } catch (JSONException ignored) {
            }
        });
    }

    @JavascriptInterface
    public boolean pauseAd(JSONObject param) {
        // Runs on the bridge thread instead of being posted, so the result can go back to the page
        // directly.
        return adController.pauseAd(param);
    }

    @JavascriptInterface
    public boolean resumeAd(JSONObject param) {
        return adController.resumeAd(param);
    }

    @JavascriptInterface
    public void loadFeedAd(JSONObject param, CompletionHandler<String> handler) {
        TaskExecutor.runOnMainThread(() -> {
            try {
                feedAds().loadAd(param, handler::setProgressData);
            } catch (JSONException ignored) {
            }
        });
    }

    @JavascriptInterface
    public void updateFeedAd(JSONObject param) {
        TaskExecutor.runOnMainThread(() -> feedAds().updatePosition(param));
    }

    @JavascriptInterface
    public void applyFeedAdVisibility(JSONObject param) {
        TaskExecutor.runOnMainThread(() -> feedAds().applyVisibility(param));
    }

    @JavascriptInterface
    public boolean pauseFeedAd(JSONObject param) {
        // The field is read once because the main thread may clear it between the check and the
        // call. Returns false when no feed ad was ever loaded.
        FeedAdManager manager = feedAdManager;
        return manager != null && manager.pauseAd(param);
    }

    @JavascriptInterface
    public boolean resumeFeedAd(JSONObject param) {
        FeedAdManager manager = feedAdManager;
        return manager != null && manager.resumeAd(param);
    }

    @JavascriptInterface
    public void destroyFeedAds(JSONObject param) {
        // The param is not read. All feed ads are removed, and the next feed call builds a new
        // layer and manager.
        TaskExecutor.runOnMainThread(this::destroyFeedAds);
    }

    /** 页面关闭：不再展示等待中的广告，移除信息流广告层。 */
    public void destroy() {
        adController.close();
        destroyFeedAds();
    }

    private void destroyFeedAds() {
        if (feedAdManager != null) {
            feedAdManager.destroy();
            feedAdManager = null;
        }
    }

    /** 信息流广告层盖在页面最上方，第一次用到时创建。 */
    private FeedAdManager feedAds() {
        // Only reached on the main thread, so check-then-create can't run twice at once. The layer
        // is added last, so the FrameLayout draws it over the page.
        if (feedAdManager == null) {
            FeedAdContainerView layer = new FeedAdContainerView(page.getContext());
            page.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Activity activity = ActivityUtils.getActivityByContext(page.getContext());
            feedAdManager = new FeedAdManager(layer, activity);
        }
        return feedAdManager;
    }
}
