/*
 * Lets a caller switch an implementer's back-press handling on or off.
 */
package unnamed

interface BackPressToggle {
    fun enableOnBackPressed(enable: Boolean)
}
