package com.selnovik.qrscanner.model;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.i;
import androidx.room.j;

public abstract class ScanRoomDatabase extends j{

    public abstract ScanDao scanDao();
    private static ScanRoomDatabase instance;

    public static synchronized ScanRoomDatabase getInstance(Context context){
        if(instance == null){
            // The application context is used so the single shared instance never keeps an
            // Activity alive.
            j.a_2 builder = i.a(context.getApplicationContext(), ScanRoomDatabase.class, "scan_database");
            builder.b();
            builder.a(roomCallback);

            instance = (ScanRoomDatabase) builder.a();
        }

        return instance;
    }

    // Runs the warm-up task when the database is created.
    private static j.b_2 roomCallback = new j.b_2() {
        @Override
        public void a(b.n.a.b_2 db) {
            super.a(db);
            // Only the task's constructor does work, on this thread; doInBackground returns at
            // once.
            new DatabaseWarmUpTask(instance).execute();
        }
    };

    private static class DatabaseWarmUpTask extends AsyncTask<Void, Void, Void>{
        private DatabaseWarmUpTask(ScanRoomDatabase db){
            db.scanDao();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

}
