/*
 * Checks the app-wide setup done outside the activities: the font configuration, the analytics
 * tracker, and the push-message notification path.
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.free.dictionary_fr_vn.R;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppSetupTest extends AppStart {

    @Test
    public void applicationSetsUpTheFontAndTheTracker() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("fonts/SF-UI-Text-Regular.otf", CalligraphyConfig.get().getFontPath());
        assertNotNull(application.getTracker());
        // startMain goes through the splash screen first. A non-default typeface on the inflated
        // meaning view shows the configured font is applied to real layouts.
        Typeface font = ((TextView) startMain().findViewById(R.id.tv_meaning)).getTypeface();
        assertTrue(font != null && !font.equals(Typeface.DEFAULT));
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheMainScreen() {
        // The "body" extra becomes the notification text. startCommand takes flags 0 and start id
        // 1, and the notification is then looked up by id 0.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("body", "New words today"))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Lexi Apps", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New words today", notification.extras.getString(Notification.EXTRA_TEXT));
        // contentIntent is a PendingIntent. Its saved intent must target MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
