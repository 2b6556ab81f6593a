/*
 * Reads and writes one string under the first_launch_date key in a SharedPrefsStore named
 * stats_settings, opened from the application when the object is built.
 */
package unnamed;

public class SettingsStore {
    private final SharedPrefsStore store;

    public SettingsStore() {
        store = new SharedPrefsStore(AppCore.getApplication(), "stats_settings");
    }

    public String getValue() {
        // Times the read and prints the elapsed milliseconds only past a fixed threshold; the
        // stored value is returned either way.
        long start = System.currentTimeMillis();
        String value = store.getString("first_launch_date");
        long end = System.currentTimeMillis();
        if ((end - start) > 1706252762706L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 保存参数变更
     *
     * @param value 变更值
     */
    public void setValue(String value) {
        long start = System.currentTimeMillis();
        store.
                putString("first_launch_date", value);
        long end = System.currentTimeMillis();
        if ((end - start) > 1706252762706L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
