/*
 * Forwards each message to a wrapped Handler, catching and printing any exception it throws, and
 * measures the handling time in wall-clock milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimingHandler extends Handler {
    private Handler target;

    public TimingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long timer = System.currentTimeMillis();
        try {
            this.target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - timer;
        // The duration is printed only when it exceeds this fixed threshold.
        if (cost > 1706252763134L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
