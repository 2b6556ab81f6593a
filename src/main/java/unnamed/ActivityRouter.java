/*
 * A singleton that runs the update check and the download. check hands work to TaskExecutor, posts
 * onFinish, loads the update info through the config's loader and filters it with the config's
 * filter. It then posts either onProgress or onStart2, while load or filter failures are posted as
 * onError2. open wires a ResourceLoader listener and the config's worker task together, then
 * executes the task.
 */
package unnamed;

/**
 * 更新流程的调度：后台检查更新、后台下载，回调回到主线程。
 */
public final class ActivityRouter {
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    /**
     * 加载更新信息，经版本过滤后交给检查回调
     */
    public void check(final AdConfig config) {
        // Read once before the background work starts, so every callback of this check reaches
        // this same proxy object.
        final SafeListenerProxy proxy = config.getCheckProxy();
        TaskExecutor.execute(() -> {
            // Posted before the load even starts, so it is queued ahead of any result or error
            // callback.
            TaskExecutor.post(proxy::onFinish);
            config.getLoader().load(AppUtils3.getApplication(), config.getUrl(), new UpdateResultCallback() {
                @Override
                public void onResult(UpdateInfo info) {
                    final boolean accepted;
                    // The filter runs in the loader's callback before anything is posted; a filter
                    // that throws is handled like a load failure, so only onError2 follows.
                    try {
                        accepted = config.getFilter().accept(info);
                    } catch (Exception e) {
                        onError(e);
                        return;
                    }
                    TaskExecutor.post(() -> {
                        // Accepted info goes to onProgress; rejected info produces onStart2, which
                        // receives no info.
                        if (accepted) {
                            proxy.onProgress(info);
                        } else {
                            proxy.onStart2();
                        }
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    TaskExecutor.post(() -> proxy.onError2(throwable));
                }
            });
        });
    }

    /**
     * 下载更新包
     */
    public void open(UpdateInfo info, AdConfig config) {
        // The listener gets the config and info, and the task gets the config, info and listener,
        // all before execute, so the task never starts only partly set up.
        ResourceLoader listener = new ResourceLoader();
        listener.setConfig(config);
        listener.setListener(info);
        DownloadTask2 task = config.createWorker();
        task.setClient(config);
        task.setRequest(info);
        task.setListener(listener);
        TaskExecutor.execute(task);
    }
}
