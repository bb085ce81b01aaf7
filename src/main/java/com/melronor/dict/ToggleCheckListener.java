/*
 * Saves a checkbox or switch state to the database as 1 or 0 for the current word id in the
 * current language. The activity must set currentWordId before the button can be toggled.
 */
package com.melronor.dict;

import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    ToggleCheckListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.database.updateChecked(activity.currentWordId, isChecked ? 1 : 0, activity.languageIndex);
    }
}
