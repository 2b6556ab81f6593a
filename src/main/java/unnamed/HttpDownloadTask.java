/*
 * Streams a URL into a file in 8 KB chunks and reports progress after each chunk. It calls
 * onSuccess only after the whole body has been written and the connection closed. Any failure
 * propagates to the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用 HttpURLConnection 下载更新包。
 */
public class HttpDownloadTask extends DownloadTask2 {

    @Override
    public void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, 206 included, throws before the file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Download failed with HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no Content-Length, so onProgress can receive a
            // total of -1.
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // Called once per read. For a 20000-byte body, done goes 8192, 16384, 20000.
                    onProgress(done, total);
                }
            }
        } finally {
            connection.disconnect();
        }
        // Reached only when the copy finished without an exception. A failed read skips it and may
        // leave a partial file.
        onSuccess(file);
    }
}
