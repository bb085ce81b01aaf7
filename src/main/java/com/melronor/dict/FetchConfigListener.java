package com.melronor.dict;

import android.util.Log;

class FetchConfigListener implements c.a.a.a.g.c_2<Void> {
    final MainActivity activity;

    FetchConfigListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g.h<Void> task) {
        // Only when task.e() is true is the "en_tagalog" value stored under "myconfigure", and
        // only after that does remoteConfig.a() run.
        if (task.e()) {
            Log.d(activity.tag, "Fetch Succeeded");
            activity.preferences.putString("myconfigure", activity.remoteConfig.a("en_tagalog"));
            activity.remoteConfig.a();
        } else {
            Log.d(activity.tag, "Fetch failed");
        }
    }
}
