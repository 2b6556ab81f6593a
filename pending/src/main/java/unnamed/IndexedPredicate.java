package unnamed;

public interface IndexedPredicate<T> {

    public static class Factory {
        private Factory() {
        }

        public static <T> IndexedPredicate<T> of(final ValuePredicate<? super T> predicate) {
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
