/*
 * Supplies the extra headers to attach to a request for the given video path.
 */
package unnamed;

import java.util.Map;

/**
 * 视频请求附加的请求头。
 */
public interface HeaderProvider {

    Map<String, String> getHeaders(String path);
}
