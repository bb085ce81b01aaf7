/*
 * Dismiss listener for a MainActivity dialog whose callback does nothing, so closing that dialog
 * has no side effect here.
 */
package com.melronor.dict;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    DialogDismissListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
