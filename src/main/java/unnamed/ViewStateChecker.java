package unnamed;

import android.view.View;

/**
 * Abstracts two per-view checks, visibility and clickability, so callers can swap in different
 * logic.
 */
public interface ViewStateChecker {
    boolean isViewVisible(View view);

    boolean isViewClickable(View view);
}
