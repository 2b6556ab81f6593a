/*
 * Builds a JSON record of the device and app and a lowercase MD5 "sign" over a platform tag, an
 * optional device id and the current time. It also builds prefixed strings and wrapper objects
 * that end in timestamps. buildDeviceInfo is the central path. When the static sdkEnabled flag set
 * through setSdkEnabled is true, it hands off to the synchronized buildDeviceInfoCached, which
 * fills the shared deviceJson once and refreshes only its per-call fields. Otherwise it builds a
 * new object each time. The identifier getters are gated by AppPrefs's stored flag and
 * FeatureFlags2. They prefer a non-empty value kept in MediaStoreStorage and otherwise fall back
 * to the component providers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private static StringBuilder builderCache;
    /**
     * Encrypted device id reused by buildDeviceInfoCached so encryption runs once; clearCachedId
     * resets it to "", and because TextUtils.isEmpty treats "" like null, the next cached build
     * encrypts again.
     */
    private static String cachedId;
    /**
     * Shared record created lazily and mutated only inside the synchronized buildDeviceInfoCached;
     * fields that do not change are written once, when this is still null.
     */
    private static JSONObject deviceJson;
    /**
     * Chooses the cached or uncached path in buildDeviceInfo; it is separate from the isSdkEnabled
     * parameters and from FeatureFlags2.isSdkEnabled().
     */
    private static boolean sdkEnabled;

    /**
     * Passes true as cachedFlag, so the encrypted device id and sign input include the device id;
     * the plain deviceId field appears only when isSdkEnabled is also true.
     */
    public static JSONObject getDeviceInfo(Context context, boolean isSdkEnabled) {
        return buildDeviceInfo(context, isSdkEnabled, true);
    }

    /**
     * Maps the SettingsHolder value to one of three decoded names by substring match, tested in
     * order so the first match wins. getValue must not return null, since isEmpty is called on it
     * directly. A disabled flag, an empty value or no match all give DEFAULT_ROM.
     */
    public static String getRomType(boolean isSdkEnabled) {
        if (isSdkEnabled) {
            String s = SettingsHolder.getInstance().getValue();
            if (!s.isEmpty()) {
                if (s.contains(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {},
                        new byte[] {});
                } else if (s.contains(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {},
                        new byte[] {});
                } else if (s.contains(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {},
                        new byte[] {});
                }
                return ConfigKeys.DEFAULT_ROM;
            }
        }
        return ConfigKeys.DEFAULT_ROM;
    }

    /**
     * Returns "" unless AppPrefs's stored flag is set. With FeatureFlags2 enabled, a non-empty
     * stored MediaStoreStorage value takes priority. Otherwise the OAID from the device id
     * provider's MdidInfoBean is returned as is, which may be null.
     */
    public static String getOaid2(Context context) {
        AppPrefs s = AppPrefs.getInstance();
        if (s.isStoredFlagSet()) {
            boolean s1 = FeatureFlags2.isSdkEnabled();
            if (s1) {
                MediaStoreStorage storage = MediaStoreStorage.getInstance();
                String val = storage.getString(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    null);
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
            MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance()
                .getDeviceIdProvider()
                .getMdidInfo();
            return mdidInfo.getOaid();
        }
        return "";
    }

    /**
     * A value equal to one decoded constant is swapped for another decoded string before the empty
     * check. An empty result or a disabled flag gives DEFAULT_CHANNEL.
     */
    public static String getChannelName(boolean isSdkEnabled) {
        if (isSdkEnabled) {
            SettingsHolder provider = SettingsHolder.getInstance();
            String ch = provider.getValue();
            if (StringDecoder.decode(new byte[] {},
                new byte[] {})
                    .equals(ch)) {
                ch = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            if (!ch.isEmpty()) {
                return ch;
            }
        }
        return ConfigKeys.DEFAULT_CHANNEL;
    }

    /**
     * Follows the same gate as getOaid2: flag unset gives "", and a stored MediaStoreStorage value
     * wins when FeatureFlags2 is enabled. The fallback here is DeviceUtils2.getChannelId(context),
     * reached also when the feature flag is off or the stored value is empty.
     */
    public static String getSafeDeviceId(Context context) {
        AppPrefs s = AppPrefs.getInstance();
        if (s.isStoredFlagSet()) {
            boolean s1 = FeatureFlags2.isSdkEnabled();
            if (s1) {
                MediaStoreStorage storage = MediaStoreStorage.getInstance();
                String val = storage.getString(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    null);
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
        } else {
            return "";
        }
        return DeviceUtils2.getChannelId(context);
    }

    public static String getUdid() {
        String udid = ComponentManager.Companion.getInstance()
            .getUserProvider()
            .getUdid();
        return udid;
    }

    /**
     * With FeatureFlags2 off this is the fixed SDK_STATUS_DEFAULT; otherwise the integer cached in
     * AppPrefs.
     */
    public static int getSdkStatus() {
        boolean s = FeatureFlags2.isSdkEnabled();
        if (!s) {
            return ConfigKeys.SDK_STATUS_DEFAULT;
        }
        return AppPrefs.getInstance().getCachedInt();
    }

    /**
     * An enabled flag with an empty SettingsHolder value gives a decoded default, not
     * DEFAULT_CHANNEL; only a disabled flag gives DEFAULT_CHANNEL. This is the prefix used by
     * withSourceName, buildRequestPath, buildSignedParams and the isSource checks.
     */
    public static String getSourceName(boolean isSdkEnabled) {
        if (isSdkEnabled) {
            SettingsHolder provider = SettingsHolder.getInstance();
            String src = provider.getValue();
            if (!src.isEmpty()) {
                return src;
            }
            return StringDecoder.decode(new byte[] {},
                new byte[] {});
        }
        return ConfigKeys.DEFAULT_CHANNEL;
    }

    /**
     * The flag is ignored; the result is the same decoded string for both values.
     */
    public static String getDefaultValue(boolean isSdkEnabled) {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static String withSourceName(String path, boolean isSdkEnabled) {
        return getSourceName(isSdkEnabled) + path;
    }

    /**
     * The source prefix comes from the global FeatureFlags2 flag, not a parameter. The layout is
     * prefix, path, two decoded pieces, i, two decoded pieces, then epoch millis. With i = 3 the
     * number 3 sits between the decoded pairs, and the trailing timestamp makes each call's result
     * differ.
     */
    public static String buildRequestPath(int i, String path) {
        return getSourceName(FeatureFlags2.isSdkEnabled()) + path
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + i
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + System.currentTimeMillis();
    }

    /**
     * Concatenates prefix, path, two decoded pieces, i, a separator, a flag digit (0 when
     * isSdkEnabled is true, 1 when false), a separator, a literal "0", a separator and epoch
     * millis. For example, i = 2 with the flag true puts 2, then 0, then 0 before the timestamp.
     */
    public static String buildSignatureBase(int i, String path, String prefix,
        boolean isSdkEnabled) {
        return prefix + path
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + StringDecoder.decode(new byte[] {},
                new byte[] {})
            + i
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + (isSdkEnabled ? 0 : 1)
            + StringDecoder.decode(new byte[] {},
                new byte[] {})
            + "0"
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + System.currentTimeMillis();
    }

    /**
     * Uses the current source name as the prefix for buildSignatureBase.
     */
    public static String buildSignedStringWithSource(int i, String source, boolean isSdkEnabled) {
        return buildSignatureBase(i, source, getSourceName(isSdkEnabled),
            isSdkEnabled);
    }

    /**
     * Uses the ROM type from getRomType as the prefix, so the same flag picks both the prefix and
     * the flag digit.
     */
    public static String buildSignedStringWithRom(int i, String rom, boolean isSdkEnabled) {
        return buildSignatureBase(i, rom, getRomType(isSdkEnabled), isSdkEnabled);
    }

    /**
     * Uses the flag-independent decoded default as the prefix.
     */
    public static String buildSignedStringWithSdk(int i, String sdk, boolean isSdkEnabled) {
        return buildSignatureBase(i, sdk, getDefaultValue(isSdkEnabled),
            isSdkEnabled);
    }

    /**
     * Calls buildDeviceInfo with false as isSdkEnabled and this flag as cachedFlag. The plain
     * deviceId field is therefore never present, while encryptedDeviceId and the id in the sign
     * follow the flag. The record sits under one decoded key; on JSONException the possibly empty
     * wrapper is returned.
     */
    public static JSONObject getDeviceInfoWrapped(Context context, boolean isSdkEnabled) {
        JSONObject result = new JSONObject();
        try {
            JSONObject deviceInfo = buildDeviceInfo(context, false, isSdkEnabled);
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), deviceInfo);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The concatenation order is source, rom, channel, which differs from the parameter order. The
     * suffix matches buildSignatureBase: flag digit (0 when enabled), literal "0" and epoch
     * millis, separated by decoded strings.
     */
    public static String buildSignedSource(String source, String channel, String rom,
        boolean isSdkEnabled) {
        return source + rom + channel
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + (isSdkEnabled ? 0 : 1)
            + StringDecoder.decode(new byte[] {},
                new byte[] {})
            + "0"
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + System.currentTimeMillis();
    }

    /**
     * Fills the source from getSourceName with the same flag that sets the digit in the suffix.
     */
    public static String buildSignedParams(String channel, String rom, boolean isSdkEnabled) {
        String source = getSourceName(isSdkEnabled);
        return buildSignedSource(source, channel, rom, isSdkEnabled);
    }

    // Falls back to the unwrapped data if wrapping fails
    public static JSONObject wrapJsonObject(JSONObject data,
        boolean isSdkEnabled) {
        // Writes three decoded keys: a constant 0, the flag digit (0 when enabled, 1 when
        // disabled) and the data object.
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0);
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), isSdkEnabled ? 0 : 1);
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * A null value is returned as null. A value that already contains the decoded marker is
     * returned unchanged, so calling this twice does not stack timestamps; otherwise the marker
     * and the epoch millis are appended.
     */
    public static String appendTimestamp(String value) {
        return value != null && !value.contains(StringDecoder.decode(new byte[] {},
            new byte[] {}))
            ? value + StringDecoder.decode(new byte[] {}, new byte[] {})
                + System.currentTimeMillis()
            : value;
    }

    // Falls back to the unwrapped data if wrapping fails
    public static JSONObject wrapWithCode(JSONObject data, boolean isSdkEnabled) {
        // Builds the same three-key layout as wrapJsonObject: 0, the flag digit and the data.
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0);
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), isSdkEnabled ? 0 : 1);
            result.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Uses false as isSdkEnabled with cachedFlag true, so encryptedDeviceId is present but
     * deviceId is not.
     */
    public static JSONObject getDeviceInfoLite(Context context) {
        return getDeviceInfo(context, false);
    }

    /**
     * Wraps the record built with cachedFlag true, including the encrypted id, under the decoded
     * key.
     */
    public static JSONObject getDeviceInfoFull(Context context) {
        return getDeviceInfoWrapped(context, true);
    }

    /**
     * Takes effect only on the cached path; the uncached path encrypts on every call.
     */
    public static void clearCachedId() {
        cachedId = "";
    }

    /**
     * Read on every buildDeviceInfo call to choose between the shared cached record and a new one.
     */
    public static void setSdkEnabled(boolean enabled) {
        sdkEnabled = enabled;
    }

    /**
     * True only when the current source name, chosen with the global feature flag, equals this
     * decoded constant; the other two checks differ only in the constant.
     */
    public static boolean isSourceOne() {
        String s = StringDecoder.decode(new byte[] {},
            new byte[] {});
        String s2 = getSourceName(FeatureFlags2.isSdkEnabled());
        return s2.equals(s);
    }

    public static boolean isSourceTwo() {
        String s = StringDecoder.decode(new byte[] {},
            new byte[] {});
        String s2 = getSourceName(FeatureFlags2.isSdkEnabled());
        return s2.equals(s);
    }

    public static boolean isSourceThree() {
        String s = StringDecoder.decode(new byte[] {},
            new byte[] {});
        String s2 = getSourceName(FeatureFlags2.isSdkEnabled());
        return s2.equals(s);
    }

    /**
     * Synchronized on the class because it mutates the static deviceJson and cachedId. Fields that
     * do not change between calls are written only on the first successful entry. Each later call
     * removes and rewrites the ids, user, udid, SoC, board, OAID/CDID, font scale, time and sign.
     * With a null context nothing is written, so a first call with null returns an empty object.
     */
    public static synchronized JSONObject buildDeviceInfoCached(Context context,
        boolean isSdkEnabled, boolean cachedFlag) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                if (deviceJson == null) {
                    deviceJson = new JSONObject();
                    deviceJson.put("sdkStatus",
                        getSdkStatus());
                    deviceJson.put("model",
                        Build.MODEL);
                    deviceJson.put("versionCode",
                        AppUtils4.getAppVersionCode(context, context.getPackageName()));
                    deviceJson.put(
                        "versionName",
                        AppUtils4.getAppVersionName(context, context.getPackageName()));
                    deviceJson.put("hash",
                        HashUtil.hash(context));
                    deviceJson.put("sdkInt",
                        Build.VERSION.SDK_INT);
                    deviceJson.put("release",
                        Build.VERSION.RELEASE);
                    deviceJson.put(
                        StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                        -1);
                    deviceJson.put(
                        StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                        -1);
                    deviceJson.put(
                        StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                        -1);
                    deviceJson.put(
                        StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                        -1);
                    deviceJson.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                        StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    deviceJson.put("platform",
                        ConfigKeys.PLATFORM_TAG);
                    deviceJson.put("timeZoneName",
                        DeviceUtils2.getTimeZoneName());
                    deviceJson.put("timeZoneId",
                        DeviceUtils2.getTimeZoneId());
                    deviceJson.put("hardwareInfo",
                        DeviceUtils.getHardwareInfo(context));
                    deviceJson.put("manufacturer",
                        Build.MANUFACTURER);
                }
                // Removed unconditionally so a call without both flags drops a deviceId left by an
                // earlier call.
                deviceJson
                    .remove("deviceId");

                if (isSdkEnabled && cachedFlag) {
                    deviceJson.put("deviceId",
                        getSafeDeviceId(context));
                }
                deviceJson.remove("encryptedDeviceId");
                // Encryption runs only while cachedId is empty and the id is non-empty. If the id
                // is empty, cachedId stays empty and that empty value is stored.
                if (cachedFlag) {
                    String id = getSafeDeviceId(context);
                    if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(id)) {
                        cachedId = ComponentManager.Companion.getInstance()
                            .getDeviceIdProvider()
                            .encrypt(id);
                    }
                    // If the put fails, the unencrypted id is stored under the same key instead.
                    try {
                        deviceJson.put("encryptedDeviceId",
                            cachedId);
                    } catch (Exception e) {
                        deviceJson.put("encryptedDeviceId",
                            id);
                    }
                }

                deviceJson.put("userId",
                    ComponentManager.Companion.getInstance()
                        .getUserProvider()
                        .getUserId());
                deviceJson.put("udid",
                    getUdid());
                deviceJson.remove(
                    "deviceSoc");
                deviceJson.put(
                    "deviceSoc",
                    DeviceUtils.getDeviceSoc(context));
                deviceJson.remove(
                    "deviceBoard");
                deviceJson.put(
                    "deviceBoard",
                    DeviceUtils.getDeviceBoard(context));
                MdidInfoBean m = ComponentManager.Companion
                    .getInstance()
                    .getDeviceIdProvider()
                    .getMdidInfo();
                // The provider may return null. OAID is added only when the provider reports one,
                // but the stored value comes from getOaid2, which may prefer the MediaStoreStorage
                // entry.
                if (m != null) {
                    if (m.getOaid() != null) {
                        deviceJson
                            .put("oaid",
                                getOaid2(context));
                    }
                    if (m.getCdid() != null) {
                        deviceJson
                            .put("cdid",
                                m.getCdid());
                    }
                }
                deviceJson.remove(
                    "fontScale");
                deviceJson.put(
                    "fontScale",
                    FontScaleManager.getInstance()
                        .getScaledValue(AppUtils3.getApplication()
                            .getResources()));
                // The same time value goes into the record and into the sign input, so the sign
                // can be checked against the "time" field.
                long time = System.currentTimeMillis();
                deviceJson.remove("time");
                deviceJson.put("time",
                    time);
                // The sign input is a decoded prefix, PLATFORM_TAG, a decoded separator, the
                // device id when cachedFlag is set, a decoded piece, the time and a decoded
                // suffix. It is hashed with MD5 and lowercased.
                StringBuilder stringBuilder = new StringBuilder(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {})
                    + ConfigKeys.PLATFORM_TAG
                    + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                if (cachedFlag) {
                    stringBuilder.append(getSafeDeviceId(context));
                }
                String sign = Md5Utils.md5(stringBuilder
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(time)
                    .append(StringDecoder.decode(new byte[] {},
                        new byte[] {}))
                    .toString()).toLowerCase();
                deviceJson.put("sign",
                    sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        // The cached object is shared, so callers get a copy of it
        if (deviceJson == null) {
            return new JSONObject();
        }
        JSONObject copy;
        try {
            // The copy is made by serializing and reparsing, so edits by the caller do not reach
            // the shared record. If reparsing fails, the shared object itself is returned.
            copy = new JSONObject(deviceJson.toString());
        } catch (JSONException e) {
            return deviceJson;
        }
        StringDecoder.decode(new byte[] {},
            new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String logMessage = StringDecoder.decode(new byte[] {},
            new byte[] {}) + (endTime - startTime);
        return copy;
    }

    /**
     * With the cached path off, builds a new record on each call with the same keys as the cached
     * path. With a null context it returns an empty object.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean isSdkEnabled,
        boolean cachedFlag) {
        if (sdkEnabled) {
            return buildDeviceInfoCached(context, isSdkEnabled, cachedFlag);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject result = new JSONObject();
        if (context != null) {
            try {
                result.put("sdkStatus",
                    getSdkStatus());

                // deviceId is included only when both flags are true; encryptedDeviceId is
                // included whenever cachedFlag is true.
                if (isSdkEnabled && cachedFlag) {
                    result.put("deviceId",
                        getSafeDeviceId(context));
                }
                if (cachedFlag) {
                    // Encrypts on every call, with no reuse of cachedId. If encryption or the put
                    // throws any Exception, the plain id is stored instead.
                    try {
                        result.put("encryptedDeviceId",
                            ComponentManager.Companion.getInstance()
                                .getDeviceIdProvider()
                                .encrypt(getSafeDeviceId(context)));
                    } catch (Exception e) {
                        result.put("encryptedDeviceId",
                            getSafeDeviceId(context));
                    }
                }
                result.put("model",
                    Build.MODEL);
                result.put("versionCode",
                    AppUtils4.getAppVersionCode(context, context.getPackageName()));
                result.put(
                    "versionName",
                    AppUtils4.getAppVersionName(context, context.getPackageName()));
                result.put(
                    "hash",
                    HashUtil.hash(context));
                result.put("userId",
                    ComponentManager.Companion.getInstance()
                        .getUserProvider()
                        .getUserId());
                result.put("sdkInt",
                    Build.VERSION.SDK_INT);
                result.put("release",
                    Build.VERSION.RELEASE);
                result.put(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    -1);
                result.put(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    -1);
                result.put(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    -1);
                result.put(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    -1);
                result.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                result.put("platform",
                    ConfigKeys.PLATFORM_TAG);

                result.put("timeZoneName",
                    DeviceUtils2.getTimeZoneName());
                result.put(
                    "timeZoneId",
                    DeviceUtils2.getTimeZoneId());
                result.put("hardwareInfo",
                    DeviceUtils.getHardwareInfo(context));
                result.put(
                    "udid",
                    getUdid());
                result.put("deviceSoc",
                    DeviceUtils.getDeviceSoc(context));
                result.put("manufacturer",
                    Build.MANUFACTURER);
                result.put("deviceBoard",
                    DeviceUtils.getDeviceBoard(context));
                MdidInfoBean m = ComponentManager.Companion
                    .getInstance()
                    .getDeviceIdProvider()
                    .getMdidInfo();
                // The provider's bean may be null; OAID and CDID are each added only when the
                // provider reports a non-null value.
                if (m != null) {
                    if (m.getOaid() != null) {
                        result.put(
                            "oaid",
                            getOaid2(context));
                    }
                    if (m.getCdid() != null) {
                        result.put("cdid",
                            m.getCdid());
                    }
                }
                result.put("fontScale",
                    FontScaleManager.getInstance()
                        .getScaledValue(AppUtils3.getApplication()
                            .getResources()));
                // One timestamp serves both the "time" field and the sign input below.
                long time = System.currentTimeMillis();
                result.put("time",
                    time);
                // The sign input is decoded prefix, PLATFORM_TAG, separator, optional device id, a
                // decoded piece, time and two decoded suffix pieces, hashed with MD5 and
                // lowercased.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                stringBuilder.append(ConfigKeys.PLATFORM_TAG);
                stringBuilder.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                if (cachedFlag) {
                    stringBuilder.append(getSafeDeviceId(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
                stringBuilder.append(time);
                stringBuilder
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                stringBuilder
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                result.put("sign",
                    Md5Utils.md5(stringBuilder.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[] {},
            new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String logMessage = StringDecoder.decode(new byte[] {},
            new byte[] {})
            + (SystemClock.elapsedRealtime() - startTime);

        // A JSONException during filling is printed, and the partly filled record is still
        // returned.
        return result;
    }

}
