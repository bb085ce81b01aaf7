/*
 * Opens MainActivity and finishes the splash; used when the dictionary database already exists, so
 * no copy task is involved.
 */
package com.melronor.dict;

import android.content.Intent;

class MainStartRunnable implements Runnable {
    final SplashActivity activity;

    MainStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent mainActivity = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(mainActivity);
        this.activity.finish();
    }
}
