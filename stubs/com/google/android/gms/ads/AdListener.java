package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener: the events an InterstitialAd reports.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
