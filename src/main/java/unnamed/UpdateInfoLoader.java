/*
 * Fetches the check URL with a plain HTTP GET, parses the body as JSON into an UpdateInfo and
 * reports exactly one outcome through the callback. The request blocks the calling thread, so
 * Android forbids calling load from the main thread.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 从检查地址取更新信息（JSON，字段同 UpdateInfo）。
 */
public class UpdateInfoLoader extends AdLoader2 {

    @Override
    public void load(Context context, String url, UpdateResultCallback callback) {
        UpdateInfo info;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Only 200 counts; any other status, even another 2xx, becomes an IOException and
                // so onError.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Update check failed with HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        body.write(buffer, 0, len);
                    }
                }
                info = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8), UpdateInfo.class);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        // Outside the try, so an exception thrown by onResult reaches the caller rather than
        // onError.
        callback.onResult(info);
    }
}
