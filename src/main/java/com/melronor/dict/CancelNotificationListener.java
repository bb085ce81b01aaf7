/*
 * Click handler that logs a "Cancel" notification analytics item and hides the activity's
 * mainDialog. hide() keeps the dialog object, so the activity can show it again.
 */
package com.melronor.dict;

import android.view.View;

import com.melronor.dict.util.AppUtils;

class CancelNotificationListener implements View.OnClickListener {

    final MainActivity activity;

    CancelNotificationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logItemSelected("Cancel", "notification", activity.analytics);
        activity.mainDialog.hide();
    }
}
