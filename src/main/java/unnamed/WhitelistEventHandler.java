/*
 * Forwards an event to ComponentManager's event provider only when its name is in allowedEvents;
 * all other events are dropped silently.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 白名单事件处理器：只允许上报白名单内的事件
 */
public class WhitelistEventHandler implements PayloadHandler {

    // 允许上报的事件白名单
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    @Override
    public void handlePayload(Context context, String eventName, JSONObject payload) {
        // List.contains matches names exactly and is case-sensitive.
        if (allowedEvents.contains(eventName)) {
            ComponentManager.Companion.getInstance().getEventProvider().reportEvent(eventName, payload);
        }
    }
}
