/*
 * Walks the settings path into the licences screen and checks its list. It taps the drawer's
 * Settings entry on HomeActivity, then the licences row in SettingsActivity, and confirms that
 * LicencesActivity was requested. Each next activity is built from the intent the previous one
 * recorded, because Robolectric records started activities without launching them. It then checks
 * the five row names in order and taps the last row twice to confirm it expands and collapses.
 */
package com.selnovik.qrscanner.licences;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.main.HomeActivity;
import com.selnovik.qrscanner.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicencesTest {

    @Test
    public void settingsOpenLicencesWhoseRowsExpandAndCollapse() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_setting, 0);
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();

        settings.findViewById(R.id.licences).performClick();
        Intent licencesIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LicencesActivity.class.getName(), licencesIntent.getComponent().getClassName());
        LicencesActivity licences = Robolectric.buildActivity(LicencesActivity.class, licencesIntent).setup().get();
        // The 100 ms idle lets posted work on the main looper run, so the list has laid out its
        // rows before the children are counted.
        shadowOf(licences.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView list = licences.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // getChildCount only counts rows that are attached, so this loop finds all five names only
        // while every row fits in the list's area.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(List.of("AndroidX", "Material Components for Android", "Room", "Butter Knife", "ZXing"), names);

        // Index 4 is the ZXing row, the last name checked above.
        View row = list.getChildAt(4);
        TextView desc = row.findViewById(R.id.desc);
        View arrow = row.findViewById(R.id.arrow_btn);
        assertEquals(View.GONE, desc.getVisibility());
        row.findViewById(R.id.item_layout).performClick();
        // 300 ms of clock lets the arrow's rotation finish before its angle is compared exactly,
        // with a delta of 0.
        shadowOf(licences.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(180f, arrow.getRotation(), 0f);
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals("Apache License 2.0. Copyright ZXing authors.", desc.getText().toString());

        row.findViewById(R.id.item_layout).performClick();
        shadowOf(licences.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, arrow.getRotation(), 0f);
        assertEquals(View.GONE, desc.getVisibility());
    }
}
