package unnamed;

import java.util.TimeZone;

/**
 * 时间计算。
 */
public final class TimeFormatter {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeFormatter() {
    }

    /**
     * 两个时刻之间相隔的自然日数（本地时区），同一天为 0。
     */
    public static long daysBetween(long startMillis, long endMillis) {
        return localDay(endMillis) - localDay(startMillis);
    }

    private static long localDay(long millis) {
        // Adds the zone offset at that instant and floors by one day, so in UTC+8 local 23:30 and
        // 00:30 the next day differ by 1; floorDiv keeps times before 1970 on the right day.
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY_MILLIS);
    }
}
