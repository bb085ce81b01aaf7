package com.miguelcatalan.materialsearchview.a;

/**
 * The app's constants.
 */
public class Constants {
    /** Language codes by language index: 0 English, 1 Tagalog. */
    public static final String[] LANGUAGE_CODES = {"en", "tl"};

    /** The dictionary database's file name, also the name of its asset zip without ".zip". */
    public static final String DATABASE_NAME = "dictionary.db";
}
