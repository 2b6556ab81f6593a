/*
 * Holds thirteen mutable boolean flags, each false by default, that callers read and set directly.
 * enableCommon switches on a fixed group of four, and toString renders every flag in declaration
 * order, each after a piece of text returned by StringDecoder.decode.
 */
package unnamed

/**
 * As a data class, its equals, hashCode and copy cover all thirteen flags, so changing a flag
 * after using the object as a hash key changes its hash.
 */
data class FeatureFlags3(
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var locked: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var pinned: Boolean = false,
    var hidden: Boolean = false,
    var muted: Boolean = false,
    var archived: Boolean = false,
    var starred: Boolean = false,
    var dirty: Boolean = false,
    var deleted: Boolean = false,
    var readOnly: Boolean = false
) {
    // Switches on the enabled, expanded, pinned and hidden flags; the others keep their values.
    fun enableCommon() {
        // Repeated calls leave the same state.
        enabled = true
        expanded = true
        pinned = true
        hidden = true
    }

    /**
     * Replaces the generated data-class toString, calling StringDecoder.decode thirteen times on
     * every call.
     */
    override fun toString() = buildString {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(enabled)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(visible)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(locked)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(selected)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(expanded)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(pinned)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(hidden)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(muted)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(archived)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(starred)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(dirty)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(deleted)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(readOnly)
        append(")")
    }
}
