/*
 * Converts between Date values and strings in three forms: the local yyyy-MM-dd HH:mm:ss pattern,
 * HTTP-style GMT dates and Unix seconds. Parse failures return null instead of throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String now() {
        // A new SimpleDateFormat is built on every call because instances of that class hold
        // mutable state and are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }

    public static Date parseHttpDate(String str) {
        // A string without GMT is read as Unix seconds, so "90" gives 90000 ms after the epoch; a
        // non-numeric string returns null.
        if (str.indexOf("GMT") < 0) {
            try {
                long time = Long.valueOf(str);
                return new Date(time * 1000);
            } catch (Exception e) {
                return null;
            }
        }
        // Locale.US makes English day and month names parse whatever the default locale is.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return format.parse(str.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAfter(Date current, Date target) {
        if (current == null || target == null) return false;
        // The check is strict, so equal times return false.
        return current.getTime() - target.getTime() > 0;
    }

    public static Date parseDate(String timeStr) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            return format.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date fromUnixSeconds(Long seconds) {
        try {
            // A null argument throws when unboxed; the catch turns that into a null result.
            return new Date(seconds * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
