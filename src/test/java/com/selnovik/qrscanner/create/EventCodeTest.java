/*
 * Drives the event input through its real picker dialogs and checks the event text read back from
 * the shown QR code, the saved history entry, the end date taken from the start, and the guard
 * against a missing start date. Each test starts a new home activity with the event input already
 * shown.
 */
package com.selnovik.qrscanner.create;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.TestSupport;
import com.selnovik.qrscanner.main.HomeActivity;
import com.selnovik.qrscanner.model.Scan;
import com.selnovik.qrscanner.model.ScanRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventCodeTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.event_button).performClick();
        // Idling commits the fragment transaction, so the input's views exist before any lookup.
        shadowOf(home.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    private Dialog tap(int id) {
        home.findViewById(id).performClick();
        // Idling lets dialogs opened by the click handler register before the latest one is read.
        shadowOf(home.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void pickDate(int id, int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) tap(id);
        dialog.updateDate(year, month, day);
        // The positive button fires the same listener a user's confirm would. Months passed to
        // updateDate are zero-based.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void pickTime(int id, int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) tap(id);
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void picksTheEventAndMakesItsCode() throws Exception {
        // Month 11 is the twelfth month, so the field reads -12-. The end at 01:05 on the next day
        // checks zero padding and an end past midnight.
        pickDate(R.id.start_date, 2026, 11, 24);
        pickTime(R.id.start_time, 18, 30);
        pickDate(R.id.end_date, 2026, 11, 25);
        pickTime(R.id.end_time, 1, 5);
        assertEquals("2026-12-24", text(R.id.start_date));
        assertEquals("18:30", text(R.id.start_time));
        assertEquals("2026-12-25", text(R.id.end_date));
        assertEquals("01:05", text(R.id.end_time));
        ((EditText) home.findViewById(R.id.text_input)).setText("Dinner");

        tap(R.id.create_button);
        // The seconds are 00 because the format writes them as a literal.
        String event = "BEGIN:VEVENT\nSUMMARY:Dinner\nDTSTART:20261224T183000\nDTEND:20261225T010500\nEND:VEVENT";
        assertEquals(event, TestSupport.shownCode());

        final List<Scan> saved = new ArrayList<>();
        // The test does not drive the save, so waitUntil polls until it appears.
        new ScanRepository(home.getApplication()).getAllScans().observeForever(saved::addAll);
        TestSupport.waitUntil(() -> !saved.isEmpty());
        assertEquals(event, saved.get(0).getText());
    }

    @Test
    public void withoutAnEndDateTheEventEndsOnItsStartDate() throws Exception {
        // No end date is picked, so create copies the start's day into the end while keeping the
        // end time. The untouched summary gives an empty SUMMARY line.
        pickDate(R.id.start_date, 2026, 0, 2);
        pickTime(R.id.start_time, 9, 0);
        pickTime(R.id.end_time, 10, 15);

        tap(R.id.create_button);
        assertEquals("BEGIN:VEVENT\nSUMMARY:\nDTSTART:20260102T090000\nDTEND:20260102T101500\nEND:VEVENT",
                TestSupport.shownCode());
    }

    @Test
    public void createWithoutAStartDateMakesNoCode() {
        pickTime(R.id.start_time, 9, 0);
        // Clears the time picker dialog, so the check below sees only dialogs opened by create.
        ShadowDialog.reset();

        tap(R.id.create_button);
        assertEquals(home.getString(R.string.no_start_date), ShadowToast.getTextOfLatestToast());
        // No dialog means no code was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
