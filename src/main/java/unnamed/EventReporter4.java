/*
 * Event reporter built on AbstractBidSource. sendEvent stores each event name with its JSON data
 * in LocalStorage for the inherited context. sendEventAsync does the same work later on
 * TaskExecutor by way of sendEventInternal. submitAppInfo sends a request through the inherited
 * request builder and logs a line on success. getServiceName overrides the base-class hook with a
 * fixed string.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter4 extends AbstractBidSource {

    public EventReporter4(Context context) {
        super(context);
    }

    /**
     * Runs on the executor thread and only forwards to sendEvent.
     */
    private void sendEventInternal(String str, JSONObject reportData) {
        long i = System.currentTimeMillis();
        sendEvent(str, reportData);
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEventAsync(String enventName, JSONObject jsonObject) {
        long i = System.currentTimeMillis();
        // Returns at once; the save happens later on TaskExecutor, so the data is not yet stored
        // when this method returns.
        TaskExecutor.execute(() -> sendEventInternal(enventName, jsonObject));
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous: the save runs on the calling thread and is keyed by the event name.
     */
    public void sendEvent(String enventName, JSONObject reportData) {
        long i = System.currentTimeMillis();
        LocalStorage.getInstance(context).save(enventName, reportData);
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long i = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sends a request to the given address with method code 0 and null params. Only success is
     * handled, by a log line; no failure listener is set here.
     */
    public void submitAppInfo(String address) {
        long i = System.currentTimeMillis();
        newRequest().setUrl(address).setMethod(0).setParams(null)
                .setSuccessListener(
                        httpResponse -> {
                            long i2 = System.currentTimeMillis();
                            DebugLogger.logInfo(
                                    null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTime = System.currentTimeMillis() - i2;
                            if (currentTime > 1706252763172L) {
                                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                .build()
                .sendPlain();
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
