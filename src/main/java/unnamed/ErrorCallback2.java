/*
 * Failure callback for in-app purchase calls, receiving the server error details.
 */
package unnamed;

/**
 * 内购接口的失败回调。
 */
public interface ErrorCallback2 {

    void onFailure(ServerErrorInfo error);
}
