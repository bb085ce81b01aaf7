/*
 * Handles the YES button of the promotion dialog. It opens a Play Store details page whose package
 * id is the meaning of the result entry at the given position, then finishes the activity.
 */
package com.melronor.dict;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PromotionViewListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final LookupResult result;
    final int position;

    PromotionViewListener(MainActivity activity, LookupResult result, int position){
        this.activity = activity;
        this.result = result;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.logEvent("Promotion View", "Click button YES");
            // For example, an entry whose meaning is "x.y" opens the details URL ending in
            // "id=x.y"; finish() still runs if no app can open it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + result.getItems().get(position).getMeaning())));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
        activity.finish();
    }
}
