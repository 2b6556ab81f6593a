/*
 * Adapts an ErrorCallback3 to the LogSink2 interface by forwarding each onError call unchanged to
 * one delegate fixed at construction.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class LogWrapper implements LogSink2 {
    @NonNull
    private final ErrorCallback3 delegate;

    /**
     * The no-arg form takes the callback from the LogFactory singleton. The other constructor
     * throws NullPointerException for a null callback.
     */
    public LogWrapper() {
        this.delegate = LogFactory.getInstance().getErrorCallback();
    }

    @Override
    public void onError(int level, @Nullable String tag, @NonNull String msg) {
        this.delegate.onError(level, tag, msg);
    }

    public LogWrapper(@NonNull ErrorCallback3 callback) {
        this.delegate = Objects.requireNonNull(callback);
    }

    /**
     * Every level and tag counts as loggable, so no filtering happens here.
     */
    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }
}
