/*
 * Callback that maps a boolean outcome to a result of type R.
 */
package unnamed;

public interface BooleanResolver<R> {
    R resolve(boolean resolved);
}
