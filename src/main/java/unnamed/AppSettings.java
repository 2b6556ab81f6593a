/*
 * Stores one on/off flag in SharedPrefsStore for the application and exposes it through a
 * process-wide singleton. Reads default to false when nothing has been saved.
 */
package unnamed;

public class AppSettings implements BooleanSettings {


    /**
     * Holds the singleton in a nested class. The JVM runs a class's static initializer once, on
     * the class's first use, so INSTANCE is built lazily and only once.
     */
    public static class InstanceHolder {
        private static final AppSettings INSTANCE = new AppSettings();

        private InstanceHolder() {
        }

        public static AppSettings getInstance() {
            return INSTANCE;
        }
    }

    public static AppSettings getInstance() {
        return AppSettings.InstanceHolder.getInstance();
    }


    @Override
    public boolean isEnabled() {
        SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        // The key comes from StringDecoder.decode, and setEnabled makes the same call, so the read
        // and the write use one key.
        return prefs.getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                false);
    }

    @Override
    public boolean setEnabled(boolean status) {
        SharedPrefsStore prefs = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), status);

        // The result of commit is passed back as the result of setEnabled.
        return prefs.commit();
    }
}
