/*
 * Contract for a host that exposes a resizable View, runs Animations on it and reports play state
 * to a listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnimatedViewHost {
    void setSize(int width, int height);
    @Nullable View getView();
    void animate(boolean isVisible, Animation animation);
    /**
     * The listener is marked non-null, so callers must always supply one.
     */
    void setStateListener(@NonNull PlayStateListener stateListener);

    void setPlaying(boolean isPlaying);
    void setRepeatCount(int count);
    void onPlayStateChanged(int state);
}
