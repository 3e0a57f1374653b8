/*
 * Starts HomeActivity and finishes at once, so this activity shows nothing and Back from home does
 * not return to it.
 */
package com.selnovik.qrscanner.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

}
