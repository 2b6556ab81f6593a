/*
 * Singleton whose methods each forward one call to the StatEventDao. An upload round runs
 * loadStats, then deleteSessions on the fetched ids, saveAll on the ids the server acknowledged
 * and deleteAll to purge those, while cleanup puts unacknowledged events back in the pending
 * state.
 */
package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计缓存库的操作入口：getDatabase() 为进程内的 Room 数据库，getInstance() 的各方法落到 StatEventDao。
 * 待上传的事件取出时标为上传中；服务器确认的标为已上传并删除；未确认的重新待上传。
 */
public final class StatDatabase {

    private static final StatDatabase INSTANCE = new StatDatabase();

    private StatDatabase() {
    }

    /**
     * Fully qualified because the Room database class has the same simple name as this class.
     */
    public static com.yao.guang.statistics.cache.repository.StatDatabase getDatabase() {
        return StatDatabaseHolder.getDatabase();
    }

    public static StatDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched from StatDatabaseHolder on each call rather than cached here.
     */
    private static StatEventDao dao() {
        return StatDatabaseHolder.getStatDao();
    }

    public int countStats() {
        return dao().countPendingUpload();
    }

    public void insertStat(Stat stat) {
        dao().insertStat(stat);
    }

    public List<Stat> loadStats() {
        return dao().getPendingStats();
    }

    /** 取出上传的事件标为上传中。 */
    public void deleteSessions(List<String> sessionIds) {
        dao().markUploading(sessionIds);
    }

    /** 服务器确认收到的事件。 */
    public void saveAll(List<String> sessionIds) {
        dao().markUploaded(sessionIds);
    }

    public void deleteAll() {
        dao().deleteUploaded();
    }

    /** 上传中而未确认的事件重新待上传。 */
    public void cleanup() {
        dao().resetUploadFlags();
    }
}
