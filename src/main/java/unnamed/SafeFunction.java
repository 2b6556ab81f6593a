/*
 * Function type whose apply declares no checked exceptions. Helpers wrap a ThrowingFunction so any
 * Throwable becomes a fallback value, and chain such functions.
 */
package unnamed;

/**
 * 不抛出受检异常的函数接口
 *
 * @param <T> 输入类型
 * @param <R> 返回类型
 */
public interface SafeFunction<T, R> {

    R apply(T t);

    class SafeFunctions {

        private SafeFunctions() {}

        public static <T, R> SafeFunction<T, R> lift(
            ThrowingFunction<? super T, ? extends R, Throwable> function
        ) {
            // Same as liftWithDefault with null, so a failing call yields null.
            return liftWithDefault(function, null);
        }

        public static <T, R> SafeFunction<T, R> liftWithDefault(
            ThrowingFunction<? super T, ? extends R, Throwable> function,
            R defaultValue
        ) {
            return t -> {
                try {
                    return function.apply(t);
                } catch (Throwable ignored) {
                    return defaultValue;
                }
            };
        }

        public static <T, R, V> SafeFunction<T, V> andThen(
            SafeFunction<? super T, ? extends R> first,
            SafeFunction<? super R, ? extends V> second
        ) {
            return t -> second.apply(first.apply(t));
        }

        /**
         * compose(f, g).apply(x) equals f.apply(g.apply(x)); it is andThen with the arguments
         * swapped.
         */
        public static <V, T, R> SafeFunction<V, R> compose(
            SafeFunction<? super T, ? extends R> outer,
            SafeFunction<? super V, ? extends T> inner
        ) {
            return andThen(inner, outer);
        }
    }
}
