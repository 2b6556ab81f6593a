package com.syvetor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.answer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StickyFlagEvent;

/**
 * 热启动开屏：应用回到前台时盖在当前页面上，显示 {@link #DISPLAY_MILLIS} 后关闭；开关关闭时立即关闭。
 */
@Route(path = SplashScreen.PATH)
public class SplashScreen extends Activity {

    /** 开屏页的路由路径 */
    public static final String PATH = "/main/splash";

    /** 显示时长 */
    public static final long DISPLAY_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        EventBus.getDefault().register(this);
        handler.postDelayed(this::finish, DISPLAY_MILLIS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyFlagEvent(StickyFlagEvent event) {
        if (!event.enabled) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
