/*
 * Adapts an int-returning getValue to the stream library's IntSupplier. The nested factory wraps a
 * throwing supplier so that any Throwable yields a fallback value instead. For example, orZero
 * over a supplier that throws returns 0, and the supplier is re-invoked on every call.
 */
package unnamed;

import com.annimon.stream.function.IntSupplier;

public interface IntProvider extends IntSupplier {
    int getValue();

    @Override
    default int getAsInt() {
        return getValue();
    }

    class IntProviders {
        private IntProviders() {}

        public static IntProvider withFallback(
                ThrowingIntSupplier<Throwable> supplier, int fallbackValue) {
            return new IntProvider() {
                @Override
                public int getValue() {
                    try {
                        return supplier.get();
                    } catch (Throwable ignored) {
                        return fallbackValue;
                    }
                }
            };
        }

        public static IntProvider orZero(ThrowingIntSupplier<Throwable> supplier) {
            return withFallback(supplier, 0);
        }
    }
}
