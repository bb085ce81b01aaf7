/*
 * Stores the auto-read voice setting when the user picks the on or off radio button in
 * SettingActivity, then logs that choice as selected content.
 */
package com.melronor.dict;

import android.widget.RadioGroup;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.util.AppUtils;

class AutoReadToggleListener implements RadioGroup.OnCheckedChangeListener {

    final SettingActivity activity;

    AutoReadToggleListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, such as -1 when the group is cleared, matches no case and leaves
        // the setting unchanged.
        switch (checkedId) {
            case R.id.rb_on:
                AppUtils.setVoiceAuto(activity.context, true);
                activity.logSelectContent("Auto read on", "Enable auto read", 0);
                break;
            case R.id.rb_off:
                AppUtils.setVoiceAuto(activity.context, false);
                activity.logSelectContent("Auto read off", "Enable auto read", 0);
                break;
        }
    }
}
