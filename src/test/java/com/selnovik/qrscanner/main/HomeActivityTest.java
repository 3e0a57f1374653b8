/*
 * Tests HomeActivity's navigation drawer, toolbar title, fragment container and back handling.
 * Every test starts from a fully set-up activity, and the database is closed through TestSupport
 * after each test. The helpers work together: openDrawerFromToolbar taps the drawer toggle,
 * settleDrawer steps the slide to its end, pick fires a drawer menu item as a tap would, and shown
 * reads the fragment in R.id.container.
 */
package com.selnovik.qrscanner.main;

import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.TestSupport;
import com.selnovik.qrscanner.create.CreateFragment;
import com.selnovik.qrscanner.history.HistoryFragment;
import com.selnovik.qrscanner.setting.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Reassigned in every setUp. recreationKeepsTheShownFragmentAndItsTitle also points it at its
     * own instance, because pick and shown read this field.
     */
    private HomeActivity home;
    private DrawerLayout drawer;
    private Toolbar toolbar;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawer = home.findViewById(R.id.drawer_layout);
        toolbar = home.findViewById(R.id.toolbar);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    private void openDrawerFromToolbar() {
        ArrayList<View> buttons = new ArrayList<>();
        // The toggle is found by its content description, not by an id. If no view matches, get(0)
        // throws IndexOutOfBoundsException.
        toolbar.findViewsWithText(buttons, home.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        settleDrawer();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    /** No frames are drawn here, so the drawer's slide is stepped by hand. */
    private void settleDrawer() {
        // 50 steps of 20 ms advance the clock by one second. computeScroll moves the drawer's
        // scroller forward at each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private void pick(int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The flag 0 passes no extra options. The call runs the item's selection listener just as
        // a tap would.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsScanTitleDrawerEntriesAndCreateFragment() {
        assertEquals("Scan", toolbar.getTitle().toString());
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("History", menu.getItem(1).getTitle().toString());
        assertEquals("Settings", menu.getItem(2).getTitle().toString());
        assertTrue(menu.getItem(0).isChecked());
        assertTrue(shown() instanceof CreateFragment);
    }

    @Test
    public void historyAndHomeSwapTheFragmentAfterTheDelayAndCloseTheDrawer() {
        openDrawerFromToolbar();
        pick(R.id.nav_history);
        // The title changes as soon as the item is picked, before the fragment is swapped.
        assertEquals(home.getString(R.string.history_fragment_tittle), toolbar.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms the old fragment is still shown. The swap only appears once the drawer has
        // been settled on the next lines.
        assertTrue(shown() instanceof CreateFragment);
        settleDrawer();
        assertTrue(shown() instanceof HistoryFragment);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        openDrawerFromToolbar();
        pick(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(home.getString(R.string.scan_fragment_tittle), toolbar.getTitle().toString());
        assertTrue(shown() instanceof CreateFragment);
        // A single fragment is present, so returning to Home replaced HistoryFragment and did not
        // add a second fragment.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recreationKeepsTheShownFragmentAndItsTitle() {
        // This test uses its own controller, because recreate needs the controller that built the
        // activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The item is picked without opening the drawer first. The one-second idle is enough for
        // the swap.
        pick(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home = controller.recreate().get();
        // Idling runs the work queued by recreation, which brings the fragment back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof HistoryFragment);
        assertEquals(home.getString(R.string.history_fragment_tittle),
                ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void settingsStartsSettingsActivityAndKeepsTheFragment() {
        // Settings starts an activity instead of swapping the fragment. The next line reads that
        // request from the shadow.
        pick(R.id.nav_setting);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown() instanceof CreateFragment);
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        openDrawerFromToolbar();
        // The first back press only closes the open drawer. A second press, with the drawer shut,
        // finishes the activity.
        home.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
