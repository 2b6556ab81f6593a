package unnamed;

/**
 * ThrowingIntFunction 的安全封装
 */
public interface SafeIntFunction<R> {

    /**
     * 应用此函数于给定的参数。
     *
     * @param value 该函数的参数
     * @return 函数结果
     */
    R apply(int value);

    /**
     * 工厂类，用于创建安全的整数函数实例。
     * 该类提供了生成 SafeIntFunction 实例的方法，允许创建带有默认值或者直接捕获异常的函数。
     */
    class SafeIntFunctionFactory {

        /**
         * 私有构造函数
         * 防止外部实例化该工厂类
         */
        private SafeIntFunctionFactory() {

        }

        /**
         * 创建一个 SafeIntFunction 实例，该实例在遇到异常时返回默认值。
         *
         * @param function 原始的 ThrowingIntFunction 可以抛出异常
         * @param defaultValue 异常发生时返回的默认值
         * @param <R> 函数执行的结果类型
         * @return 一个安全的 SafeIntFunction 实例，当原始函数抛出异常时返回默认值
         */
        public static <R> SafeIntFunction<R> withFallback(ThrowingIntFunction<? extends R, Throwable> function, R defaultValue) {
            return new SafeIntFunction<R>() {
                @Override
                public R apply(int value) {
                    try {
                        return function.apply(value);
                    } catch (Throwable e) {

                        return defaultValue;
                    }
                }
            };
        }

        /**
         * 创建一个 SafeIntFunction 实例，该实例在遇到异常时返回 null。
         *
         * @param function 原始的 ThrowingIntFunction 可能会抛出异常
         * @param <R> 函数执行的结果类型
         * @return 一个安全的 SafeIntFunction 实例，当原始函数抛出异常时返回 null
         */
        public static <R> SafeIntFunction<R> wrap(ThrowingIntFunction<? extends R, Throwable> function) {
            return withFallback(function, null);
        }
    }
}
