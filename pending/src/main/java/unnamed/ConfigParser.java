package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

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

    public static AdDataBean parseConfig(JSONObject obj) {
        long timeStart = System.currentTimeMillis();

        AdDataBean bean = new AdDataBean();
        if (obj != null) {
            fillItem(bean, obj);

            bean.clickable = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.title = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.imageUrl = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.packageName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.buttonText = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.showClose = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.showLogo = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                bean.expireTime = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            bean.shakeEnabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            bean.iconUrl = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.desc = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.imageUrls = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bean.discountText = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.deeplink = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            permissionLists.requiredPermissions = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            permissionLists.deniedPermissions = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            permissionLists.allowedPermissions = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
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
        item.id = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.enabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        item.priority = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        item.weight = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        item.subConfig = parseSubConfig(obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        item.preload = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        item.adType = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        item.needLogin = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        item.tags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        item.timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long end = System.currentTimeMillis();
        if (end - start > 1706252762628L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        subConfig.enabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        subConfig.ttl = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1706252762628L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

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
