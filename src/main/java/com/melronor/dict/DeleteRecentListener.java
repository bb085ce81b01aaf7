/*
 * Dialog button handler that logs a delete-recent event and starts the activity's
 * DeleteRecentTask, which runs in the background. Exceptions from either step are swallowed.
 */
package com.melronor.dict;

import android.content.DialogInterface;

class DeleteRecentListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeleteRecentListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            //delete all recent
            activity.logEvent("Delete Rencet", "Click button delete recent");
            activity.new DeleteRecentTask().execute("");
        }catch (Exception e){}
    }
}
