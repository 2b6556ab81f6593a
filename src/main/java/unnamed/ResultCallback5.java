/*
 * Single callback reporting a success flag together with a string result.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(boolean success, String result);
}
