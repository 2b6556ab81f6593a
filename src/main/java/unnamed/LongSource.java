package unnamed;

import com.annimon.stream.function.LongSupplier;

/** Supplies {@code long} values; usable where a {@link LongSupplier} is expected. */
public interface LongSource extends LongSupplier {
    long getValue();

    @Override
    default long getAsLong() {
        return getValue();
    }
}
