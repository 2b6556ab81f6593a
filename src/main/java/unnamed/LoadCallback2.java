package unnamed;

/**
 * 加载结果回调接口。
 */
public interface LoadCallback2 {

    /**
     * 加载成功时回调。
     *
     * @param result 加载结果
     */
    void onResult(Result result);

    /**
     * 加载失败时回调。
     *
     * @param error 错误描述信息
     */
    void onError(String error);

}
