package com.melronor.dict.util;

/**
 * Item ids of the click events that the main screen logs.
 */
public class AnalyticsEvents {
    public static final String CLICK_SEARCH = "Click Search";
    public static final String CLICK_VOICE = "Click Voice";
}
