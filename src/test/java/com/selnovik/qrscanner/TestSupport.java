/*
 * Static helpers for the Robolectric tests, whose main looper is paused while database work
 * finishes elsewhere. They poll until a condition holds, reset the database singleton between
 * tests, and read back the QR code that a result dialog shows.
 */
package com.selnovik.qrscanner;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selnovik.qrscanner.model.ScanRoomDatabase;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each advancing the looper clock by 10 ms and sleeping 5 ms of real
        // time so other threads progress. It stops as soon as the condition holds, so the worst
        // case is about 2 s of real time and 4 s of looper time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // If the condition is still false after the last round, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each test gets a new application, so the app's database singleton starts anew too, once the
     * queries still running in the background are done.
     */
    public static void closeDatabase() throws Exception {
        // A fixed ten rounds, about 100 ms of real sleep, so queries already running can finish
        // before the close.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The static field is looked up by name through reflection, so renaming it breaks every
        // teardown with NoSuchFieldException.
        Field instance = ScanRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Null when the test never touched the database.
        if (instance.get(null) != null) {
            ((ScanRoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    /** Reads the QR code that the latest dialog shows and checks that its text is shown beside it. */
    public static String shownCode() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects the image to be the first child of the dialog's custom view container, which is
        // where an AppCompat AlertDialog puts a custom view.
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel. The stride equals the width, so rows are packed with no gaps.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws when no code is found, which fails the test.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(decoded, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return decoded;
    }
}
