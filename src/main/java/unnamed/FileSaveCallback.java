/*
 * Single-method callback that reports a saved File together with a string and an int.
 */
package unnamed;

import java.io.File;

public interface FileSaveCallback {
    void onFileSaved(File file, String str, int i);
}
