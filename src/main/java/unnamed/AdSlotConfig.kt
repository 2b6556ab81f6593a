/*
 * Mutable holder for one ad slot's context, target container, visibility and load flags, factory,
 * callback and tag.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class AdSlotConfig {
    var title: String? = null
    var context: Context? = null
    var container: ViewGroup? = null
    var visible: Boolean = false
    var listener: AdViewFactory? = null
    var loaded: Boolean = false
    var callback: AdCallback3? = null
    var tag: String? = ""
}
