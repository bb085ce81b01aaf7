/*
 * Saves the reading speed chosen on the settings screen through AppUtils and logs the choice as a
 * Click event via SettingActivity.logSelectContent.
 */
package com.melronor.dict;

import android.widget.RadioGroup;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.util.AppUtils;

class ReadSpeedListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    ReadSpeedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String name;
        // The speeds 0.5f, 1.0f and 2.0f are exact in float, so the equality checks in
        // SettingActivity map a stored value back to the same button; an unknown ID saves and logs
        // nothing.
        switch (checkedId) {
            case R.id.rb_slow:
                AppUtils.setVoiceSpeed(activity.context, 0.5f);
                name = "Speed read slow";
                activity.logSelectContent(name, name, 0);
                return;
            case R.id.rb_medium:
                AppUtils.setVoiceSpeed(activity.context, 1.0f);
                name = "Speed read medium";
                activity.logSelectContent(name, name, 0);
                return;
            case R.id.rb_fast:
                AppUtils.setVoiceSpeed(activity.context, 2.0f);
                name = "Speed read fast";
                activity.logSelectContent(name, name, 0);
                return;
            default:
                return;

        }

    }
}
