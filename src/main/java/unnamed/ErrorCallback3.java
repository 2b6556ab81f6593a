/*
 * Reports one failure as a numeric code, an optional code message and a required message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback3 {

    void onError(int code, @Nullable String codeMsg, @NonNull String msg);
}
