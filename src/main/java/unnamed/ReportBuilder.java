/*
 * Crash reporter singleton: init installs record as the default uncaught-exception handler once,
 * record writes each crash to its own file, and send later uploads those files on TaskExecutor.
 * Settings are plain fields set before use, and cancelReport undoes init and deletes pending
 * reports.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * 崩溃报告：init 之后把未捕获的异常连同附加信息记入应用目录下的报告文件；send 把报告 POST 到报告地址，
 * 成功的报告删除；cancelReport 停止记录并删除未发送的报告。
 */
public final class ReportBuilder {

    private static final ReportBuilder INSTANCE = new ReportBuilder();

    private Uri reportUri;
    private ReportingInteractionMode reportingMode;
    private Bundle extras = new Bundle();
    private File reportDir;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean installed;

    private ReportBuilder() {
    }

    public static ReportBuilder getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setReportingMode(ReportingInteractionMode reportingMode) {
        this.reportingMode = reportingMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public synchronized void init(Context context) {
        // The directory is reset on every call, but the handler is installed only once, so a
        // second init never chains this handler to itself.
        reportDir = new File(context.getFilesDir(), "crash_reports");
        if (!installed) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this::record);
            installed = true;
        }
    }

    private void record(Thread thread, Throwable throwable) {
        reportDir.mkdirs();
        // Each crash gets one file named by the current time in milliseconds; the extras come
        // first as key=value lines, then the stack trace.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(reportDir, System.currentTimeMillis() + ".txt")))) {
            for (String key : extras.keySet()) {
                writer.println(key + "=" + extras.get(key));
            }
            throwable.printStackTrace(writer);
        } catch (Exception ignored) {
            // 记录失败时仍交给原来的处理
        }
        // Forwarding keeps the platform's usual crash handling once the report has been written.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    public void send() {
        File[] reports = reportDir == null ? null : reportDir.listFiles();
        // Returns early when init has not run, there are no files, or the scheme does not start
        // with http (https passes); a null scheme becomes the string "null" and fails the check.
        if (reports == null || reportUri == null || !String.valueOf(reportUri.getScheme()).startsWith("http")) {
            return;
        }
        // The file list is taken on the calling thread and the uploads run off it; only 2xx
        // responses delete a report, so the others stay for a later send.
        TaskExecutor.execute(() -> {
            for (File report : reports) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Files.readAllBytes(report.toPath()));
                    }
                    if (connection.getResponseCode() / 100 == 2) {
                        report.delete();
                    }
                    connection.disconnect();
                } catch (Exception ignored) {
                    // 留到下次发送
                }
            }
        });
    }

    public synchronized void cancelReport() {
        if (installed) {
            // Restores whatever handler was in place before init.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            installed = false;
        }
        File[] reports = reportDir == null ? null : reportDir.listFiles();
        if (reports != null) {
            for (File report : reports) {
                report.delete();
            }
        }
    }
}
