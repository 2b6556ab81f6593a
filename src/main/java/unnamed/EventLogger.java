/*
 * Overrides onEvent from AdEventListener4 with a body that ignores its context, event name and
 * JSON. It only times itself and prints the elapsed milliseconds above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventLogger extends AdEventListener4 {

    @Override
    public void onEvent(Context context, String eventName, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763182L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
