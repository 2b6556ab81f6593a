package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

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
        ProcessPhoenix.Il1l(AppUtils3.getApplication());
        defaultHandler.uncaughtException(thread, ex);
    }


    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    public void uninstall() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }
}
