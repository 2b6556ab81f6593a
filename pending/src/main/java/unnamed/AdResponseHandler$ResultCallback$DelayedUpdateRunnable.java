package unnamed;

public class AdResponseHandler$ResultCallback$DelayedUpdateRunnable implements Runnable {

    public final AdResponseHandler$ResultCallback resultCallback;
    public final boolean success;

    public AdResponseHandler$ResultCallback$DelayedUpdateRunnable(
            AdResponseHandler$ResultCallback resultCallback, boolean success) {
        this.resultCallback = resultCallback;
        this.success = success;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();
        AdResponseHandler$ResultCallback callback = this.resultCallback;
        ConfigManager.applyConfigStatic(callback.responseHandler.configManager, callback.adData, this.success);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762635L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
