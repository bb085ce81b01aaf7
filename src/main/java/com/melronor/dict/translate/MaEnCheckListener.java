/*
 * Mirror of the enMa listener for maEnRadio: on check it turns maEnRadio on and enMaRadio off,
 * sets direction to 1 and logs an analytics event.
 */
package com.melronor.dict.translate;

import android.widget.CompoundButton;

import com.melronor.dict.util.AppUtils;

class MaEnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TranslaterActivity activity;

    MaEnCheckListener(
            TranslaterActivity translaterActivity) {
        this.activity = translaterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            // maEnRadio is already checked, so setting it true again fires no change event and the
            // handler does not recurse.
            activity.maEnRadio.setChecked(true);
            activity.enMaRadio.setChecked(false);
            activity.direction = 1;
            AppUtils.logItemSelected("Translater SW EN", "click translater", activity.analytics);
        }
    }
}
