package unnamed;

import com.annimon.stream.function.DoubleSupplier;

/** Supplies {@code double} values; usable where a {@link DoubleSupplier} is expected. */
public interface DoubleSource extends DoubleSupplier {
    double getValue();

    @Override
    default double getAsDouble() {
        return getValue();
    }
}
