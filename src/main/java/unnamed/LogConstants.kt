/*
 * Holds three constant strings, each produced by StringDecoder once at companion initialization
 * and exposed to Java as a static field through @JvmField.
 */
package unnamed

class LogConstants {
    companion object {
        @JvmField
        val keyName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        
        @JvmField
        val keyValue: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        
        @JvmField
        val keyExtra: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
