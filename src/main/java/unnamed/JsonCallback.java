/*
 * Callback interface that receives a single JSONObject result.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
	void onJsonReceived(JSONObject data);
}
