/*
 * Declares the lifecycle, visibility, readiness and interaction calls for an ad shown over other
 * content.
 */
package unnamed;

public interface AdOverlay {

    void show();

    void hide();

    int getState();

    boolean isShowing();

    void onAttach();

    void onDetach();

    boolean isLoaded();

    boolean isReady();

    void setInteractive(boolean interactive);

    void resume();

    void pause();
}
