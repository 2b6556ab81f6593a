/*
 * Throttles orientation callbacks. Each reading within 300 ms of the last forwarded one is
 * dropped; otherwise it goes to the optional listener and its time is recorded, even when no
 * listener is set. For example, readings at 0, 200 and 350 ms forward the first and the third.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

    private long lastChangeTime;    // 记录上次 change 时间

    private OnOrientationChangeListener listener;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setListener(OnOrientationChangeListener l) {
        listener = l;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long time = System.currentTimeMillis();
        if (time - lastChangeTime < 300) {
            return;
        }

        if (listener != null) {
            listener.onOrientationChanged2(orientation);
        }
        lastChangeTime = time;
    }

    public interface OnOrientationChangeListener {
        void onOrientationChanged2(int orientation);
    }
}
