/*
 * Provides the process-wide Room database for scans, built lazily on the first getInstance call
 * under the class lock. The database is named scan_database and is rebuilt from scratch when its
 * schema version changes without a migration. It also registers a callback that, when the database
 * is first created, starts a task that fetches the DAO.
 */
package com.selnovik.qrscanner.model;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ScanRoomDatabase extends RoomDatabase{

    public abstract ScanDao scanDao();
    private static ScanRoomDatabase instance;

    public static synchronized ScanRoomDatabase getInstance(Context context){
        if(instance == null){
            RoomDatabase.Builder<ScanRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ScanRoomDatabase.class, "scan_database");
            builder.fallbackToDestructiveMigration();
            builder.addCallback(roomCallback);

            instance = builder.build();
        }

        return instance;
    }

    // Runs the warm-up task when the database is created.
    private static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            super.onCreate(db);
            new DatabaseWarmUpTask(instance).execute();
        }
    };

    private static class DatabaseWarmUpTask extends AsyncTask<Void, Void, Void>{
        /**
         * The DAO is fetched in the constructor, on the thread that creates the task;
         * doInBackground does nothing.
         */
        private DatabaseWarmUpTask(ScanRoomDatabase db){
            db.scanDao();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

}
