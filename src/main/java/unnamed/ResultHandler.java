package unnamed;

/**
 * 处理一次异步结果的回调。
 *
 * @param <T> 结果的类型
 */
public interface ResultHandler<T> {
    void handle(T result);
}
