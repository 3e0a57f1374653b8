/*
 * Robolectric loads the app's manifest and resources, so the intents and views below are the app's
 * real ones without a device. Each step prints one line. A missing piece, such as no launcher
 * entry, no started activity or a missing view, ends the run with an exception rather than an
 * assertion.
 */
package com.selnovik.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command runs it. It starts the launcher activity as a phone's
 * launcher would, follows it to the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the app declares several launcher activities, only the first match is followed.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> launcherClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Launcher activity: " + launcherClass.getName());

        // setup runs the activity through create, start and resume. getNextStartedActivity then
        // reads the intent it started, without launching it.
        Activity main = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("It opens: " + next.getComponent().getClassName()
                + (main.isFinishing() ? ", and finishes" : ""));

        // The next activity is built with the same intent, so any extras reach it.
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        System.out.println("Toolbar title: " + toolbar.getTitle());
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer entry: " + menu.getItem(i).getTitle()
                    + (menu.getItem(i).isChecked() ? " (checked)" : ""));
        }
        // Both buttons are looked up on the home activity, so this expects the create screen to be
        // shown as soon as it starts.
        System.out.println("Create choices: " + ((Button) home.findViewById(R.id.app_button)).getText()
                + ", " + ((Button) home.findViewById(R.id.event_button)).getText());
    }
}
