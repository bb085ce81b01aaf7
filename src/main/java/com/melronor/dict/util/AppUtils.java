package com.melronor.dict.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melronor.dict.LookupResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers the screens share: reading settings, analytics events, the keyboard, the network and
 * the remote "myconfigure" value.
 */
public class AppUtils {
    private static final String VOICE_AUTO = "voice_auto";
    private static final String VOICE_SPEED = "voice_speed";
    private static final String TEXT_SIZE = "text_size";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("dictionary", Context.MODE_PRIVATE);
    }

    public static boolean isVoiceAuto(Context context) {
        return preferences(context).getBoolean(VOICE_AUTO, false);
    }

    public static void setVoiceAuto(Context context, boolean auto) {
        preferences(context).edit().putBoolean(VOICE_AUTO, auto).apply();
    }

    public static float getVoiceSpeed(Context context) {
        return preferences(context).getFloat(VOICE_SPEED, 1.0f);
    }

    public static void setVoiceSpeed(Context context, float speed) {
        preferences(context).edit().putFloat(VOICE_SPEED, speed).apply();
    }

    public static int getTextSize(Context context) {
        return preferences(context).getInt(TEXT_SIZE, 17);
    }

    public static void setTextSize(Context context, int size) {
        preferences(context).edit().putInt(TEXT_SIZE, size).apply();
    }

    /** Logs a SELECT_CONTENT event of content type "Click". */
    public static void logItemSelected(String itemId, String itemName, FirebaseAnalytics analytics) {
        logSelectContent(itemId, itemName, "Click", analytics);
    }

    /** Logs a SELECT_CONTENT event of content type "Start Page". */
    public static void logStartPage(String itemId, String itemName, FirebaseAnalytics analytics) {
        logSelectContent(itemId, itemName, "Start Page", analytics);
    }

    private static void logSelectContent(String itemId, String itemName, String contentType,
                                         FirebaseAnalytics analytics) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void hideKeyboard(Activity activity, int flags) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads {"query": url, "position": n, "items": [{"word", "meaning", "example"}]}. Blank or
     * unreadable text gives null; found is set when there are items.
     */
    public static LookupResult parsePromotion(String content) {
        if (content == null || content.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            LookupResult result = new LookupResult();
            result.setQuery(json.optString("query", null));
            result.setPosition(json.optInt("position", 0));
            List<LookupResult.ResultItem> items = new ArrayList<>();
            JSONArray array = json.optJSONArray("items");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                LookupResult.ResultItem item = new LookupResult.ResultItem();
                item.setWord(object.optString("word"));
                item.setMeaning(object.optString("meaning"));
                item.setExample(object.optString("example"));
                items.add(item);
            }
            result.setItems(items);
            result.setFound(!items.isEmpty());
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
