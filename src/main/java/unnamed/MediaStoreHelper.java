package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 在公共下载目录（MediaStore.Downloads）登记一个文件，返回其 Uri。
 */
public class MediaStoreHelper {

    public static Uri insertMedia(String displayName, String title, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        return AppUtils3.getApplication().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    }
}
