/*
 * Receives each refresh state change of a refresh layout, with the old and new state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshStateListener {

    /**
     * Restricted to library and subclass use.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout kernel, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
