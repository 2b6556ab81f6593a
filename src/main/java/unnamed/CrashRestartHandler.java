/*
 * Restarts the application on a crash. Once installed, this object becomes the default
 * uncaught-exception handler: it asks ProcessPhoenix to relaunch the app, then passes the
 * exception to the handler that was the default when this object was built.
 */
package unnamed;

import com.jakewharton.processphoenix.ProcessPhoenix;

public class CrashRestartHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    public CrashRestartHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = (thread, ex) -> {
            onUncaughtException(thread, ex);
        };
    }

    private void onUncaughtException(Thread thread, Throwable ex) {
        ProcessPhoenix.triggerRebirth(AppUtils3.getApplication());
        defaultHandler.uncaughtException(thread, ex);
    }


    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    public void uninstall() {
        // If no default handler existed at construction, uninstall leaves the current handler in
        // place.
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }
}
