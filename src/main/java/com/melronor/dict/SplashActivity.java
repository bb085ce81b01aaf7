/*
 * Splash screen that makes sure the dictionary database is on the device before opening
 * MainActivity. onCreate hides the action bar and works out the app's databases directory. It then
 * either schedules MainStartRunnable after 500 ms, when DatabaseHelper reports that the database
 * exists, or runs DatabaseCopyTask to extract the database from a zipped asset with ZipExtractor.
 * After a successful copy the task posts DelayedMainStartRunnable with a one-second delay.
 */
package com.melronor.dict;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.db.DatabaseHelper;
import com.melronor.dict.util.ZipExtractor;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity {

    /**
     * Extraction runs off the main thread. A failed copy removes what was written, tells the user
     * and closes the splash without starting MainActivity, so the next start tries again.
     */
    class DatabaseCopyTask extends AsyncTask<String, String, String> {
        // enclosing activity, used by DelayedMainStartRunnable
        final SplashActivity splashActivity = SplashActivity.this;

        @Override
        protected String doInBackground(String... args) {
            try {
                // databasePath is filled in by onCreate before execute is called, so the
                // background thread reads the final directory.
                databaseCopier.extractAssetZip(dbName, databasePath, SplashActivity.this);
            } catch (Exception e) {
                getDatabasePath(dbName).delete();
                // String.valueOf turns a null message into "null", so a failure still yields a
                // non-empty result.
                return String.valueOf(e.getMessage());
            }
            // An empty result tells onPostExecute that the copy succeeded.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // This runs on the main thread, so the Handler below posts the start of MainActivity
            // to the main looper.
            if (!result.isEmpty()) {
                Toast.makeText(splashActivity, "Could not copy the dictionary: " + result, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            new Handler().postDelayed(new DelayedMainStartRunnable(this), 1000);
        }
    }

    ZipExtractor databaseCopier;
    String dbName = com.miguelcatalan.materialsearchview.a.Constants.DATABASE_NAME;
    DatabaseHelper dbHelper;
    /**
     * Replaced in onCreate, depending on the API level, before the copy task can read it.
     */
    String databasePath = "";
    private String tag = SplashActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.hide();
        }

        this.dbHelper = new DatabaseHelper(this);
        this.databaseCopier = new ZipExtractor();
        // API 17 and later read the data directory from ApplicationInfo; older versions build the
        // /data/data path from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + getPackageName() + "/databases/";
        }
        Log.e(tag, "onCreate: " + databasePath);
        // When the database is already present the copy is skipped and MainActivity opens after a
        // shorter delay.
        if (this.dbHelper.databaseExists()) {
            new Handler().postDelayed(new MainStartRunnable(this), 500);
        } else {
            new DatabaseCopyTask().execute("");
        }
    }
}
