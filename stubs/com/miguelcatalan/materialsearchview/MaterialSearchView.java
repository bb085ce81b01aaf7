package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melronor.dict.model.LanguageItem;
import com.miguelcatalan.materialsearchview.a.Constants;

import java.util.List;

/**
 * Stand-in for the app's customised search view (not served): a query box, a language toggle, a
 * voice button and a suggestion list, hidden until showSearch() shows it. A blank query is not submitted.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /** The view's events: shown, closed, voice clicked, language (type) set. */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onVoiceClick();

        void onTypeDict(int type, boolean translate);
    }

    private final EditText queryText;
    private final Button languageButton;
    private final ListView suggestionList;
    private final ArrayAdapter<LanguageItem> suggestions;
    private OnQueryTextListener queryListener;
    private SearchViewListener viewListener;
    private int languageIndex;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        queryText = new EditText(context);
        queryText.setTag("query");
        queryText.setHint("Search");
        queryText.setSingleLine();
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        row.addView(queryText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        languageButton = new Button(context);
        languageButton.setTag("language");
        languageButton.setText(Constants.LANGUAGE_CODES[0]);
        languageButton.setOnClickListener(v -> setType(1 - languageIndex, true));
        row.addView(languageButton);
        ImageView voiceButton = new ImageView(context);
        voiceButton.setTag("voice");
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setOnClickListener(v -> {
            if (viewListener != null) {
                viewListener.onVoiceClick();
            }
        });
        row.addView(voiceButton);
        column.addView(row);
        suggestionList = new ListView(context);
        suggestionList.setTag("suggestions");
        suggestions = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        suggestionList.setAdapter(suggestions);
        column.addView(suggestionList);
        addView(column);

        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            String query = queryText.getText().toString();
            if (query.trim().isEmpty()) {
                return true;
            }
            if (queryListener == null || !queryListener.onQueryTextSubmit(query)) {
                closeSearch();
            }
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        viewListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    public void setSuggestions(List<LanguageItem> items) {
        suggestions.clear();
        suggestions.addAll(items);
    }

    /** Sets the language toggle to type and reports it to the listener. */
    public void setType(int type, boolean translate) {
        languageIndex = type;
        languageButton.setText(Constants.LANGUAGE_CODES[type]);
        if (viewListener != null) {
            viewListener.onTypeDict(type, translate);
        }
    }

    /**
     * Unlike the library's showSearch(), which does nothing when already open, clears the query
     * and animates the view in by default, this stub always shows the view, focuses the box and
     * tells the listener, keeping any text.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        queryText.requestFocus();
        if (viewListener != null) {
            viewListener.onSearchViewShown();
        }
    }

    /**
     * Unlike the library's closeSearch(), which does nothing when already closed and also clears
     * focus to hide the keyboard, this stub always empties the query, hides the view and reports a
     * close.
     */
    public void closeSearch() {
        queryText.setText("");
        setVisibility(GONE);
        if (viewListener != null) {
            viewListener.onSearchViewClosed();
        }
    }
}
