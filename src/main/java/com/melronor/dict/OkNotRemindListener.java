/*
 * Handles the "OK, don't remind" button: hides mainDialog, stores notremindtranslate as true, then
 * looks up or translates the captured text in the background. languageIndex picks the task: 0 runs
 * LookupTask, and any other value runs TranslateTask. Both get the same one-element array.
 */
package com.melronor.dict;

import android.os.AsyncTask;
import android.view.View;

import com.melronor.dict.util.AppUtils;

class OkNotRemindListener implements View.OnClickListener {

    final MainActivity activity;
    final String text;

    OkNotRemindListener(MainActivity activity, String text){
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logItemSelected("Ok Not remind", "notification", activity.analytics);
        activity.mainDialog.hide();
        activity.preferences.putBoolean("notremindtranslate", true);

        //look up or translate the text
        AsyncTask task;
        String[] strings;
        if (activity.languageIndex == 0) {
            strings = new String[]{text};
            task = activity.new LookupTask();
        } else {
            strings = new String[]{text};
            task = activity.new TranslateTask();
        }
        task.execute(strings);
    }
}
