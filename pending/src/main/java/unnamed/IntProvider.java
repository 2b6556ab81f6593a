package unnamed;

public interface IntProvider {
    int getValue();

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
