/*
 * Opens a word picked from the search suggestions. The clicked LanguageItem gives the word and its
 * dictionary type. The language is switched when that type differs, then the search runs and the
 * keyboard and search view are closed. This follows the same flow as the history list, but reads a
 * LanguageItem instead of a cursor row.
 */
package com.melronor.dict;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

import com.melronor.dict.util.AppUtils;
import com.melronor.dict.model.LanguageItem;
import com.miguelcatalan.materialsearchview.a.Constants;

class SuggestionClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    SuggestionClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The adapter must hold LanguageItem objects; any other item throws
            // ClassCastException, which the outer try swallows.
            LanguageItem suggestion = (LanguageItem) parent.getItemAtPosition(position);
            String word = suggestion.getWord();
            int type = suggestion.getType();
            // For example, picking a type 2 suggestion while languageIndex is 0 sets it to 2,
            // builds the locale from LANGUAGE_CODES[2] and redraws the menu before searching with
            // type 2.
            if (type != activity.languageIndex) {
                activity.languageIndex = type;
                activity.currentLocale = new Locale(Constants.LANGUAGE_CODES[activity.languageIndex]);
                activity.invalidateOptionsMenu();
            }
            activity.searchWord(word, type);
            AppUtils.hideKeyboard(activity.activity, 0);
            try {
                // Errors here are printed and kept from the outer catch, since the search has
                // already run.
                activity.searchView.setType(activity.languageIndex, false);
                activity.searchView.closeSearch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){}
    }
}
