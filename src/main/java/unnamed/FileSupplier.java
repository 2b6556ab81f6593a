/*
 * Callback that hands back a File whenever get is called.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    File get();
}
