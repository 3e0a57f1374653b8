/*
 * Settings screen whose one wired action opens the licences screen.
 */
package com.selnovik.qrscanner.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.licences.LicencesActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The layout must contain a view with id licences, or findViewById returns null and this
        // line throws.
        findViewById(R.id.licences).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so going back from the licences screen returns
                // here.
                startActivity(new Intent(SettingsActivity.this, LicencesActivity.class));
            }
        });
    }

}
