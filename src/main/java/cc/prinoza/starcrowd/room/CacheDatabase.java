/*
 * Room database over the cache table, built as a single process-wide instance named
 * "CacheDatabase.db". The DAO is reached through getCacheDao.
 */
package cc.prinoza.starcrowd.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.CacheDao;

public abstract class CacheDatabase extends RoomDatabase {
    public abstract CacheDao getCacheDao();

    private static volatile CacheDatabase instance;

    private static CacheDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, CacheDatabase.class, "CacheDatabase.db").build();
    }

    /**
     * Synchronized lazy creation. Only the context from the first call builds the database, and
     * later calls get that instance whatever context they pass.
     */
    public static synchronized CacheDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }
}
