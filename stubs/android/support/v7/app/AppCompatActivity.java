package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity: a framework Activity whose support action
 * bar wraps the framework's action bar.
 */
public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on each call, unlike AppCompat, which keeps one ActionBar.
        return bar == null ? null : new ActionBar(bar);
    }
}
