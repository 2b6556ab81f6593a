/*
 * A two-outcome callback: implementers get success() or error(), with no result or cause passed to
 * either.
 */
package unnamed;

public interface LoadCallback {
    void success();

    void error();
}
