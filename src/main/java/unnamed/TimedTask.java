/*
 * The constructor starts the timer at once on a main-looper handler; complete or onResult cancels
 * it and delivers, while timeout runs the optional action and then delivers the default.
 * ResultHolder settles the race, so a result that arrives after the timeout is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 带超时的一次性等待：结果先到就交付结果；超时先到就执行超时动作并交付默认值（见 {@link ResultHolder}）。
 * 作为 {@link StateListener2} 交给要等待的一方（如 {@link StrategyLoader#whenReady}）。
 */
public class TimedTask<T> implements StateListener2<T> {

    private final ResultHolder<T> holder;
    private final T defaultValue;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutAction;

    /**
     * @param timeoutSeconds 超时秒数
     */
    public TimedTask(ResultHolder<T> holder, int timeoutSeconds, T defaultValue) {
        this.holder = holder;
        this.defaultValue = defaultValue;
        // 5 seconds gives 5000 ms; a timeout action has to be set before this fires, or it is
        // skipped.
        handler.postDelayed(this::timeout, timeoutSeconds * 1000L);
    }

    public void onTimeout(Runnable action) {
        this.timeoutAction = action;
    }

    public void setTimeoutAction(Runnable action) {
        onTimeout(action);
    }

    public void complete(T result) {
        handler.removeCallbacksAndMessages(null);
        holder.deliver(result);
    }

    @Override
    public void onResult(T result) {
        complete(result);
    }

    private void timeout() {
        if (timeoutAction != null) {
            timeoutAction.run();
        }
        holder.deliver(defaultValue);
    }
}
