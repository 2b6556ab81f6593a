/*
 * Turns a time span into text by splitting milliseconds into days, hours, minutes and seconds,
 * each followed by its own decoded label.
 */
package unnamed;

import java.util.Date;

/**
 * 时长格式化工具类
 * <p>
 * 用于将时间差按天、小时、分钟、秒拆分后拼接为字符串。
 * </p>
 */
public class DurationFormatter {

    private DurationFormatter() { }

    /**
     * 根据两个日期计算时间差并格式化成字符串
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return 格式化后的时间差字符串
     */
    public static String formatBetween(Date start, Date end) {
        // If end is before start the difference is negative, and every part comes out zero or
        // negative.
        String formatted = formatMillis(end.getTime() - start.getTime());
        return formatted;
    }

    /**
     * 根据毫秒值按天、小时、分钟、秒格式化
     *
     * @param milliseconds 毫秒差值
     * @return 格式化字符串
     */
    public static String formatMillis(long milliseconds) {
        // Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long day = milliseconds / 86400000L;
        long hour = (milliseconds % 86400000L) / 3600000L;
        // Taking the remainder by one hour drops whole hours, so minute stays in 0..59 for a
        // non-negative input.
        long minute = (milliseconds % 3600000L) / 60000L;
        long second = (milliseconds % 60000L) / 1000L;

        // 各部分数值之后拼接对应的分隔字符串
        String result = day + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hour + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minute + StringDecoder.decode(new byte[]{}, new byte[]{})
                + second + StringDecoder.decode(new byte[]{}, new byte[]{});
        return result;
    }
}
