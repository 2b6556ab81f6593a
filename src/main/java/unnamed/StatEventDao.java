/*
 * Room DAO for a stat-event upload queue keyed by session_id. Pending rows have is_upload = 0,
 * markUploading sets is_upload, markUploaded sets uploaded, and deleteUploaded removes confirmed
 * rows. resetUploadFlags returns rows that were marked uploading but never confirmed to pending,
 * so they can be fetched again.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(final Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(final List<Stat> stats);

    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(final List<String> stats);

    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countPendingUpload();

    /**
     * Returns at most 200 pending rows per call; countPendingUpload shows whether more remain.
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(final List<String> stats);

    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();
}
