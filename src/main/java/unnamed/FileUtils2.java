/*
 * Static helpers for file and asset I/O on Android. They create files along with any missing
 * parent folders, and read text files, assets or optionally gzip-compressed byte arrays into
 * single strings. They also write bytes, text and bitmaps, and recursively clear or delete
 * directories. The write methods call createFile first, so parent folders exist before a stream
 * opens. clearDirectory and deleteFile call each other to walk a folder tree depth first. Each
 * reader joins lines with no separator, and exceptions inside the I/O blocks are printed and
 * turned into a null, partial or false result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {
    /**
     * Returns true only when at least one subdirectory was found and processed. A folder holding
     * only files is emptied but still gives false, as do a missing path and a plain file.
     */
    public static boolean clearDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) { // 判断是否存在
            return false;
        }
        if (!file.isDirectory()) { // 判断是否是目录
            return false;
        }
        String[] tempList = file.list(); // 遍历文件夹
        File temp = null;
        boolean result = false;
        for (String s : tempList) {
            // The separator is added only when path lacks a trailing one, so both "a/b" and "a/b/"
            // give "a/b/name".
            if (path.endsWith(File.separator)) { // 拼装路径
                temp = new File(path + s);
            } else {
                temp = new File(path + File.separator + s);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Child folders are emptied by recursion first and then removed through
                // deleteFile, which calls clearDirectory again before deleting. The child path
                // here is built from path, the StringDecoder.decode result and the name, not taken
                // from temp.
                clearDirectory(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + s); // 递归的删除子文件夹
                deleteFile(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + s); // 递归的删除该文件夹
                result = true;
            }
        }
        return result;
    }

    /**
     * Creates any missing parent folders, and an empty file if none exists, then returns the File
     * either way. An existing file is left untouched, and empty input or any exception gives null.
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it returns the lines, decoded
     * with the platform default charset and joined without line breaks, so "a\nb" reads as "ab".
     * If reading fails midway, the text gathered so far is returned.
     */
    public static String readFileText(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String readGzipOrPlainText(byte[] bytes) {
        // Detects gzip by its two-byte magic number. For bytes 0x1F, 0x8B the shift gives 0x1F00,
        // and OR with 0x8B gives 0x1F8B. The array must hold at least two bytes, since this check
        // runs before the try block.
        boolean isGzip = (bytes[0] << 8 | (bytes[1] & 0xff)) == 0x1F8B;
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStream = new ByteArrayInputStream(bytes);
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // Both branches decode as UTF-8 through a 1000-char buffer, and lines are joined
            // without separators.
            BufferedReader gzipReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 1000);
            String line;
            while ((line = gzipReader.readLine()) != null) {
                sb.append(line);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return sb.toString();
    }

    public static String readAssetText(Context context, String assetFilePath) {
        if (context == null || TextUtils.isEmpty(assetFilePath)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // Uses the platform default charset. A missing asset throws inside the try and yields
            // an empty string, while readFileText returns null for a missing file.
            isr = new InputStreamReader(context.getResources().getAssets().open(assetFilePath));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }
        return sb.toString();
    }

    /**
     * append chooses between appending and truncating. If createFile returns null, the stream
     * constructor throws, which is caught and reported as false.
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean append) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            File file = createFile(filePath);
            fos = new FileOutputStream(file, append);
            fos.write(bytes);
            fos.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }

        return false;
    }

    /**
     * Returns whatever compress reports, passing Constants.NUMBER_01 as the quality. A recycled
     * bitmap is rejected up front because it can't be compressed.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || compressFormat == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            createFile(filePath);
            fos = new FileOutputStream(filePath);
            return bitmap.compress(compressFormat, Constants.NUMBER_01, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return false;
    }

    public static boolean writeText(String filePath, String content, boolean append) {
        // Empty content is rejected, so this can't be used to truncate a file to zero length.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        FileWriter fileWriter = null;
        try {
            createFile(filePath);
            // FileWriter encodes with the platform default charset.
            fileWriter = new FileWriter(filePath, append);
            fileWriter.write(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return false;
    }

    /**
     * Works for both files and folders. clearDirectory returns at once for a plain file, and for a
     * folder it first removes the contents so that the final delete, which succeeds only on an
     * empty directory, can remove it.
     */
    public static void deleteFile(String filePath) {
        try {
            clearDirectory(filePath);
            File file = new File(filePath);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
