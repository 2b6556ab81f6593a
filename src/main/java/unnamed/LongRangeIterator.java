/*
 * Iterates longs from start to end inclusive; for example, 3 to 5 yields 3, 4, 5. A start above
 * end yields nothing.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class LongRangeIterator extends PrimitiveIterator.OfLong {

    private final long end;

    private boolean hasMore = false;

    private long next = 0;

    public LongRangeIterator(long start, long end) {
        this.end = end;
        this.next = start;
        this.hasMore = (start <= end);
    }

    @Override
    public long nextLong() {
        long current = next;
        // Reaching end clears hasMore before returning end. As a result, next is never incremented
        // past end and cannot overflow when end is Long.MAX_VALUE.
        if (current >= end) {
            hasMore = false;
            return end;
        } else {
            next++;
            return current;
        }
    }


    @Override
    public boolean hasNext() {
        return hasMore;
    }
}
