package cc.prinoza.starcrowd.db.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.android.db.core.DatabaseManager;

import cc.prinoza.starcrowd.db.model.SystemDownloadTaskModel;

/**
 * The SystemDownloadTaskModel table of the model database: one row per system download, keyed by
 * its DownloadManager id. Does nothing before the database is initialised.
 */
public class SystemDownloadTaskTable {

    private static final String TABLE = DatabaseManager.tableName(SystemDownloadTaskModel.class);

    public static void replace(SystemDownloadTaskModel task) {
        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (db == null || task == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", task.id);
        values.put("type", task.type);
        values.put("url", task.url);
        values.put("extra", task.extra);
        values.put("time", task.time);
        db.replace(TABLE, null, values);
    }

    /** Deletes the rows matching where, whose ? placeholders take args in order. */
    public static int delete(String where, Object... args) {
        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (db == null) {
            return 0;
        }
        String[] whereArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            whereArgs[i] = String.valueOf(args[i]);
        }
        return db.delete(TABLE, where, whereArgs);
    }
}
