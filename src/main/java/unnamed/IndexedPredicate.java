/*
 * Tests a value together with its index; Factory.of adapts a plain Predicate by ignoring the
 * index.
 */
package unnamed;

import com.annimon.stream.function.Predicate;

public interface IndexedPredicate<T> {

    public static class Factory {
        private Factory() {
        }

        public static <T> IndexedPredicate<T> of(final Predicate<? super T> predicate) {
            // Rejects a null predicate when adapting, not on the first test.
            ObjectUtils.requireNonNull(predicate);
            return new IndexedPredicate<T>() {
                @Override
                public boolean test(int i, T t) {
                    return predicate.test(t);
                }
            };
        }
    }

    boolean test(int i, T t);
}
