package com.melronor.dict;

import android.content.Context;

import app.free.dictionary_fr_vn.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends support.app.base.BaseApplication {

    private com.google.android.gms.analytics.i analyticsTracker;


    /**
     * synchronized so concurrent first calls create the tracker only once. Later calls return the
     * cached tracker.
     */
    public synchronized com.google.android.gms.analytics.i getTracker() {
        if (analyticsTracker == null) {
            com.google.android.gms.analytics.d_2 analytics = com.google.android.gms.analytics.d_2.a(this);
            analyticsTracker = analytics.a(R.xml.global_tracker);
        }
        return analyticsTracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed after super so it runs with the base context attached and before onCreate.
        support.app.base.ApplicationInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A font setup failure is only printed, and application startup continues.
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
