/*
 * Saves the text size picked on the settings screen through AppUtils and logs the choice as a
 * Click event via SettingActivity.logSelectContent.
 */
package com.melronor.dict;

import android.widget.RadioGroup;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.util.AppUtils;

class TextSizeListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    TextSizeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String name;
        // Each button maps to one size: small 15, medium 17, large 20 and xlarge 25, the same
        // values that SettingActivity.onCreate checks when restoring the group. The logged item
        // name is the size label, and an unknown ID saves and logs nothing.
        switch (checkedId) {
            case R.id.rb_text_size_small:
                AppUtils.setTextSize(activity.context, 15);
                name = "small";
                activity.logSelectContent("Change text size", name, 0);
                return;
            case R.id.rb_text_size_medium:
                AppUtils.setTextSize(activity.context, 17);
                name = "medium";
                activity.logSelectContent("Change text medium", name, 0);
                return;
            case R.id.rb_text_size_large:
                AppUtils.setTextSize(activity.context, 20);
                name = "large";
                activity.logSelectContent("Change text large", name, 0);
            return;
            case R.id.rb_text_size_xlarge:
                AppUtils.setTextSize(activity.context, 25);
                name = "xlarge";
                activity.logSelectContent("Change text xlarge", name, 0);
            return;
            default:
                return;

        }

    }
}
