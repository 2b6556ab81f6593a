/*
 * Holds path strings built once, on first access to the object, three of them prefixed by a source
 * name.
 */
package unnamed

object Paths {
    val fixedPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Built from the source name prefix plus a fixed suffix
    val sourcePathPrimary =  DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The verbose flag is read only at initialization, so later flag changes leave these paths as
     * they are.
     */
    val sourcePathSecondary =  DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val sourcePathTertiary =  DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
