/*
 * Base class for the app's Robolectric tests. Before each test it starts a local translation
 * server and resets the shared remote-config values. The static helpers drive the splash-to-main
 * start, the search box, and waiting on background work.
 */
package com.melronor.dict;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melronor.dict.translate.TranslateConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.free.dictionary_fr_vn.R;
import translation.server.TranslationServer;

/**
 * Starts the app as the phone does (SplashActivity, then the activity it hands on to), with the
 * translation server stand-in on localhost and "myconfigure" pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStart {
    /**
     * A new server is made for every test and stopped in stopServer.
     */
    TranslationServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so its url must be read after construction.
        server = new TranslationServer(0);
        TranslateConfig.serverUrl = server.url();
        // serverValues is static. Clearing it stops one test's override from leaking into the next
        // test.
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig.serverValues.put("en_tagalog", "{\"query\": \"" + server.url() + "\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting background tasks finish. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The first check runs before any sleep, so a condition that already holds returns at
        // once.
        boolean met = condition.getAsBoolean();
        // At most 400 rounds of a 25 ms real sleep, about 10 seconds. Sleeping lets background
        // threads progress, and idle then runs the main-thread work they posted.
        for (int i = 0; i < 400 && !met; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("condition not met in time", met);
    }

    /** Starts the launcher activity and returns the intent it hands on with. */
    static Intent startSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each round also moves the fake clock 100 ms, so delayed posts from the splash screen
            // can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    static MainActivity startMain() throws InterruptedException {
        // Passing the splash's intent gives MainActivity the same extras that a real start would.
        return Robolectric.buildActivity(MainActivity.class, startSplash()).setup().get();
    }

    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test when the previous activity started nothing.
        assertNotNull(next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens the search view with its button, types the query and submits it. */
    static void submit(MainActivity main, String query) {
        main.findViewById(R.id.btn_search).performClick();
        EditText box = main.searchView.findViewWithTag("query");
        box.setText(query);
        // Sending IME_ACTION_SEARCH submits the query the same way the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String meaning(MainActivity main) {
        return text(main, R.id.tv_meaning);
    }
}
