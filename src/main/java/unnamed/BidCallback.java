/*
 * Callback for an asynchronous result: onSuccess delivers typed data, onError a message.
 */
package unnamed;

public interface BidCallback<T> {
    void onSuccess(T data);
    void onError(String error);
}
