package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logging helper.
 */
public class DebugLogger {


    /**
     * The maximum length of a log message.
     * <p></p>
     * This is used to split long log message into chunks.
     */
    public static final int              MAX_LOG_LENGTH      =  4000;

    /**
     * The limit of the chunk counter used when splitting a long log message.
     */
    public static final int              MAX_CHUNK_COUNT     =  4;

    /**
     * Cached tag prefix.
     */
    private static final String          TAG_PREFIX          = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Controls whether we should actually write to the log or not.
     */
    private static boolean               loggingEnabled;


    static { loggingEnabled = false; }

    public static void logBlock(String tag, String message) {
        long start = System.currentTimeMillis();
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarning(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.w (tag, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        try {
            return loggingEnabled;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void logVerbose(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (message.length() > MAX_LOG_LENGTH) {
            int current = 0;
            while (message.length() > MAX_LOG_LENGTH && current <= MAX_CHUNK_COUNT) {
                Log.v(tag, // Long messages are printed
                        message.substring(0, MAX_LOG_LENGTH) // in chunks
                );
                message = message.substring(MAX_LOG_LENGTH);
                ++current;
            }
        }
        Log.v (tag, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean shouldLog(String tag) {
        long start = System.currentTimeMillis();
        try {
            return loggingEnabled && !LogFilter.getInstance().isLoggable(tag);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void logWarningBlock(String tag, String message) {
        long start = System.currentTimeMillis();
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(String tag, String message) {
        long start = System.currentTimeMillis();
        logErrorToFile (tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message with the info logcat level.
     * <p></p>
     * If the parameter {@code toFile} is set to {@code true} then the log message will also be written to a log file.
     * @param tag The tag to use.
     * @param message  The message to log.
     * @param toFile Whether the log message should be written to a file as well.
     */
    public static void logInfoToFile(String tag, String message, boolean toFile) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (message.length() > MAX_LOG_LENGTH) {
            int current = 0;
            while (message.length() > MAX_LOG_LENGTH && current <= MAX_CHUNK_COUNT) {
                Log.i(tag, // This outputs messages larger than MAX_LOG_LENGTH
                        message.substring(0, MAX_LOG_LENGTH) // in chunks.
                );
                message = message.substring(MAX_LOG_LENGTH);
                ++current;
            }
        }
        Log.i(tag, message); // Output the final remaining content.
        if (toFile) {
            FileUtils3.writeFileAsync(
                    AppConstants.StorageDirs.appDir,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            message + "\r\n"
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the tag used for logging.
     * @param tag The original tag.
     * @return The modified tag.
     */
    private static String buildTag(String tag) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String output = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }
        // The tag already carries the prefix.
        if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String output = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Logs a message with the debug level (no throwable).
     */
    public static void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    /**
     * Logs a message with the debug level.
     */
    public static void log(String tag, String message) {
        logDebug(tag, message, null);
    }

    /**
     * Logs a message with the debug level.
     * @param tag The tag of this message.
     * @param message The message to log.
     * @param tr The throwable to pass in addition to the message.
     */
    public static void logDebug(String tag, String message, Throwable tr) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(tag, message, tr);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message to the debug logcat level but chunks it to pieces so it wont get cut out from the output.
     *
     * @param tag The tag of this message.
     * @param message The message to log.
     */
    public static void logDebugChunks(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (message.length() > MAX_LOG_LENGTH) {
            int current = 0;
            while (message.length() > MAX_LOG_LENGTH && current <= MAX_CHUNK_COUNT + MAX_CHUNK_COUNT) { // Allows twice as many chunks
                Log.d(tag,
                        message.substring(0, MAX_LOG_LENGTH)
                );
                message = message.substring(MAX_LOG_LENGTH);
                ++current;
            }
        }
        Log.d(tag, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an exception to the logcat.
     *
     * Nothing is logged if logging is disabled or the tag is filtered.
     * @param tag The log tag.
     * @param ex The exception to log.
     */
    public static void logException(String tag, Throwable ex) {

        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String message = ex.getMessage(); // This might be null.
        if (message == null) {
            ex.printStackTrace ();
        }
        else {
            DebugLogger.logError(tag,
                    message
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enables or disables logging.
     * @param enabled Whether logging is enabled.
     */
    public static void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        loggingEnabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a file log writer for the tag specified.
     *
     * @param tag The tag to use on the log file.
     * @return The created log writer.
     */
    public static LogFileWriter forTag(
            @Nullable String       tag
    ) {
        long start = System.currentTimeMillis();
        LogFileWriter output = new LogFileWriter(tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Logs a message with the error logcat level.
     * <p></p>
     * If the parameter {@code toFile} is set to {@code true} then the log message will also be written to a log file.
     * @param tag The tag to use
     * @param message The message to use.
     * @param toFile When the logging should be done to a file as well.
     */
    public static void logErrorToFile(
            String    tag,
            String    message,
            boolean   toFile
    ) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(tag, message);
        if (toFile) {
            FileUtils3.writeFileAsync(AppConstants.StorageDirs.appDir,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                            "\r\n"
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message with the info logcat level.
     *
     * This method doesn't log message to a file.
     * @param tag The tag to use.
     * @param message The message to log.
     */
    public static void logInfo(String tag, String message) {
        long start = System.currentTimeMillis();
        logInfoToFile (tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message with the debug level and tries to chunk it if its too large to print.
     * @param tag The tag of this message.
     * @param message The message to log.
     */
    public static void logDebugChunked(String tag, String message) {
        long start = System.currentTimeMillis();
        if (!shouldLog(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag (tag);
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (message.length() > MAX_LOG_LENGTH) {
            int current = 0;
            while (message.length() > MAX_LOG_LENGTH && current <= MAX_CHUNK_COUNT) {
                Log.d(tag, // This outputs messages larger than MAX_LOG_LENGTH
                        message.substring(0, MAX_LOG_LENGTH) // in chunks.
                );
                message = message.substring(MAX_LOG_LENGTH);
                ++current;
            }
        }
        Log.d(tag, message); // Output the final remaining content.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
