/*
 * Settings screen for automatic reading, reading speed and text size, plus a button handled by
 * OpenTtsInstallListener. onCreate finds the views, attaches a listener to each radio group, then
 * checks the buttons that match the values AppUtils has stored. The listeners write new choices
 * back through AppUtils using the shared context field and report them through logSelectContent,
 * which sends Firebase select-content events. Leaving by the back button or the up button sets
 * RESULT_OK for the caller.
 */
package com.melronor.dict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read by the radio-group listeners; it is null before onCreate runs.
     */
    Context context;

    private RadioGroup speedReadGroup;
    private RadioButton slowButton;
    private RadioButton mediumButton;
    private RadioButton fastButton;
    private RadioGroup autoReadGroup;
    private RadioButton autoReadOnButton;
    private RadioButton autoReadOffButton;
    private FirebaseAnalytics firebaseAnalytics;

    private RadioGroup textSizeGroup;
    private RadioButton textSizeSmallButton;
    private RadioButton textSizeMediumButton;
    private RadioButton textSizeLargeButton;
    private RadioButton textSizeXLargeButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        this.context = this;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        speedReadGroup = findViewById(R.id.rg_speed_read);
        slowButton = findViewById(R.id.rb_slow);
        mediumButton = findViewById(R.id.rb_medium);
        fastButton = findViewById(R.id.rb_fast);
        autoReadGroup = findViewById(R.id.rg_auto_read);
        autoReadOnButton = findViewById(R.id.rb_on);
        autoReadOffButton = findViewById(R.id.rb_off);

        textSizeSmallButton = findViewById(R.id.rb_text_size_small);
        textSizeMediumButton = findViewById(R.id.rb_text_size_medium);
        textSizeLargeButton = findViewById(R.id.rb_text_size_large);
        textSizeXLargeButton = findViewById(R.id.rb_text_size_xlarge);
        textSizeGroup = findViewById(R.id.rg_text_size);

        findViewById(R.id.btnInstallTextToSpeech).setOnClickListener(new OpenTtsInstallListener(this));
        // The listeners are attached before the stored state is restored below.
        autoReadGroup.setOnCheckedChangeListener(new AutoReadToggleListener(this));
        speedReadGroup.setOnCheckedChangeListener(new ReadSpeedListener(this));
        textSizeGroup.setOnCheckedChangeListener(new TextSizeListener(this));


        // Because the listeners are already attached, each setChecked call here also runs one,
        // which saves the same value again and logs a Click event. The first child of the
        // auto-read group is cast to RadioButton, so the layout must keep a RadioButton in that
        // position.
        if (AppUtils.isVoiceAuto(context)) {
            ((RadioButton) autoReadGroup.getChildAt(0)).setChecked(true);
        } else {
            this.autoReadOffButton.setChecked(true);
        }

        // Exact comparisons work because ReadSpeedListener stores exactly 0.5, 1 or 2; any other
        // stored speed leaves no speed button checked.
        float speed = AppUtils.getVoiceSpeed(context);
        if (speed == 0.5f) {
            this.slowButton.setChecked(true);
        } else if (speed == 1) {
            this.mediumButton.setChecked(true);
        } else if (speed == 2) {
            this.fastButton.setChecked(true);
        }

        // The sizes 15, 17, 20 and 25 match what TextSizeListener stores; any other value leaves
        // the group unchecked.
        int size = AppUtils.getTextSize(context);
        switch (size) {
            case 15:
                this.textSizeSmallButton.setChecked(true);
                break;
            case 17:
                this.textSizeMediumButton.setChecked(true);
                break;
            case 20:
                this.textSizeLargeButton.setChecked(true);
                break;
            case 25:
                this.textSizeXLargeButton.setChecked(true);
                break;
        }

        // Content type 1 tags this event as a page start rather than a click.
        this.logSelectContent("Setting Activity", "open setting layout", 1);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, because a result set after
        // finishing would not reach the caller.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home: // app icon in action bar clicked
                setResult(RESULT_OK, new Intent());
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Content type 0 adds "Click", 1 adds "Start Page", and any other value sends the event with
     * no content type. Exceptions are printed and swallowed, so a logging failure never interrupts
     * a settings change. It is package-private and final so the listener classes in this package
     * can call it directly.
     */
    final void logSelectContent(String itemId, String itemName, int contentType){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            if(contentType == 0){
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Click");
            } else if(contentType == 1){
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Start Page");
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
