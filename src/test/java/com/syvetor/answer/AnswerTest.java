package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.view.SelectionStrokeTextView2;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.AnswerRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.Launch;
import com.syvetor.main.MainActivity;
import com.syvetor.web.WebTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import unnamed.AdApiTest;
import unnamed.AdCacheManager;
import unnamed.AdLoaderManager;
import unnamed.ConfigKeys;
import unnamed.BooleanCache;
import unnamed.DailyUsageRecord;
import unnamed.DailyUsageStore;
import unnamed.GameConfig;
import unnamed.SharedPrefsStore;
import unnamed.StringValidator;
import unnamed.TokenPool;
import unnamed.UserAccountTest;
import xyz.doikki.videoplayer.player.MyVideoView;

/**
 * 答题：程序启动后主页面显示答题页，页面经 DSBridge 的入口调用答题接口（页面脚本在 Robolectric 下不运行，由测试代为调用）。
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start("http://127.0.0.1:0/");
        // Robolectric 的播放器：任何地址都能播放 5 秒
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void tearDown() throws Exception {
        BackendServer.stopRunning();
        RxJavaPlugins.reset();
        // 本次测试的计时器（答题视频 60 秒后自动播下一题）不留给后面的测试类
        Schedulers.shutdown();
        Schedulers.start();
        AnswerCheckPermissionActivity.mAnswerPermissionCallback = null;
        // 视频缓存随本次测试的应用目录创建
        Field instance = AdCacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // 页面给的视频地址池（每次测试的服务端口不同）
        for (Field list : TokenPool.class.getDeclaredFields()) {
            if (java.util.List.class.isAssignableFrom(list.getType())) {
                list.setAccessible(true);
                ((java.util.List<?>) list.get(TokenPool.Companion.getInstance())).clear();
            }
        }
    }

    /** 启动主页面（已有存储权限时直接显示答题页） */
    private static MainActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 页面经 DSBridge 的入口调用：{"data":参数,"callback":回调函数名}，返回 {"code":…} */
    private static JSONObject call(WebView webView, String method, Object data, String callback) throws Exception {
        JSONObject answer = WebTest.call(webView, method, new JSONObject().put("data", data).putOpt("callback", callback).toString());
        ShadowLooper.idleMainLooper();
        return answer;
    }

    private static JSONObject call(WebView webView, String method, Object data) throws Exception {
        return call(webView, method, data, null);
    }

    /** 页面开始答题：题目组、可以作答、显示视频 */
    private WebView startQuiz(Activity activity, int gameType, JSONObject init) throws Exception {
        WebView webView = Launch.find(activity.getWindow().getDecorView(), VideoQuanWebView.class).getWebView();
        call(webView, "videoInit", init == null ? AnswerRoutes.videoInit(backend.url(), gameType) : init);
        call(webView, "videoCanAnswer", new JSONObject().put("canAnswer", true));
        call(webView, "videoShow", new JSONObject().put("show", true));
        return webView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String playing(View quiz) {
        return Launch.find(quiz, MyVideoView.class).liIil1lI1();
    }

    @Test
    public void theStartShowsTheAnswerPageAndThePageStartsTheQuizByGameType() throws Exception {
        MainActivity activity = start(true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof VideoWebViewFragment);
        WebView webView = Launch.find(activity.getWindow().getDecorView(), VideoQuanWebView.class).getWebView();
        assertEquals(GameConfig.DEFAULT_PAGE_URL, shadowOf(webView).getLastLoadedUrl());

        startQuiz(activity, 0, null);
        AnswerVideoView quiz = Launch.find(activity.getWindow().getDecorView(), AnswerVideoView.class);
        assertEquals("猫有几条腿？", text(quiz, R.id.question_content_stv));
        assertEquals("1", text(quiz, R.id.question_num_stv));
        assertEquals(backend.url() + "answer/video/exam1.mp4", playing(quiz));
        String pushed = shadowOf(webView).getLastLoadedUrl();
        assertTrue(pushed, pushed.startsWith("javascript:notifyGroupChanged(") && pushed.contains("猫有几条腿？"));

        // 挑战模式（gameType 3）
        MainActivity second = start(true);
        startQuiz(second, 3, null);
        assertNotNull(Launch.find(second.getWindow().getDecorView(), ChallengeAnswerVideoView.class));
        assertNull(Launch.find(second.getWindow().getDecorView(), AnswerVideoView.class));
    }

    @Test
    public void normalQuizMarksTheAnswerPlaysFeedbackAndMovesToTheNextExam() throws Exception {
        MainActivity activity = start(true);
        // 第 2 题起每 2 道答对穿插广告：已答对 1 道时正确选项上显示红包
        JSONObject init = AnswerRoutes.videoInit(backend.url(), 0).put("correctTotal", 1)
                .put("adVideoStart", 0).put("adVideoInterval", 2);
        WebView webView = startQuiz(activity, 0, init);
        AnswerVideoView quiz = Launch.find(activity.getWindow().getDecorView(), AnswerVideoView.class);
        TextView option1 = quiz.findViewById(R.id.selection_1_stv);
        boolean rightFirst = option1.getText().toString().equals("四条");
        int rightPocket = rightFirst ? R.id.selection_1_red_pocket_iv : R.id.selection_2_red_pocket_iv;
        assertEquals(View.VISIBLE, quiz.findViewById(rightPocket).getVisibility());
        // 题目视频播完：播放等待作答的视频
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(backend.url() + "answer/video/idle.mp4", playing(quiz));

        TextView right = quiz.findViewById(rightFirst ? R.id.selection_1_stv : R.id.selection_2_stv);
        right.performClick();
        assertEquals(0xFF43A047, right.getCurrentTextColor());
        assertEquals(backend.url() + "answer/video/right.mp4", playing(quiz));
        String state = shadowOf(webView).getLastLoadedUrl();
        assertTrue(state, state.startsWith("javascript:pushState(") && state.contains("\"videoState\":0"));

        // 页面给出下一题；反馈视频播完后换题
        JSONObject next = new JSONObject().put("nextPage", true).put("answerExamTotal", 1).put("correctTotal", 2)
                .put("exams", new JSONArray().put(AnswerRoutes.videoInit(backend.url(), 0)
                        .getJSONObject("examGroupInfo").getJSONArray("exams").get(1)));
        call(webView, "pageSelect", next);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("一年有几个月？", text(quiz, R.id.question_content_stv));
        assertEquals("2", text(quiz, R.id.question_num_stv));
        assertEquals(backend.url() + "answer/video/exam2.mp4", playing(quiz));
    }

    @Test
    public void challengeQuizCountsDownAndSubmitsWhenTimeRunsOut() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity activity = start(true);
        JSONObject init = AnswerRoutes.videoInit(backend.url(), 3).put("answerTimeoutSec", 5);
        WebView webView = startQuiz(activity, 3, init);
        ChallengeAnswerVideoView quiz = Launch.find(activity.getWindow().getDecorView(), ChallengeAnswerVideoView.class);
        assertEquals("5", text(quiz, R.id.time_out_second_tv));
        // 指引作答时手指出现，取消指引时收起（手指动画还在播放）
        ShadowChoreographer.setPaused(true);
        call(webView, "videoGuideAnswer", new JSONObject().put("guideAnswer", true));
        View finger1 = quiz.findViewById(R.id.selection_1_finger_iv);
        View finger2 = quiz.findViewById(R.id.selection_2_finger_iv);
        assertTrue(finger1.getVisibility() == View.VISIBLE || finger2.getVisibility() == View.VISIBLE);
        call(webView, "videoGuideAnswer", new JSONObject().put("guideAnswer", false));
        assertEquals(View.GONE, finger1.getVisibility());
        assertEquals(View.GONE, finger2.getVisibility());
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(quiz, R.id.time_out_second_tv));

        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("0", text(quiz, R.id.time_out_second_tv));
        // 超时提交：两个选项都显示选择比例，播放超时视频
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.selection_1_stv).findViewById(R.id.select_percent_tv).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.selection_2_stv).findViewById(R.id.select_percent_tv).getVisibility());
        assertEquals(backend.url() + "answer/video/timeout.mp4", playing(quiz));

        // 页面给新一组题、把时限改成 8 秒，再不带参数关掉作答页：倒计时按新时限从头走到 0
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        call(webView, "setNewChallengeData", AnswerRoutes.videoInit(backend.url(), 3).put("answerTimeoutSec", 8));
        assertEquals(0, call(webView, "resetVideoAnswer", null).getInt("code"));
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("5", text(quiz, R.id.time_out_second_tv));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("0", text(quiz, R.id.time_out_second_tv));
    }

    @Test
    public void thePageControlsTheQuiz() throws Exception {
        MainActivity activity = start(true);
        WebView webView = startQuiz(activity, 0, null);
        AnswerVideoView quiz = Launch.find(activity.getWindow().getDecorView(), AnswerVideoView.class);
        boolean rightFirst = text(quiz, R.id.selection_1_stv).equals("四条");

        // 指引作答：手指指向正确选项；取消指引时手指收起，手指动画还在重复播放（如真机上：帧时钟暂停，动画不结束）
        ShadowChoreographer.setPaused(true);
        call(webView, "videoGuideAnswer", new JSONObject().put("guideAnswer", true));
        assertEquals(View.VISIBLE, quiz.findViewById(rightFirst ? R.id.selection_1_finger_iv : R.id.selection_2_finger_iv).getVisibility());
        call(webView, "videoGuideAnswer", new JSONObject().put("guideAnswer", false));
        assertEquals(View.GONE, quiz.findViewById(rightFirst ? R.id.selection_1_finger_iv : R.id.selection_2_finger_iv).getVisibility());
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);

        // 容器大小（dp）
        JSONObject size = new JSONObject(call(webView, "getContainerSize", new JSONObject()).getString("data"));
        assertTrue(size.has("width") && size.has("height"));

        // 不可作答时点选项只把状态告诉页面，不判对错
        call(webView, "videoCanAnswer", new JSONObject().put("canAnswer", false));
        TextView option = quiz.findViewById(R.id.selection_1_stv);
        option.performClick();
        assertEquals(0xFF333333, option.getCurrentTextColor());
        String state = shadowOf(webView).getLastLoadedUrl();
        assertTrue(state, state.startsWith("javascript:pushState(") && state.contains("\"isVideoError\":false"));

        // 隐藏视频时暂停播放
        call(webView, "videoShow", new JSONObject().put("show", false));
        assertFalse(Launch.find(quiz, MyVideoView.class).isPlaying());

        // 触摸穿透区域：空参数时接口出错（Kotlin 的非空参数），页面的其他调用照常
        assertEquals(0, call(webView, "videoDisableTouchArea", new JSONObject().put("disableTouchArea",
                "[{\"x\":0,\"y\":0,\"w\":100,\"h\":50}]")).getInt("code"));
        assertEquals(-1, call(webView, "videoDisableTouchArea", new JSONObject()).getInt("code"));
        // 在区域外按下的手指移进穿透区域：视频收到取消
        List<Integer> touches = new ArrayList<>();
        quiz.setOnTouchListener((v, event) -> touches.add(event.getActionMasked()));
        View answerPage = Launch.find(activity.getWindow().getDecorView(), VideoQuanWebView.class);
        answerPage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        answerPage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertTrue(touches.toString(), touches.contains(MotionEvent.ACTION_CANCEL));
        assertEquals(0, call(webView, "setUserLabel", new JSONObject()).getInt("code"));

        // 格式不对的题目组不开始答题
        MainActivity second = start(true);
        WebView page = Launch.find(second.getWindow().getDecorView(), VideoQuanWebView.class).getWebView();
        call(page, "videoInit", new JSONObject().put("gameType", "challenge").put("examGroupInfo", "none"));
        assertNull(Launch.find(second.getWindow().getDecorView(), AnswerVideoView.class));
    }

    @Test
    public void quizVideosArePrefetchedIntoTheCache() throws Exception {
        MainActivity activity = start(true);
        startQuiz(activity, 0, null);
        String next = backend.url() + "answer/video/exam2.mp4";
        assertNotNull(backend.await("/answer/video/exam2.mp4", 1, 5000));
        assertNotNull(backend.await("/answer/video/right.mp4", 1, 5000));
        File cached = null;
        for (int i = 0; i < 100 && (cached == null || !cached.exists()); i++) {
            Thread.sleep(50);
            cached = new File(AdCacheManager.getInstance().getLocalPath(next));
        }
        assertTrue(cached.getPath(), cached.exists());
        assertEquals(4096, cached.length());
    }

    @Test
    public void thePermissionScreenRemembersADenialFor24Hours() throws Exception {
        MainActivity activity = start(false);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), next.getComponent().getClassName());

        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, next).setup().get();
        assertEquals("权限说明", text(screen.getWindow().getDecorView(), R.id.title));
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // 拒绝后照常答题
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof VideoWebViewFragment);

        // 24 小时内再启动：不再询问
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 清掉已打开的页面
        }
        MainActivity again = start(false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof VideoWebViewFragment);

        // 拒绝已过 24 小时：再次询问
        SharedPrefsStore prefs = SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putLong("answer_permission_denied_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
        prefs.apply();
        start(false);
        assertEquals(AnswerCheckPermissionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHostHooksOfTheMainBusinessService() throws Exception {
        DailyUsageRecord before = DailyUsageStore.INSTANCE.loadRecord();
        MainActivity activity = start(true);
        // 启动记录：当日访问次数加一；当日已有访问时清掉缓存值
        assertEquals((before == null ? 0 : before.getVisitsToday()) + 1, DailyUsageStore.INSTANCE.loadRecord().getVisitsToday());
        start(true);
        assertEquals(Boolean.FALSE, BooleanCache.INSTANCE.getCachedValue());
        BooleanCache.INSTANCE.setCachedValue(null);

        IMainBusinessService service = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
        // 沉浸模式：隐藏状态栏，退出时恢复
        service.enterImmersiveMode(activity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        service.exitImmersiveMode(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 用户分组：服务端下发的组（逗号分隔）里有本设备的校验位才算组员
        int digit = StringValidator.currentCheckDigit();
        service.applyUserGroupConfig(new JSONObject().put("userGroupConfig", new JSONObject()
                .put("primaryGroup", "9," + digit).put("secondaryGroup", String.valueOf(digit + 1))));
        assertTrue(UserGroupTestManager.Companion.getInstance().isPrimaryGroupMember());
        assertFalse(UserGroupTestManager.Companion.getInstance().isSecondaryGroupMember());
        assertFalse(UserGroupTestManager.Companion.getInstance().isTertiaryGroupMember());
        service.applyUserGroupConfig(new JSONObject().put("userGroupConfig", new JSONObject()));

        // 正式包校验：校验值缺失时不通过
        assertFalse(service.isVerifiedBuild());

        // 答题页地址：一般用页面头地址，已存过标记（且功能未开）时用游戏页地址
        GameConfig config = new GameConfig();
        config.gamePageUrl = backend.url() + "game.html";
        config.pageUrlHead = backend.url() + "head.html";
        List<String> urls = new ArrayList<>();
        IMainBusinessService.FragmentCallback shown = fragment -> urls.add(fragment.getArguments().getString("url"));
        service.loadAnswerFragment(activity, config, shown);
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).putString("stored_key", "1");
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).apply();
        service.loadAnswerFragment(activity, config, shown);
        assertEquals(List.of(config.pageUrlHead, config.gamePageUrl), urls);
    }

    @Test
    public void theChallengesAdPacingTellsThePageAndTheInPageSplashAShowsTheAdAndReportsItsStatus() throws Exception {
        // 广告 SDK 从服务器（设置中的地址）取配置：百度有 app id；开屏 A 的广告位由百度的信息流广告填充
        BackendServer.stopRunning();
        backend = BackendServer.start(ConfigKeys.linkUrl);
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"Baidu\",\"appId\":\"bd-answer\"}],"
                + "\"positionAdTypeConfigs\":[{\"adType\":\"3\",\"overTime\":3000}]}");
        // 之前的启动里用户已同意：主页面拉取用户与开关配置，开关打开后 SDK 向服务器要全局配置
        UserAccountTest.startAgain(true);
        MainActivity activity = start(true);
        for (int i = 0; i < 500 && !(AdLoaderManager.getInstance().getLoader("Baidu") != null
                && AdLoaderManager.getInstance().getLoader("Baidu").isInitialized()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        WebView webView = startQuiz(activity, 3, null);
        // 挑战模式每答对一题一个广告（answerAdInterval 1）：题目组交给页面时带着播放广告的标志（VideoRewardState 的节奏）
        String group = shadowOf(webView).getLastLoadedUrl();
        assertTrue(group, group.startsWith("javascript:notifyGroupChanged(") && group.contains("\"isFirst\":true"));

        // 页面据此拉出开屏 A：广告展示（1），卡片在页面上；用户关掉它（9）
        assertEquals(0, call(webView, "preloadSplashInnerA", new JSONObject().put("testAName", AnswerRoutes.SPLASH_A)).getInt("code"));
        JSONObject show = new JSONObject().put("testAName", AnswerRoutes.SPLASH_A).put("displayTime", 8000)
                .put("title", "答对领红包").put("desc", "看完视频领取").put("progressTimeMillis", 3000);
        call(webView, "showSplashInnerA", show, "onSplashA");
        JSONObject shown = AdApiTest.awaitStatus(webView, "onSplashA", 1);
        assertEquals(AnswerRoutes.SPLASH_A, shown.getString("testAName"));
        assertEquals("Baidu", shown.getString("name"));
        ViewGroup slot = activity.findViewById(R.id.answer_a_view);
        CPOnSPage2 card = Launch.find(slot, CPOnSPage2.class);
        assertNotNull(card);
        card.findViewById(R.id.iv_close).performClick();
        AdApiTest.awaitStatus(webView, "onSplashA", 9);
        assertNull(Launch.find(slot, CPOnSPage2.class));

        // 没有广告位配置的开屏 A：停留时间内没有广告，页面收到状态 2（加载失败），卡片撤下
        call(webView, "showSplashInnerA", show.put("testAName", "answer_none"), "onSplashA");
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("answer_none", AdApiTest.awaitStatus(webView, "onSplashA", 2).getString("testAName"));
        assertNull(Launch.find(slot, CPOnSPage2.class));
        assertEquals(0, call(webView, "hideSplashInnerA", new JSONObject()).getInt("code"));

        // 答对后页面给出下一题（本次挑战已答对 2 道）：下一题也带着播放广告的标志
        ChallengeAnswerVideoView quiz = Launch.find(activity.getWindow().getDecorView(), ChallengeAnswerVideoView.class);
        boolean rightFirst = ((SelectionStrokeTextView2) quiz.findViewById(R.id.selection_1_stv)).getAnswerText().equals("四条");
        quiz.findViewById(rightFirst ? R.id.selection_1_stv : R.id.selection_2_stv).performClick();
        call(webView, "pageSelect", new JSONObject().put("nextPage", true).put("answerExamTotal", 1).put("correctTotal", 2)
                .put("currChallengeCorrect", 2).put("exams", new JSONArray().put(AnswerRoutes.videoInit(backend.url(), 3)
                        .getJSONObject("examGroupInfo").getJSONArray("exams").get(1))));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        group = shadowOf(webView).getLastLoadedUrl();
        assertTrue(group, group.startsWith("javascript:notifyGroupChanged(") && group.contains("一年有几个月？")
                && group.contains("\"isFirst\":true"));
    }

    /** 本类的广告测试让登记表按服务器配置建出并初始化了百度：撤下，后面的测试按各自的配置重新建出它 */
    @AfterClass
    public static void forgetTheBaiduSource() throws Exception {
        Field loaders = AdLoaderManager.class.getDeclaredField("loaders");
        Field loadedKeys = AdLoaderManager.class.getDeclaredField("loadedKeys");
        loaders.setAccessible(true);
        loadedKeys.setAccessible(true);
        ((java.util.Map<?, ?>) loaders.get(AdLoaderManager.getInstance())).remove("Baidu");
        ((java.util.Set<?>) loadedKeys.get(AdLoaderManager.getInstance())).remove("BAIDU");
    }
}
