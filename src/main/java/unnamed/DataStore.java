/*
 * Keeps one JSON object of common stats properties in a shared-preferences store under a fixed
 * key. getData parses it, and setData replaces it whole.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计的公共属性：保存在本地，随每个事件上报。
 */
public class DataStore {

    private static final String KEY = "common_properties";
    private final SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "stats_common");

    public JSONObject getData() {
        // A missing value defaults to an empty object, and stored text that fails to parse also
        // yields a fresh empty object instead of an exception.
        try {
            return new JSONObject(store.getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setData(JSONObject data) {
        store.putString(KEY, data.toString());
    }
}
