package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 答题视频的文件缓存：每个视频一个文件（名为地址的 MD5），下载中的写在同名的 .download 文件里，下完改名。
 * <p>
 * 预取经 {@link #resolve} 给出的本机代理地址读取视频：代理从视频地址下载，边转给读取方边写入缓存；
 * 读取方提前断开时保留已下载的部分。播放用 {@link #getPath}：下完的视频播放本地文件，否则播放网络地址。
 */
public class VideoFileStore implements StringResolver {

    /**
     * The folder is created here once, so the per-address getters can build file names without
     * checking it.
     */
    private final File dir;
    /**
     * Created by the first resolve and reused for every later address. resolve is synchronized, so
     * two callers can't open two servers.
     */
    private ServerSocket proxy;

    public VideoFileStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** 下载完成的缓存文件 */
    public File getFile(String url) {
        return new File(dir, Md5Utils.md5(url));
    }

    /** 下载中的缓存文件 */
    public File getPartFile(String url) {
        return new File(dir, Md5Utils.md5(url) + ".download");
    }

    /** 播放地址：下载完成的本地文件，否则网络地址 */
    public String getPath(String url) {
        File file = getFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    /** 经缓存代理读取视频的地址 */
    @Override
    public synchronized String resolve(String url) {
        try {
            if (proxy == null) {
                proxy = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
                Thread thread = new Thread(this::acceptLoop, "answer-video-cache");
                // A daemon thread, so the accept loop alone does not keep the JVM running.
                thread.setDaemon(true);
                thread.start();
            }
            // The whole address is URL-encoded into one path segment. serve strips the leading
            // slash and decodes it.
            return "http://127.0.0.1:" + proxy.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            // If the server can't start, callers get the network address and read it without
            // caching.
            return url;
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = proxy.accept();
                new Thread(() -> serve(socket)).start();
            } catch (Exception e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        HttpURLConnection connection = null;
        try (Socket client = socket) {
            String requestLine = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream())).readLine();
            // The request line looks like "GET /<encoded> HTTP/1.1". If the stream is empty the
            // line is null, and the exception ends this request in the catch below.
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + connection.getResponseCode() + " OK\r\nContent-Type: "
                    + connection.getContentType() + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            File part = getPartFile(url);
            boolean complete = false;
            // Without append, FileOutputStream truncates, so each request restarts the .download
            // file from zero.
            try (InputStream in = connection.getInputStream(); FileOutputStream file = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    file.write(buffer, 0, read);
                    out.write(buffer, 0, read);
                }
                complete = true;
            }
            if (complete) {
                // Only a copy that reached end of stream gets the final name, so getPath never
                // plays a half-written file.
                part.renameTo(getFile(url));
            }
        } catch (Exception ignored) {
            // 读取方断开或下载失败：保留已下载的部分
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
