/*
 * Opens a word picked from the recent-history list. It reads the word and its dictionary type from
 * the clicked cursor row, switches the activity's language when that type differs, and runs the
 * search. It then hides the keyboard and closes the search view. It shares languageIndex,
 * currentLocale and searchView with MainActivity.
 */
package com.melronor.dict;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.melronor.dict.util.AppUtils;
import com.miguelcatalan.materialsearchview.a.Constants;

import java.util.Locale;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    HistoryItemClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // For a cursor adapter the item is the Cursor moved to the clicked row, so the reads
            // below take that row's "l_from" and "type" columns.
            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
            String word = cursor.getString(cursor.getColumnIndex("l_from"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            // For example, clicking a type 1 entry while languageIndex is 0 sets it to 1, builds
            // the locale from LANGUAGE_CODES[1] and redraws the options menu.
            if (type != activity.languageIndex) {
                activity.languageIndex = type;
                activity.currentLocale = new Locale(Constants.LANGUAGE_CODES[activity.languageIndex]);
                activity.invalidateOptionsMenu();
            }
            activity.searchWord(word, type);
            AppUtils.hideKeyboard(activity.activity, 0);
            try {
                // Search-view errors are printed here rather than reaching the outer catch; the
                // search has already started by this point.
                activity.searchView.setType(activity.languageIndex, false);
                activity.searchView.closeSearch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){}
    }
}
