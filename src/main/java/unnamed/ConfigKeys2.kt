/*
 * Four string constants, decoded once when the object is first loaded and exposed to Java as
 * static fields through @JvmField.
 */
package unnamed

object ConfigKeys2 {

    @JvmField
    val KEY_ONE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_TWO: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_THREE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_FOUR: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


}
