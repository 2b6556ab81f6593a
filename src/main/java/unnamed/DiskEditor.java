package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides common utility methods unrelated to Android.
 */
public final class DiskEditor {

    public static final int MIN_PROGRESS_PERCENT = 75;
    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int DEFAULT_AVAILABLE_BYTES = 500 * 1024;

    public static boolean copyStream(
            InputStream in,
            OutputStream out,
            ProgressListener listener,
            int bufferSize)
            throws IOException {
        int availableBytes = in.available();
        if (availableBytes <= 0) {
            availableBytes =
                    DEFAULT_AVAILABLE_BYTES;
        }
        byte[] buffer = new byte[bufferSize];
        int progress = 0;

        if (shouldAbort(listener, progress, availableBytes)) {
            return false;
        }

        int bytesRead;
        while ((bytesRead = in.read(buffer, 0, bufferSize)) != -1) {
            out.write(buffer, 0, bytesRead);
            progress += bytesRead;

            if (shouldAbort(listener, progress, availableBytes)) {
                return false;
            }
        }
        out.flush();

        return true;
    }

    public static boolean copy(
            InputStream in,
            OutputStream out,
            ProgressListener listener)
            throws IOException {
        return copyStream(
                in,
                out,
                listener,
                BUFFER_SIZE);
    }

    /**
     * Closes a {@link Closeable}, ignoring any checked exceptions. Does nothing if the closeable is
     * null.
     *
     * @param closeable The {@link Closeable} to close.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // Ignored.
        }
    }

    /**
     * Returns whether an copyAll should be stopped early based on the latest progress reported by {@link
     * ProgressListener#onBytesCopied(int, int)}.
     *
     * @param listener The listener, or null.
     * @param progress The latest progress.
     * @param length   The length of the data being copied.
     * @return Whether the copy should be stopped early.
     */
    private static boolean shouldAbort(ProgressListener listener, int progress, int length) {
        return listener != null
                && !listener.onBytesCopied(progress, length)
                && ((progress * 100L) / length) < MIN_PROGRESS_PERCENT;
    }

    private DiskEditor() {
    }

    /**
     * Listener for download progress.
     */
    public interface ProgressListener {

        /**
         * Called when a progress update occurs.
         *
         * @param progress      The current progress of a download.
         * @param totalProgress The total progress that needs to be reached.
         * @return True to continue the download; otherwise false.
         */
        boolean onBytesCopied(int progress, int totalProgress);

    }

    public static void drainAndClose(InputStream is) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n = 0;
        try {
            while (n != -1) {
                n = is.read(buffer, 0, BUFFER_SIZE);
            }
        } catch (IOException e) {
        } finally {
            closeQuietly(is);
        }
    }
}
