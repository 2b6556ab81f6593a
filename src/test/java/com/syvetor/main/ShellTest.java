package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.syvetor.basis.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;
import com.syvetor.main.view.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import unnamed.ActivityLifecycleTracker2;
import unnamed.ActivityStack;
import unnamed.AppPrefs;
import unnamed.InfoLoaderRegistry;
import unnamed.InfoRequest;
import unnamed.PermissionHelper;
import unnamed.SharedPrefsStore;
import unnamed.SimpleLoadMoreView2;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // 进程内只有一个页面计数；本 JVM 中先前测试启动的页面不会停止，这里从新进程的 0 开始
        Field started = ActivityLifecycleTracker2.class.getDeclaredField("activeCount");
        started.setAccessible(true);
        started.setInt(ActivityLifecycleTracker2.getInstance(), 0);
    }

    @Test
    public void pagesGoOnTheStackAndTheMainPageCountsAColdStart() {
        long launches = AppPrefs.getLaunchCount();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(launches + 1, AppPrefs.getLaunchCount());
        assertEquals(controller.get(), ActivityStack.getInstance().getTopActivity());
        assertEquals(controller.get(), ActivityStack.getInstance().getCurrentActivity());

        controller.pause().stop().destroy();
        assertFalse(controller.get() == ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void returningAfterTheIntervalShowsTheSplashOverThePage() throws Exception {
        SharedPrefsStore.getInstance(app).putBoolean("switch_off", true);
        AppPrefs.getInstance().cacheInt(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComponentManager.SplashProvider splash = ComponentManager.Companion.getInstance().getSplashProvider();
        assertFalse(splash.getInBackground());

        controller.pause().stop();
        assertTrue(splash.getInBackground());
        controller.restart().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause().stop();
        Thread.sleep(1100);
        controller.restart();
        assertFalse(splash.getInBackground());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());

        ActivityController<SplashScreen> shown = Robolectric.buildActivity(SplashScreen.class, next).setup();
        assertFalse(shown.get() == ActivityStack.getInstance().getTopActivity());
        ShadowSystemClock.advanceBy(Duration.ofMillis(SplashScreen.DISPLAY_MILLIS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.get().isFinishing());
        AppPrefs.getInstance().cacheInt(-1);
    }

    @Test
    public void theListRefreshesAndLoadsMoreUntilThereIsNoMore() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> rows = new ArrayList<>();
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // 底部是应用的加载更多视图：没有更多时显示应用给的文案
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        footer.setNoMoreDataText("到底了");
        View footerView = LayoutInflater.from(activity).inflate(footer.getLayoutId(), null);
        VipgiftRefreshLayout layout = new VipgiftRefreshLayout(activity);
        layout.setRefreshHeader(new RefreshHeaderWrapper(new View(activity)));
        layout.setRefreshFooter(new RefreshFooterWrapper(footerView));
        layout.setRefreshContent(list);
        layout.setRefreshCallback(refreshed -> {
            rows.clear();
            rows.add("第 1 条");
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            refreshed.finishRefresh();
        });
        layout.setLoadMoreCallback(loaded -> {
            rows.add("第 " + (rows.size() + 1) + " 条");
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
            footer.convert(new BaseViewHolder(footerView));
            loaded.finishLoadMoreWithNoMoreData();
        });
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(layout.autoRefresh());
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
        BlockingQueue<List<String>> answers = new ArrayBlockingQueue<>(1);
        InfoLoaderRegistry registry = InfoLoaderRegistry.getInstance();
        registry.loadInfo(app, new InfoRequest("feed-1", "sub-1"), ids -> {
            answers.add(ids);
            return Unit.INSTANCE;
        });
        assertTrue(answers.poll(5, TimeUnit.SECONDS).isEmpty());
        assertEquals("feed-1", registry.getLoader("feed-1").getContentId());
        assertNull(registry.getLoader("feed-2"));

        Field loaders = InfoLoaderRegistry.class.getDeclaredField("loaders");
        loaders.setAccessible(true);
        ((Map<?, ?>) loaders.get(registry)).clear();
    }

    @Test
    public void afterThePhoneStateGrantTheDebugPanelListsItsGroupsAndItems() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionHelper.showDebugPanel(activity);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(panel).getItems().length);
        assertEquals("应用信息", shadowOf(panel).getItems()[0]);
        shadowOf(panel).clickOnItem(0);
        AlertDialog group = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(group == panel);
        assertEquals("包名：" + app.getPackageName(), shadowOf(group).getItems()[0].toString());
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
    }
}
