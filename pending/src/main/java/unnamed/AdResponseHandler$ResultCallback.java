package unnamed;

public class AdResponseHandler$ResultCallback implements ResultRequester.ResultListener {

    public final AdResponseHandler responseHandler;
    public final AdDataBean adData;

    public AdResponseHandler$ResultCallback(AdResponseHandler responseHandler, AdDataBean adData) {
        this.responseHandler = responseHandler;
        this.adData = adData;
    }

    @Override
    public void onResult(boolean success) {
        long timestamp = System.currentTimeMillis();
        this.adData.cacheValid = success;
        TaskExecutor.execute(new AdResponseHandler$ResultCallback$DelayedUpdateRunnable(this, success));
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762638L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
