package unnamed;

/**
 * 定义了一种无参的获取方法，并且可以抛出异常
 *
 * @param <E> 抛出异常的类型
 */
public interface ThrowingIntSupplier<E extends Throwable> {

    int get() throws E;
}
