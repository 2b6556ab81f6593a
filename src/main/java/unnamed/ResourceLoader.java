/*
 * Fans download lifecycle events (start, progress, complete, error) out to two DownloadListener
 * targets. The primary target is created from the AdConfig in setConfig. The fallback is built
 * lazily on onStart. setConfig must run before onStart or loadAsync, since config is dereferenced
 * without a null check. A throw from a target during start, progress or completion is redirected
 * into onError, which notifies both targets. loadAsync hands a downloaded file to an
 * InstallCreator task on the main thread.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class ResourceLoader implements DownloadListener {
    private AdConfig config;
    private DownloadListener primaryCallback;
    private DownloadListener fallbackCallback;

    /**
     * Passed to the fallback factory and to each install task; still null if setListener was never
     * called.
     */
    private UpdateInfo listener;

    public void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        // A throw from primaryCallback skips fallbackCallback and is only printed, so onError
        // never throws and the redirects from the other events end here.
        try {
            if (primaryCallback != null) {
                primaryCallback.onError(throwable);
            }
            if (fallbackCallback != null) {
                fallbackCallback.onError(throwable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(File file) {
        // If primaryCallback throws, fallbackCallback misses onComplete, and both instead receive
        // the exception through onError.
        try {
            if (primaryCallback != null) {
                primaryCallback.onComplete(file);
            }
            if (fallbackCallback != null) {
                fallbackCallback.onComplete(file);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    public void setConfig(AdConfig config) {
        this.config = config;
        primaryCallback = config.createPrimary();
    }

    private DownloadListener resolveFallback() {
        // Once built, the fallback is cached; while the settings are not ready, none is built and
        // the current value, possibly null, is returned.
        if (fallbackCallback != null || !config.getSettings().isReady()) {
            return fallbackCallback;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Built only with a live top activity; otherwise null stays and a later onStart tries
        // again.
        if (HandlerHolder.isActivityAlive(activity)) {
            fallbackCallback = config.getFactory().bind(config, listener).createResult(listener, activity);
        }
        return fallbackCallback;
    }

    public void loadAsync(final File file) {
        // config is captured now, so the task gets the config of this call even if setConfig runs
        // before the Runnable, while the enabled check below reads the newer config through
        // getConfig.
        final AdConfig currentConfig = config;
        HandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                InstallCreator task = currentConfig.createTask();
                task.setConfig(currentConfig);
                task.setListener(getListener(ResourceLoader.this));
                task.setFile(file);

                Activity activity = ActivityStack.getInstance().getTopActivity();
                // With a live top activity and settings not enabled, the prepared task is shown
                // through AdDisplayer; otherwise the task starts directly.
                if (HandlerHolder.isActivityAlive(activity)
                        && !getConfig(ResourceLoader.this).getSettings().isEnabled()) {
                    AdDisplayer.show(task.prepare(activity));
                } else {
                    task.start();
                }
            }
        });
    }

    @Override
    public void onStart() {
        try {
            if (primaryCallback != null) {
                primaryCallback.onStart();
            }
            fallbackCallback = resolveFallback();
            if (fallbackCallback != null) {
                fallbackCallback.onStart();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        try {
            if (primaryCallback != null) {
                primaryCallback.onProgress(progress, max);
            }
            if (fallbackCallback != null) {
                fallbackCallback.onProgress(progress, max);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    /**
     * These static accessors let the anonymous Runnable in loadAsync read listener and config.
     */
    public static UpdateInfo getListener(ResourceLoader loader) {
        return loader.listener;
    }

    public static AdConfig getConfig(ResourceLoader loader) {
        return loader.config;
    }
}
