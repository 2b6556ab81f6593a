/*
 * Reports the eCPM of a successfully loaded ad, only for loaders whose getAdType() is 5. The value
 * goes to EcpmRequester, and its asynchronous result is logged and passed on as a string through
 * callback.onError. For a null loader or any other ad type, nothing is dispatched and the callback
 * is never called. The failure listener is ignored, and the priority is a fixed 6.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPriceReporter implements AdCountPolicy {

    /**
     * Tag given as the first argument to both DebugLogger.log calls in the price callback.
     */
    private static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onLoadSuccess(AdLoader ad, AdCountPolicy.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns before any dispatch, so the callback is not called.
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762606L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String winner_log_id;
        int ad_vendor = ad.getAdType();
        // Only type 5 reaches EcpmRequester. For any other type the method ends without calling
        // the callback.
        if (ad_vendor == 5) {
            // The log id is kept in a final local so the lambda can log it when the result arrives
            // later.
            winner_log_id = ad.getLogId();
            // dispatchDecimal receives the loader's eCPM and calls the lambda with its result,
            // whose toString() is both logged and forwarded.
            EcpmRequester.getInstance().dispatchDecimal(ad.getEcpm(), pid_price -> {
                long callbackStart = System.currentTimeMillis();
                DebugLogger.log(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + winner_log_id);
                DebugLogger.log(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + pid_price.toString());
                // The result string is delivered through onError, the Callback2 method this class
                // uses for every price result.
                callback.onError(pid_price.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706252762606L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1706252762606L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing with the callback, so failures are not reported through this listener.
     */
    @Override
    public void setFailureListener(AdCountPolicy.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 6, whatever the loader or state.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

}
