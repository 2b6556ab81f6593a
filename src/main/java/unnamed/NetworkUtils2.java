/*
 * Static network helpers. They flatten multi-valued header maps into single strings, check whether
 * an active connection exists, and reduce a URL to its scheme, host and port.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils2 {

    /**
     * Joins each key's values with semicolons, so ["a","b"] becomes "a;b". A null or empty list
     * gives an empty string for that key.
     */
    public static Map<String, String> joinHeaderValues(Map<String, List<String>> map) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> value = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            List<String> val = entry.getValue();
            // The builder is reused across entries, so it must be cleared before each one.
            sb.delete(0,sb.length());
            if (val != null && val.size() > 0) {
                for (String v : val) {
                    sb.append(v).append(";");
                }
            }

            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length()-1); // 移除最后一个分号
            }
            value.put(entry.getKey(), sb.toString());
        }
        return value;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network the info is null, which is read as not connected.
        return info != null && info.isConnected();
    }

    public static String extractOrigin(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            int port = u.getPort();
            String origin = u.getProtocol()+"://"+u.getHost()+(port == -1 ? "" : ":"+port);
            return origin;
        } catch (Exception e) {
            // A malformed URL is returned unchanged rather than raising an error.
            return url;
        }
    }
}
