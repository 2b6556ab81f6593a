/*
 * Receives an outcome as a RetryPolicy, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback4 {

    void onResult(@Nullable RetryPolicy policy);
}
