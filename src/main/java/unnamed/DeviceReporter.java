/*
 * Builds report strings from the SdkConfig held in ComponentRegistry and passes each one, with the
 * caller's Context, to EventTracker.report. Each report method reads a few config fields and joins
 * ReportPrefix.get() with decoded fragments and those fields. It then wraps the result between two
 * more decoded fragments in a StringBuilder and reports it. The methods share no state. Each one
 * measures itself with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * exceed the constant in its comparison.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Builds report strings from the SDK config and hands them to EventTracker.
 * Each call also logs its own duration if it exceeds a fixed threshold.
 */
public class DeviceReporter {

    /**
     * Reports the custom unique id, or the joined prefix, app name and channel when that id is
     * null or empty. The info string is built on every call, even when the id then replaces it.
     */
    public static void reportDeviceInfo(Context context) {
        long start = System.currentTimeMillis();
        // The getters below are called on the returned SdkConfig, so a null result would throw
        // NullPointerException before anything is reported.
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String upVersionCode = sdkConfig.getAppName();
        String channel = sdkConfig.getChannelName();
        String customId = sdkConfig.getCustomUniqueId();
        // String concatenation turns a null field into the text "null" rather than failing: with
        // app name "demo" and channel null, info ends with "demo", a fragment, then "null".
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // the custom id, when set, replaces the built info
        if (TextUtils.isEmpty(customId)) {
            // TextUtils.isEmpty is true only for null or "", so an id of " " still replaces the
            // built info.
            customId = info;
        }
        // The reported string is fragment, value, fragment, so the wrapping fragments always
        // surround exactly one value.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(customId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        // Timing covers the config lookup, string building and EventTracker.report. If report
        // throws, this line is never reached and nothing is printed.
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the joined prefix, app name and channel, with no override. The body matches
     * reportAppInfo and reportSimpleInfo, so a format change must be made in all three to keep
     * their output equal.
     */
    public static void reportBasicInfo(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String upVersionCode = sdkConfig.getAppName();
        String channel = sdkConfig.getChannelName();
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(info);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Yields the same reported string as reportBasicInfo for the same config.
     */
    public static void reportAppInfo(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String upVersionCode = sdkConfig.getAppName();
        String channel = sdkConfig.getChannelName();
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(info);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like reportDeviceInfo, but the override value comes from getAlias. The variable
     * customId holds that alias.
     */
    public static void reportExtendedInfo(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String upVersionCode = sdkConfig.getAppName();
        String channel = sdkConfig.getChannelName();
        String customId = sdkConfig.getAlias();
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // the alias, when set, replaces the built info
        if (TextUtils.isEmpty(customId)) {
            customId = info;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(customId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses no SdkConfig, so it depends only on ReportPrefix and the decoded fragments. Its info is
     * the prefix plus one fragment.
     */
    public static void reportMinimalInfo(Context context) {
        long start = System.currentTimeMillis();
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(info);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Yields the same reported string as reportBasicInfo for the same config.
     */
    public static void reportSimpleInfo(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String upVersionCode = sdkConfig.getAppName();
        String channel = sdkConfig.getChannelName();
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + upVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(info);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps ReportPrefix.get() directly, without the extra fragment that reportMinimalInfo
     * appends.
     */
    public static void reportPrefixOnly(Context context) {
        long start = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(ReportPrefix.get());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the prefix and app name with the device id after it passes through
     * Base64Coder.encrypt, in the slot the other methods use for the channel.
     */
    public static void reportWithDeviceId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        String appName = sdkConfig.getAppName();
        // Starts as the empty string, so a null or empty device id leaves info ending in its
        // second fragment with nothing after it.
        String deviceId = "";
        // getDeviceId is called twice, once for this check and once as the value passed to
        // encrypt.
        if (!TextUtils.isEmpty(sdkConfig.getDeviceId())) {
            try {
                deviceId = Base64Coder.encrypt(sdkConfig.getDeviceId());
            } catch (Exception e) {
                // Any exception from encrypt is wrapped in an unchecked RuntimeException, so the
                // method needs no throws clause. The elapsed time is still checked before the
                // rethrow, and nothing is reported.
                RuntimeException exception = new RuntimeException(e);
                long dif = System.currentTimeMillis() - start;
                if (dif > 1706252762923L) {
                    System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        String info = ReportPrefix.get() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(info);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.report(context, sb.toString());
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the system details screen for this app through AppUtils.launchAppDetailsSettings and
     * times only that call. It needs no Context because the library supplies its own.
     */
    public static void openAppSettings() {
        long start = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long dif = System.currentTimeMillis() - start;
        if (dif > 1706252762923L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
