/*
 * Contract for a tabbed page: loading, refresh, visibility, teardown, delayed switch by index, and
 * an optional Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

interface PageController {
    var tabIndex: Int
    fun loadContent()
    fun refresh()
    fun isVisible(): Boolean
    fun destroy()
    fun resumeLoading()
    fun scheduleSwitch(index: Int, delay: Long)
    fun getFragment(): Fragment?
}
