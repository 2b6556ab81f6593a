/*
 * Sends log messages to Android logcat at the given priority, substituting a fixed tag when none
 * is supplied.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class LogcatPrinter implements Logger {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        // A null message fails here before anything is written.
        Objects.requireNonNull(msg);
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg);
    }
}
