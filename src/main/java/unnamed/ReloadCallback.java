/*
 * Receives a boolean result from a ResultRequester for an AdLoadData, records it as cacheValid on
 * that data, and posts a ReloadRunnable to TaskExecutor. The runnable later hands the
 * ConfigManager, the data and the result to ConfigManager.applyResultWithFlag, so the apply step
 * runs wherever TaskExecutor runs posted work.
 */
package unnamed;

public class ReloadCallback implements ResultRequester.ResultListener {

    public final ConfigManager configManager;
    public final AdLoadData loadData;

    public ReloadCallback(ConfigManager configManager, AdLoadData loadData) {
        this.configManager = configManager;
        this.loadData = loadData;
    }

    @Override
    public void onResult(boolean success) {
        long timestamp = System.currentTimeMillis();
        // Set before posting, so the applied data already carries the result.
        this.loadData.cacheValid = success;
        TaskExecutor.post(new ReloadRunnable(this, success));
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762635L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class ReloadRunnable implements Runnable {

        public final ReloadCallback reloadCallback;
        public final boolean flag;

        public ReloadRunnable(ReloadCallback reloadCallback, boolean flag) {
            this.reloadCallback = reloadCallback;
            this.flag = flag;
        }

        @Override
        public void run() {
            long timestamp = System.currentTimeMillis();
            ReloadCallback callback = this.reloadCallback;
            ConfigManager.applyResultWithFlag(callback.configManager, callback.loadData, this.flag);
            long cost = System.currentTimeMillis() - timestamp;
            if (cost > 1706252762635L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
