/*
 * Opens an SQLite database named chartboost_exoplayer.db by default at version 1; creating or
 * upgrading it adds no tables.
 */
package app.ads.support

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ExoPlayerDbHelper(
        context: Context,
        name: String = "chartboost_exoplayer.db",
        factory: SQLiteDatabase.CursorFactory? = null,
        version: Int = 1
) : SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(database: SQLiteDatabase) {}
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
