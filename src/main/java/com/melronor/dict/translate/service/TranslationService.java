package com.melronor.dict.translate.service;

import com.melronor.dict.translate.TranslateClient;
import com.melronor.dict.translate.language.Language;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

/**
 * Translates text between two languages through TranslateClient.
 */
public class TranslationService {

    /** The translation: the first strings of the answer's segments, joined. */
    public static String translate(String text, Language from, Language to) throws IOException, JSONException {
        JSONArray segments = new JSONArray(TranslateClient.request(text, from.toString(), to.toString())).getJSONArray(0);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < segments.length(); i++) {
            result.append(segments.getJSONArray(i).getString(0));
        }
        return result.toString();
    }
}
