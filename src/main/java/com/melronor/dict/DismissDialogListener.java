/*
 * Click handler that closes the dialog it was built with, when one was given. It then clears
 * adsEnabled in either case, so a pending ad load will not show the interstitial.
 */
package com.melronor.dict;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    DismissDialogListener(MainActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog != null){
            dialog.dismiss();
        }
        activity.adsEnabled = false;
    }
}
