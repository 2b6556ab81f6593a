/*
 * Returns a new, empty header map on every call, whatever the path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> getHeaders(String path) {
        return new HashMap<>();
    }
}
