/*
 * Lets a caller pause and resume playback and ask whether it is playing.
 */
package unnamed;

public interface PlaybackControl {

    void onPause();

    void onResume();

    boolean isPlaying();
}
