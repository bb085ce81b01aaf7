package com.melronor.dict.model;

/**
 * A word with its row id and its language index (type).
 */
public class LanguageItem {
    private final int id;
    private final String word;
    private final int type;

    public LanguageItem(int id, String word, int type) {
        this.id = id;
        this.word = word;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public int getType() {
        return type;
    }

    /** The word, as list adapters show it. */
    @Override
    public String toString() {
        return word;
    }
}
