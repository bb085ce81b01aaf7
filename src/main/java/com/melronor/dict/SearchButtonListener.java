/*
 * Click handler for the search button: it logs a click-search event, opens the search view and
 * refreshes the recent list shown with it.
 */
package com.melronor.dict;

import android.view.View;

import com.melronor.dict.util.AnalyticsEvents;

class SearchButtonListener implements View.OnClickListener {
    final MainActivity activity;

    SearchButtonListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent(AnalyticsEvents.CLICK_SEARCH, "Click button search");
        // After searchView.showSearch() runs, the recent list is refreshed.
        activity.searchView.showSearch();
        activity.refreshRecentList();
    }
}
