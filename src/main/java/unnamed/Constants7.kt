/*
 * Two decoded string constants, exposed to Java callers as static fields through @JvmField.
 */
package unnamed

class Constants7 {
    companion object Defaults {
        @JvmField
        val firstValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
