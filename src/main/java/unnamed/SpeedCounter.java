/*
 * Turns a stream of tick timestamps in milliseconds into an average count per second, recomputed
 * once every periodSeconds seconds.
 */
package unnamed;

public class SpeedCounter {
    private int interval;

    public long intervalStart;
    public long windowStart;
    public long currentTime;

    public int count;

    public float sum;

    public float speed;

    public SpeedCounter(int periodSeconds) {
        this.interval = periodSeconds;
        reset();
    }

    /**
     * speed is not cleared, so getSpeed still returns the last computed value after reset.
     */
    public void reset() {
        windowStart = 0;
        intervalStart = 0;
        currentTime = 0;
        count = 0;
        sum = 0;
    }

    public float getSpeed() {
        return speed;
    }

    private static final int INTERVAL_MS = 1000;

    /**
     * With periodSeconds 2 and ticks at 1000, 1500, 2000, 2500 and 3000, the tick at 2000 closes a
     * window with sum 2. The tick at 3000 raises sum to 4, sets speed to 2.0 and returns true.
     */
    public boolean tick(long timestamp) {
        boolean speedUpdated = false;
        currentTime = timestamp;

        // A zero intervalStart marks the first tick.
        if (intervalStart == 0) {
            windowStart = timestamp;
            intervalStart = timestamp;
        }

        if (timestamp >= windowStart + INTERVAL_MS) {
            windowStart = timestamp;
            sum += count;
            count = 0;
        }

        if (timestamp >= intervalStart + interval * INTERVAL_MS) {
            intervalStart = timestamp;
            speed = sum / interval;
            sum = 0;
            speedUpdated = true;
        }

        // Counts this tick after any rollover, so it belongs to the new window.
        count++;
        return speedUpdated;
    }
}
