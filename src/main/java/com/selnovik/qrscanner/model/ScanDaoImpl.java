/*
 * Implements ScanDao with Room's statement helpers against the scans table. insert, delete and
 * deleteAll each require a background thread and run inside their own transaction, which is marked
 * successful only when the statement returns normally. getAllScans builds no list itself: it hands
 * Room's invalidation tracker a query that turns every row into a Scan. The returned LiveData
 * reruns that query whenever the tracker reports a change to scans while it is observed. The
 * stored adapters are made once in the constructor and reuse their compiled statements across
 * calls.
 */
package com.selnovik.qrscanner.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScanDaoImpl implements ScanDao {

    private final RoomDatabase database;

    /**
     * Holds a compiled insert statement that it acquires and releases on each insert call.
     */
    private final androidx.room.EntityInsertionAdapter<Scan> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<Scan> deletionAdapter;

    private final SharedSQLiteStatement deleteAllAdapter;

    public ScanDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Scan>(database) {
            @Override
            public String createQuery() {
                // OR ABORT: a row whose id already exists fails with a constraint error. The
                // exception leaves insert, and the transaction ends without being marked
                // successful, so nothing is written.
                return "INSERT OR ABORT INTO `scans` (`id`,`text`,`type`,`icon`,`timestamp`) "
                        + "VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Scan value) {
                // Parameters 1 to 5 follow the column order of the query. A null field binds NULL,
                // which the NOT NULL columns then reject, so a Scan with null text fails to
                // insert.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getText());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIcon());
                }
                statement.bindLong(5, value.getTimestamp());
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Scan>(database) {
            @Override
            public String createQuery() {
                // Only the id is used: a Scan whose id matches no row deletes nothing, and its
                // other fields are ignored.
                return "DELETE FROM `scans` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          Scan value) {
                // A null id binds NULL, and since `id` = NULL is never true in SQL, no row is
                // deleted.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Scan>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `scans` SET `id` = ?,`text` = ?,`type` = ?,`icon` = ?,"
                        + "`timestamp` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          Scan value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getText());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIcon());
                }
                statement.bindLong(5, value.getTimestamp());
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getId());
                }
            }
        };
        // One statement is shared across deleteAll calls; each acquire must be paired with a
        // release so the statement can be reused.
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM scans";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Scan scan) {
        // assertNotMainThread throws on the main thread, which is why ScanRepository calls these
        // methods from AsyncTasks.
        this.database.assertNotMainThread();
        // setTransactionSuccessful() is reached only when the insert returns normally; endTransaction() runs on every path, including
        // after an exception.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(scan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The statement obtained here, before the try, is handed back in finally after endTransaction(), even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public void delete(Scan scan) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle binds the scan's id into the delete statement and runs it.
            this.deletionAdapter.handle(scan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Scan>> getAllScans() {
        final String _sql = "SELECT * FROM scans";
        // The query has no parameters, hence 0. The statement is kept as long as the callable
        // below lives and is released in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching only the scans table, Room reruns the callable off the main thread each time
        // that table is invalidated while the LiveData is active; false means the query is not
        // wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"scans"}, false, new Callable<List<Scan>>() {
            @Override
            public List<Scan> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the order SELECT *
                    // returns does not matter; a missing column throws.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Sized to the row count so that adding rows never regrows the list.
                    final List<Scan> _result = new ArrayList<Scan>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final Scan _item;
                        // The constructor gives the Scan a new random id, so setId must follow it
                        // to restore the stored id. In the other order, every loaded scan would
                        // keep a fresh id that matches no row.
                        _item = new Scan(_tmpText,_tmpType,_tmpIcon,_tmpTimestamp);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override protected void finalize() {
                _statement.release();
            }
        });
    }
}
