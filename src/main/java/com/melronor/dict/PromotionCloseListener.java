/*
 * Handles the NO button of the promotion dialog: logs the choice, cancels the dialog and then
 * finishes MainActivity, so declining also closes that screen.
 */
package com.melronor.dict;

import android.content.DialogInterface;

class PromotionCloseListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PromotionCloseListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logEvent("Promotion Close", "Click button NO");
        dialog.cancel();
        activity.finish();
    }
}
