/*
 * Exposes an optional View, so callers must handle null.
 */
package unnamed

import android.view.View

interface ViewProvider {
    val view: View?
}
