/*
 * Passes value and json unchanged to the wrapped ResponseHandler and returns its answer, timing
 * the call with the wall clock.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 记录耗时的JSON响应处理器包装
 */
public class TimedJsonHandler implements ResponseHandler {
    private final ResponseHandler delegate;

    public TimedJsonHandler(ResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleResponse(String value, JSONObject json) {
        long startTime = System.currentTimeMillis();
        
        // With a null delegate nothing handles the response, and false is returned.
        boolean result = false;
        if (delegate != null) {
            result = delegate.handleResponse(value, json);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
