package com.melronor.dict.translate.language;

/**
 * The languages the translator works between, with their codes.
 */
public enum Language {
    ENGLISH("en"),
    Tagalog("tl");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
