/*
 * Guards a callback so that at most one result reaches it: deliver is synchronized, so when two
 * threads race only the first finds the flag false, sets it and calls back, and every later call
 * returns false.
 */
package unnamed;

/**
 * 只交付一次的结果：第一次 {@link #deliver} 转给回调，之后的忽略。
 */
public class ResultHolder<T> {

    private final StateListener2<T> callback;
    private boolean delivered;

    public ResultHolder(StateListener2<T> callback) {
        this.callback = callback;
    }

    public synchronized boolean deliver(T result) {
        if (delivered) {
            return false;
        }
        delivered = true;
        if (callback != null) {
            callback.onResult(result);
        }
        return true;
    }
}
