/*
 * Runnable that clicks the first visible pronunciation button, checking readUkButton before
 * readUsButton, and returns without clicking if neither is visible. performClick runs that
 * button's own click listener, so this reuses its handler.
 */
package com.melronor.dict;

import android.view.View;
import android.widget.ImageView;

class VisibleImageClickRunnable implements Runnable {
    final MainActivity activity;

    VisibleImageClickRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ImageView imageView = null;
            if (activity.readUkButton.getVisibility() == View.VISIBLE) {
                imageView = activity.readUkButton;
            } else if (activity.readUsButton.getVisibility() == View.VISIBLE) {
                imageView = activity.readUsButton;
            } else {
                return;
            }
            imageView.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
