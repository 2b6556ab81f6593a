/*
 * Returns the build-time channel constant from ConfigKeys. The context argument is never read.
 */
package unnamed;

import android.content.Context;

/**
 * 构建时写入的渠道（ConfigKeys.channel）；为空时由 ApkChannelReader 从 APK 的渠道条目读取。
 */
public final class ChannelProvider {

    private ChannelProvider() {
    }

    public static String readChannel(Context context) {
        return ConfigKeys.channel;
    }
}
