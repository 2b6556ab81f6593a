/*
 * Keeps a clock aligned to a server timestamp by storing the offset from the device's elapsed
 * realtime. It falls back to the system wall clock until setServerTime is first called. A lazily
 * created singleton shares the offset.
 */
package unnamed;

import android.os.SystemClock;

public class ServerClock2 {
    private static volatile ServerClock2 INSTANCE;
    /**
     * For example, server time 1000000 set at elapsed 200 stores 999800; at elapsed 250,
     * currentTimeMillis returns 1000050.
     */
    private long offsetToRealElapsedRealtime;
    private boolean offsetSet;

    private ServerClock2() {
    }


    public static ServerClock2 getInstance() {
        if (INSTANCE == null) {
            synchronized (ServerClock2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServerClock2();
                }
            }
        }
        return INSTANCE;
    }

    public synchronized long setServerTime(long serverTimestamp) {
        long serverTime = serverTimestamp;
        long offset = serverTime - SystemClock.elapsedRealtime();
        offsetToRealElapsedRealtime = offset;
        offsetSet = true;
        return serverTime;
    }

    public synchronized long currentTimeMillis() {
        if (!offsetSet) {
            return System.currentTimeMillis();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        
        return elapsedRealtime + offsetToRealElapsedRealtime;
    }
}
