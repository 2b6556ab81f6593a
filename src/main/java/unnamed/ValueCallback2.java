/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

public interface ValueCallback2<T> {
    void accept(T value);
}
