/*
 * Logging adapter: isLoggable decides whether a level and tag pass, and onError receives the
 * message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志适配：决定是否输出，并把日志交给输出格式。
 */
public interface LogSink2 {

    boolean isLoggable(int level, @Nullable String tag);

    void onError(int level, @Nullable String tag, @NonNull String msg);
}
