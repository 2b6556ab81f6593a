/*
 * Receives ConfigState changes through onStateChanged and a separate no-argument onFinished call.
 */
package unnamed;

public interface LoadCallback4 {
    void onStateChanged(ConfigState state);

    void onFinished();

}
