/*
 * Static helpers that read SDK info for a Context. Each one looks up the SdkInfoLocalSource,
 * returns null (or false for the boolean methods) when there is none, and otherwise forwards to
 * the matching getter. getAppKey and getUserId look it up with obtain; the other methods use
 * getInstance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * SdkInfoLocalSource 中方法的代理类
 */
public class SdkInfoProxy {
    /**
     * 获取appKey
     */
    public static String getAppKey(Context context) {
        // A missing source gives a null app key rather than an exception, so callers must check
        // for null.
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.obtain(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getAppKey();
    }
    /**
     * 获取渠道号
     */
    public static String getChannelId(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getChannelId();
    }
    /**
     * 获取用户id
     */
    public static String getUserId(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.obtain(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getUserId();
    }
    /**
     * 包含符合条件的 tag 返回 true
     */
    public static boolean containsTag(Context context,List<String> tags) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        // The && stops early, so a missing source gives false and containsTag is not called.
        return sdkInfoLocalSource != null && sdkInfoLocalSource.containsTag(tags);
    }

    /**
     * 获取 DeviceId
     * @param context 上下文
     * @return DeviceId
     */
    public static String getDeviceId(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getDeviceId();
    }
    /**
     * get session id
     */
    public static String getSessionId(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getSessionId();
    }

    /**
     * SDK 是否初始化完成
     */
    public static boolean isReady(Context context) {
        // Needs both a non-null instance and the static isReady flag; the instance is used only
        // for the null check.
        return SdkInfoLocalSource.getInstance(context) != null && SdkInfoLocalSource.isReady();
    }

    public static String getRegion(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getRegion();
    }

    public static String getCountry(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getCountry();
    }

    public static String getLanguage(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getLanguage();
    }

    public static String getOsVersion(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getOsVersion();
    }

    public static String getAppVersion(Context context) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getAppVersion();
    }

    /**
     * Returns a raw List, and null when no source exists, so callers must handle null before
     * iterating.
     */
    public static List getTagList(Context context,List<String> tags) {
        final SdkInfoLocalSource sdkInfoLocalSource = SdkInfoLocalSource.getInstance(context);
        return sdkInfoLocalSource == null ? null : sdkInfoLocalSource.getTagList(tags);
    }

}
