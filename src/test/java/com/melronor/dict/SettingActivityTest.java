/*
 * Tests SettingActivity, opened for result from MainActivity's menu. Each radio choice is saved
 * through AppUtils at once, and is restored when the activity is reopened. Returning RESULT_OK
 * makes MainActivity apply the chosen text size.
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melronor.dict.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.free.dictionary_fr_vn.R;

public class SettingActivityTest extends AppStart {

    private static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void choicesAreSavedRestoredAndTheTextSizeAppliedOnReturn() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        // Defaults: auto-read off, medium speed, medium text size.
        assertFalse(checked(settings, R.id.rb_on));
        assertTrue(checked(settings, R.id.rb_off));
        assertTrue(checked(settings, R.id.rb_medium));
        assertTrue(checked(settings, R.id.rb_text_size_medium));

        settings.findViewById(R.id.rb_on).performClick();
        settings.findViewById(R.id.rb_fast).performClick();
        settings.findViewById(R.id.rb_text_size_xlarge).performClick();
        assertTrue(AppUtils.isVoiceAuto(settings));
        // Fast maps to a speed of 2.0, and extra large maps to a text size of 25.
        assertEquals(2.0f, AppUtils.getVoiceSpeed(settings), 0);
        assertEquals(25, AppUtils.getTextSize(settings));

        // Reopening with the same intent shows the saved choices.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertTrue(checked(reopened, R.id.rb_on));
        assertTrue(checked(reopened, R.id.rb_fast));
        assertTrue(checked(reopened, R.id.rb_text_size_xlarge));
        reopened.findViewById(R.id.btnInstallTextToSpeech).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(reopened).getNextStartedActivity().getAction());

        shadowOf(reopened).clickMenuItem(android.R.id.home);
        assertTrue(reopened.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reopened).getResultCode());
        // Hands the settings result to main, which must then size the meaning view at 25 sp.
        shadowOf(main).receiveResult(open, shadowOf(reopened).getResultCode(), shadowOf(reopened).getResultIntent());
        // Converts 25 sp to pixels with main's display metrics, matching what getTextSize reports.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, main.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) main.findViewById(R.id.tv_meaning)).getTextSize(), 0.01);
    }

    @Test
    public void backReturnsOkAndSlowSpeedIsRestored() throws Exception {
        // A saved speed of 0.5 checks the slow button, even when settings is built without an
        // intent.
        AppUtils.setVoiceSpeed(startMain(), 0.5f);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(checked(settings, R.id.rb_slow));
        // Back also returns RESULT_OK and finishes.
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }
}
