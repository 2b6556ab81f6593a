package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter4 extends AbstractBidSource {

    public EventReporter4(Context context) {
        super(context);
    }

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
        AsyncExecutor.execute(() -> sendEventInternal(enventName, jsonObject));
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String enventName, JSONObject reportData) {
        long i = System.currentTimeMillis();
        LocalStorage.getInstance(context).save(enventName, reportData);
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getReportType() {
        long i = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void submitAppInfo(String address) {
        long i = System.currentTimeMillis();
        requestBuilder().url(address).requestMethod(0).body(null)
                .onSuccess(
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
                .execute();
        long currentTime = System.currentTimeMillis() - i;
        if (currentTime > 1706252763172L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
