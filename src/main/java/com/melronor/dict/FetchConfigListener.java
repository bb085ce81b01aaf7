package com.melronor.dict;

import android.util.Log;

class FetchConfigListener implements c.a.a.a.g.c_2<Void> {
    final MainActivity activity;

    FetchConfigListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g.h<Void> task) {
        // Only when task.e() is true does remoteConfig.a() activate the fetched values, and the
        // "en_tagalog" value is then stored under "myconfigure".
        if (task.e()) {
            Log.d(activity.tag, "Fetch Succeeded");
            activity.remoteConfig.a();
            activity.preferences.putString("myconfigure", activity.remoteConfig.a("en_tagalog"));
        } else {
            Log.d(activity.tag, "Fetch failed");
        }
    }
}
