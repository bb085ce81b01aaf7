package com.melronor.dict.translate;

/**
 * The translation server's URL; the "query" of "myconfigure" replaces it.
 */
public class TranslateConfig {
    public static String serverUrl = "https://translate.googleapis.com/translate_a/single";
}
