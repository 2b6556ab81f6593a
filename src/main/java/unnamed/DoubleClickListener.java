/*
 * Detects double taps by counting ACTION_DOWN events and timing the second press against the
 * first; other actions are ignored. The count and the first-press time stay on the instance
 * between calls. A second press within one second fires the callback and resets the state, while a
 * later second press becomes the new first press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 通过OnTouch监听事件实现自定义双击监听事件
 */

public class DoubleClickListener implements View.OnTouchListener {
    /**
     * 两次点击时间间隔，单位毫秒
     */
    private final int doubleClickInterval = 1000;
    /**
     * 第一次点击时间
     */
    private long firstClickTime = 0;
    /**
     * 第二次点击时间
     */
    private long secondClickTime = 0;
    /**
     * 点击次数
     */
    private int clickCount = 0;
    private OnDoubleClickListener listener;

    public DoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                long time = System.currentTimeMillis();
                secondClickTime = time;
                // Example: presses at 0 ms and 1500 ms miss the window, so 1500 becomes the first
                // press. A press at 2200 ms is then 700 ms later and fires the callback.
                if (time - firstClickTime < doubleClickInterval) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                    //双击事件处理完后，需要清空参数，重新开始检测第一次双击事件
                    clickCount = 0;
                    firstClickTime = secondClickTime = 0;
                } else {
                    // 超过了时间间隔，更新第一次双击时间
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }
        // Returning true consumes every touch event, so the view's own click handling does not
        // receive them.
        return true;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
