/*
 * Room data-access object for table_stat_event, a local queue of statistics events kept for
 * upload. Two flags drive the rows: getPendingStats and countPendingUpload look at rows with
 * is_upload = 0, markUploading sets is_upload = 1 and markUploaded sets uploaded = 1 by
 * session_id, deleteUploaded removes uploaded rows, and resetUploadFlags returns rows that are
 * marked uploading but not yet uploaded to pending. Every method runs on the shared RoomDatabase
 * and first asserts that it is not inside a suspending transaction. Each write commits in its own
 * transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatEventDao {
    /**
     * Shared by all statements here; it supplies compiled statements, queries and transactions.
     */
    private final RoomDatabase database;
    /**
     * Compiled once and reused by insertStat and insertStats; INSERT OR REPLACE means a row whose
     * id already exists is overwritten rather than rejected.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    /**
     * Removes only rows whose uploaded flag is 1; pending and uploading rows stay.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Deletes nothing: it clears is_upload on rows marked uploading but never confirmed uploaded,
     * so they count as pending again.
     */
    private final SharedSQLiteStatement deleteExpiredStatement;

    /**
     * Returns an immutable empty list, so callers must not add to it.
     */
    public static List<Class<?>> getDependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<?>> emptyList = Collections.emptyList();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyList;
    }

    public StatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                long startTime = System.currentTimeMillis();
                bindStat(statement, entity);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void bindStat(SupportSQLiteStatement statement, Stat stat) {
                long startTime = System.currentTimeMillis();
                // Positions 1 to 7 follow the column order in createQuery's INSERT; changing one
                // without the other puts values in the wrong columns.
                statement.bindLong(1, stat.id);
                // Android statements reject a null passed to bindString, so each nullable text
                // field goes through bindNull instead.
                if (stat.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stat.sessionId);
                }
                if (stat.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stat.eventName);
                }
                if (stat.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stat.content);
                }
                statement.bindLong(5, stat.statCacheTime);
                // Booleans are stored as 1 or 0; getPendingStats turns any non-zero value back
                // into true.
                statement.bindLong(6, stat.uploadEnable ? 1 : 0);
                statement.bindLong(7, stat.uploadSuccess ? 1 : 0);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh id: id 0
                // inserts a new row, while id 42 replaces row 42.
                String s = "INSERT OR REPLACE INTO `table_stat_event` (`id`,`session_id`,`event_name`,`content`,`stat_cache_time`,`is_upload`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = "DELETE FROM table_stat_event WHERE uploaded = 1";
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763177L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = "UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0";
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763177L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        };
    }

    @Override
    public void insertStat(final Stat stat) {
        long startTime = System.currentTimeMillis();
        // endTransaction in the finally commits only if setTransactionSuccessful was reached; if
        // insert throws, the row is rolled back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markUploading(List<String> ids) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Builds one placeholder per id, so ["a", "b"] gives IN (?,?) with "a" bound at 1 and "b"
        // at 2; an empty list gives IN (), which SQLite accepts and which matches no rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        String stringBuilder = _stringBuilder.append(")").toString();
        // Compiled fresh on each call because the placeholder count changes with the list size,
        // unlike the shared statements built in the constructor.
        SupportSQLiteStatement _stmt = this.database.compileStatement(stringBuilder);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null id is bound as NULL, which never compares equal in IN, so it marks nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markUploaded(List<String> ids) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches on session_id, so every row that shares a session id is flagged, not only one
        // event.
        _stringBuilder.append("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        String stringBuilder = _stringBuilder.append(")").toString();
        SupportSQLiteStatement _stmt = this.database.compileStatement(stringBuilder);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; release comes after endTransaction in
        // the finally so the statement is returned for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void resetUploadFlags() {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // For example, a row with is_upload = 1 and uploaded = 0 becomes 0 and 0 and is counted
        // again by countPendingUpload; rows with uploaded = 1 are left alone.
        SupportSQLiteStatement _stmt = this.deleteExpiredStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteExpiredStatement.release(_stmt);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countPendingUpload() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Counts every row with is_upload = 0, whatever its uploaded flag.
        String _sql = "SELECT count(*) From  table_stat_event WHERE is_upload = 0";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false keeps the cursor uncopied and null means the query cannot be cancelled; the cursor
        // and statement are freed in the finally.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always yields one row; the 0 fallback only covers a cursor with no first
            // row.
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Returns at most 200 rows per call, and with no ORDER BY which 200 is unspecified;
        // callers must mark rows uploading before calling again, or the same rows come back.
        String _sql = "SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws here instead of giving wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_cache_time");
            int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
            int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            // Sized from the row count so the list does not grow while rows are added.
            List<Stat> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Stat _item = new Stat();
                // id is read with getInt, so values beyond the int range would not survive the
                // round trip.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                // Any non-zero value reads as true, matching the 1 or 0 written by bindStat.
                _item.uploadEnable = _cursor.getInt(_cursorIndexOfUploadEnable) != 0;
                _item.uploadSuccess = _cursor.getInt(_cursorIndexOfUploadSuccess) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insertStats(final List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction: if any row fails, none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
