package unnamed;

/**
 * 接收一个元素及一个 double 值的消费者。
 *
 * @param <T> 元素类型
 */
public interface WeightedConsumer<T> {
    void accept(T t, double p);
}
