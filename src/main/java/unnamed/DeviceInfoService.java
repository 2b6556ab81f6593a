/*
 * Supplies device properties for ad events: network type from the active connection and carrier
 * class from the SIM operator string, each mapped to a small integer with 0 for unknown. init does
 * nothing, so both methods need no setup and query system services on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 广告事件的设备属性（由 ComponentRegistry 提供）：网络类型（1 WiFi、2 2G、3 3G、4 4G、5 5G）与运营商
 * （1 移动、2 联通、3 电信），不明时为 0。
 */
public class DeviceInfoService implements ApiEventHandler {

    @Override
    public void init(Application application) {
    }

    public int getNetworkType(Context context) {
        // getActiveNetworkInfo requires the network-state permission. A missing service or no
        // active network both end in 0.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked before the subtype, because the subtype codes below describe mobile
        // networks.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // The mobile subtype decides the generation. For example, NETWORK_TYPE_HSPA lands in group
        // 3, and any subtype not listed gives 0.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }

    public int getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns the SIM's MCC followed by its MNC. A missing telephony service
        // yields null and therefore 0.
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return 0;
        }
        // Matching is on the exact string, so any code outside the three groups gives 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
