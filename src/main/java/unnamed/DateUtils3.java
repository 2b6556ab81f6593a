/*
 * Formats dates as day strings or with a DateStyle pattern, and counts whole days between two day
 * strings.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期工具：按天的日期串（yyyy-MM-dd）与其间隔天数。
 */
public final class DateUtils3 {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtils3() {
    }

    public static String formatDate(Date date) {
        // A new SimpleDateFormat is built per call, since that class keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    /**
     * 两个日期串（yyyy-MM-dd）相隔的天数；无法解析时为 -1。
     */
    public static int diffBetween(String day, String otherDay) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
            long millis = format.parse(day).getTime() - format.parse(otherDay).getTime();
            // The millisecond gap is divided by 86,400,000 and rounded, so a 23- or 25-hour day
            // from a clock shift still counts as 1. Taking the absolute value makes argument order
            // irrelevant: two days three days apart give 3 either way.
            return (int) Math.abs(Math.round(millis / (double) TimeUnit.DAYS.toMillis(1)));
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
