/*
 * Builds URIs for local files and attaches them to intents so other apps can open them. From API
 * 24 (Build.VERSION_CODES.N), the helpers use FileProvider content URIs and add a temporary read
 * grant, plus a write grant when isAppCall is true. On older versions they use plain file URIs and
 * add no flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件分享需要转uri
 */
public class FileUriUtils {
    private FileUriUtils() {

    }
    /**
     * The authority is the package name plus a decoded suffix and must equal the authority of a
     * FileProvider declared in the manifest. getUriForFile throws IllegalArgumentException for a
     * file outside that provider's configured paths.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * An existing file is returned untouched. Otherwise the method creates missing parent folders
     * and an empty file, but any exception is printed and swallowed, so the returned File may not
     * exist on disk.
     */
    public static File createFile(String dir, String fileName) {
        File file = new File(dir + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * The flags are added first and the URI is set exactly as passed, with no conversion to a
     * content URI.
     */
    public static void setIntentUri(Intent intent, String type, Uri uri, boolean isAppCall) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.x系统适配
            // 1.增加读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isAppCall) {
                //2.系统应用调用时, 增加可写权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * Adds only the grant flags; the caller sets the intent's data separately.
     */
    public static void addReadFlags(Intent intent, boolean isAppCall) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.x系统适配
            // 1.增加读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isAppCall) {
                //2.系统应用调用时, 增加可写权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File f, boolean isAppCall) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.x系统适配
            Uri contentUri = getFileUri(context, f);
            // 1.增加读写权限
            intent.setDataAndType(contentUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isAppCall) {
                //2.系统应用调用时, 增加可写权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(f), type);
        }
    }
}
