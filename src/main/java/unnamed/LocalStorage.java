/*
 * Singleton that queues named JSON events through the inherited enqueue. save passes the caller's
 * event name through unchanged. saveParams files device parameters under the fixed PARAMS_EVENT
 * name. getAdUnitId answers with the URL that buildUrl makes from UPLOAD_PATH.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件的本地存储与上传：事件先存入统计缓存库（Room，经 EventBatcher），攒够一批或定时后组成一批上传到服务器；
 * 服务器应答中确认的事件标为已上传。
 */
public final class LocalStorage extends BaseAdLoader {

    /** 上传路径，接在服务路径之后。 */
    public static final String UPLOAD_PATH = "upload";
    /** 设备公共参数事件的名字。 */
    public static final String PARAMS_EVENT = "device_params";

    private static volatile LocalStorage instance;

    private LocalStorage(Context context) {
        super(context);
    }

    public static LocalStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStorage.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so an Activity
                    // passed in is not held by the static instance.
                    instance = new LocalStorage(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void save(String eventName, JSONObject data) {
        enqueue(eventName, data);
    }

    /** 保存设备公共参数，作为一个事件上传。 */
    public void saveParams(JSONObject params) {
        enqueue(PARAMS_EVENT, params);
    }

    @Override
    public String getAdUnitId() {
        return buildUrl(UPLOAD_PATH);
    }
}
