/*
 * Helpers for a universal-image-loader MemoryCache whose keys are a prefix, an underscore and then
 * size text. Callers can look up, list or remove every entry whose key starts with a prefix, build
 * such keys from an ImageSize, and order keys by the part before the last underscore.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheKeyUtils {
	private static final String EMPTY = "";
	private static final String SEPARATOR = "_";

	private CacheKeyUtils() {
	}

	public static List<Bitmap> getBitmapsWithPrefix(String prefix, MemoryCache bitmapStore) {
		List<Bitmap> bitmaps = new ArrayList<>();
		for (String key : bitmapStore.keys()) {
			// Plain startsWith matching, so a prefix "a" also picks up keys that begin "ab".
			if (key.startsWith(prefix)) {
				bitmaps.add(bitmapStore.get(key));
			}
		}
		return bitmaps;
	}

	public static List<String> getKeysWithPrefix(String prefix, MemoryCache bitmapStore) {
		List<String> result = new ArrayList<>();
		for (String key : bitmapStore.keys()) {
			if (key.startsWith(prefix)) {
				result.add(key);
			}
		}
		return result;
	}

	/**
	 * Keys that differ only after the last underscore compare as equal; a key with no underscore
	 * makes substring throw StringIndexOutOfBoundsException.
	 */
	public static Comparator<String> keyComparator() {
		return new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				String s1 = o1.substring(0, o1.lastIndexOf(SEPARATOR));
				String s2 = o2.substring(0, o2.lastIndexOf(SEPARATOR));
				return s1.compareTo(s2);
			}
		};
	}

	public static void removeWithPrefix(String prefix, MemoryCache bitmapStore) {
		// Matching keys are gathered first so that no entry is removed while keys() is still being
		// iterated.
		List<String> keysToRemove = new ArrayList<>();
		for (String key : bitmapStore.keys()) {
			if (key.startsWith(prefix)) {
				keysToRemove.add(key);
			}
		}

		for (String key : keysToRemove) {
			bitmapStore.remove(key);
		}
	}
	
	/**
	 * Appends the separator, then the width and height, after the prefix.
	 */
	public static String buildKey(String prefix, ImageSize key) {
    	StringBuilder sb = new StringBuilder(prefix);
    	sb.append(SEPARATOR).append(key.getWidth()).append(EMPTY).append(key.getHeight());
    	return sb.toString();
    }
}
