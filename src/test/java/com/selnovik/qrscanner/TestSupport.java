package com.selnovik.qrscanner;

import android.os.Looper;

import com.selnovik.qrscanner.model.ScanRoomDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each test gets a new application, so the app's database singleton starts anew too, once the
     * queries still running in the background are done.
     */
    public static void closeDatabase() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        Field instance = ScanRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((ScanRoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }
}
