package unnamed;

import com.annimon.stream.function.ThrowableLongConsumer;

/**
 * An operation that accepts a single {@code long} value and returns no result.
 */
public interface LongConsumer {

    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(long value);


    class LongConsumers {
        private LongConsumers() {

        }

        // Passes the value to the fallback, if any, when the throwing consumer fails
        public static LongConsumer acceptOrFallback(ThrowableLongConsumer<Throwable> t, LongConsumer f) {
            return new LongConsumer() {
                @Override
                public void accept(long m) {
                    try {
                        t.accept(m);
                    } catch (Throwable e) {
                        if (f != null) {
                            f.accept(m);
                        }
                    }
                }
            };
        }

        public static LongConsumer ignoringErrors(ThrowableLongConsumer<Throwable> t) {
            return acceptOrFallback(t, null);
        }

        public static LongConsumer andThen(LongConsumer a, LongConsumer b) {
            return new LongConsumer() {
                @Override
                public void accept(long l) {
                    a.accept(l);
                    b.accept(l);
                }
            };
        }
    }
}
