package unnamed;

import com.annimon.stream.function.DoubleSupplier;

/** 提供 {@code double} 值；可用在需要 {@link DoubleSupplier} 的地方。 */
public interface DoubleSource extends DoubleSupplier {
    double getValue();

    @Override
    default double getAsDouble() {
        return getValue();
    }
}
