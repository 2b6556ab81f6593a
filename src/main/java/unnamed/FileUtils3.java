/*
 * Small file helpers. They measure a file, and delete or append through FileUtils2, with the
 * append running on TaskExecutor. gzipCompress compresses a byte array in memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * 文件工具（写入、删除交给 FileUtils2）。
 */
public final class FileUtils3 {

    private FileUtils3() {
    }

    public static long getFileSize(File file) {
        // Returns 0 for null, for a missing path and for a directory.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static void deleteIfExists(String filePath) {
        FileUtils2.deleteFile(filePath);
    }

    /**
     * 在后台线程把内容追加到文件末尾。
     */
    public static void writeFileAsync(String filePath, String content) {
        // Returns before the write runs, so a read made right after this call may not see the new
        // text yet.
        TaskExecutor.execute(() -> FileUtils2.writeText(filePath, content, true));
    }

    /**
     * gzip 压缩。
     */
    public static byte[] gzipCompress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is closed before toByteArray, which writes the gzip trailer. Reading out
        // inside the try would give incomplete data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need no try/catch.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
