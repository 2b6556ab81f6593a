/*
 * Pairs a page title with the Fragment that shows it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabPage {
    String title();
    Fragment getFragment();
}
