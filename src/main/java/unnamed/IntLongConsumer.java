/*
 * Callback that takes an int and a long together, with helpers that build one. andThen runs two
 * callbacks in order. adaptWith splits the pair between an IntConsumer and a LongConsumer.
 */
package unnamed;

import com.annimon.stream.function.IntConsumer;

public interface IntLongConsumer {

    void onEvent(int _int, long l);

    class IntLongConsumers {
        private IntLongConsumers() {

        }

        /**
         * Calls a, then b, with the same arguments. If a throws, b does not run.
         */
        public static IntLongConsumer andThen(IntLongConsumer a, IntLongConsumer b) {
            return new IntLongConsumer() {
                @Override
                public void onEvent(int left, long l) {
                    a.onEvent(left, l);
                    b.onEvent(left, l);
                }
            };
        }

        // Forwards the int part to the callback and the long part to the consumer, skipping absent ones
        public static IntLongConsumer adaptWith(IntConsumer cb, LongConsumer longConsumer) {
            return new IntLongConsumer() {
                @Override
                public void onEvent(int click, long l) {
                    if (cb != null) {
                        cb.accept(click);
                    }
                    if (longConsumer != null) {
                        longConsumer.accept(l);
                    }
                }
            };
        }
    }
}
