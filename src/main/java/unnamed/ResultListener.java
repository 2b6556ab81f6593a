package unnamed;

/**
 * 监听回调接口
 * @param <T> 回调的数据类型
 */
public interface ResultListener<T> {

    /**
     * 回调方法
     * @param result 回调的数据
     */
    void accept(T result);

    public void onResult(boolean isOk, String result);
}
