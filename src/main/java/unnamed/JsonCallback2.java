/*
 * A callback with one method that receives a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {
    void onResponse(JSONObject jsonObject);
}
