/*
 * Builds the device and app description sent with requests, and returns per-mode constants such as
 * channel, app and secret values. Most getters fetch SdkConfig through loadConfig and pick a
 * decoded string by its mode: 0, 2, 3, or any other value. buildDeviceInfo gathers identifiers,
 * config values and Build fields into one JSONObject. wrapDeviceInfo stores that object in the
 * caller's JSON, and wrapInJson then nests the result under "data". Every method times itself and
 * prints the elapsed milliseconds with a decoded suffix only when the span exceeds a fixed
 * threshold. SdkConfig must be registered in ComponentRegistry before the mode getters run,
 * because they call getMode() on it without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers use these helpers without creating an instance.
 */
public class DeviceInfo {
    /**
     * Mode value compared with SdkConfig.getMode() to select the first branch in each mode getter.
     */
    public static final int MODE_NONE = 0;
    /**
     * Has the same value, 0, as MODE_NONE, so comparing with either constant gives identical
     * results.
     */
    @Deprecated
    public static final int MODE_LEGACY_NONE = 0;

    /**
     * Looks up the registered SdkConfig. The mode getters dereference the result right away, so an
     * unregistered config ends in a NullPointerException in the caller rather than here.
     */
    private static SdkConfig loadConfig() {
        // Start of the timing wrapper repeated in every method: the elapsed span is computed just
        // before returning and is printed only when it is above the fixed threshold, so the
        // returned value never depends on it.
        long $start = System.currentTimeMillis();
        SdkConfig result = ComponentRegistry.get(SdkConfig.class);
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns one decoded constant per mode. Mode 0 takes the first branch, 2 and 3 take their own
     * branches, and 1 or any other value falls into the final else.
     */
    public static String getChannelId() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Picks a fixed decoded string by mode, in the same branch order as getChannelId. It does not
     * read SdkConfig.getDeviceToken(), which buildDeviceInfo uses for its own token field.
     */
    public static String getDeviceToken() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Joins method, URI and parameters without separators and appends a "t" query value taken from
     * the clock. For example, "GET", "/a" and "x=1" give "GET/ax=1?t=" plus the current
     * milliseconds. "GET", "/a?b=2" and "x=1" give "GET/a?b=2x=1&t=" plus the milliseconds. A null
     * argument is appended as the text "null" by StringBuilder.
     */
    public static String buildSignature(String reqMethod, String reqUri, String reqParam) {
        long $start = System.currentTimeMillis();
        StringBuilder data = new StringBuilder();
        data.append(reqMethod);
        data.append(reqUri);
        data.append(reqParam);
        // The search covers the whole joined text, so a '?' anywhere in the method, URI or
        // parameters switches the separator to '&'.
        if (data.indexOf("?") == -1) {
            data.append("?");
        } else {
            data.append("&");
        }
        // The clock is read again here rather than reusing $start, so two calls within the same
        // millisecond produce equal strings.
        String result = data.append("t=").append(System.currentTimeMillis()).toString();

        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same mode dispatch as getChannelId: each of the four branches returns its own decoded
     * constant.
     */
    public static String getAppId() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Unwraps the object stored under "data". It returns null when bdJson is null, when the key is
     * absent, or when the value there is not a JSONObject, so callers must check the result.
     */
    @Nullable
    public static JSONObject getJsonObject(final JSONObject bdJson) {
        long $start = System.currentTimeMillis();
        JSONObject result = bdJson == null ? null : bdJson.optJSONObject("data");
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a per-mode constant and does not use the device. It is separate from
     * DeviceInfo2.getUniqueId(context), which getClientId and buildDeviceInfo use as their
     * device-based fallback.
     */
    public static String getUniqueId() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Adds the output of buildDeviceInfo to json under a decoded key, then wraps the whole object
     * under "data".
     */
    public static JSONObject wrapDeviceInfo(final JSONObject json, Context context) {
        long $start = System.currentTimeMillis();
        try {
            // This changes json in place. A null json throws NullPointerException here, and the
            // JSONException handler does not catch it.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs even if the put failed, so the caller still gets a "data" wrapper around
        // the fields json already held.
        JSONObject result = wrapInJson(json);
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers the client id set in SdkConfig and falls back to the device-derived unique id. This
     * method reads the registry directly rather than through loadConfig.
     */
    public static String getClientId(Context context) {
        long $start = System.currentTimeMillis();
        String result = ComponentRegistry.get(SdkConfig.class).getClientId();
        // TextUtils.isEmpty treats both null and "" as missing, so either one triggers the
        // fallback.
        if (TextUtils.isEmpty(result)) {
            result = DeviceInfo2.getUniqueId(context);
        }
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every mode branch returns AppCore.getServerHost(), so the current mode does not change the
     * value returned.
     */
    public static String getApiKey() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same four-way mode dispatch: each branch yields its own decoded constant.
     */
    public static String getSecret() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Nests json under "data" in a new object. It reverses getJsonObject, so
     * getJsonObject(wrapInJson(x)) returns the same x instance.
     */
    public static JSONObject wrapInJson(final JSONObject json) {
        long $start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Falls back to the unwrapped object if wrapping fails
        JSONObject result = json;
        try {
            jsonObject.put("data", json);
            result = jsonObject;
        } catch (Exception e) {
        }
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike wrapInJson, this always returns the new wrapper. If the put throws, the wrapper has
     * no "data" key instead of falling back to the array.
     */
    public static JSONObject wrapArray(final JSONArray json) {
        long $start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", json);
        } catch (Exception e) {
        }

        JSONObject result = jsonObject;
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects encrypted identifiers, config values, Build fields and an optional user id into a
     * new object. Failures in the id, IMEI and token sections are isolated by their own try
     * blocks, while any other failure ends filling early.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long $start = System.currentTimeMillis();
        JSONObject jsonObj = new JSONObject();
        SdkConfig config = ComponentRegistry.get(SdkConfig.class);
        UserService userService = ComponentRegistry.get(UserService.class);
        // A null context yields an empty object, not null. A null config throws inside the try
        // below and also leaves the object empty.
        if (context != null) {
            // A failure outside the inner try blocks stops filling the remaining fields
            try {
                String defClientId;
                // When useFixedClientId() is true, a decoded constant replaces the device id.
                // Otherwise the configured id is used, then DeviceInfo2.getUniqueId(context) if
                // that id is empty.
                if (config.useFixedClientId()) {
                    defClientId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    defClientId = config.getClientId();
                    if (TextUtils.isEmpty(defClientId)) {
                        defClientId = DeviceInfo2.getUniqueId(context);
                    }
                }
                // A failure in encryption or Convert.encodeId skips only these two keys, and
                // filling continues with the IMEI.
                try {
                    String clientId = "";
                    if (!TextUtils.isEmpty(defClientId)) {
                        // Both the Base64Coder.encrypt form and the Convert.encodeId form are
                        // stored under separate keys. Each stays "" when no id was found.
                        clientId = Base64Coder.encrypt(defClientId);
                    }
                    jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clientId);
                    String convertedClientId = !TextUtils.isEmpty(defClientId) ? Convert.encodeId(defClientId) : "";
                    jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedClientId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI text from DeviceInfo2 is encrypted before storing. An empty or
                    // missing IMEI is stored as "" rather than omitted.
                    String defImeis = DeviceInfo2.getImei(context);
                    String imeis = "";
                    if (!TextUtils.isEmpty(defImeis)) {
                        imeis = Base64Coder.encrypt(defImeis);
                    }
                    jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imeis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both key and value are decoded constants, so this entry is the same on every
                // call.
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVersionName());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVersionCode());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersionName());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());

                // Reads the app's own version through AppUtils4 using this context's package name.
                // This value is independent of config.getVersionName() above.
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getAppVersionName(context, context.getPackageName()));
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlatform());
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCurrentChannel());
                // The token key is added only when the configured token is non-empty. An
                // encryption failure drops just this key.
                try {
                    String deviceToken = config.getDeviceToken();
                    if (!TextUtils.isEmpty(deviceToken)) {
                        String base64Token = Base64Coder.encrypt(deviceToken);
                        jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64Token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String areaName = config.getAreaName();
                // URLEncoder.encode throws UnsupportedEncodingException if the decoded charset
                // name is unsupported. That lands in the outer catch and omits every field from
                // brand through the timestamp.
                areaName = TextUtils.isEmpty(areaName) ? "" : URLEncoder.encode(areaName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), areaName);
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The app channel key is present only when the configured channel is non-empty.
                // Consumers must treat it as optional.
                if (!TextUtils.isEmpty(config.getAppChannel())) {
                    jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppChannel());
                }
                // The user id is added only when a UserService is registered and it returns user
                // info, so logged-out users have no such key.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The timestamp is written last, so any earlier failure in the outer block leaves
                // it out.
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JSONObject result = jsonObj;
        long $end = System.currentTimeMillis();
        if ($end - $start > 1706252763110L) {
            System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like getApiKey, every branch returns AppCore.getServerHost(), whatever the mode.
     */
    public static String getRegion() {
        long $start = System.currentTimeMillis();
        SdkConfig config = loadConfig();
        if (config.getMode() == DeviceInfo.MODE_NONE) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            String result = AppCore.getServerHost();
            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = AppCore.getServerHost();

            long $end = System.currentTimeMillis();
            if ($end - $start > 1706252763110L) {
                System.out.println($end - $start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
