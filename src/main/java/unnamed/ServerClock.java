/*
 * Estimates server time from one server timestamp, stored with SystemClock.elapsedRealtime() at
 * the moment it arrives, and uses the device wall clock until a timestamp is set. isSameTimeSlot
 * puts two instants into day-long buckets and compares the buckets.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {
    /**
     * Integer.MIN_VALUE in either field means no server time has been set yet.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    public static void setServerTime(long currentTimeMillis) {
        long startTime0 = System.currentTimeMillis();
        serverTimeMillis = currentTimeMillis;
        // elapsedRealtime counts up steadily and does not follow changes to the device clock, so
        // time elapsed since this call can be measured even if the user resets the clock.
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252763128L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: 15:00 and 17:00 UTC on the same date give different buckets, so the result is
     * false; 20:00 on one date and 10:00 the next give the same bucket, so the result is true.
     */
    public static boolean isSameTimeSlot(long timeMillis1, long timeMillis2) {
        long startTime0 = System.currentTimeMillis();
        // Integer division truncates, so this rounds the instant down to the start of its UTC day.
        long startTimeSlot = timeMillis1 / DAY_MILLIS * DAY_MILLIS;
        long preEndTimeSlot = timeMillis2 / DAY_MILLIS * DAY_MILLIS;
        // times from hour 16 (UTC) on count towards the next day
        if (timeMillis1 % DAY_MILLIS / HOUR_MILLIS >= 16L) {
            startTimeSlot += DAY_MILLIS;
        }

        if (timeMillis2 % DAY_MILLIS / HOUR_MILLIS >= 16L) {
            preEndTimeSlot += DAY_MILLIS;
        }

        boolean sameSlot = startTimeSlot == preEndTimeSlot;
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252763128L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sameSlot;
    }

    public static long getServerTime() {
        long startTime0 = System.currentTimeMillis();
        if (serverTimeMillis != Integer.MIN_VALUE && elapsedRealtimeBase != Integer.MIN_VALUE) {
            // Example: set to 1,000,000 when elapsedRealtime was 5,000; at elapsedRealtime 8,000
            // this returns 1,003,000.
            long elapsedRealTimeSpan = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
            long serverNow = serverTimeMillis + elapsedRealTimeSpan;
            long timeCost0 = System.currentTimeMillis() - startTime0;
            if (timeCost0 > 1706252763128L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serverNow;
        } else {
            // No server time yet, so the device's own clock is returned.
            long localNow = System.currentTimeMillis();
            long timeCost0 = System.currentTimeMillis() - startTime0;
            if (timeCost0 > 1706252763128L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localNow;
        }
    }
}
