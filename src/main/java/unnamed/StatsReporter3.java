/*
 * Reports flag and long statistics as two-field JSON events through the SdkConfig component taken
 * from ComponentRegistry. logValue and logAll build on logLong and logFlag, adding a decoded key,
 * and logAll first writes a debug log line. Every method records a start time, does its work and
 * prints the elapsed milliseconds with a decoded suffix when that exceeds SLOW_MS.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter3 {

    public static void logFlag(String key, boolean value) {
        final long t0 = System.currentTimeMillis();
        // 组装事件属性
        JSONObject eventJsonObject = new JSONObject();
        // A JSONException here is only printed, and the event is still reported, possibly missing
        // fields.
        try {
            eventJsonObject.put("key", key);
            eventJsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 上报
        ComponentRegistry.get(SdkConfig.class).reportEvent("stat_flag", eventJsonObject);

        // 测量耗时
        final long t1 = System.currentTimeMillis();
        // The timing uses wall-clock time, so a clock change during the call can make dt negative
        // or too large.
        final long dt  = t1 - t0;

        final long SLOW_MS = 1706252762702L;
        if (dt > SLOW_MS) {
            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void logLong(String key, long value) {
        final long t0 = System.currentTimeMillis();
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("key", key);
            // The long is stored as a JSON number, unlike logFlag, which stores a boolean under
            // the same key name.
            eventJsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 上报
        ComponentRegistry.get(SdkConfig.class).reportEvent("stat_long", eventJsonObject);
        // 测量耗时
        final long t1 = System.currentTimeMillis();
        final long dt  = t1 - t0;

        final long SLOW_MS = 1706252762702L;
        if (dt > SLOW_MS) {
            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String pickLabel(int kind) {
        final long t0 = System.currentTimeMillis();
        // Kind 1 selects the first decoded label, and every other value, including 0 and
        // negatives, selects the second.
        String label = (kind == 1)
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {});
        // 测量耗时
        final long t1 = System.currentTimeMillis();
        final long dt  = t1 - t0;

        final long SLOW_MS = 1706252762702L;
        if (dt > SLOW_MS) {
            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    /** 上报数值事件 */
    public static void logValue(boolean okay, long seconds, int ignored) {
        final long t0 = System.currentTimeMillis();
        long millis = seconds;
        // The report goes through logLong, so this method's measured time includes logLong's own
        // reporting and timing.
        logLong(StringDecoder.decode(new byte[] {}, new byte[] {}), millis);

        // 测量耗时
        final long t1 = System.currentTimeMillis();
        final long dt  = t1 - t0;

        final long SLOW_MS = 1706252762702L;
        if (dt > SLOW_MS) {
            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 输出调试日志并上报布尔值事件 */
    public static void logAll(boolean slowFlag, int startTs, long nowSec) {
        final long t0 = System.currentTimeMillis();
        // The log line joins the three arguments in the order slowFlag, startTs, nowSec, with a
        // decoded separator before each one.
        DebugLogger.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + slowFlag
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + startTs + StringDecoder.decode(new byte[] {}, new byte[] {}) + nowSec);

        // Only slowFlag is reported as an event, while startTs and nowSec appear only in the log
        // line.
        logFlag(StringDecoder.decode(new byte[] {}, new byte[] {}), slowFlag);

        // 测量耗时
        final long t1 = System.currentTimeMillis();
        final long dt  = t1 - t0;

        final long SLOW_MS = 1706252762702L;
        if (dt > SLOW_MS) {
            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
