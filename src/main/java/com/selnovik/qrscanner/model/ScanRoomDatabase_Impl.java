/*
 * Supplies ScanRoomDatabase with version 1 of the scans table and its DAO. The open helper's
 * delegate creates the scans table and Room's master table, drops the table on destructive
 * migration and validates an existing file's columns. It also passes create, open and
 * destructive-migration events to every registered callback, including the one added in
 * ScanRoomDatabase. clearAllTables empties and compacts the file, the invalidation tracker watches
 * scans for LiveData refreshes, and scanDao hands out one lazily made ScanDaoImpl per database.
 */
package com.selnovik.qrscanner.model;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ScanRoomDatabase_Impl extends ScanRoomDatabase {

    /**
     * volatile, so a DAO set inside the lock in scanDao is seen fully built by threads that read
     * it without locking.
     */
    private volatile ScanDao scanDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Version 1 is the schema version; the first hash passed with the delegate is the same one
        // stored in room_master_table below.
        RoomOpenHelper openHelper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The table text, the hash strings and onValidateSchema below must stay identical to
                // LocalDatabase_Impl, which builds the same scans table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scans` (`id` TEXT NOT NULL, "
                        + "`text` TEXT NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, "
                        + "`timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table keeps the identity hash in the fixed row with id 42;
                // INSERT OR REPLACE keeps it a single row on reruns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY "
                        + "KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
                        + "VALUES(42, '8b8410d2b97f23e2df6e69779da31cde')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The scans table is dropped first; the elements of mCallbacks are then called in list
                // order, or not at all when mCallbacks is null.
                _db.execSQL("DROP TABLE IF EXISTS `scans`");
                if (ScanRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScanRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ScanRoomDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Called in list order for each registered callback, including ScanRoomDatabase's
                // warm-up callback; skipped when none were added.
                if (ScanRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScanRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ScanRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set and the tracker initialised before any callback's onOpen, so
                // the callbacks run against a ready database.
                ScanRoomDatabase_Impl.this.mDatabase = _db;
                ScanRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ScanRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScanRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ScanRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes full-text sync triggers after a migration; the schema here declares no
                // full-text tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected columns: all are NOT NULL, id has primary-key position 1 and the others
                // 0, there are no defaults, and there are no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsScans = new HashMap<>(5);
                _columnsScans.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsScans.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsScans.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsScans.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsScans.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysScans = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesScans = new HashSet<>(0);
                TableInfo _infoScans = new TableInfo("scans", _columnsScans, _foreignKeysScans, _indicesScans);
                TableInfo _existingScans = TableInfo.read(_db, "scans");
                // Any difference from the table read off disk, such as a missing icon column,
                // fails validation with a message listing the expected and found layouts.
                if (!_infoScans.equals(_existingScans)) {
                    return new RoomOpenHelper.ValidationResult(false, "scans(com.selnovik.qrscanner.model.Scan).\n"
                            + " Expected:\n" + _infoScans + "\n"
                            + " Found:\n" + _existingScans);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b8410d2b97f23e2df6e69779da31cde",
        "cae3fbdbcb29d052ed1486b5cd4e769f");

        // The platform open helper gets the configured name and the Room helper as its callback,
        // and reaches the delegate above through it.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(openHelper);

        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the delete and the VACUUM that follow block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `scans`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint folds the write-ahead log into the main file before VACUUM; the
            // cursor is closed immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when no outer transaction remains open, because SQLite rejects it
            // inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only scans is tracked, which is the table getAllScans observes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scans");
    }

    @Override
    public ScanDao scanDao() {
        ScanDao _scanDao;
        // Double-checked creation: once the DAO exists, the first read skips the lock. If two
        // threads arrive together, both reach the synchronized block; the first creates the
        // ScanDaoImpl, the second finds it already set, and both return the same instance.
        if (scanDao != null) {
            return scanDao;
        }
        synchronized (this) {
            if (scanDao == null) {
                scanDao = new ScanDaoImpl(this);
            }
            _scanDao = scanDao;
        }
        return _scanDao;
    }
}
