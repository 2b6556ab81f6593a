/*
 * UpdateInfoLoader calls exactly one of these per load: the parsed info or the failure.
 */
package unnamed;

/**
 * 更新信息加载结果回调。
 */
public interface UpdateResultCallback {
    void onResult(UpdateInfo info);

    void onError(Throwable throwable);
}
