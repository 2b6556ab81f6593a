package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdCoreTest.await;
import static com.syvetor.web.WebTest.call;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduStandIn;
import com.syvetor.answer.AnswerTest;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;


/**
 * 应用的广告能力（ComponentManager.getAdProvider()）如启动时所设：广告位经 NativeAdPresenter 与 SDK 的 AdController3
 * 加载，广告来自百度的替身，广告位配置由后端替身下发。
 */
@RunWith(RobolectricTestRunner.class)
public class AdApiTest {

    @Before
    public void serverSendsTheBaiduIds() throws Exception {
        // start returns the running server; clear empties what it recorded in earlier tests.
        BackendServer.start(ConfigKeys.linkUrl).clear();
        BaiduStandIn.reset();
        // 信息流广告位（类型 3）每层等广告源 3 秒
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"Baidu\",\"appId\":\"bd-sid\"}],"
                + "\"positionAdTypeConfigs\":[{\"adType\":\"3\",\"overTime\":3000}]}");
        // 之前的启动里用户已同意：主页面拉取用户与开关配置，开关打开后 SDK 向服务器要全局配置
        UserAccountTest.launchWithConsentKept();
        // The Baidu loader is built and initialized asynchronously after consent, so the tests
        // wait until it is ready.
        await(() -> AdLoaderManager.getInstance().getLoader("Baidu") != null
                && AdLoaderManager.getInstance().getLoader("Baidu").isInitialized());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        // Runs once after all tests, so the server stays up between them.
        BackendServer.stopRunning();
        // 登记表按本类的服务器配置建出了百度（它在建出后的第一个页面上请求权限）：撤下，后面的测试按各自的配置重新建出它
        AnswerTest.forgetTheBaiduSource();
    }

    private static void feedPosition(String position, double ecpm) {
        // Position type 3 with one Baidu ad of type 4 at the given ecpm.
        AdConfigRoutes.set("position/" + position, "{\"stgId\":\"s5\",\"adPositionType\":3,\"configs\":[{\"adId\":\"bd-"
                + position + "\",\"adPlatform\":\"Baidu\",\"adType\":4,\"ecpm\":" + ecpm + "}]}");
    }

    /**
     * Records each callback as a name; a show failure includes its error code. Also used from
     * other test classes in this package.
     */
    static AdCallback3 recorder(List<String> events) {
        return new AdCallback3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onAdShowFailed(AdErrorInfo errorInfo) {
                events.add("showFailed " + errorInfo.getCode());
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void aSlotLoadsItsAdAndShowsItInItsContainerWithTheTip() throws Exception {
        // 广告位类型 5：服务器没有下发它的加载超时，百度模板广告渲染后才答复；各层等广告源与广告位的加载一样久
        AdConfigRoutes.set("position/501", "{\"stgId\":\"s5\",\"adPositionType\":5,\"configs\":[{\"adId\":\"bd-501\","
                + "\"adPlatform\":\"Baidu\",\"adType\":4,\"ecpm\":3.5}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new CopyOnWriteArrayList<>();
        AdController2 controller = new AdController2(activity, "501", container, recorder(events));
        // The argument is the load timeout in milliseconds; the timeout test below passes 100.
        controller.load(5000);
        await(() -> !events.isEmpty());
        // After the first event, idling another second shows that no second event follows.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(controller.isReady());

        controller.show(activity, "看完广告领奖励");
        await(() -> events.contains("showed"));
        // 百度替身的模板广告视图放进了广告位的容器，提示条盖在页面上
        assertEquals(1, container.getChildCount());
        TextView tip = activity.findViewById(com.syvetor.basis.R.id.tv_ad_tip);
        assertEquals("看完广告领奖励", tip.getText().toString());
        assertEquals(Arrays.asList("loaded", "showed"), events);
        // 广告位的会话统计（AdPositionStats：广告位、本次会话与选中的层）经统计队列报给服务器
        boolean reported = false;
        // Stats are uploaded in batches, so the test polls up to 100 times. Once a matching record
        // is seen, |= keeps the result true.
        for (int i = 0; i < 100 && !reported; i++) {
            for (JSONObject stat : StatsTest.uploaded(BackendServer.start(ConfigKeys.linkUrl), EventReporter2.EVENT_AD_STAT, 1, 1)) {
                JSONObject session = stat.getJSONObject("properties");
                // The record must carry the position in "message", a "limit" key and a non-empty
                // region.
                reported |= "501".equals(session.optString("message")) && session.has("limit")
                        && !session.optString("region").isEmpty();
            }
        }
        assertTrue("session reported", reported);
    }

    @Test
    public void aNativeAdIsDrawnIntoItsSlotsContainerInItsStyle() throws Exception {
        // 自渲染信息流（百度类型 3），服务端给的样式 3（单图）
        AdConfigRoutes.set("position/503", "{\"stgId\":\"s5\",\"adPositionType\":3,\"configs\":[{\"adId\":\"bd-503\","
                + "\"adPlatform\":\"Baidu\",\"adType\":3,\"adStyle\":3,\"ecpm\":3.5}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new CopyOnWriteArrayList<>();
        AdController2 controller = new AdController2(activity, "503", container, recorder(events));
        controller.load(5000);
        await(() -> events.contains("loaded"));

        controller.showWithoutTip(activity);
        await(() -> container.getChildCount() > 0);
        // 样式 3 的布局放进了广告位的容器，绑定了广告的标题
        assertEquals(1, container.getChildCount());
        TextView title = container.getChildAt(0).findViewById(com.yao.guang.R.id.tv_ad_title);
        assertEquals(BaiduStandIn.title, title.getText().toString());
        await(() -> events.contains("showed"));
        // 广告的视图只登记一次：展示报一次
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "showed"), events);
    }

    /** 等页面的回调函数 callback 收到 status 为 code 的结果（DSBridge 以 callback(结果, 是否最后一次) 调回页面），返回该结果 */
    public static JSONObject awaitStatus(WebView webView, String callback, int code) throws Exception {
        AtomicReference<JSONObject> result = new AtomicReference<>();
        await(() -> {
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            // Only scripts for this callback are considered; anything else keeps the wait going.
            if (script == null || !script.startsWith(callback + "(")) {
                return false;
            }
            try {
                // Strips "callback(" and ")" and wraps the arguments in an array, so the first
                // one, a JSON string, can be parsed. For example onAd("{\"status\":1}",false)
                // becomes ["{\"status\":1}",false].
                JSONObject json = new JSONObject(new JSONArray("[" + script.substring(callback.length() + 1, script.length() - 1)
                        + "]").getString(0));
                // The latest result is kept even when its status differs; the wait ends only when
                // the status matches.
                result.set(json);
                return json.getInt("status") == code;
            } catch (Exception e) {
                // A script that does not parse keeps the wait going.
                return false;
            }
        });
        return result.get();
    }

    private static WebView page(Activity activity) {
        QuanWebView page = new QuanWebView(activity);
        page.onLayoutReady();
        // Setting the page as the content view gives the web view a parent, which is where the
        // feed ad layer is added.
        activity.setContentView(page);
        page.bindWebInterface(new WebConfig("http://127.0.0.1:8080/quiz.html"), enable -> { });
        return page.getWebView();
    }

    @Test
    public void aPageLoadsShowsPausesAndResumesAnAdAndHearsItsStatusCodes() throws Exception {
        feedPosition("601", 3.5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = page(activity);

        // 页面内的广告（类型 1）：容器占屏幕宽的 0.8、高的 0.3
        String slot = "{\"data\":{\"position\":\"601\",\"type\":1,\"width_ratio\":0.8,\"height_ratio\":0.3},"
                + "\"callback\":\"onAd\"}";
        call(webView, "ad.loadAd", slot);
        // Status 1 follows a load, and 4 follows the show below.
        assertEquals("601", awaitStatus(webView, "onAd", 1).getString("position"));
        call(webView, "ad.showAd", slot);
        awaitStatus(webView, "onAd", 4);
        assertTrue(call(webView, "ad.pauseAd", "{\"data\":{\"position\":\"601\"}}").getBoolean("data"));
        assertTrue(call(webView, "ad.resumeAd", "{\"data\":{\"position\":\"601\"}}").getBoolean("data"));
        // 页面没加载过的广告位不能暂停
        assertFalse(call(webView, "ad.pauseAd", "{\"data\":{\"position\":\"699\"}}").getBoolean("data"));
    }

    @Test
    public void aPageLaysAFeedAdOverItselfAndMovesPausesResumesHidesAndDestroysIt() throws Exception {
        feedPosition("701", 3.5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = page(activity);
        // 页面在信息流广告加载前就要暂停它：桥在自己的线程上调用，答没有这个广告，不在这个线程上往页面加广告层
        FutureTask<JSONObject> early = new FutureTask<>(() -> call(webView, "ad.pauseFeedAd", "{\"data\":{\"position\":\"701\"}}"));
        new Thread(early).start();
        assertFalse(early.get().getBoolean("data"));
        // The web view's parent still holds only the web view: no ad layer was added.
        assertEquals(1, ((FrameLayout) webView.getParent()).getChildCount());

        call(webView, "ad.loadFeedAd", "{\"data\":{\"position\":\"701\",\"width\":300},\"callback\":\"onAd\"}");
        // 加载后广告放进广告层并展示，布局完成后报出它的大小（9）
        JSONObject placed = awaitStatus(webView, "onAd", 9);
        assertEquals("701", placed.getString("position"));
        assertEquals(300, placed.getInt("width"));
        assertTrue(placed.getInt("height") > 0);
        // The ad layer is the second child of the web view's parent.
        FrameLayout layer = (FrameLayout) ((FrameLayout) webView.getParent()).getChildAt(1);
        View ad = layer.getChildAt(0);
        call(webView, "ad.updateFeedAd", "{\"data\":{\"position\":\"701\",\"left\":10,\"top\":40,\"visible\":true}}");
        ShadowLooper.idleMainLooper();
        // The top value is in dp: 40 is converted with dpToPx.
        assertEquals(DensityUtil.dpToPx(40), (int) ad.getTranslationY());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(call(webView, "ad.pauseFeedAd", "{\"data\":{\"position\":\"701\"}}").getBoolean("data"));
        assertTrue(call(webView, "ad.resumeFeedAd", "{\"data\":{\"position\":\"701\"}}").getBoolean("data"));
        // 网页把广告位滚出可见区：广告层按记下的可见性隐藏它
        call(webView, "ad.updateFeedAd", "{\"data\":{\"position\":\"701\",\"visible\":false}}");
        // The update only records the visibility; applyFeedAdVisibility applies it.
        call(webView, "ad.applyFeedAdVisibility", "{\"data\":{\"position\":\"701\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, ad.getVisibility());
        call(webView, "ad.destroyFeedAds", "{\"data\":{}}");
        ShadowLooper.idleMainLooper();
        assertEquals(0, layer.getChildCount());
        // After destroy the position is unknown again, so pause answers false.
        assertFalse(call(webView, "ad.pauseFeedAd", "{\"data\":{\"position\":\"701\"}}").getBoolean("data"));
    }

    @Test
    public void aSlotWhoseLoadTimesOutReportsTheFailureOnceAndSwallowsTheLateAd() throws Exception {
        feedPosition("502", 3.5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new CopyOnWriteArrayList<>();
        AdController2 controller = new AdController2(activity, "502", new FrameLayout(activity), recorder(events));
        controller.load(100);
        // 100 毫秒内广告源没有答复：加载按失败结束
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(Arrays.asList("failed"), events);
        // 迟到的广告不再报给调用方
        await(controller::isReady);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("failed"), events);
    }

    /** 全屏广告的加载结果（FullScreenAdLoader.LoadCallback）记成事件名 */
    private static FullScreenAdLoader.LoadCallback fullScreenRecorder(List<String> events) {
        return new FullScreenAdLoader.LoadCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdExposed() {
                events.add("exposed");
            }

            @Override
            public void onAdSwitch(boolean availableAD) {
                events.add("switch");
            }

            @Override
            public void onAdExpired() {
                events.add("expired");
            }

            @Override
            public void onAdFailedFirst() {
                events.add("failed");
            }
        };
    }

    /** 两个广告位的加载各自结束（FullScreenAdLoader 不对外给出，读它记下的状态） */
    private static boolean bothReady(FullScreenAdLoader loader) throws Exception {
        // Both flags are AtomicBoolean fields; a missing field or a cast failure throws.
        for (String name : new String[]{"firstAdReady", "secondAdReady"}) {
            Field field = FullScreenAdLoader.class.getDeclaredField(name);
            field.setAccessible(true);
            if (!((java.util.concurrent.atomic.AtomicBoolean) field.get(loader)).get()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void twoUnitsLoadInParallelAndTheHigherPricedIsShown() throws Exception {
        // 两个广告位的代码位由服务端配置不同的价格，后加载的那个价高
        feedPosition("701", 2.0);
        feedPosition("702", 5.0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new CopyOnWriteArrayList<>();
        FullScreenAdLoader loader = new FullScreenAdLoader();
        loader.setCallback(fullScreenRecorder(events));
        loader.load(activity, "701", "702", container);
        // load registers both positions; startLoading starts the overall timeout.
        loader.startLoading();
        await(() -> {
            try {
                return bothReady(loader);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // 先到的广告报一次加载完成
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(activity);
        await(() -> events.contains("exposed"));
        // The unit priced 5.0 is shown, even though it was loaded second.
        assertEquals("bd-702", loader.getCurrentAd().getAdInfo().getAdId());
        assertEquals(5.0, loader.getCurrentAd().getAdInfo().getPrice(), 0);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void twoUnitsThatDoNotAnswerInTheLoadTimeoutExpireAndTheirLateAdsAreSwallowed() throws Exception {
        feedPosition("703", 2.0);
        feedPosition("704", 5.0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new CopyOnWriteArrayList<>();
        FullScreenAdLoader loader = new FullScreenAdLoader();
        loader.setCallback(fullScreenRecorder(events));
        // 整体的加载超时内两个广告源都没有答复：加载过期（超时先到，广告源的加载在它之后才开始）
        loader.startLoading();
        // Idling for the configured timeout makes the load expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfig3.getInstance().getAdTimeout()));
        assertEquals(Arrays.asList("expired"), events);
        // 迟到的两条广告都不再报加载完成
        loader.load(activity, "703", "704", new FrameLayout(activity));
        await(() -> {
            try {
                return bothReady(loader);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("expired"), events);
    }
}
