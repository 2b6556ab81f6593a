package unnamed;

/**
 * Callback interface for results and messages
 */
public interface ResultCallback {
    void onResult(AuthResult result);
    void onMessage(String message);
}
