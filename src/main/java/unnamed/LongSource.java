package unnamed;

import com.annimon.stream.function.LongSupplier;

/** 提供 {@code long} 值；可用在需要 {@link LongSupplier} 的地方。 */
public interface LongSource extends LongSupplier {
    long getValue();

    @Override
    default long getAsLong() {
        return getValue();
    }
}
