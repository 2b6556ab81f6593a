/*
 * Holds a preference name and key, each decoded once when the companion object is initialized.
 */
package unnamed

class AppConstants5 {
    companion object {
        @JvmField
        val prefName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        
        @JvmField
        val prefKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
