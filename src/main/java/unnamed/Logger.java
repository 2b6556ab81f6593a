/*
 * Output target for one log line: a priority, an optional tag and a non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出方式（logcat、文件…）。
 */
public interface Logger {

    void log(int priority, @Nullable String tag, @NonNull String message);
}
