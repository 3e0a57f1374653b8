/*
 * Data operations on saved scans; ScanDaoImpl runs each one against the scans table.
 */
package com.selnovik.qrscanner.model;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ScanDao {

    void insert(Scan scan);

    void deleteAll();

    LiveData<List<Scan>> getAllScans();

    void delete(Scan scan);

}
