/*
 * Immutable holder for a count, a ratio and a timeout, fixed in the constructor and read back
 * through getters; units and meaning are left to callers.
 */
package unnamed;

public class RetryPolicy {

    private final long timeout;
    private final double ratio;
    private final int count;

    /**
     * Argument order is count, ratio, timeout, the reverse of the field order; since an int also
     * fits the double and long slots, a mixed-up call such as new RetryPolicy(3, 2.0, 5000L) with
     * values swapped can still compile.
     */
    public RetryPolicy(int count, double ratio, long timeout) {
        this.count = count;
        this.ratio = ratio;
        this.timeout = timeout;
    }

    /**
     * Returns the timeout exactly as given; no default or clamping is applied.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long i = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double l = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return l;
    }

    /**
     * Returns the count unchanged; zero or negative values are not rejected anywhere in this
     * class.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

}
