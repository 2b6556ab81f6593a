/*
 * Another set of four decoded string constants, set up on first access and visible to Java as
 * static fields.
 */
package unnamed

object ConstantKeys {

    @JvmField
    val keyOne: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val keyTwo: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val keyThree: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val keyFour: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
