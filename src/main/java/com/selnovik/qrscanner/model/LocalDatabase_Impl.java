package com.selnovik.qrscanner.model;

import androidx.room.g;
import androidx.room.j;
import androidx.room.l;
import androidx.room.t.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LocalDatabase_Impl extends LocalDatabase {

    @Override
    protected b.n.a.c_2 a(androidx.room.a_2 config) {
        l _openHelper = new l(config, new l.a_2(1) {
            @Override
            public void a(b.n.a.b_2 _db) {
                // All five columns are NOT NULL and the text id is the only key; g below must
                // describe the same table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scans` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is also the first hash passed to the helper below and matches
                // ScanRoomDatabase_Impl; change them together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b8410d2b97f23e2df6e69779da31cde')");
            }

            @Override
            public void b(b.n.a.b_2 _db) {
                // Drops the table, then calls each element of h in list order; the loop is skipped
                // when h is null.
                _db.execSQL("DROP TABLE IF EXISTS `scans`");
                if (LocalDatabase_Impl.this.h != null) {
                    int _size = LocalDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) LocalDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.n.a.b_2 _db) {
                if (LocalDatabase_Impl.this.h != null) {
                    int _size = LocalDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) LocalDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(b.n.a.b_2 _db) {
                LocalDatabase_Impl.this.a = _db;
                LocalDatabase_Impl.this.a(_db);
                if (LocalDatabase_Impl.this.h != null) {
                    int _size = LocalDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) LocalDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(b.n.a.b_2 _db) {
            }

            @Override
            public void f(b.n.a.b_2 _db) {
                androidx.room.t.c_2.a(_db);
            }

            @Override
            protected l.b_2 g(b.n.a.b_2 _db) {
                HashMap<String, e_2.a_2> _columnsScans = new HashMap<>(5);
                // Only id has 1 in the fourth argument, like its PRIMARY KEY, and every column has
                // true, like its NOT NULL.
                _columnsScans.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsScans.put("text", new e_2.a_2("text", "TEXT", true, 0, null, 1));
                _columnsScans.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsScans.put("icon", new e_2.a_2("icon", "TEXT", true, 0, null, 1));
                _columnsScans.put("timestamp", new e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
                HashSet<e_2.b_2> _foreignKeysScans = new HashSet<>(0);
                HashSet<e_2.d_2> _indicesScans = new HashSet<>(0);
                e_2 _infoScans = new e_2("scans", _columnsScans, _foreignKeysScans, _indicesScans);
                e_2 _existingScans = e_2.a(_db, "scans");
                // Any difference in columns, foreign keys or indices yields false with a message
                // listing the expected and found tables.
                if (_infoScans.equals(_existingScans)) {
                    return new l.b_2(true, null);
                }
                return new l.b_2(false, "scans(com.selnovik.qrscanner.model.Scan).\n Expected:\n" + _infoScans + "\n" + " Found:\n" + _existingScans);
            }
        }, "8b8410d2b97f23e2df6e69779da31cde", "cae3fbdbcb29d052ed1486b5cd4e769f");
        b.n.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.n.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.a(config.c);
        _sqliteConfigBuilder.a(_openHelper);
        return config.a.a(_sqliteConfigBuilder.a());
    }

    @Override
    protected g d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The table named here must match the one passed in ScanDaoImpl.getAllScans.
        return new g(this, _shadowTablesMap, _viewTables, "scans");
    }
}
