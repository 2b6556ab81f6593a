package unnamed;

import com.android.volley.AuthFailureError;

/**
 * Supplies and stores an authentication token.
 */
public interface AuthTokenProvider {
    String getToken() throws AuthFailureError;

    void setToken(String token);
}
