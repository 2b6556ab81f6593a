package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * File based cache that deletes files older than a maximum age when they are read.
 */
public class TimedDiskCache extends BaseDiskCache {

	private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
	private final long maxAgeMillis;

	/**
	 * Constructs a cache instance
	 * 
	 * @param cacheDir
	 *            directory of the cache.
	 * @param maxAgeSeconds
	 *            defines the max allowed age for the disk cache in seconds.
	 */
	public TimedDiskCache(File cacheDir, long maxAgeSeconds) {
		this(cacheDir, null, DiskConfig.createDefaultNameGenerator(), maxAgeSeconds);
	}

	/**
	 * Constructs a cache instance with a second directory.
	 * 
	 * @param cacheDir
	 *            directory of the cache.
	 * @param reservedDir
	 *            second directory, passed on to the base store.
	 * @param maxAgeSeconds
	 *            defines the max allowed age for the disk cache in seconds.
	 */
	public TimedDiskCache(File cacheDir, File reservedDir, long maxAgeSeconds) {
		this(cacheDir, reservedDir, DiskConfig.createDefaultNameGenerator(), maxAgeSeconds);
	}

	public TimedDiskCache(File cacheDir, File reservedDir, FileNameGenerator config, long maxAgeSeconds) {
		super(cacheDir, reservedDir, config);
		maxAgeMillis = maxAgeSeconds * 1000L;

	}

	private void touchFile(String url) {
		File file = getFile(url);
		long currentTime = System.currentTimeMillis();
		file.setLastModified(currentTime);
		fileTimestamps.put(file, currentTime);
	}

	@Override
	public void clear() {
		super.clear();
		fileTimestamps.clear();
	}

	@Override
	public File get(String url) {
		File file = super.get(url);
		if (file != null && file.exists()) {
			Long timeStamp = fileTimestamps.get(file);
			boolean update = false;
			if (timeStamp == null) {
				timeStamp = file.lastModified();
				update = true;
			}
			long currentTime = System.currentTimeMillis();
			if (currentTime - timeStamp > maxAgeMillis) {
				file.delete();
				fileTimestamps.remove(file);
			} else {
				if (update) {
					fileTimestamps.put(file, timeStamp);
				}
			}
		}
		return file;
	}

	@Override
	public boolean save(String url, InputStream inputStream, IoUtils.CopyListener editor) throws IOException {
		boolean rs = super.save(url, inputStream, editor);
		touchFile(url);
		return rs;
	}

	@Override
	public boolean remove(String url) {
		File file = getFile(url);
		fileTimestamps.remove(file);
		return super.remove(url);
	}

	@Override
	public boolean save(String url, Bitmap bmp) throws IOException {
		boolean rs = super.save(url, bmp);
		touchFile(url);
		return rs;
	}

}
