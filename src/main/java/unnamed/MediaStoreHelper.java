/*
 * Inserts a row into MediaStore.Downloads with the given display name, title, relative path and
 * MIME type, and returns the new content Uri.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * 在系统“下载”目录（MediaStore）中新建文件。
 */
public final class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    /**
     * Limited to API 29 and up, the level where RELATIVE_PATH and MediaStore.Downloads exist.
     * ContentResolver.insert can return null when no row is created.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertMedia(String displayName, String title, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return AppUtils3.getApplication().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    }
}
