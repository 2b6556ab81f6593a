package unnamed;

/**
 * 错误的回调，当出现异常值时会进行回调
 * errorCode 错误码
 * errorMsg  错误信息
 */
public interface ErrorCallback {

    /**
     * 当出现可能影响用户的错误时进行回调错误信息
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);
}
