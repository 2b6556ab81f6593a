package unnamed;

public class ReloadCallback$ReloadRunnable implements Runnable {

    public final ReloadCallback reloadCallback;
    public final boolean flag;

    public ReloadCallback$ReloadRunnable(ReloadCallback reloadCallback, boolean flag) {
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
