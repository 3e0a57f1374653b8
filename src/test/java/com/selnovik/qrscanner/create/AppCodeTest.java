/*
 * Covers the Google Play path end to end: fake launcher apps are registered with the shadow
 * package manager, the app button loads them in the background, and tapping a row shows the Play
 * store address as a QR code and saves it to history. AsyncTask work goes to a paused executor, so
 * the test decides when loading runs and can see the progress bar first. The second test calls
 * GooglePlayFragment's package-manager helpers directly.
 */
package com.selnovik.qrscanner.create;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.TestSupport;
import com.selnovik.qrscanner.create.input.GooglePlayFragment;
import com.selnovik.qrscanner.main.HomeActivity;
import com.selnovik.qrscanner.model.Scan;
import com.selnovik.qrscanner.model.ScanRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCodeTest {

    private final ShadowPackageManager packages =
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    /**
     * A distinct instance, so the test can check by identity that a row shows exactly the icon the
     * package manager returned.
     */
    private final ColorDrawable notesIcon = new ColorDrawable(0xFF1E88E5);

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    /**
     * Registers an app as a launcher entry. With installed false, it still resolves as a launcher
     * entry, but no package is installed under its name, so lookups by package name miss.
     */
    private ResolveInfo addApp(String packageName, String label, int flags, boolean installed) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = app;
            packages.installPackage(info);
        }
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        // The launcher activity's name is made from the package, for example
        // com.example.notes.Main.
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = app;
        // Every app goes under the same MAIN and LAUNCHER intent, so one query returns them all.
        packages.addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        return launcher;
    }

    @Test
    public void listsNonSystemAppsAndMakesTheCodeOfTheTappedOne() throws Exception {
        // The flagged system app must be filtered out. Notes has its own icon and Plain has none,
        // which exercises the fallback.
        addApp("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, true);
        addApp("com.example.notes", "Notes", 0, true);
        packages.setApplicationIcon("com.example.notes", notesIcon);
        addApp("com.example.plain", "Plain", 0, true);
        PausedExecutorService background = new PausedExecutorService();
        // Set before the activity starts, so any AsyncTask started afterwards is queued rather
        // than run.
        ShadowPausedAsyncTask.overrideExecutor(background);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.app_button).performClick();
        // Idling commits the fragment transaction. The queued loading has not run yet, so the
        // progress bar is still showing.
        shadowOf(home.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.progress_bar).getVisibility());

        // Runs the queued loading. Its result is posted to the main looper, which waitUntil then
        // idles.
        background.runAll();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
        List<String> labels = new ArrayList<>();
        View notes = null;
        View plain = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // this expects every row to be laid out.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            labels.add(((TextView) row.findViewById(R.id.app_label)).getText().toString());
            if (labels.get(i).equals("Notes")) {
                notes = row;
            } else if (labels.get(i).equals("Plain")) {
                plain = row;
            }
        }
        assertTrue(labels.contains("Notes"));
        assertFalse(labels.contains("System"));
        assertSame(notesIcon, ((ImageView) notes.findViewById(R.id.app_icon)).getDrawable());
        // Plain has no icon of its own, so its row falls back to the launcher mipmap, which is
        // checked by the resource the drawable was created from.
        assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) plain.findViewById(R.id.app_icon))
                .getDrawable()).getCreatedFromResId());

        // The row's listener passes the package name on, and the host shows the code dialog that
        // shownCode reads.
        notes.performClick();
        String address = "https://play.google.com/store/apps/details?id=com.example.notes";
        assertEquals(address, TestSupport.shownCode());

        final List<Scan> saved = new ArrayList<>();
        // A second repository reads the same database. observeForever needs no lifecycle owner,
        // and addAll collects every emission.
        new ScanRepository(home.getApplication()).getAllScans().observeForever(saved::addAll);
        // Runs whatever background work the click and the new query queued on the paused executor.
        background.runAll();
        TestSupport.waitUntil(() -> !saved.isEmpty());
        assertEquals(address, saved.get(0).getText());
        assertEquals("QR_CODE", saved.get(0).getType());
        assertEquals("ic_history", saved.get(0).getIcon());
    }

    @Test
    public void systemFilterAndFallbacksForAMissingPackage() {
        GooglePlayFragment fragment = GooglePlayFragment.newInstance();
        // FLAG_SYSTEM marks a system app, while FLAG_UPDATED_SYSTEM_APP alone does not.
        assertTrue(fragment.isSystemApp(addApp("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, true)));
        assertFalse(fragment.isSystemApp(addApp("com.example.notes", "Notes",
                ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, true)));

        assertEquals("Notes", fragment.getAppLabel("com.example.notes", RuntimeEnvironment.getApplication()));
        // A package that is not installed gets a fallback label and the launcher mipmap as its
        // icon instead of an error.
        assertEquals("", fragment.getAppLabel("com.example.missing", RuntimeEnvironment.getApplication()));
        assertEquals(R.mipmap.ic_launcher, shadowOf(fragment.getAppIcon("com.example.missing",
                RuntimeEnvironment.getApplication())).getCreatedFromResId());
    }
}
