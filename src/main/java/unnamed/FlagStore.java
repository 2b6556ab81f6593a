/*
 * Keeps one boolean under session_flag in the stats_session store. isSet reads false until setFlag
 * stores a value.
 */
package unnamed;

/**
 * 会话上报的标志位，保存在本地。
 */
public class FlagStore {

    private static final String KEY = "session_flag";
    /**
     * AppCore's application must already exist when a FlagStore is constructed.
     */
    private final SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "stats_session");

    public boolean isSet() {
        return store.getBoolean(KEY, false);
    }

    public void setFlag(boolean flag) {
        store.putBoolean(KEY, flag);
    }
}
