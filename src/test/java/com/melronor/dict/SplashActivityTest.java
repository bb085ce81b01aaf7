/*
 * Tests SplashActivity's database step: the first run unpacks the dictionary database and opens
 * MainActivity. A later run keeps the existing file and opens MainActivity after a short delay. A
 * failed unpack shows a toast and finishes without opening MainActivity.
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.melronor.dict.db.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class SplashActivityTest extends AppStart {

    @Test
    public void firstRunExtractsTheDatabaseThenAnExistingOneIsKept() throws Exception {
        // A helper over the same app database that the splash screen prepares.
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(database.databaseExists());
        try (Cursor hello = database.findWord("hello", 0)) {
            assertEquals(1, hello.getCount());
        }
        database.addRecent("kept", 0);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts within 400 ms, but the main screen has started by 500 ms. So the
        // existing-database path waits between those times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("kept", database.getHistoryWords("k").get(0).getWord());
    }

    @Test
    public void aFailedExtractionIsShownAndTheMainScreenNotOpened() throws Exception {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("dictionary.db").getParentFile();
        // Replaces the databases folder with a plain file so the database cannot be written there.
        databases.delete();
        assertTrue(databases.createNewFile());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not copy the dictionary"));

        // Removing the file lets the next start unpack the database and open MainActivity.
        assertTrue(databases.delete());
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        assertTrue(database.databaseExists());
    }
}
