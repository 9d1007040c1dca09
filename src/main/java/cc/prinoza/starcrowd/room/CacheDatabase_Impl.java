/*
 * Room implementation of CacheDatabase for schema version 1 with one table, Cache.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the table.
 * The delegate also records the identity hash and forwards lifecycle events to registered
 * callbacks. The invalidation tracker watches Cache, and getCacheDao lazily creates one
 * CacheDaoImpl bound to this database.
 */
package cc.prinoza.starcrowd.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Volatile so the double-checked lazy init in getCacheDao publishes a fully built DAO to other
     * threads.
     */
    private volatile CacheDao _cacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper calls createAllTables on a new
        // file and onValidateSchema or migrations on an existing one.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an auto-incrementing non-null key, url may be null, and ts is a non-null
                // integer. onValidateSchema must describe the same columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `ts` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, holding the same
                // identity hash that is passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42aa09417e073bbb5d7279180227911e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration. Callbacks hear of it only after the table is
                // gone.
                _db.execSQL("DROP TABLE IF EXISTS `Cache`");
                // mCallbacks comes from RoomDatabase and is null when none were registered, hence
                // the guard in each hook.
                if (mCallbacks != null) {
                  final int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onDestructiveMigration(_db);
                  }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                  final int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onCreate(_db);
                  }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so an onOpen callback already sees a usable, tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                  final int _size = mCallbacks.size();
                  for (int _i = 0; _i < _size; _i++) {
                    mCallbacks.get(_i).onOpen(_db);
                  }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes any leftover FTS sync triggers after a migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of Cache. Column arguments are name, SQL type, not-null flag and
                // primary-key position, so id is not-null with key position 1, url is nullable and
                // not a key, and ts is not-null and not a key.
                final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<>(3);
                _columnsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCache.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsCache.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCache = new HashSet<>(0);
                final TableInfo _infoCache = new TableInfo("Cache", _columnsCache, _foreignKeysCache, _indicesCache);
                // Reads the live table's schema. Any difference from the expected TableInfo yields
                // an invalid result carrying both descriptions.
                final TableInfo _existingCache = TableInfo.read(_db, "Cache");
                if (!_infoCache.equals(_existingCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "Cache(cc.prinoza.starcrowd.room.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "42aa09417e073bbb5d7279180227911e", "3660db477a50ddf652c0049a899f8c30");
        // The SQLite helper uses the configured file name and the RoomOpenHelper above as its
        // callback, so every open passes through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> stringHashMap = new HashMap<>(0);
        HashMap<String, Set<String>> stringSetHashMap = new HashMap<>(0);
        // There are no view or shadow-table mappings, and only Cache is tracked, so observers are
        // notified of changes to that one table.
        return new InvalidationTracker(this, stringHashMap, stringSetHashMap, "Cache");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // CacheDao declares no required type converters.
        _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getEmptyClassList());
        return _typeConvertersMap;
    }

    @Override
    public CacheDao getCacheDao() {
        // Double-checked locking: the fast path skips the lock once set, and the re-check inside
        // synchronized stops two threads from each building a CacheDaoImpl.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized(this) {
                if(_cacheDao == null) {
                    _cacheDao = new CacheDaoImpl(this);
                }
                return _cacheDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist at version 1.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread. DELETE empties Cache but leaves SQLite's AUTOINCREMENT
        // counter, so new ids keep rising after a clear.
        super.assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Cache`");
    }
}
