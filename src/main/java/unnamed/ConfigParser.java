/*
 * Turns server JSON into ad and permission beans. parseConfig and parseItem both call fillItem for
 * the shared base fields; parseConfig passes its AdDataBean in as the base type, then adds the
 * ad's display fields. parseBundle reads a JSON string into three permission lists. Missing keys
 * fall back to the optX defaults, so a partial object gives a bean with default values rather than
 * an error. In debug mode each result is logged as fastjson JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Always returns a new list, even for null or empty input, so callers can store it without a
     * null check. Missing or empty-string elements are dropped, so ["a", "", "b"] yields [a, b].
     * Numbers and other non-string elements are kept in their string form.
     */
    private static List<String> parseStringList(JSONArray arr) {
        long timeBefore = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (arr == null || arr.length() <= 0) {
            if (System.currentTimeMillis() - timeBefore > 1706252762628L) {
                System.out.println((System.currentTimeMillis() - timeBefore) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
        for (int i = 0; i < arr.length(); i++) {
            String s = arr.optString(i);
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        long timeAfter = System.currentTimeMillis();
        long elapsedTime = timeAfter - timeBefore;
        if (elapsedTime > 1706252762628L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
        return list;
    }

    /**
     * Always returns a bean; a null obj gives a new bean with no parsed values.
     */
    public static AdDataBean parseConfig(JSONObject obj) {
        long timeStart = System.currentTimeMillis();

        AdDataBean bean = new AdDataBean();
        if (obj != null) {
            // Base fields come first, so this bean gets the same defaults as parseItem output, for
            // example enabled true and weight 1 when those keys are absent.
            fillItem(bean, obj);

            bean.clickable = obj.optBoolean("clickable", false);
            bean.title = obj.optString("title");
            bean.imageUrl = obj.optString("image_url");
            bean.packageName = obj.optString("package_name");
            bean.buttonText = obj.optString("button_text");
            bean.showClose = obj.optBoolean("show_close", false);
            bean.showLogo = obj.optBoolean("show_logo", false);
            // The has check means an absent key leaves expireTime at whatever value the bean
            // already holds, instead of overwriting it with 0.
            if (obj.has("expire_time")) {
                bean.expireTime = obj.optLong("expire_time", 0L);
            }
            bean.shakeEnabled = obj.optBoolean("shake_enabled", false);
            bean.iconUrl = obj.optString("icon_url");
            bean.desc = obj.optString("desc");
            // An absent image_urls key still yields an empty list, never null.
            bean.imageUrls = parseStringList(obj.optJSONArray("image_urls"));
            bean.discountText = obj.optString("discount_text");
            bean.deeplink = obj.optString("deeplink");
        }

        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
        }
        long timeEnd = System.currentTimeMillis();
        long elapsed = timeEnd - timeStart;
        if (elapsed > 1706252762628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * A null or empty string returns null. Malformed JSON still returns a PermissionLists: the
     * constructor throws before any list is assigned, and the exception is only printed, so all
     * three fields keep their initial values.
     */
    public static PermissionLists parseBundle(String jsonString) {
        long timeStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonString)) {
            long timeEnd = System.currentTimeMillis();
            long elapsed = timeEnd - timeStart;
            if (elapsed > 1706252762628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PermissionLists permissionLists = new PermissionLists();
        try {
            JSONObject json = new JSONObject(jsonString);
            permissionLists.requiredPermissions = parseStringList(json.optJSONArray("required_permissions"));
            permissionLists.deniedPermissions = parseStringList(json.optJSONArray("denied_permissions"));
            permissionLists.allowedPermissions = parseStringList(json.optJSONArray("allowed_permissions"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(permissionLists));
        }
        long timeEnd = System.currentTimeMillis();
        long elapsed = timeEnd - timeStart;
        if (elapsed > 1706252762628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return permissionLists;
    }

    /**
     * Writes the fields shared by all ad items. A null obj leaves item untouched. When keys are
     * missing, enabled defaults to true, weight to 1, priority, timestamp and source type to 0,
     * the other booleans to false and the strings to empty.
     */
    private static void fillItem(AdLoadData item, JSONObject obj) {
        long start = System.currentTimeMillis();
        if (obj == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1706252762628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        item.id = obj.optString("id");
        item.enabled = obj.optBoolean("enabled", true);
        item.priority = obj.optInt("priority", 0);
        item.weight = obj.optInt("weight", 1);
        // This becomes null when sub_config is absent or not an object, unlike tags, which becomes
        // an empty list.
        item.subConfig = parseSubConfig(obj.optJSONObject("sub_config"));
        item.preload = obj.optBoolean("preload", false);
        item.adType = obj.optString("ad_type");
        item.needLogin = obj.optBoolean("need_login", false);
        item.tags = parseStringList(obj.optJSONArray("tags"));
        item.timestamp = obj.optLong("timestamp", 0L);
        item.token = obj.optString("token");
        item.sourceType = obj.optInt("source_type", 0);
        item.switchOn = obj.optBoolean("switch_on", false);

        long end = System.currentTimeMillis();
        if (end - start > 1706252762628L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null obj; missing keys give enabled false and ttl 0.
     */
    private static SubConfig parseSubConfig(JSONObject obj) {
        long t0 = System.currentTimeMillis();

        if (obj == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1706252762628L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        SubConfig subConfig = new SubConfig();
        subConfig.enabled = obj.optBoolean("enabled", false);
        subConfig.ttl = obj.optLong("ttl", 0L);

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1706252762628L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    /**
     * Works like parseConfig but fills only the base fields into a plain AdLoadData; a null json
     * returns a bean untouched by parsing.
     */
    public static AdLoadData parseItem(JSONObject json) {
        long start = System.currentTimeMillis();
        AdLoadData item = new AdLoadData();
        fillItem(item, json);
        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(item));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706252762628L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
