/*
 * Connects the search view's text to the activity. A submitted query is searched in the current
 * language, and each edit replaces the suggestions with matching history words.
 */
package com.melronor.dict;

import android.util.Log;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {

    final MainActivity activity;

    SearchQueryListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e(activity.tag, "onQueryTextSubmit: " + query);
        activity.searchWord(query, activity.languageIndex);
        // Returning false leaves the search view's own submit handling in place as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Blank or whitespace-only text, such as "  ", clears the suggestions instead of querying
        // history.
        if (!newText.trim().isEmpty()){
            activity.searchView.setSuggestions(activity.getHistoryWords(newText));
        }else {
            activity.searchView.setSuggestions(new ArrayList<>());
        }
        return false;
    }
}
