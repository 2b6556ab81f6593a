/*
 * Downloads a strategy file on TaskExecutor and stores it at the path AdStrategyManager gives for
 * the id. requestToken reports either the id or the exception message to a BidCallback.
 * updateToken runs the same download and only logs a failure.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载策略文件：把服务器给出地址上的策略表存到 AdStrategyManager 为该策略 id 准备的文件中。
 */
public class LoginService {
    private final AdStrategyManager manager;

    public LoginService(AdStrategyManager manager) {
        this.manager = manager;
    }

    /**
     * 在后台下载策略 id 的策略文件，完成后回调策略 id，失败时回调原因。
     */
    public void requestToken(String id, String url, BidCallback<String> callback) {
        TaskExecutor.execute(() -> {
            try {
                download(id, url);
                callback.onSuccess(id);
            } catch (Exception e) {
                callback.onError(e.getMessage());
            }
        });
    }

    /**
     * 策略文件读不出时重新下载。
     */
    public void updateToken(String id, String url) {
        TaskExecutor.execute(() -> {
            try {
                download(id, url);
            } catch (Exception e) {
                DebugLogger.logWarning(null, e.toString());
            }
        });
    }

    private void download(String id, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 aborts before any file is touched. The exception message
            // carries the URL and the status code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException(url + " " + connection.getResponseCode());
            }
            File file = manager.getStrategyFile(id);
            // Streams into a sibling ".part" file and renames it over the target only after the
            // whole body is copied, so an interrupted download leaves the existing file as it was.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A failed rename is reported as an error that names the target path.
            if (!part.renameTo(file)) {
                throw new IllegalStateException(file.getPath());
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
