/*
 * Callback contract with four no-argument notifications: update, reset, completion and failure.
 */
package unnamed;

public interface StoreCallback {
    void onUpdate();
    void onReset();
    void onComplete();
    void onFailure();
}
