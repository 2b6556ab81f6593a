package com.yao.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 缓存在本地数据库中的一条统计事件。
 */
@Entity(tableName = "table_stat_event")
public class Stat {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    /**
     * Has no ColumnInfo, so the column takes the field name.
     */
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /** 已取出上传、等待服务器确认。 */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /** 服务器已确认收到。 */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @Override
    public String toString() {
        // Only the event and session names appear, e.g. "click#s1"; a null field prints as "null".
        return eventName + "#" + sessionId;
    }
}
