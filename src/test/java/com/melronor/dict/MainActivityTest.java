/*
 * Tests MainActivity's lookup flows: typed, translated, suggested, spoken and from the recent
 * list. It also covers favourites and reading aloud. Each test starts from the splash screen, and
 * asynchronous results are awaited through waitFor on the meaning view.
 */
package com.melronor.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melronor.dict.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.free.dictionary_fr_vn.R;

public class MainActivityTest extends AppStart {

    private static ListView recentList(MainActivity main) {
        return main.findViewById(R.id.lv_recent);
    }

    @Test
    public void submittedEnglishWordIsLookedUpAndRecorded() throws Exception {
        MainActivity main = startMain();
        // "Hello" is shown as "hello". The meaning joins several senses with "; ", the search view
        // hides, and one recent row is added.
        submit(main, "Hello");
        waitFor(() -> meaning(main).equals("kumusta; hello"));
        assertEquals("hello", text(main, R.id.tv_word));
        assertEquals("/həˈləʊ/", text(main, R.id.tv_phonetic));
        assertEquals("Hello, how are you?", text(main, R.id.tv_example));
        assertEquals(View.GONE, main.searchView.getVisibility());
        assertEquals(1, recentList(main).getAdapter().getCount());

        submit(main, "zzz");
        // The not-found message quotes the query. With no word, currentWordId is -1 and the
        // favourite box is hidden.
        waitFor(() -> meaning(main).equals("\"zzz\" not found"));
        assertEquals(-1, main.currentWordId);
        assertEquals(View.GONE, main.findViewById(R.id.cb_favorite).getVisibility());
    }

    @Test
    public void tagalogTextIsTranslatedAfterSwitchingLanguage() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_search).performClick();
        main.searchView.findViewWithTag("language").performClick();
        assertEquals(1, main.languageIndex);
        assertEquals(View.GONE, main.readUkButton.getVisibility());
        assertEquals(View.GONE, main.readUsButton.getVisibility());
        submit(main, "aso pusa");
        // With index 1, multi-word text is answered by the translation server.
        waitFor(() -> meaning(main).equals("dog cat"));

        main.findViewById(R.id.btn_search).performClick();
        main.searchView.findViewWithTag("language").performClick();
        assertEquals(0, main.languageIndex);
        assertEquals(View.VISIBLE, main.readUkButton.getVisibility());
    }

    @Test
    public void suggestionsComeFromRecentWordsAndSwitchTheLanguage() throws Exception {
        MainActivity main = startMain();
        // searchWord takes the word and a language index and records both in the recent list.
        main.searchWord("aso", 1);
        main.searchWord("apple", 0);
        main.findViewById(R.id.btn_search).performClick();
        EditText box = main.searchView.findViewWithTag("query");
        ListView suggestions = main.searchView.findViewWithTag("suggestions");
        box.setText("a");
        // "a" matches both recent words. "apple" comes first because it was searched last.
        assertEquals("apple", suggestions.getAdapter().getItem(0).toString());
        assertEquals(2, suggestions.getAdapter().getCount());
        // Blank text gives no suggestions.
        box.setText(" ");
        assertEquals(0, suggestions.getAdapter().getCount());

        box.setText("as");
        // "as" leaves only "aso". Tapping it switches to that word's language, closes the search
        // view and looks the word up.
        suggestions.performItemClick(null, 0, 0);
        assertEquals(1, main.languageIndex);
        assertEquals(View.GONE, main.searchView.getVisibility());
        assertEquals(View.GONE, main.readUkButton.getVisibility());
        waitFor(() -> meaning(main).equals("dog"));
    }

    @Test
    public void voiceSearchSearchesTheFirstResultOrOffersTheInstall() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_search).performClick();
        main.searchView.findViewWithTag("voice").performClick();
        Intent voice = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        assertEquals("en", voice.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("water", "waiter")));
        // Only the first recognised phrase, "water", is searched.
        shadowOf(main).receiveResult(voice, Activity.RESULT_OK, result);
        waitFor(() -> meaning(main).equals("tubig"));

        shadowOf(main.getApplication()).checkActivities(true);
        main.searchView.findViewWithTag("voice").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please install 'google voice search'.", shadowOf(dialog).getMessage().toString());
        shadowOf(main.getApplication()).checkActivities(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.voicesearch",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void recentListSearchesATappedRowAndIsDeletedAfterAsking() throws Exception {
        MainActivity main = startMain();
        main.searchWord("dog", 0);
        main.searchWord("cat", 0);
        ListView recent = recentList(main);
        // Measure and layout make the ListView create its child rows, which getChildAt needs.
        recent.measure(0, 0);
        recent.layout(0, 0, 480, 800);
        // Newest first: row 0 is "cat", so tapping row 1 looks up "dog". The count stays 2, so a
        // repeat search adds no duplicate row.
        assertEquals("cat", text(recent.getChildAt(0), R.id.tv_des));
        recent.performItemClick(recent.getChildAt(1), 1, recent.getItemIdAtPosition(1));
        waitFor(() -> meaning(main).equals("aso"));
        assertEquals(2, recent.getAdapter().getCount());

        shadowOf(main).clickMenuItem(R.id.action_delete_recent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative leaves the list. Positive clears it in the background, hence the waitFor.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, recent.getAdapter().getCount());
        shadowOf(main).clickMenuItem(R.id.action_delete_recent);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> recent.getAdapter().getCount() == 0);
    }

    /**
     * A row-level overload of the inherited text helper.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favouriteIsSavedListedAndRemoved() throws Exception {
        MainActivity main = startMain();
        submit(main, "book");
        waitFor(() -> meaning(main).equals("aklat; libro"));
        CheckBox favorite = main.findViewById(R.id.cb_favorite);
        assertFalse(favorite.isChecked());
        favorite.performClick();
        // The checkbox click saves the favourite to the database at once.
        assertEquals("book", main.database.getFavorites().get(0).getWord());

        shadowOf(main).clickMenuItem(R.id.action_favorites);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The favourites dialog's content holds the ListView as its first child.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("book", text(row, R.id.favorite_list_item_word));
        // The remove icon empties both the adapter and the database.
        row.findViewById(R.id.ivRemoveFov).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(main.database.getFavorites().isEmpty());
    }

    @Test
    public void readButtonsSpeakTheWordAndAutoReadReadsAFoundWord() throws Exception {
        MainActivity main = startMain();
        submit(main, "cat");
        waitFor(() -> meaning(main).equals("pusa"));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing is spoken until a read button is pressed or auto-read is on.
        assertNull(tts.getLastSpokenText());
        main.readUsButton.performClick();
        assertEquals("cat", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());

        // With auto-read on, a found word is spoken by itself, in Locale.UK rather than the US
        // button's locale.
        AppUtils.setVoiceAuto(main, true);
        submit(main, "dog");
        waitFor(() -> "dog".equals(tts.getLastSpokenText()));
        assertEquals(Locale.UK, tts.getCurrentLanguage());
    }
}
