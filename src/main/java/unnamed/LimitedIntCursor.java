package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Limits the number of elements returned by an inner cursor
 */
public class LimitedIntCursor extends PrimitiveIterator.OfInt {
    private final PrimitiveIterator.OfInt i;
    private final long limit;
    /**
     * Counts the elements already taken; hasNext turns false once this reaches limit.
     */
    private long pos;

    public LimitedIntCursor(final PrimitiveIterator.OfInt i, final long limit) {
        this.i = i;
        this.limit = limit;
        pos = 0;
    }

    @Override
    public int nextInt() {
        // nextInt does not check the limit itself, so the bound only holds for callers that
        // consult hasNext first.
        pos++;
        return i.nextInt();
    }

    @Override
    public boolean hasNext() {
        // For example, limit 2 over a longer source gives true, true, then false after the second
        // nextInt; a limit of 0 or below yields nothing.
        return pos < limit && i.hasNext();
    }
}
