package com.melronor.dict;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchConfigListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    FetchConfigListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Only when the task is successful are the fetched values activated, and the "en_tagalog"
        // value is then stored under "myconfigure".
        if (task.isSuccessful()) {
            Log.d(activity.tag, "Fetch Succeeded");
            activity.remoteConfig.activateFetched();
            activity.preferences.putString("myconfigure", activity.remoteConfig.getString("en_tagalog"));
        } else {
            Log.d(activity.tag, "Fetch failed");
        }
    }
}
