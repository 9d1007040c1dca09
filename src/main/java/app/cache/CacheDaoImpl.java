/*
 * Room-style implementation of CacheDao over a RoomDatabase. The constructor builds the insert
 * adapter, the delete-by-id adapter and the shared delete-by-url statement once, and every later
 * call reuses them. Each write runs inside begin, setTransactionSuccessful and end transaction, so
 * an exception skips the success mark and the whole batch is rolled back. Each read acquires a
 * pooled query and maps every row's id, url and ts columns into a new CacheEntry. It then closes
 * the cursor and releases the query in a finally block, even when mapping throws.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheDaoImpl implements CacheDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CacheEntry> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<CacheEntry> deleteAdapter;

    private final SharedSQLiteStatement deleteByUrlStatement;


    public CacheDaoImpl(RoomDatabase db) {
        this.db = db;
        // Builds the INSERT statement once and binds each entity's fields by position: 1 is id, 2
        // is url and 3 is ts.
        this.insertAdapter = (new EntityInsertionAdapter<CacheEntry>(db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into SQL NULL, so an entity with id 0 is inserted
                // with a NULL id rather than 0. OR ABORT makes a constraint conflict throw, which
                // rolls back the surrounding transaction in insert.
                return "INSERT OR ABORT INTO `Cache` (`id`,`url`,`ts`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheEntry entity) {
                statement.bindLong(1, entity.getId());
                // A null url must be bound with bindNull because bindString cannot take null.
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }

                statement.bindLong(3, entity.getTs());
            }
        });
        // Deletes match on id alone, so an entry whose id has no row deletes nothing and raises no
        // error.
        this.deleteAdapter = (new EntityDeletionOrUpdateAdapter<CacheEntry>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Cache` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheEntry entity) {
                statement.bindLong(1, entity.getId());
            }
        });
        this.deleteByUrlStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // SQLite matches table names regardless of case, so this names the same table as
                // `Cache` above.
                return "DELETE  FROM cache WHERE url = ?";
            }
        };
    }

    @Override
    public void insert(List<CacheEntry> entries) {
        // Room's guard that throws if this blocking call is made from inside a suspending
        // transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            this.insertAdapter.insert(entries);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void delete(List<CacheEntry> entries) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // Runs the delete once for each entry in the list, all within the one transaction
            // opened above.
            this.deleteAdapter.handleMultiple(entries);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public List<CacheEntry> getOlderThan(long timestamp) {
        // The second argument is the number of bind slots, one here for the cutoff; release in
        // finally returns the query to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache WHERE ts < ?", 1);
        _statement.bindLong(1, timestamp);
        this.db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            // Presizes the list to the row count; an empty result yields an empty list, never
            // null.
            final List<CacheEntry> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                CacheEntry _item = new CacheEntry();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Checks for NULL first so a missing url stays null instead of whatever getString
                // would give.
                _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _item.setTs(_cursor.getLong(_cursorIndexOfTs));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUrl(String url) {
        this.db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it must be handed back through release, done in
        // finally, or the statement stays held after this call.
        SupportSQLiteStatement _stmt = this.deleteByUrlStatement.acquire();
        // A null url binds NULL, and in SQL `url = NULL` matches no row, so deleteByUrl(null)
        // deletes nothing.
        if (url == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, url);
        }

        this.db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteByUrlStatement.release(_stmt);
        }

    }

    @Override
    public List<CacheEntry> getAll() {
        // Zero bind slots, because this query takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache", 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final List<CacheEntry> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                CacheEntry _item = new CacheEntry();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _item.setTs(_cursor.getLong(_cursorIndexOfTs));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }
}
