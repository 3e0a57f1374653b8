/*
 * Gives screens one entry point to stored scans. Writes are handed to short-lived AsyncTasks that
 * call the DAO off the main thread, and reads return the LiveData list created once when the
 * repository is built. The DAO comes from the process-wide ScanRoomDatabase, so several
 * repositories share one database. A write call returns before the row changes, and observers of
 * getAllScans see the result when Room next refreshes the list.
 */
package com.selnovik.qrscanner.model;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ScanRepository {

    private ScanDao dao;
    private LiveData<List<Scan>> allScans;

    public ScanRepository(Application application){
        ScanRoomDatabase db = ScanRoomDatabase.getInstance(application);
        dao = db.scanDao();
        allScans = dao.getAllScans();
    }

    public void deleteAll(){
        new DeleteAllTask(dao).execute();
    }

    public void insert(Scan scan){
        new InsertTask(dao).execute(scan);
    }

    public LiveData<List<Scan>> getAllScans(){
        return allScans;
    }

    public void delete(Scan scan){
        new DeleteTask(dao).execute(scan);
    }

    private static class InsertTask extends AsyncTask<Scan, Void, Void> {
        private ScanDao dao;

        private InsertTask(ScanDao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Scan... scans) {
            // Only the first scan is used: extra arguments are ignored, and a call with no
            // arguments throws ArrayIndexOutOfBoundsException.
            dao.insert(scans[0]);
            return null;
        }
    }

    private static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private ScanDao dao;

        private DeleteAllTask(ScanDao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAll();
            return null;
        }
    }

    private static class DeleteTask extends AsyncTask<Scan, Void, Void> {
        private ScanDao dao;

        private DeleteTask(ScanDao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Scan... scans) {
            dao.delete(scans[0]);
            return null;
        }
    }

}
