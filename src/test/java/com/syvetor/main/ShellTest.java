package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.view.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.ActivityLifecycleTracker2;
import unnamed.ActivityStack;
import unnamed.AppPrefs;
import unnamed.SharedPrefsStore;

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
}
