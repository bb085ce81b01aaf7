package com.melronor.dict.translate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "Yes" of the install voice search dialog: opens the store page of Google's voice search.
 */
public class VoiceSearchInstallListener implements DialogInterface.OnClickListener {
    final Activity activity;

    public VoiceSearchInstallListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.voicesearch")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
