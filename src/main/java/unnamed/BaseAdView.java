/*
 * Base for interstitial styles. The constructor installs a default banner renderer when none is
 * set. Each time native data is set while a countdown updater exists, a countdown restarts on the
 * main thread and calls the updater once per second with 3, 2, 1, 0 and -1.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 插屏广告样式的基类：原生广告渲染之外，横幅默认用 BannerImageRenderer 显示；展示后按秒倒计时，
 * 每秒交给倒计时更新器（数值到 -1 结束）。
 */
public abstract class BaseAdView extends BaseNativeAdRenderer implements NativeAdView {

    /** 倒计时秒数 */
    public static final int COUNTDOWN_SECONDS = 3;

    /**
     * Bound to the main looper, so each tick runs on the UI thread whichever thread set the data.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewSource countdownUpdater;
    private int remainSeconds;

    public BaseAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // 样式没有自己装横幅渲染器（它的 bindBanner 只准备倒计时等）时，用默认渲染器显示横幅
        if (getEventListener() == null && getBannerContainer() != null) {
            setEventListener(new BannerImageRenderer(getBannerContainer()));
        }
    }

    /**
     * 设置倒计时更新器（子类在 {@link #bindBanner} 里用倒计时文本视图创建）。
     */
    public void setCountdownUpdater(ViewSource updater) {
        // Must be set before setNativeDate, because the countdown starts only if an updater is
        // present at that moment.
        this.countdownUpdater = updater;
    }

    @Override
    public TextView getTextView() {
        return null;
    }

    @Override
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    /**
     * 插屏样式类型。
     */
    public int getViewType() {
        return 0;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        super.setNativeDate(data);
        if (data != null && countdownUpdater != null) {
            // Clearing pending callbacks first stops an earlier countdown from running alongside
            // the new one when data is set again.
            handler.removeCallbacksAndMessages(null);
            remainSeconds = COUNTDOWN_SECONDS;
            tick();
        }
    }

    /**
     * Starting at 3, the updater gets 3 and a tick is posted for 2. At 0 it gets 0, the value
     * drops to -1 and one more tick is posted. That tick passes -1 and stops, so there are five
     * updates over four seconds.
     */
    private void tick() {
        countdownUpdater.updateCountdown(remainSeconds);
        if (remainSeconds >= 0) {
            remainSeconds--;
            handler.postDelayed(this::tick, 1000);
        }
    }
}
