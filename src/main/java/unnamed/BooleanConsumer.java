/*
 * Callback that receives a single primitive boolean, avoiding boxing.
 */
package unnamed;

public interface  BooleanConsumer{
    void accept(boolean t);
}
