/*
 * Tests ScanRepository against its Room database. observe attaches a permanent observer to
 * getAllScans. On each emission it replaces both the returned Scan list and the shared shown list
 * of texts. Rows appear only after the calls return, so each check polls with
 * TestSupport.waitUntil instead of asserting at once. The second test closes that database and
 * reopens the same "scan_database" file through LocalDatabase to read the stored row directly.
 */
package com.selnovik.qrscanner.model;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.selnovik.qrscanner.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScanRepositoryTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time. Each
     * emission overwrites it.
     */
    private final List<String> shown = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    private List<Scan> observe(ScanRepository repository) {
        final List<Scan> latest = new ArrayList<>();
        // observeForever needs no lifecycle owner. The observer is never removed, so it keeps
        // updating both lists for the rest of the test.
        repository.getAllScans().observeForever(new Observer<List<Scan>>() {
            @Override
            public void onChanged(List<Scan> scans) {
                // Clearing before adding keeps only the latest emission. With two inserts and no
                // clear, the list would reach three entries: one, then two more.
                latest.clear();
                latest.addAll(scans);
                shown.clear();
                for (Scan scan : scans) {
                    shown.add(scan.getText());
                }
            }
        });
        return latest;
    }

    @Test
    public void insertListDeleteOneAndDeleteAll() throws Exception {
        ScanRepository repository = new ScanRepository(application);
        List<Scan> scans = observe(repository);

        repository.insert(new Scan("first", "QR_CODE", "ic_history", 1L));
        repository.insert(new Scan("second", "QR_CODE", "ic_history", 2L));
        TestSupport.waitUntil(() -> shown.size() == 2);
        // The rows are expected in the order inserted, with timestamps 1 and 2.
        assertEquals(List.of("first", "second"), shown);
        assertEquals(2L, scans.get(1).getTimestamp());

        // The Scan passed here comes from the observed list, not from a new object.
        repository.delete(scans.get(0));
        TestSupport.waitUntil(() -> shown.equals(List.of("second")));

        repository.deleteAll();
        TestSupport.waitUntil(shown::isEmpty);
    }

    @Test
    public void localDatabaseOpensWhatScanRoomDatabaseWrote() throws Exception {
        ScanRepository repository = new ScanRepository(application);
        observe(repository);
        repository.insert(new Scan("kept", "QR_CODE", "ic_history", 5L));
        TestSupport.waitUntil(() -> shown.size() == 1);
        // The repository's database is closed before a second Room instance opens the same file.
        TestSupport.closeDatabase();

        LocalDatabase local = Room.databaseBuilder(application, LocalDatabase.class, "scan_database").build();
        try (Cursor cursor = local.getOpenHelper().getReadableDatabase()
                .query("SELECT `text`, `type`, `timestamp` FROM scans")) {
            // moveToFirst must run before getString and getLong. The count check confirms the
            // table holds only the single inserted row.
            cursor.moveToFirst();
            assertEquals(1, cursor.getCount());
            assertEquals("kept", cursor.getString(0));
            assertEquals("QR_CODE", cursor.getString(1));
            assertEquals(5L, cursor.getLong(2));
        } finally {
            local.close();
        }
    }
}
