/*
 * Listener notified with a changed value and an accompanying integer.
 */
package unnamed;

public interface ValueChangeListener<T> {
    void onValueChanged(T v, int i);
}
