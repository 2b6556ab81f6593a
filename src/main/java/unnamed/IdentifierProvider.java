/*
 * Reads a stored device identifier by key from one of three places: system settings, global
 * settings or the app's own SharedPrefsStore.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 存下的设备标识：主标识在系统设置（System）中，次标识在全局设置（Global）中，后备标识在应用自己的存储中。
 */
public final class IdentifierProvider {

    private IdentifierProvider() {
    }

    public static String getPrimaryId(Context context, String key) {
        // Settings.System.getString returns null when the key is absent, as does the Global lookup
        // below.
        return Settings.System.getString(context.getContentResolver(), key);
    }

    public static String getSecondaryId(Context context, String key) {
        return Settings.Global.getString(context.getContentResolver(), key);
    }

    public static String getFallbackId(Context context, String key) {
        return SharedPrefsStore.getInstance(context).getString(key);
    }
}
