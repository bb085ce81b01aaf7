package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's Component (shrunk name e_2): the type it provides, the types it depends
 * on and the factory that makes it.
 */
public class e_2<T> {
    final Class<T> type;
    final List<q> dependencies;
    final i factory;

    private e_2(Class<T> type, List<q> dependencies, i factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** of(instance, type): a component that gives the instance as it is. */
    public static <T> e_2<T> a(T instance, Class<T> type) {
        return new e_2<>(type, new ArrayList<q>(), container -> instance);
    }

    /** builder(type) */
    public static <T> a_2<T> a(Class<T> type) {
        return new a_2<>(type);
    }

    /** Component.Builder */
    public static class a_2<T> {
        private final Class<T> type;
        private final List<q> dependencies = new ArrayList<>();
        private i factory;

        a_2(Class<T> type) {
            this.type = type;
        }

        /** add(dependency) */
        public a_2<T> a(q dependency) {
            dependencies.add(dependency);
            return this;
        }

        /** factory(factory) */
        public a_2<T> a(i factory) {
            this.factory = factory;
            return this;
        }

        /** build */
        public e_2<T> b() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new e_2<>(type, dependencies, factory);
        }
    }
}
