package com.selnovik.qrscanner.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.e_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t;

import com.google.android.material.navigation.NavigationView;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.CreateFragment;
import com.selnovik.qrscanner.history.HistoryFragment;
import com.selnovik.qrscanner.setting.SettingsActivity;

public class HomeActivity extends e_2 implements NavigationView.c_2{

    private Handler handler;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Scan");
        a(toolbar);
        handler = new Handler();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        b_2 toggle = new b_2(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.a(toggle);
        toggle.a(false);
        toggle.b();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Item 0 is checked to match the CreateFragment put in the container just below.
        navigationView.getMenu().getItem(0).setChecked(true);

        t transaction = i().b();
        transaction.a(R.id.container, CreateFragment.newInstance());
        transaction.a();
    }

    @Override
    public boolean a(MenuItem menuItem) {
        // Cleared first so the settings entry, or an unmatched id, leaves the shown fragment in
        // place.
        currentFragment = null;
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                m().c(R.string.scan_fragment_tittle);
                currentFragment = CreateFragment.newInstance();
                break;
            case R.id.nav_history:
                m().c(R.string.history_fragment_tittle);
                currentFragment = HistoryFragment.newInstance();
                break;
            case R.id.nav_setting:
                // Starts at once, without waiting for the delay used for fragment swaps.
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }

        // Swap the fragment after the drawer has started closing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // currentFragment is read when this runs, 250 ms later, so two picks inside that
                // window both show the later fragment.
                if(currentFragment != null) {
                    t transaction = i().b();
                    transaction.a(R.id.container, currentFragment);
                    transaction.a();
                }
            }
        }, 250);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(Gravity.START, true);
        // Every item is reported as handled, including ids the switch does not match.
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back goes to the start-side drawer check first and reaches the activity's own handling
        // only when that check fails.
        if (drawer.e(Gravity.START)) {
            drawer.a(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

}
