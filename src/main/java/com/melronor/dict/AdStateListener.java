/*
 * Reacts to ad lifecycle callbacks by showing or dismissing the activity's adsDialog, and on a
 * load it also shows the interstitial when adsEnabled is set. It shares adsDialog, adsEnabled and
 * interstitialAd with MainActivity, so the activity must create them before the ad request reports
 * back.
 */
package com.melronor.dict;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdStateListener extends AdListener {
    final MainActivity activity;

    AdStateListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The null check covers an ad closing before the activity has built its dialog.
        if (activity.adsDialog != null && activity.adsDialog.isShowing()) {
            activity.adsDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Code to be executed when an ad request fails.
        if (activity.adsDialog != null && activity.adsDialog.isShowing()) {
            activity.adsDialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        if (activity.adsDialog != null && !activity.adsDialog.isShowing()) {
            activity.adsDialog.show();
        }
        Log.i(activity.tag, "onAdLoaded: ");
        // The flag is cleared before show(), so a repeated onAdLoaded shows nothing more until the
        // activity sets it again.
        if (activity.adsEnabled) {
            activity.adsEnabled = false;
            activity.interstitialAd.show();
        }
    }
}
