package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface PayloadHandler {

    /**
     * 统一处理方法。
     *
     * @param context    上下文
     * @param eventType  当前事件类型
     * @param payload    业务数据
     */
    void handlePayload(Context context, String eventType, JSONObject payload);
}
