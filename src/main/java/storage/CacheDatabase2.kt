package storage

import android.app.ActivityThread
import android.content.Context
import cc.prinoza.starcrowd.database.ImStorageDatabase

/**
 * The key/value cache that web pages and the chat list keep in SQLite. Calls do disk work, so
 * callers run them off the main thread.
 */
object CacheDatabase2 {
    @Volatile
    private var database: ImStorageDatabase? = null

    @Synchronized
    fun getDatabase(context: Context): ImStorageDatabase {
        return database ?: ImStorageDatabase(context.applicationContext).also { database = it }
    }

    private fun dao() = getDatabase(ActivityThread.currentApplication()).itemDao

    fun get(key: String): CacheRecord? = dao().get(key)

    fun save(record: CacheRecord) = dao().insert(record)

    fun delete(key: String) = dao().delete(key)

    fun deleteAll() = dao().deleteAll()
}
