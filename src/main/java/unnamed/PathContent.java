/*
 * A named node that exposes an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;

public interface PathContent extends NamedNode {
    Path getPath();
}
