/*
 * Drives the translator screen under Robolectric, reaching it through the main screen's menu item,
 * then typing or speaking text and checking the result view, toasts, clipboard and input box. The
 * open helper gives each test a fresh screen. The translate helper types, clicks and waits for the
 * expected result before checking that the copy icon is shown. The expected texts equal what
 * TranslationServer.translate gives word by word, such as "good morning" to "mabuti umaga".
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melronor.dict.translate.TranslateConfig;
import com.melronor.dict.translate.TranslaterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.free.dictionary_fr_vn.R;

public class TranslaterActivityTest extends AppStart {

    private static TranslaterActivity open() throws Exception {
        TranslateConfig.serverUrl = "http://localhost:1/not-configured";
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_translator);
        return startNext(main, TranslaterActivity.class);
    }

    private static void translate(TranslaterActivity screen, String input, String expected) throws Exception {
        ((EditText) screen.findViewById(R.id.et_content)).setText(input);
        screen.findViewById(R.id.btn_translate).performClick();
        TextView result = screen.findViewById(R.id.tv_content);
        // The result is awaited by condition rather than read right after the click, and the copy
        // icon is checked only once the text has arrived.
        waitFor(() -> result.getText().toString().equals(expected));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_copy).getVisibility());
    }

    @Test
    public void translatesBothWaysThroughTheConfiguredServer() throws Exception {
        TranslaterActivity screen = open();
        translate(screen, "good morning", "mabuti umaga");
        // Switches the direction, so Tagalog input then gives English: "salamat kaibigan" becomes
        // "thank friend".
        screen.findViewById(R.id.btn_ma_en).performClick();
        translate(screen, "salamat kaibigan", "thank friend");
    }

    @Test
    public void blankInputCopyClearVoiceAndNoConnection() throws Exception {
        TranslaterActivity screen = open();
        EditText input = screen.findViewById(R.id.et_content);
        // Spaces alone count as blank input, so the click gives the prompt toast instead of a
        // translation.
        input.setText("  ");
        screen.findViewById(R.id.btn_translate).performClick();
        assertEquals("Please input word", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_voice).performClick();
        Intent voice = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Voice input asks the recognizer for English, the source language of the direction the
        // screen opens in.
        assertEquals("en", voice.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(screen).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("water"))));
        assertEquals("water", input.getText().toString());
        TextView result = screen.findViewById(R.id.tv_content);
        // The recognised word is put in the box and translated without any click on the translate
        // button.
        waitFor(() -> result.getText().toString().equals("tubig"));

        screen.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tubig", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.iv_clear).performClick();
        assertEquals("", input.getText().toString());

        // The box is empty after clearing, yet the click still brings the no-connection toast.
        // showedToast matches any toast shown so far, not only the latest.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.btn_translate).performClick();
        assertTrue(ShadowToast.showedToast("No Connection , Please Check Network"));
    }
}
