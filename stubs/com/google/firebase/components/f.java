package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's ComponentContainer (shrunk name f): d(type) is setOf(type).
 */
public interface f {
    <T> Set<T> d(Class<T> type);
}
