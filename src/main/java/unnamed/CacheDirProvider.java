/*
 * Supplies a directory for cache files; callers may assume it is non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface CacheDirProvider {
    @NonNull
    File getCacheDir();
}
