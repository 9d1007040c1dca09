/*
 * Reads, writes and deletes cache_item rows by string key, binding keys as ? parameters. get
 * returns the value as a CacheRecord, or null when no row matches.
 */
package imcache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import storage.CacheRecord

/**
 * Reads and writes rows of cache_item with bound parameters.
 */
class ImCacheItemDao(private val helper: SQLiteOpenHelper) {
    fun get(key: String): CacheRecord? {
        // use closes the cursor even on the return from inside the block.
        helper.readableDatabase.rawQuery("SELECT `value` FROM cache_item WHERE `key` = ?", arrayOf(key)).use {
            return if (it.moveToFirst()) CacheRecord(key, it.getString(0)) else null
        }
    }

    fun insert(record: CacheRecord) {
        val values = ContentValues()
        values.put("`key`", record.key)
        values.put("`value`", record.value)
        // When a unique constraint conflicts, CONFLICT_REPLACE removes the old row first, so
        // writing an existing key overwrites it.
        helper.writableDatabase.insertWithOnConflict("cache_item", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(key: String) {
        helper.writableDatabase.delete("cache_item", "`key` = ?", arrayOf(key))
    }

    fun deleteAll() {
        helper.writableDatabase.delete("cache_item", null, null)
    }
}
