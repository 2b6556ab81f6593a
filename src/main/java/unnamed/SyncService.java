/*
 * init must run before the other methods because it creates the "stats_sync" store they use; start
 * writes the current wall-clock time under "last_sync_time", and getLastSyncTime reads it back.
 */
package unnamed;

import android.app.Application;

/**
 * 回到前台时的同步服务（由 ComponentRegistry 提供）：记下本次同步开始的时刻。
 */
public class SyncService implements ApiEventHandler {

    private static final String KEY_LAST_SYNC = "last_sync_time";
    private SharedPrefsStore store;

    @Override
    public void init(Application application) {
        store = new SharedPrefsStore(application, "stats_sync");
    }

    /** 上一次同步开始的时刻（毫秒），没有同步过时为 0。 */
    public long getLastSyncTime() {
        return store.getLong(KEY_LAST_SYNC);
    }

    public void start() {
        store.putLong(KEY_LAST_SYNC, System.currentTimeMillis());
    }
}
