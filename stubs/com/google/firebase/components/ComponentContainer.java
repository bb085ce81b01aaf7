package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's ComponentContainer: setOf(type) gives every instance of that type.
 */
public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
