/*
 * Listens to the search view. A voice tap starts recognition. A dictionary type change stores the
 * new languageIndex, redraws the options menu and updates the TTS buttons. It refreshes the recent
 * list only when translate is true.
 */
package com.melronor.dict;

import android.util.Log;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import com.melronor.dict.util.AnalyticsEvents;

class SearchTypeListener implements MaterialSearchView.SearchViewListener {
    final MainActivity activity;

    SearchTypeListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
    }

    @Override
    public void onVoiceClick() {
        // This callback starts voice recognition; shown and closed need no action.
        activity.startVoiceRecognition();
    }

    @Override
    public void onTypeDict(int type, boolean translate) {
        Log.e(activity.tag, "onTypeDict: +" + type);
        activity.logEvent(AnalyticsEvents.CLICK_VOICE, "Click button change language");
        activity.languageIndex = type;
        activity.invalidateOptionsMenu();
        // With translate false, the recent list keeps its current contents even though the
        // language index has changed.
        if(translate) {
            activity.refreshRecentList();
        }
        activity.updateTtsButtons();
    }
}
