/*
 * Checks that setting up MainActivity requests HomeActivity and puts MainActivity into the
 * finishing state.
 */
package com.selnovik.qrscanner.main;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensHomeAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The activity is never launched, so the test inspects the recorded intent instead.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
