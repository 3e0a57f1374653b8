/*
 * Hosts a navigation drawer and a single fragment container. On first launch the container gets
 * the create screen, and drawer choices either swap in the create or history screen or start the
 * settings activity. The swap is deferred through a Handler and reads the shared currentFragment
 * field when it runs, so the drawer can begin closing first. As the headline listener, the
 * activity also turns submitted text into a barcode image, shows it in a dialog and records it
 * through ScanRepository.
 */
package com.selnovik.qrscanner.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.CreateFragment;
import com.selnovik.qrscanner.create.input.HeadlineListener;
import com.selnovik.qrscanner.history.HistoryFragment;
import com.selnovik.qrscanner.model.Scan;
import com.selnovik.qrscanner.model.ScanRepository;
import com.selnovik.qrscanner.setting.SettingsActivity;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        HeadlineListener {

    /**
     * Created in onCreate and used only to post the delayed fragment swap on the thread that
     * created it.
     */
    private Handler handler;
    /**
     * Written by each drawer selection and read when the posted runnable runs, not when it was
     * posted. Picking history and then settings within 250 ms leaves null here, so the first
     * pending swap commits nothing.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Scan");
        setSupportActionBar(toolbar);
        handler = new Handler();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon in the toolbar; syncState is called after the listener
        // is added so the icon starts out matching the drawer's open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setDrawerSlideAnimationEnabled(false);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Item 0 is checked to match the CreateFragment put in the container just below; after a
        // recreation the drawer restores the item that was checked.
        navigationView.getMenu().getItem(0).setChecked(true);

        // After a recreation the fragment manager has already restored the shown fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, CreateFragment.newInstance());
            transaction.commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryFragment) {
            toolbar.setTitle(R.string.history_fragment_tittle);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Cleared first so that an item with no fragment, such as settings, leaves nothing for the
        // delayed swap to commit.
        currentFragment = null;
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                getSupportActionBar().setTitle(R.string.scan_fragment_tittle);
                currentFragment = CreateFragment.newInstance();
                break;
            case R.id.nav_history:
                getSupportActionBar().setTitle(R.string.history_fragment_tittle);
                currentFragment = HistoryFragment.newInstance();
                break;
            case R.id.nav_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }

        // Swap the fragment after the drawer has started closing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(currentFragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, currentFragment);
                    transaction.commit();
                }
            }
        }, 250);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START, true);
        // Returning true tells the NavigationView that the selection was handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is shut does it fall through to
        // the default back handling.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Encodes the text in the given format, shows the code with its text and keeps it in the
     * history.
     */
    @Override
    public void onCreateQr(String text, String format) {
        Bitmap bitmap;
        try {
            // format must be the exact name of a BarcodeFormat constant, such as QR_CODE. Any
            // other name makes valueOf throw IllegalArgumentException, which leaves this method
            // because only WriterException is caught. 512 by 512 is the requested size.
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.valueOf(format), 512, 512);
            // The bitmap takes its size from the matrix, and RGB_565 is enough because only opaque
            // black and white are drawn.
            bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set matrix cell becomes one black pixel and each clear cell one white
                    // pixel.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // On an encoding failure the exception text is shown and the method returns before the
            // dialog and the history insert, so nothing is saved.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        // The dialog shows the encoded text as its message above the image; the OK button has no
        // listener and only dismisses it.
        new AlertDialog.Builder(this).setMessage(text).setView(image)
                .setPositiveButton(android.R.string.ok, null).show();

        // A new repository is made on each call and its insert runs on a background task. The Scan
        // gets a random id, the icon name ic_history and the current time in milliseconds.
        new ScanRepository(getApplication()).insert(new Scan(text, format, "ic_history", System.currentTimeMillis()));
    }

}
