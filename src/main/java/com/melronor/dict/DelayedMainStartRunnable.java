/*
 * Runs after a successful database copy. It opens MainActivity from the task's splash activity and
 * finishes the splash, so back navigation does not return to it.
 */
package com.melronor.dict;

import android.content.Intent;

class DelayedMainStartRunnable implements Runnable {
    final SplashActivity.DatabaseCopyTask task;

    DelayedMainStartRunnable(SplashActivity.DatabaseCopyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent mainActivity = new Intent(this.task.splashActivity, MainActivity.class);
        this.task.splashActivity.startActivity(mainActivity);
        this.task.splashActivity.finish();
    }
}
