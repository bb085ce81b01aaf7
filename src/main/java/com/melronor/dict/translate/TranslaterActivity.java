/*
 * Lets the user type or speak text and translates it in the direction picked by two radio buttons,
 * English to Tagalog or the reverse. The radio listeners write the shared direction field. The
 * translate button and the speech result read it to choose between TranslateTask and
 * ReverseTranslateTask. Both tasks fetch the translation off the UI thread through
 * TranslationService, using TranslateConfig.serverUrl, which onCreate may replace from a stored
 * configuration. They then render the result as HTML and reveal the copy button. Speech input goes
 * out as a recognizer intent with request code 9999 and returns in onActivityResult.
 */
package com.melronor.dict.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.LookupResult;
import com.melronor.dict.MyApplication;
import com.melronor.dict.util.AppUtils;
import com.melronor.dict.util.PreferenceStore;
import com.melronor.dict.translate.language.Language;
import com.melronor.dict.translate.service.TranslationService;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the single click listener for the translate, clear, copy and voice views and
 * dispatches on view id in onClick.
 */
public class TranslaterActivity extends AppCompatActivity
        implements View.OnClickListener {

    private ImageView clearButton, copyButton;
    private TextView resultText;
    private EditText inputText;
    ImageView voiceButton;

    private String logTag = TranslaterActivity.class.getSimpleName();
    Button translateButton;
    ProgressBar progressBar;
    /**
     * Package-private, together with direction and analytics, so EnMaCheckListener and
     * MaEnCheckListener can toggle them and log events.
     */
    RadioButton enMaRadio, maEnRadio;
    private PreferenceStore dataStore;
    private Tracker tracker;

    // 0: English to Tagalog, 1: Tagalog to English
    int direction = 0;

    FirebaseAnalytics analytics;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply its fonts to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Translates Tagalog to English on a worker thread, with args[0] as the input text;
     * onPostExecute then runs on the UI thread.
     */
    private class ReverseTranslateTask extends AsyncTask<String, String, String> {

        /**
         * Stays null when the service call throws, so onPostExecute then leaves the screen text as
         * it was.
         */
        private String translatedText;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... args) {

            try {
                // Pushes the configured URL into the client on every run, so a URL replaced in
                // onCreate takes effect for every later translation.
                TranslateClient.setServerUrl(TranslateConfig.serverUrl);
                translatedText = TranslationService.translate(args[0],
                        Language.Tagalog, Language.ENGLISH);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "onCreate: ", e);
            }
            return translatedText;
        }

        @Override
        protected void onPostExecute(String result) {

            // Hidden on every completion, including a failed call, since each caller shows it just
            // before execute.
            progressBar.setVisibility(View.GONE);

            inputText.clearFocus();

            // A null result keeps the previous translation and copy button state. An empty string
            // clears the text and hides the copy button.
            if (result != null) {
                // The result is parsed as HTML, so tags are rendered rather than shown literally.
                resultText.setText(Html.fromHtml(result));
                if (result != null && !result.isEmpty()) {
                    copyButton.setVisibility(View.VISIBLE);
                } else {
                    copyButton.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Same flow as ReverseTranslateTask but English to Tagalog. Rendering here is wrapped in a
     * try, so an exception from HTML parsing or the view update is printed instead of propagating.
     */
    private class TranslateTask extends AsyncTask<String, String, String> {

        private String translatedText;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... args) {

            try {
                TranslateClient.setServerUrl(TranslateConfig.serverUrl);
                translatedText = TranslationService.translate(args[0],
                        Language.ENGLISH, Language.Tagalog);
            } catch (Exception e) {
                e.printStackTrace();

                Log.e(logTag, "onCreate: ", e);
            }
            return translatedText;
        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);

            inputText.clearFocus();


            if (result != null) {
                try {
                    resultText.setText(Html.fromHtml(result));
                    if (result != null && !result.isEmpty()) {
                        copyButton.setVisibility(View.VISIBLE);
                    } else {
                        copyButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translater);

        // Replaces the main thread's StrictMode policy with one that permits all operations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // toolbar part
        ActionBar actionBar = getSupportActionBar();
        // The up arrow enabled here is handled by the home case in onOptionsItemSelected.
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        dataStore = new PreferenceStore(this);

        analytics = FirebaseAnalytics.getInstance(this);


        tracker = ((MyApplication) getApplication()).getTracker();

        clearButton = findViewById(R.id.iv_clear);
        translateButton = findViewById(R.id.btn_translate);
        translateButton.setOnClickListener(this);
        resultText = findViewById(R.id.tv_content);
        inputText = findViewById(R.id.et_content);
        progressBar = findViewById(R.id.progressBar);
        clearButton.setOnClickListener(this);
        enMaRadio = findViewById(R.id.btn_en_ma);
        maEnRadio = findViewById(R.id.btn_ma_en);
        voiceButton = findViewById(R.id.iv_voice);
        copyButton = findViewById(R.id.iv_copy);
        copyButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // This initial state is set before the listeners are attached, so startup logs no radio
        // analytics event, and it matches direction's default of 0.
        enMaRadio.setChecked(true);
        maEnRadio.setChecked(false);


        maEnRadio.setOnCheckedChangeListener(new MaEnCheckListener(this));


        enMaRadio.setOnCheckedChangeListener(new EnMaCheckListener(this));


        AppUtils.logStartPage("Translater", "Translate", analytics);


        // Reads a stored configuration string. When it parses and its query is non-blank, that
        // query becomes the server URL for later tasks; a query of only spaces keeps the current
        // URL. Any exception is printed and leaves the URL unchanged.
        try {
            String content = dataStore.getString("myconfigure");
            LookupResult lookupResult = AppUtils.parsePromotion(content);
            if (lookupResult != null) {
                if (lookupResult.getQuery() != null && !lookupResult.getQuery().trim().isEmpty()) {
                    TranslateConfig.serverUrl = lookupResult.getQuery();
                }
            }
            Log.e(logTag, "onCreate: " + TranslateConfig.serverUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only warns; the screen stays usable offline.
        checkNetwork();
    }

    /**
     * Shows a long Snackbar on the root view when no network is available. It never blocks the
     * caller, so a translation still starts offline.
     */
    private void checkNetwork() {
        if (!AppUtils.isNetworkAvailable(this)) {
            try {
                Snackbar.make(findViewById(R.id.main), "No Connection , Please Check Network", Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 9999 is the request code used by startVoiceSearch; any other result goes to the
        // superclass.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            if (thingsYouSaid != null && thingsYouSaid.size() > 0) {

                // EXTRA_MAX_RESULTS is set to 1, so the first entry is the only match requested.
                String result = thingsYouSaid.get(0);
                Log.e(logTag, "onActivityResult: " + result);
                // An empty match does nothing, with no toast and no translation.
                if (!TextUtils.isEmpty(result)) {
                    inputText.setText(result);
                    // Same direction choice as the translate button, but the spoken text is only
                    // checked with TextUtils.isEmpty, so a match of only spaces is still sent for
                    // translation.
                    if (direction == 0) {
                        AppUtils.hideKeyboard(TranslaterActivity.this, 0);
                        progressBar.setVisibility(View.VISIBLE);
                        new TranslateTask().execute(result);
                    } else {
                        AppUtils.hideKeyboard(TranslaterActivity.this, 0);
                        try {
                            progressBar.setVisibility(View.VISIBLE);
                            new ReverseTranslateTask().execute(result);


                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(logTag, "onCreate: ", e);
                        }
                    }
                }

            } else {
                // Shown when the recognizer returns no list or an empty list.
                Toast.makeText(this, "Result not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow from the action bar closes this screen.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_translate:
                // Warns when offline but still goes on to start the task.
                checkNetwork();
                // Direction 1 sends the raw input, even when blank, to the reverse task. Direction
                // 0 first rejects input that is empty after trimming, for example three spaces.
                if (direction != 0) {

                    String content = inputText.getText().toString();

                    AppUtils.hideKeyboard(TranslaterActivity.this, 0);

                    try {
                        progressBar.setVisibility(View.VISIBLE);
                        new ReverseTranslateTask().execute(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(logTag, "onCreate: ", e);
                    }
                } else {
                    String content = inputText.getText().toString();
                    if (!content.trim().isEmpty()) {
                        AppUtils.hideKeyboard(TranslaterActivity.this, 0);
                        progressBar.setVisibility(View.VISIBLE);
                        new TranslateTask().execute(content);
                    } else {
                        Toast.makeText(this, "Please input word", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.iv_copy:

                AppUtils.logItemSelected("Translater copy", "click Copy", analytics);

                // Copies the text as displayed, so any HTML markup from the result has already
                // been turned into plain text by Html.fromHtml.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text Label", resultText.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_voice:


                // A missing recognizer is handled inside startVoiceSearch, so the log call below
                // still runs.
                startVoiceSearch();

                AppUtils.logItemSelected("Translater voice", "click voice", analytics);

                break;
            case R.id.iv_clear:
                try {
                    // Clears only the input; the last translation and the copy button stay as they
                    // were.
                    inputText.setText("");
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(inputText,
                            InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Launches the platform speech recognizer for a single result; the recognized text arrives in
     * onActivityResult under code 9999.
     */
    private void startVoiceSearch() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

            // LANGUAGE_CODES index 1 is used when direction is 1 and index 0 otherwise, so the
            // speech language follows the selected direction.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    (direction == 1 ? com.miguelcatalan.materialsearchview.a.Constants.LANGUAGE_CODES[1]
                            : com.miguelcatalan.materialsearchview.a.Constants.LANGUAGE_CODES[0]));
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            // Throws ActivityNotFoundException when no app handles the intent, which drops into
            // the prompt below.
            startActivityForResult(intent, 9999);
        } catch (Exception e) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                builder.setMessage(
                        "Please intalls 'google voice search'.");
                builder.setCancelable(true);
                // Yes is handled by VoiceSearchInstallListener, and No just cancels the dialog.
                builder.setPositiveButton("Yes",
                        new VoiceSearchInstallListener(this));
                builder.setNegativeButton("No",
                        new CancelDialogListener(this));
                builder.show();
            } catch (Exception e2) {
                // If even the dialog cannot be shown, the error is only printed and the tap has no
                // visible effect.
                e2.printStackTrace();
            }

        }

    }
}
