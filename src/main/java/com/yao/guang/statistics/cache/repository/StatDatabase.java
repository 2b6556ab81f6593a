/*
 * A Room database, version 1, holding the single Stat entity with schema export turned off; it
 * hands out one lazily created DAO.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDaoImpl;
import unnamed.StatEventDao;

/**
 * 统计事件的本地数据库（Room），表 table_stat_event 由 Stat 定义。
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    // Volatile, so a DAO published under the lock is seen fully built by threads that read it
    // without the lock.
    private volatile StatEventDao statDao;

    public StatEventDao statDao() {
        // The first check avoids taking the lock once the DAO exists; the second check, made under
        // the lock, stops two racing threads from both creating one.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
