package com.google.firebase.components;

/**
 * Stand-in for Firebase's component Dependency: setOf(type) asks for the set of every component
 * that provides the type.
 */
public class Dependency {
    final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type);
    }
}
