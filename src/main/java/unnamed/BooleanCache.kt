/*
 * Holds a nullable Boolean; runIfPresent calls the action only when it is non-null.
 */
package unnamed

object BooleanCache {
    var cachedValue: Boolean? = null


    fun runIfPresent(action: (Boolean) -> Unit) {
        cachedValue?.let(action)
    }
}
