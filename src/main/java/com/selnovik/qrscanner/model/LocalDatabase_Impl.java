/*
 * Supplies a Room database with version 1 of a single scans table that matches Scan's five fields.
 * createOpenHelper wires a RoomOpenHelper delegate that creates that table and Room's master
 * table, drops the table on destructive migration and checks an existing file's columns against
 * the expected layout. The delegate also forwards create, open and destructive-migration events to
 * every registered callback. clearAllTables empties the table and compacts the file, and the
 * invalidation tracker watches scans so that observers of it learn of writes. Unlike
 * ScanRoomDatabase_Impl, this class offers no DAO.
 */
package com.selnovik.qrscanner.model;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LocalDatabase_Impl extends LocalDatabase {

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version, and the first hash string passed with
        // it is the same value written into room_master_table below; both identify this schema.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // All five columns are NOT NULL and the text id is the only key; onValidateSchema below must
                // describe the same table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scans` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table: the row with the fixed id 42 stores the schema's
                // identity hash, and INSERT OR REPLACE keeps it a single row if this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b8410d2b97f23e2df6e69779da31cde')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops the table, then calls each element of mCallbacks in list order; the loop is skipped
                // when mCallbacks is null.
                _db.execSQL("DROP TABLE IF EXISTS `scans`");
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each registered callback's onCreate is called in list order; when no callbacks
                // were added the loop is skipped.
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before any callback's
                // onOpen runs, so a callback that queries finds both ready.
                LocalDatabase_Impl.this.mDatabase = _db;
                LocalDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Clears full-text sync triggers after a migration; the schema created above has
                // no full-text tables of its own.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected layout: every column is NOT NULL (true), id alone has primary-key
                // position 1 and the rest have 0, none has a default, and there are no foreign
                // keys or indices, exactly as the CREATE TABLE above declares.
                HashMap<String, TableInfo.Column> _columnsScans = new HashMap<>(5);
                _columnsScans.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsScans.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsScans.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsScans.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsScans.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysScans = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesScans = new HashSet<>(0);
                TableInfo _infoScans = new TableInfo("scans", _columnsScans, _foreignKeysScans, _indicesScans);
                // The table as it exists on disk is read and compared whole. A file whose
                // timestamp column allowed NULL, for example, would fail here, and the message
                // would print both layouts.
                TableInfo _existingScans = TableInfo.read(_db, "scans");
                if (_infoScans.equals(_existingScans)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "scans(com.selnovik.qrscanner.model.Scan).\n Expected:\n" + _infoScans + "\n" + " Found:\n" + _existingScans);
            }
        }, "8b8410d2b97f23e2df6e69779da31cde", "cae3fbdbcb29d052ed1486b5cd4e769f");
        // The SQLite open helper is built from the Room configuration's name and factory, with the
        // Room helper above as its callback, so open, create and upgrade events reach the
        // delegate.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openHelper);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and the VACUUM below block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and the finally block ends that transaction
            // whether or not the delete succeeded.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `scans`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file; the returned cursor is
            // closed at once because no rows are needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so it is skipped while an outer
            // transaction is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views are registered; only scans is tracked, so LiveData queries on
        // scans are refreshed after writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scans");
    }
}
