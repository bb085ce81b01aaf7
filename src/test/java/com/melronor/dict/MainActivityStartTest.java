/*
 * Tests the ways MainActivity starts and leaves: shared text from another app, the ad dialog, the
 * remote-config value saved as "myconfigure", and the promotion offered on back. Each test starts
 * from the splash screen and reads the results through Robolectric shadows.
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.free.dictionary_fr_vn.R;

public class MainActivityStartTest extends AppStart {
    private static final String PROMOTION = "{\"position\": 0, \"items\": [{\"word\": \"Spanish Dictionary\","
            + " \"meaning\": \"com.example.spanish\", \"example\": \"Free offline dictionary\"}]}";

    private static MainActivity startSharing(String text) throws Exception {
        // Reuses the splash's intent and turns it into a plain-text share.
        Intent share = startSplash().setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(MainActivity.class, share).setup().get();
    }

    @Test
    public void sharedTextIsLookedUpAfterAskingUntilNotRemindIsChosen() throws Exception {
        MainActivity main = startSharing("water");
        // The first shared text asks before it is looked up. Cancel closes the dialog and leaves
        // the meaning empty.
        assertTrue(main.mainDialog.isShowing());
        main.mainDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(main.mainDialog.isShowing());
        assertEquals("", meaning(main));

        main = startSharing("water");
        // A final copy, because main is reassigned and the lambda needs a fixed reference.
        MainActivity shown = main;
        main.mainDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(main.mainDialog.isShowing());
        waitFor(() -> meaning(shown).equals("tubig"));

        MainActivity again = startSharing("house");
        // After OK on the earlier share, a new share shows no dialog and is looked up directly.
        assertNull(again.mainDialog);
        waitFor(() -> meaning(again).equals("bahay"));
    }

    @Test
    public void adDialogShowsWhileTheAdLoadsAndGoesWhenItCloses() throws Exception {
        MainActivity main = startMain();
        // On a normal start the ad dialog has already been dismissed and ads are off.
        assertTrue(shadowOf(main.adsDialog).hasBeenDismissed());
        assertFalse(main.adsDialog.isShowing());
        assertFalse(main.adsEnabled);

        main.adsEnabled = true;
        main.adsDialog.show();
        // With adsEnabled set, five fake seconds close the dialog and reset adsEnabled to false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(main.adsDialog.isShowing());
        assertFalse(main.adsEnabled);

        main.adsDialog.show();
        main.adsDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(main.adsDialog.isShowing());
    }

    @Test
    public void remoteConfigValueIsStoredAsMyconfigure() throws Exception {
        FirebaseRemoteConfig.serverValues.put("en_tagalog", PROMOTION);
        // Each start saves the fetched value under "myconfigure". The second start with changed
        // text shows the saved value is overwritten.
        assertEquals(PROMOTION, startMain().preferences.getString("myconfigure"));
        String changed = PROMOTION.replace("Spanish", "French");
        FirebaseRemoteConfig.serverValues.put("en_tagalog", changed);
        assertEquals(changed, startMain().preferences.getString("myconfigure"));
    }

    @Test
    public void backShowsThePromotionThatOpensItsStorePage() throws Exception {
        FirebaseRemoteConfig.serverValues.put("en_tagalog", PROMOTION);
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Spanish Dictionary\nFree offline dictionary", shadowOf(dialog).getMessage().toString());
        // Back only shows the dialog; the activity finishes when a button is pressed.
        assertFalse(main.isFinishing());
        // Positive opens the store page for the item's meaning and finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.spanish",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        main = startMain();
        main.onBackPressed();
        // Negative finishes without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutAPromotionInRangeGoesBack() throws Exception {
        FirebaseRemoteConfig.serverValues.put("en_tagalog", PROMOTION.replace("\"position\": 0", "\"position\": 1"));
        MainActivity main = startMain();
        // Clears the dialogs made during startMain, so a null latest alert proves that back showed
        // none.
        ShadowDialog.reset();
        main.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.isFinishing());
    }
}
