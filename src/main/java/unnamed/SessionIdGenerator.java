/*
 * Formats a millisecond time with the caller's pattern in the default locale; each call builds its
 * own SimpleDateFormat, so threads never share a formatter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 会话标记：按给定格式写出的日期（首次启动的日期，StatsReporter 以同一格式比较当天）。
 */
public final class SessionIdGenerator {

    private SessionIdGenerator() {
    }

    public static String generate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}
