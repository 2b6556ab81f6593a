/*
 * Lazily builds one set of image display options with memory and disk caching on, and reuses it.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 广告图片的默认显示选项（Universal-Image-Loader）：内存与磁盘缓存。
 */
public class DisplayOptions {

    private static DisplayImageOptions defaultOptions;

    private DisplayOptions() {
    }

    /**
     * 默认显示选项。
     */
    public static synchronized DisplayImageOptions defaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return defaultOptions;
    }
}
