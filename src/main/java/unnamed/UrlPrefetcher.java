/*
 * Downloads a URL on an executor and keeps none of the data, reading at most about 2 MB. enqueue
 * submits the task unless it is already queued, and cancel marks a queued task. run skips the
 * download if the task is cancelled, then clears both flags so the same instance can be queued
 * again. A URL whose fetch threw is added to a list shared by all instances, and later fetches of
 * it return at once.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * URL预取器
 */
public class UrlPrefetcher implements Runnable {

    private final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 失败URL列表
     */
    private static final List<String> failedUrls = new ArrayList<>();
    /**
     * 任务ID
     */
    public int taskId;
    /**
     * URL链接
     */
    public String url;
    /**
     * URL解析器
     */
    public StringResolver resolver;
    /**
     * 是否已加入队列
     */
    private boolean queued;
    /**
     * 是否已取消
     */
    private boolean cancelled;

    /**
     * 获取URL
     */
    private void fetchUrl() {
        // The check uses the unresolved url, matching what the catch block records.
        if (failedUrls.contains(this.url)) {
            return;
        }
        String startMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.taskId;
        HttpURLConnection httpURLConnection = null;
        try {
            // The resolver maps the stored url to the address actually opened; both timeouts are
            // 5000 ms.
            httpURLConnection = (HttpURLConnection) new URL(this.resolver.resolve(this.url)).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[8192];
            // The count starts at -1, so the 2097152 limit below is reached only after 2097153
            // bytes. For example, with full 8192-byte reads, 256 reads leave the count at 2097151
            // and the loop stops after the 257th, at 2105343.
            int i = -1;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                i += read;
                // A cancelled task leaves the loop after the chunk it just read; otherwise the
                // loop goes on until the limit or the end of the stream.
                if (!this.cancelled) {
                    // 未取消时，累计读取不足 2 MB 则继续读取
                    PrefetchConfig.getInstance();
                    if (i < 2097152) {
                        continue;
                    }
                }
                if (this.cancelled) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    sb.append(this.taskId);
                    sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    sb.append(i);
                    sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                sb2.append(this.taskId);
                sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                sb2.append(i);
                sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            }
        } catch (Exception e) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb4.append(this.taskId);
            sb4.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb4.append(e.getMessage());
            // Any failure, including a timeout, marks the url so later tasks skip it.
            failedUrls.add(this.url);
        } finally {
            // Disconnect runs on every exit, including the breaks and exceptions.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb3.append(this.taskId);
        }
    }

    /**
     * 将URL预取任务加入队列
     *
     * @param executorService 线程池
     */
    public void enqueue(ExecutorService executorService) {
        // A second enqueue while queued is ignored, so the instance is not submitted again until
        // run has finished.
        if (this.queued) {
            return;
        }
        this.queued = true;
        executorService.submit(this);
    }

    /**
     * 取消URL预取任务
     */
    public void cancel() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(this.taskId);
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(this.queued);
        // Cancelling a task that is not queued does nothing, so a later enqueue runs normally.
        if (this.queued) {
            this.cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!this.cancelled) {
            fetchUrl();
        }
        // Both flags are reset whether or not the fetch ran.
        this.queued = false;
        this.cancelled = false;
    }
}
