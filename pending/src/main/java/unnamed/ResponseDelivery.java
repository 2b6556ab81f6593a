package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface ResponseDelivery {
    public void postResponse(Request<?> request, ApiResponse<?> response);

    public void postResponse(Request<?> request, ApiResponse<?> response, Runnable runnable);

    public void postError(Request<?> request, VolleyError error);
}
