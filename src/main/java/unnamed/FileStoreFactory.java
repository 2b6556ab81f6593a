/*
 * Builds a VideoFileStore rooted at the answer_video folder inside the app's cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 创建答题视频的缓存（AdCacheManager 使用）。
 */
public class FileStoreFactory {

    public static VideoFileStore create(Context context) {
        return new VideoFileStore(new File(context.getCacheDir(), "answer_video"));
    }
}
