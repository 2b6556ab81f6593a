/*
 * Gives callers SDK and device details: most getters read the SdkConfig that ComponentRegistry
 * held when the instance was made, while user id, country and OS version come from AppCore, the
 * default locale and Build. getInstance and obtain return null when no SdkConfig is registered;
 * isReady makes the same check without building an instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地的 SDK 信息：读取应用注册的 SdkConfig（ComponentRegistry）；没有注册时为空。
 */
public final class SdkInfoLocalSource {

    private final SdkConfig config;

    private SdkInfoLocalSource(SdkConfig config) {
        this.config = config;
    }

    public static SdkInfoLocalSource getInstance(Context context) {
        SdkConfig config = ComponentRegistry.get(SdkConfig.class);
        return config == null ? null : new SdkInfoLocalSource(config);
    }

    public static SdkInfoLocalSource obtain(Context context) {
        return getInstance(context);
    }

    public static boolean isReady() {
        return ComponentRegistry.get(SdkConfig.class) != null;
    }

    public String getAppKey() {
        return config.getAppKey();
    }

    public String getChannelId() {
        return config.getChannelName();
    }

    public String getUserId() {
        // Null when AppCore has no config yet.
        return AppCore.getConfig() == null ? null : AppCore.getConfig().getUserId();
    }

    public String getDeviceId() {
        return config.getDeviceId();
    }

    public String getSessionId() {
        return config.getSessionId();
    }

    public String getRegion() {
        return config.getRegion();
    }

    public String getCountry() {
        // Taken from the device locale, not from SdkConfig, so it can differ from getRegion.
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return config.getLanguage();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        return config.getVersionName();
    }

    public boolean containsTag(List<String> tags) {
        return !getTagList(tags).isEmpty();
    }

    /**
     * 配置的标签中属于 tags 的那些。
     */
    public List<String> getTagList(List<String> tags) {
        // Keeps the order of tags and its duplicates: config [a, b] with tags [b, c, b] gives [b,
        // b]; null config tags or null tags give an empty list, so containsTag is then false.
        List<String> result = new ArrayList<>();
        List<String> configTags = config.getTagList();
        if (configTags != null && tags != null) {
            for (String tag : tags) {
                if (configTags.contains(tag)) {
                    result.add(tag);
                }
            }
        }
        return result;
    }
}
