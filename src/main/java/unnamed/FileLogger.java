/*
 * Writes crash reports to log files when verbose mode is on. report registers a crash callback
 * with CrashReportHelper; on each crash the callback joins the crash type, message and stack trace
 * into one text block. On Android Q and above it writes that text through MediaStore into the
 * Downloads folder, and on older versions to a file under external storage. Both writers create a
 * new file named with the current time and catch every exception, so a failed write does not
 * disturb crash handling. The single instance lives in a holder class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 全局为唯一一个文件日志写入器
 */
public class FileLogger {

    private final static int MAX_LOG_SIZE = 512 * 1024;

    public static FileLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The nested holder's static field is created when the holder class is first loaded, which
     * happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final FileLogger INSTANCE = new FileLogger();

        private InstanceHolder() {
        }

        public static FileLogger getInstance() {
            return INSTANCE;
        }
    }

    private void writeContent(OutputStream os, String content) throws IOException {
        // A null body writes nothing at all, not even the header line.
        if (content == null) return;
        String recordSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to "\n" when the system property is missing.
        if (recordSeparator == null) recordSeparator = "\n";
        // 写入流
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(new Date().toString());
        outputStreamWriter.write(recordSeparator); // 换行
        outputStreamWriter.write(content);
        // Only flushes; the caller owns the stream and closes it.
        outputStreamWriter.flush();
    }

    private void writeToExternalStorage(String es) {
        try {
            // 存入SD卡
            String sdCard = Environment.getExternalStorageDirectory() + File.separator +
                    ConfigKeys.LOG_FOLDER + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(sdCard);
            FileUtils.createOrExistsFile(file);
            // Opened in append mode, although the timestamped name usually makes the file new.
            FileOutputStream fos = new FileOutputStream(file, true);
            // Each match of the decoded pattern is replaced by a newline before the text is
            // written.
            es = es.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeContent(fos, es);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Ignore me
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String es) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + ConfigKeys.LOG_FOLDER + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {

            // A null Uri from the insert means nothing is written and no error is raised.
            Uri uri = MediaStoreHelper.insertMedia(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (uri != null) {
                ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
                // try-with-resources closes the writer, and with it the buffered stream and the
                // content provider's output stream.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                        new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8)) {
                    outputStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    outputStreamWriter.write(new Date().toString());
                    // Unlike writeContent, this path always separates the header with "\n" instead
                    // of reading a system property.
                    outputStreamWriter.write("\n");
                    outputStreamWriter.write(es);
                    outputStreamWriter.flush();
                } catch (IOException e) {
                    //ignore me
                }
            }
        } catch (Exception e) {
            //ignore me
        }
    }

    public void report(String channel, String uuid, String userId) {
        CrashReportHelper.initCrashReport(AppUtils3.getApplication(), channel, DeviceUtils2.getChannelId(AppUtils3.getApplication()), Build.MODEL, uuid, userId,
                FeatureFlags2.isVerboseMode(), new CrashReportHelper.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashHandle(int version, String crashType,
                                                             String crashMessage, String stacktrace) {
                        // 写入存储作为日志
                        if (FeatureFlags2.isVerboseMode()) {
                            // Verbose mode is checked when the crash happens, so changing it after
                            // report changes whether this text is built and saved.
                            String out = crashType + "\n" + crashMessage + "\n" + stacktrace + "\n";
                            // Android Q and above go through MediaStore; older versions write
                            // straight to a path on external storage.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                FileLogger.this.writeToDownloads(out);
                            } else {
                                FileLogger.this.writeToExternalStorage(out);
                            }
                        }
                        // Gives the crash reporter no extra key-value data.
                        return null;
                    }
                });
    }
}
