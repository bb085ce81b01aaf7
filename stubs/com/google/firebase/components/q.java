package com.google.firebase.components;

/**
 * Stand-in for Firebase's component Dependency (shrunk name q): c(type) asks for the set of every
 * component that provides the type.
 */
public class q {
    final Class<?> type;

    private q(Class<?> type) {
        this.type = type;
    }

    /** setOf */
    public static q c(Class<?> type) {
        return new q(type);
    }
}
