/*
 * Maps a position index to an event value and reports it to the Sensors analytics SDK as a
 * one-property event. trackPosition builds the JSON object, and sendProperties submits it under a
 * decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * Called here only from trackPosition, after the single property has been put.
     */
    private static void sendProperties(final JSONObject properties) {
        // 发送数据到服务器
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);

        // 详细模式下组装事件内容文本
        if (FeatureFlags2.isVerboseMode()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPosition(final int position) {
        String event = "";
        // Only positions 0, 1 and 2 pick an event, and any other value leaves event empty so
        // nothing is sent.
        switch (position) {
            case 0:
                event = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 1:
                event = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 2:
                event = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
        }
        // TextUtils.isEmpty treats a null or empty decoded result the same as no match, so no
        // event is sent.
        if (!TextUtils.isEmpty(event)) {
            JSONObject properties = new JSONObject();
            try {
                String propertyKey = StringDecoder.decode(new byte[] {}, new byte[] {});
                // If put throws a JSONException, for example for a null key, the catch below drops
                // the event silently.
                properties.put(propertyKey, event);
                // 发送数据到服务器
                sendProperties(properties);
            } catch (JSONException ignore) {
            }
        }
    }
}
