/*
 * Lazily builds one Room database for statistics events in each process and hands it out, with a
 * shortcut to its DAO. The database name comes from the current process name, or the package name
 * as fallback, after two regex replacements and a prefix, so each process of the app gets its own
 * file. getStatDao goes through getDatabase, which creates the holder under double-checked
 * locking.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

/**
 * 该类为单例，负责在进程生命周期内获取当前使用的 room db
 */
public class StatDatabaseHolder {
    /**
     * Volatile so another thread never sees a partly constructed holder through the unsynchronized
     * first check.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        final Context context = ComponentRegistry.get(SdkConfig.class).getApplication();
        String processName = AppUtils2.getProcessName(context);
        // A missing process name falls back to the package name.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not literal text.
        String dbName = processName
                .replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + dbName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName)
                .build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                // The second null check inside the lock stops two racing threads from each
                // building a database.
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Elapsed time is printed only when it exceeds this fixed threshold.
                if (elapsed > 1706252763178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase statDatabase = instance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    public static StatEventDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatEventDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }

}
