/*
 * Appends log messages to one file in the app's external files directory, running each write as a
 * background I/O task so the caller never waits on disk. The constructor fixes the file name once,
 * using a decoded default when the given name is null or empty. Each append looks up the file
 * again from the application context and deletes it when it has grown past the size cap, so the
 * log starts over instead of growing without bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * @Description: 统一管理log输出到log文件
 */
public class LogFileWriter {
    private final String fileName;

    //默认 MAX 256MB
    private static final long MAX_FILE_BYTES = 256*1024*1024;

    private static final String LOG_TAG=StringDecoder.decode(new byte[]{}, new byte[]{});

    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    public static String getFileName(LogFileWriter logFileWriter) {
        return logFileWriter.fileName;
    }


    /**
     * Returns at once and the file is written later on the I/O pool; if no application context
     * exists yet, the message is dropped, and errors go to the empty onFail.
     */
    public void append(String logMessage) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context context = AppUtils3.getApplication();
                if (context == null) {
                    return null;
                }
                File logFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter.this));
                long fileSize = FileUtils3.getFileSize(logFile);
                // The size is checked before this message is written, so the file can pass the cap
                // by one message and is only deleted on the next append.
                if (logFile.exists() && fileSize > MAX_FILE_BYTES) {
                    // 文件太大，重建
                    FileUtils3.deleteIfExists(logFile.getPath());
                }
                // The final true opens the file in append mode; the added newline keeps one
                // message per line.
                FileIOUtils.writeFileFromString(logFile, logMessage + "\n", true);
                return null;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });


    }
}
