/*
 * Callback reporting an outcome as a success flag plus message text.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(boolean success, String message);

}
