/*
 * Application class that installs MultiDex, sets the default Calligraphy font and custom-view
 * styles at startup, and lazily creates one Google Analytics Tracker shared across the process.
 */
package com.melronor.dict;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import app.free.dictionary_fr_vn.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends MultiDexApplication {

    private Tracker analyticsTracker;


    /**
     * Synchronized so that concurrent first calls still create only one Tracker; its settings come
     * from the global_tracker XML resource.
     */
    public synchronized Tracker getTracker() {
        if (analyticsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analyticsTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return analyticsTracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load once
        // app code starts running.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Font setup failures are printed and ignored, so startup continues. The font path is read
        // from the app's assets, and TypefaceView and TextFieldView are registered so that
        // Calligraphy also styles those custom views.
        try {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/SF-UI-Text-Regular.otf")
                    .setFontAttrId(R.attr.fontPath)
                    .addCustomViewWithSetTypeface(com.melronor.dict.customview.TypefaceView.class)
                    .addCustomStyle(com.melronor.dict.customview.TextFieldView.class, R.attr.textFieldStyle)
                    .build()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
