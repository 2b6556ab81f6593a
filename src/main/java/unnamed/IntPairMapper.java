package unnamed;

/**
 * Represents a function that accepts two {@code int}-valued arguments and produces a result.
 */
public interface IntPairMapper<R> {

    /**
     * Applies this function to the given arguments.
     * @param a the first int
     * @param b the second int
     * @return a function result
     */
    R apply(int a, int b);


    /**
     * {@link IntPairMapper} functions
     */
    class Functions {
        private Functions() {
        }

        /**
         * Returns a {@link IntPairMapper} which applies the given function to the second argument.
         */
        public static <R> IntPairMapper<R> of(SafeIntFunction<? extends R> function) {
            ObjectUtils.requireNonNull(function);
            return new IntPairMapper<R>() {
                @Override
                public R apply(int a, int b) {
                    return function.apply(b);
                }
            };
        }
    }
}
