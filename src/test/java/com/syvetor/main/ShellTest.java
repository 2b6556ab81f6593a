package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.provider.Settings;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.syvetor.basis.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.backend.BackendServer;
import com.syvetor.backend.ContentRoutes;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.ActivityLifecycleTracker2;
import unnamed.ActivityStack;
import unnamed.AlarmScheduler;
import unnamed.AppCore;
import unnamed.AppPrefs;
import unnamed.InfoLoaderRegistry;
import unnamed.InfoRequest;
import unnamed.PermissionHelper;
import unnamed.NotificationChannelInfo;
import unnamed.NotificationHelper;
import unnamed.PermissionChecker;
import unnamed.PermissionHelper2;
import unnamed.SharedPrefsStore;
import unnamed.SimpleLoadMoreView2;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds a fresh application; the singletons below live in the JVM and are reset by
 * hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // 进程内只有一个页面计数；本 JVM 中先前测试启动的页面不会停止，这里从新进程的 0 开始
        Field started = ActivityLifecycleTracker2.class.getDeclaredField("activeCount");
        // The field is private, so it has to be opened before it is written.
        started.setAccessible(true);
        started.setInt(ActivityLifecycleTracker2.getInstance(), 0);
    }

    @After
    public void forgetPermissionRequests() throws Exception {
        // 请求时间记在单例里：下一个测试从新进程开始
        Field instance = PermissionHelper2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; the next getInstance() builds a new helper
        // with no request times recorded.
        instance.set(null, null);
    }

    @Test
    public void pagesGoOnTheStackAndTheMainPageCountsAColdStart() {
        // The count is read first because the preference store may keep it across tests; each
        // MainActivity setup adds exactly one.
        long launches = AppPrefs.getLaunchCount();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(launches + 1, AppPrefs.getLaunchCount());
        assertEquals(controller.get(), ActivityStack.getInstance().getTopActivity());
        assertEquals(controller.get(), ActivityStack.getInstance().getCurrentActivity());

        controller.pause().stop().destroy();
        // After destroy the page must have left the top of the stack.
        assertFalse(controller.get() == ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void returningAfterTheIntervalShowsTheSplashOverThePage() throws Exception {
        SharedPrefsStore.getInstance(app).putBoolean("switch_off", true);
        // Paired with the cacheInt(-1) at the end of this test, which overwrites this value for
        // later tests.
        AppPrefs.getInstance().cacheInt(1);
        // 已同意答题的存储权限：主页面不再打开权限说明页
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComponentManager.SplashProvider splash = ComponentManager.Companion.getInstance().getSplashProvider();
        assertFalse(splash.getInBackground());

        controller.pause().stop();
        assertTrue(splash.getInBackground());
        controller.restart().resume();
        // Coming back right after stopping counts as a quick return, so no splash is started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause().stop();
        // This is a real sleep, not a looper clock advance. It must be long enough that this
        // return counts as late, unlike the quick return above.
        Thread.sleep(1100);
        controller.restart();
        assertFalse(splash.getInBackground());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());

        ActivityController<SplashScreen> shown = Robolectric.buildActivity(SplashScreen.class, next).setup();
        // The splash page is not put on top of the page stack, so the main page stays the top
        // activity.
        assertFalse(shown.get() == ActivityStack.getInstance().getTopActivity());
        // The splash finishes itself after DISPLAY_MILLIS; idling the main looper runs that
        // delayed finish.
        ShadowSystemClock.advanceBy(Duration.ofMillis(SplashScreen.DISPLAY_MILLIS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.get().isFinishing());
        // Overwrites the value set at the start so later tests in this JVM do not see 1.
        AppPrefs.getInstance().cacheInt(-1);
    }

    @Test
    public void theListRefreshesAndLoadsMoreUntilThereIsNoMore() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> rows = new ArrayList<>();
        ListView list = new ListView(activity);
        // The adapter is backed by rows, so the listeners change that list and then call
        // notifyDataSetChanged.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // 底部是应用的加载更多视图：没有更多时显示应用给的文案
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        footer.setNoMoreDataText("到底了");
        // Inflated with no parent; the footer wrapper takes this view as it is.
        View footerView = LayoutInflater.from(activity).inflate(footer.getLayoutId(), null);
        VipgiftRefreshLayout layout = new VipgiftRefreshLayout(activity);
        layout.setRefreshHeader(new RefreshHeaderWrapper(new View(activity)));
        layout.setRefreshFooter(new RefreshFooterWrapper(footerView));
        layout.setRefreshContent(list);
        layout.setOnRefreshListener(refreshed -> {
            rows.clear();
            rows.add("第 1 条");
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            // Without finishRefresh the layout would stay refreshing and the None state check
            // would fail.
            refreshed.finishRefresh();
        });
        layout.setOnLoadMoreListener(loaded -> {
            rows.add("第 " + (rows.size() + 1) + " 条");
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
            // convert applies the END status to the inflated view; setting the status alone leaves
            // the views unchanged.
            footer.convert(new BaseViewHolder(footerView));
            // After this, autoLoadMore returns false, which is checked further down.
            loaded.finishLoadMoreWithNoMoreData();
        });
        activity.setContentView(layout);
        // The layout must be attached and laid out before autoRefresh can start.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(layout.autoRefresh());
        // Three seconds covers the refresh animation and the listener's finishRefresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(1, list.getCount());
        assertTrue(layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, list.getCount());
        assertFalse(layout.autoLoadMore());
        assertEquals("到底了", ((TextView) footerView.findViewById(R.id.tv_no_more_data)).getText().toString());
        assertEquals(View.VISIBLE, footerView.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footerView.findViewById(R.id.load_more_loading_view).getVisibility());
    }

    @Test
    public void theContentLoaderAnswersThroughItsListenerAndKeepsTheFeed() throws Exception {
        // 服务器上内容 feed-1 子渠道 sub-1 的信息流
        BackendServer backend = BackendServer.start("http://127.0.0.1:0/");
        // The host comes from backend.url(), not from the address passed to start.
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost(backend.url()).getDescription());
        ContentRoutes.set("feed-1", "sub-1", Arrays.asList("news-7", "news-8"));
        // Capacity 1: a second answer makes add throw IllegalStateException.
        BlockingQueue<List<String>> answers = new ArrayBlockingQueue<>(1);
        InfoLoaderRegistry registry = InfoLoaderRegistry.getInstance();
        try {
            registry.loadInfo(app, new InfoRequest("feed-1", "sub-1"), ids -> {
                answers.add(ids);
                return Unit.INSTANCE;
            });
            // poll returns null after 5 seconds, so a missing answer fails this equality.
            assertEquals(Arrays.asList("news-7", "news-8"), answers.poll(5, TimeUnit.SECONDS));
            // The registry keeps one loader per content id, and only for ids it has loaded.
            assertEquals("feed-1", registry.getLoader("feed-1").getContentId());
            assertNull(registry.getLoader("feed-2"));
        } finally {
            ContentRoutes.set("feed-1", "sub-1", null);
            BackendServer.stopRunning();
            Field loaders = InfoLoaderRegistry.class.getDeclaredField("loaders");
            loaders.setAccessible(true);
            ((Map<?, ?>) loaders.get(registry)).clear();
        }
    }

    @Test
    public void afterThePhoneStateGrantTheDebugPanelListsItsGroupsAndItems() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is granted before the panel opens, so the panel lists its groups.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionHelper.showDebugPanel(activity);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(panel).getItems().length);
        assertEquals("应用信息", shadowOf(panel).getItems()[0]);
        shadowOf(panel).clickOnItem(0);
        AlertDialog group = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking a group opens a second dialog rather than changing the panel.
        assertFalse(group == panel);
        assertEquals("包名：" + app.getPackageName(), shadowOf(group).getItems()[0].toString());
        // Puts the grant back so later tests run without this permission.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void storageIsAskedOnceADayThenTheSettingsOpenAndTheChainChecksGrants() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        AtomicInteger denied = new AtomicInteger();
        // the day's first request asks the system (blankj's request page)
        PermissionHelper2.getInstance().requestPermission(activity, "storage", granted::incrementAndGet, denied::incrementAndGet);
        // The first request of the day is started from the application context, so it is read from
        // the application shadow.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, denied.get());

        // asked again the same day: denied at once, and the app's settings page opens
        PermissionHelper2.getInstance().requestPermission(activity, "storage", granted::incrementAndGet, denied::incrementAndGet);
        assertEquals(1, denied.get());
        // The settings page is started from the activity, not from the application.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // granted: the task runs straight away
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionHelper2.getInstance().requestPermission(activity, "storage", granted::incrementAndGet, denied::incrementAndGet);
        assertEquals(1, granted.get());

        // the chain: nothing to check, granted (package or process), or not
        assertTrue(PermissionChecker.hasPermission(app, ""));
        assertTrue(PermissionChecker.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(PermissionChecker.hasPermission(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionChecker.hasPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void alarmsRunTheirTaskOnceOrAgainUntilCancelled() throws Exception {
        AlarmScheduler scheduler = new AlarmScheduler(app, "com.syvetor.answer.ALARM");
        List<Integer> fired = new ArrayList<>();
        scheduler.scheduleOnce(1, 60_000, false, fired::add);
        scheduler.scheduleRepeating(2, 1_000, 60_000, true, fired::add);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // Iterates over a copy, because firing changes the scheduled list: the one-shot alarm goes
        // and the repeating one is armed again.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            alarms.fireAlarm(alarm);
        }
        // The tasks run on the main looper, so nothing is recorded until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fired.size());
        assertTrue(fired.contains(1) && fired.contains(2));
        assertFalse(scheduler.isScheduled(1));
        // the repeating one is armed again for its next round
        assertTrue(scheduler.isScheduled(2));
        assertEquals(1, alarms.getScheduledAlarms().size());

        scheduler.cancel(2);
        assertFalse(scheduler.isScheduled(2));
        // cancel also removes the system alarm, not only the scheduler's record.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aCustomNotificationCarriesItsChannelSoundAndRemoteImage() throws Exception {
        // A 4x4 PNG is served as the remote image, so the helper has to fetch it.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger imageRequests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the real port is read back when building the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            imageRequests.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            NotificationHelper.getInstance(app).showNotification(app, new NotificationChannelInfo("push", "push"), 7,
                    null, "t", "d", "Hello", "come back", 2, image, "gold");
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // The image is fetched off the main thread, so the test polls for up to about 5
            // seconds (1000 × 5 ms).
            for (int i = 0; i < 1000 && shadowOf(manager).getNotification(7) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            Notification shown = shadowOf(manager).getNotification(7);
            assertNotNull(shown);
            // The image is requested exactly once per notification.
            assertEquals(1, imageRequests.get());
            assertEquals("push", shown.getChannelId());
            assertEquals(R.layout.notification_custom, shown.contentView.getLayoutId());
            // The sound name "gold" becomes the raw resource notify_gold on the channel, not on
            // the notification.
            assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notify_gold),
                    manager.getNotificationChannel("push").getSound());
        } finally {
            server.stop(0);
        }
    }
}
