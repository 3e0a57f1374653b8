/*
 * Saves two codes through the home activity's callback, opens the history screen from the drawer
 * and checks one row's fields. It then deletes one row by long press and the rest with the button.
 * Each step waits for the row count, since rows change only after the repository's LiveData emits.
 */
package com.selnovik.qrscanner.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.TestSupport;
import com.selnovik.qrscanner.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void listsSavedCodesDeletesOneOnLongPressAndAllWithTheButton() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calls the HeadlineListener callback directly, skipping the input screens.
        home.onCreateQr("first", "QR_CODE");
        home.onCreateQr("second", "QR_CODE");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_history, 0);
        // Advances the main looper so the work posted by the drawer action runs before the list is
        // looked up.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(300));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // The test expects save order, so position 1 holds the second code.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("second", ((TextView) row.findViewById(R.id.scan_text)).getText().toString());
        assertEquals("QR_CODE", ((TextView) row.findViewById(R.id.scan_type)).getText().toString());
        assertEquals(R.drawable.ic_history, shadowOf(((ImageView) row.findViewById(R.id.scan_icon))
                .getDrawable()).getCreatedFromResId());
        assertFalse(((TextView) row.findViewById(R.id.scan_time)).getText().toString().isEmpty());

        // Removes the first code. The count drops only once the repository emits the shorter list.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("second", ((TextView) list.getChildAt(0).findViewById(R.id.scan_text)).getText().toString());

        home.findViewById(R.id.delete_all_button).performClick();
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
    }
}
