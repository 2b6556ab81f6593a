/*
 * Collects app and device details into JSONObjects and hands them to StatsReporter:
 * reportDeviceInfo and reportJson go through merge, and reportAppInfo goes through sendNow. It
 * also has helpers that copy keys between JSONObjects, with or without case-insensitive
 * replacement, that normalize the manufacturer string, and that pick one of two ints. All methods
 * are static and share no state, so they can be called in any order. Each method notes its start
 * time and, when its work is done, prints the elapsed time only if it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedJsonUtils
{
    // Returns right unless value is 0 or 2, in which case left is returned.
    public static int pickWhenNotZeroOrTwo(int value, int left, int right)
    {
        long started = System.currentTimeMillis();
        // For example, pickWhenNotZeroOrTwo(1, 5, 9) overwrites left and returns 9, while
        // pickWhenNotZeroOrTwo(2, 5, 9) returns 5.
        if (value != 0 && value != 2)
        {
            left = right;
        }

        long elapsed = System.currentTimeMillis() - started;
        // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
        // threshold.
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return left;
    }

    // Returns right when value is 0 or 2, otherwise left.
    public static int pickWhenZeroOrTwo(int value, int left, int right)
    {
        long started = System.currentTimeMillis();
        // For example, pickWhenZeroOrTwo(0, 5, 9) returns 9 and pickWhenZeroOrTwo(3, 5, 9) returns
        // 5.
        if (value == 0 || value == 2)
        {
            left = right;
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return left;
    }

    public static void reportDeviceInfo()
    {
        long started = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The server host is written under both config_url and server_url, and the channel
            // name under both channel and sub_channel.
            jsonObject.put("config_url", AppCore.getServerHost());
            jsonObject.put("server_url", AppCore.getServerHost());
            jsonObject.put("channel", AppCore.getChannelName());
            jsonObject.put("sub_channel", AppCore.getChannelName());
            jsonObject.put("app_version_code", AppUtils.getAppVersionCode());
            jsonObject.put("os_sdk", Build.VERSION.SDK_INT);
        }
        catch (JSONException e)
        {
            // If a put throws, the keys added before it stay in the object, and the partly filled
            // object is still merged below.
            e.printStackTrace();
        }
        StatsReporter.getInstance().merge(jsonObject);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNormalizedManufacturer()
    {
        long started = System.currentTimeMillis();
        String manufacturer = android.os.Build.MANUFACTURER;
        // A null manufacturer gets a decoded default. Otherwise the value is trimmed, so
        // surrounding whitespace cannot defeat the equalsIgnoreCase checks below.
        if (manufacturer == null)
        {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else
        {
            manufacturer = manufacturer.trim();
        }
        // The first matching branch wins. Any exception, including one from decoding, is swallowed
        // and leaves the value as it was.
        try
        {
            // Map known manufacturer names to their normalized form; others are kept as they are.
            if (TextUtils.isEmpty(manufacturer))
            {
                // nothing to normalize
            }
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer))
            {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer))
            {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer))
            {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        catch (Exception e)
        {
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }

    public static void copyAllKeys(JSONObject obj1, JSONObject obj2)
    {
        long started = System.currentTimeMillis();
        // A null source leaves obj2 untouched.
        if (obj1 == null)
        {
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1706252762704L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If an exception occurs partway, for example when obj2 is null, copying stops there and
        // the keys already copied stay in obj2.
        try
        {
            Iterator<String> keys = obj1.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                // A key already in obj2 with the exact same name is overwritten. Keys that differ
                // only by case are kept side by side.
                obj2.put(key, obj1.get(key));
            }
        }
        catch (Exception e)
        {
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject dest)
    {
        long started = System.currentTimeMillis();
        try
        {
            // A null src or dest ends in the swallowed exception, and dest is left as far as it
            // got.
            Iterator<String> kesIter1 = src.keys();
            while (kesIter1.hasNext())
            {
                String key1 = kesIter1.next();
                // Drop a key in dest that differs only by case before copying the value over.
                Iterator<String> keysIter2 = dest.keys();
                // The scan of dest restarts for every src key, so the cost grows with the product
                // of the two key counts.
                while (keysIter2.hasNext())
                {
                    String key2 = keysIter2.next();
                    // An empty key1 skips the case-insensitive removal, and the put below still
                    // stores it.
                    if (!TextUtils.isEmpty(key1) && key1.toLowerCase().equals(key2.toLowerCase()))
                    {
                        dest.remove(key2);
                        // Breaking right after the removal stops the iterator from advancing over
                        // the changed map. As a result, only the first case-insensitive match is
                        // removed.
                        break;
                    }
                }
                // The src spelling wins. For example, dest {"Name":1} merged with src {"name":2}
                // becomes {"name":2}.
                dest.put(key1, src.get(key1));
            }
        }
        catch (Exception e)
        {
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportJson(JSONObject jsonObject)
    {
        long started = System.currentTimeMillis();
        StatsReporter.getInstance().merge(jsonObject);

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo()
    {
        long started = System.currentTimeMillis();
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("config_url", AppCore.getServerHost());
            jsonObject.put("channel", AppCore.getChannelName());
            jsonObject.put("app_name", AppUtils.getAppName());
            // Because sendNow is inside the try, nothing is sent if any put throws.
            StatsReporter.getInstance().sendNow(jsonObject);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1706252762704L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
