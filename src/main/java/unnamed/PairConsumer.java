package unnamed;

/**
 * 双参数的消费者接口（Consumer）
 *
 * @param <T> 第一个参数的类型
 * @param <U> 第二个参数的类型
 */
public interface PairConsumer<T, U> {

    /**
     * 对给定的两个参数执行操作
     *
     * @param t 第一个参数
     * @param u 第二个参数
     */
    void accept(final T t, final U u);

    class Consumers {

        private Consumers() {
        }

        public static <T, U> PairConsumer<T, U> andThen(final PairConsumer<? super T, ? super U> first, final PairConsumer<? super T, ? super U> second) {
            return new PairConsumer<T, U>() {
                @Override
                public void accept(T t, U u) {
                    first.accept(t, u);
                    second.accept(t, u);
                }
            };
        }

    }

}
