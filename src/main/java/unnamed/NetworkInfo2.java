/*
 * Maps the network type reported by NetworkUtils to a label string, with one decoded label per
 * enum constant and a fallback for any other value.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络信息获取工具（网络类型判断）
 * <p>
 * 根据当前设备的网络类型返回对应的字符串。
 * </p>
 *
 * @see NetworkUtils
 * @see NetworkUtils.NetworkType
 */
public class NetworkInfo2 {

    /**
     * 获取当前网络类型名称
     * <p>
     * 该方法根据 {@link NetworkUtils#getNetworkType()} 判断当前网络类型，
     * 并返回对应的字符串。
     * </p>
     *
     * @param context 上下文（未使用）
     * @return 网络类型字符串
     */
    public static String getNetworkName(Context context) {
        // The context argument is not used; the type comes only from NetworkUtils.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_WIFI:
                // Each case returns its own decoded label, so callers compare against those
                // results rather than against enum names.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_4G:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_3G:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_2G:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_ETHERNET:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_UNKNOWN:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case NETWORK_NO:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                // Covers any NetworkType constant not listed above.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
