/*
 * Click handler that cancels the dialog it belongs to; TranslaterActivity attaches it to the No
 * button of its voice search prompt.
 */
package com.melronor.dict.translate;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final TranslaterActivity activity;

    CancelDialogListener(
            TranslaterActivity translaterActivity) {
        this.activity = translaterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
