/*
 * Adapts PayloadHandler to an abstract onEvent, passing the context, event type and payload
 * through unchanged, so a subclass implements onEvent only.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件处理者的基类：收到的事件交给 onEvent。
 */
public abstract class AdEventListener4 implements PayloadHandler {

    public abstract void onEvent(Context context, String eventName, JSONObject jsonObject);

    @Override
    public void handlePayload(Context context, String eventType, JSONObject payload) {
        onEvent(context, eventType, payload);
    }
}
