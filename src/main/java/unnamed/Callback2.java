/*
 * Single-method callback that is handed a StoreCallback to act on.
 */
package unnamed;

public interface Callback2 {

    void execute(StoreCallback callback);

}
