/*
 * Runnable that, when it runs, closes a still-visible adsDialog, turns adsEnabled off so a later
 * onAdLoaded won't show the interstitial, and logs an "AutoCancel" analytics item. If the dialog
 * is absent or already hidden, it does nothing.
 */
package com.melronor.dict;

import com.melronor.dict.util.AppUtils;

class AutoCancelRunnable implements Runnable {
    final MainActivity activity;

    AutoCancelRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adsDialog != null && activity.adsDialog.isShowing()) {
            try {
                if (activity.adsDialog != null && activity.adsDialog.isShowing()) {
                    activity.adsDialog.dismiss();
                    activity.adsEnabled = false;
                    AppUtils.logItemSelected("AutoCancel", "Ads", activity.analytics);
                }
            } catch (Exception e) {
            }
        }
    }
}
