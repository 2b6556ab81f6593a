/*
 * Callbacks an implementer receives on start, stop, pause, resume, finish and cancel.
 */
package unnamed;

public interface StateListener {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onFinish();

    void onCancel();
}
