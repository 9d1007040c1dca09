package cc.prinoza.starcrowd.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import imcache.ImCacheItemDao

/**
 * SQLite file "im_storage.db" with the one table cache_item(key, value); key is unique, so saving
 * a key again replaces its value.
 */
class ImStorageDatabase(context: Context) : SQLiteOpenHelper(context, "im_storage.db", null, 1) {
    val itemDao = ImCacheItemDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cache_item (`key` TEXT PRIMARY KEY NOT NULL, `value` TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
