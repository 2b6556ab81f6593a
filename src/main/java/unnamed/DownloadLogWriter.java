/*
 * Appends timestamped log lines to a text file in the app's folder under Downloads, but only while
 * verbose mode is on. log checks the flag and hands off to writeLog, which queues the write on a
 * background executor. On API 29 and above the file is reached through a MediaStore Uri, and each
 * write copies the old text back before adding the new line. Older versions append straight to a
 * File. Both paths start a fresh file once the 512 MB limit is hit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载用log输入工具
 */
public class DownloadLogWriter {


    /**
     * 日志文件最大512M
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;

    /**
     * 复制已有日志内容时的缓冲区大小
     */
    private static final int BUFFER_SIZE = 524288;

    /**
     * Created on first write and then reused; its one worker thread runs queued writes in
     * submission order, so one entry's read-and-rewrite finishes before the next starts.
     */
    private static ExecutorService writeExecutor;
    /**
     * Set once when the class loads, so the millisecond time in the name stays fixed and every
     * entry of one process run goes to the same file.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared-storage relative path used on API 29 and above; the older branch builds the same
     * folder under the external storage root.
     */
    private static final String relativePath =
            Environment.DIRECTORY_DOWNLOADS + File.separator
                    + ConfigKeys.appDirName + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns -1 for a missing path or a directory, so the size check in writeLog is false and
     * nothing is deleted.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    private static String getTimestamp() {
        long timestamp = System.currentTimeMillis();
        // A value under 13 digits, such as a 10-digit seconds count, is multiplied by 1000 so Date
        // receives milliseconds.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .format(new Date(timestamp));
    }


    /**
     * 开始对日志文件进行输入
     *
     * @param tag     日志标记
     * @param message 消息体
     */
    public static void log(String tag, String message) {
        // Calls made while verbose mode is off are dropped before any task is queued.
        if(FeatureFlags2.isVerboseMode()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
        }
    }

    /**
     * Returns at once; the entry is formatted and written later on the worker thread, so callers
     * never block on storage.
     */
    private static void writeLog(String type, String tag, String message ) {

        if(writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }

        writeExecutor.execute(()->{
            if(Build.VERSION.SDK_INT >= 29 ){

                    // When this returns null, the entry is silently dropped.
                    Uri writework = MediaStoreHelper.insertMedia(fileName, fileName, relativePath,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(writework!=null) {
                    Context context = AppUtils3.getApplication();
                    ContentResolver resolver = context.getContentResolver();
                    Reader reader = null;
                    Writer writer = null;

                    try {
                        InputStream inputStream = resolver.openInputStream(writework);
                        // Old text is carried over only when the stream reports fewer available
                        // bytes than the limit; otherwise reader stays null, the file opens in "w"
                        // mode and starts empty.
                        if(inputStream!=null && inputStream.available()< MAX_FILE_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                        reader = null;
                    }
                    try {
                        // the earlier lines are read back and written again over themselves, so the file is only cut when it is started anew
                        OutputStream outputStream = resolver.openOutputStream(writework, reader != null ? "rw" : "w");
                        writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8 );
                    }catch (Exception ex){
                        writer = null;
                    }
                    if(writer !=null){
                        String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, message);
                        try{
                            // Old text is copied in chunks of 524288 chars and the new line is
                            // written after it, so the entry lands at the end.
                            char[] cbuf = new char[BUFFER_SIZE];
                            int offset;
                            if(reader != null) {
                                while ((offset = reader.read(cbuf)) != -1) {
                                    writer.write(cbuf, 0, offset);
                                }
                            }
                            writer.write(info);

                        }catch (IOException ex){

                        }finally {
                            // Closing flushes the buffered stream; without it the entry could stay
                            // unwritten.
                            try{
                                writer.close();
                            }catch (IOException ex1){

                            }
                            if(reader!=null){
                                try{
                                    reader.close();
                                }catch (IOException ex1){

                                }
                            }
                        }



                    }



                }
            }else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys.appDirName + File.separator + fileName);
                // A file over 512 MB is deleted, so the append below starts a fresh one.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                // The final true appends to the file instead of replacing it.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, message), true);
            }
        });
    }
}
