/*
 * Holds the outcome of one lookup: the query text, a found flag, a position, and the matching
 * entries. Each entry carries a word, phonetic, meaning and example string. It is a plain mutable
 * holder with no checks between its fields.
 */
package com.melronor.dict;

import java.util.List;

public class LookupResult {
    private String query;
    /**
     * Stays null until setItems is called; getItems returns this same list, so callers that change
     * it change the result.
     */
    private List<ResultItem> items;
    /**
     * found starts false and position starts 0 until they are set.
     */
    private boolean found;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setItems(List<ResultItem> items) {
        this.items = items;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public String getQuery() {
        return query;
    }

    public List<ResultItem> getItems() {
        return items;
    }

    public boolean isFound() {
        return found;
    }

    /**
     * Static, so an entry can be built without a LookupResult; all four strings start null.
     */
    public static class ResultItem {
        private String word;
        private String phonetic;
        private String meaning;
        private String example;

        public String getExample() {
            return example;
        }

        public void setExample(String example) {
            this.example = example;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getWord() {
            return word;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
