/*
 * Supplies a retry count, a timeout in milliseconds and an error hook that may rethrow.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface VolleyRequestConfig {
    void handleError(VolleyError e) throws VolleyError;

    int getMaxRetries();

    int getTimeoutMs();
}
