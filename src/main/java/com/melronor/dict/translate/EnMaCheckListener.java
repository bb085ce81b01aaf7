/*
 * Reacts to the enMa radio becoming checked. It logs an analytics event, forces enMaRadio on and
 * maEnRadio off, and sets the activity's translation direction to 0.
 */
package com.melronor.dict.translate;

import android.widget.CompoundButton;

import com.melronor.dict.util.AppUtils;

class EnMaCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TranslaterActivity activity;

    EnMaCheckListener(
            TranslaterActivity translaterActivity) {
        this.activity = translaterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Unchecking does nothing here. Setting maEnRadio to false below fires that radio's
        // listener with false, which it ignores, so the two listeners do not loop.
        if (isChecked) {


            AppUtils.logItemSelected("Translater EN SW", "click translater", activity.analytics);

            activity.maEnRadio.setChecked(false);
            activity.enMaRadio.setChecked(true);
            activity.direction = 0;
        }
    }
}
