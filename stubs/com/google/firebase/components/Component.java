package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's Component: the type it provides, the types it depends on and the
 * factory that makes it.
 */
public class Component<T> {
    final Class<T> type;
    final List<Dependency> dependencies;
    final ComponentFactory factory;

    private Component(Class<T> type, List<Dependency> dependencies, ComponentFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** A component that gives the instance as it is. */
    public static <T> Component<T> of(T instance, Class<T> type) {
        return new Component<>(type, new ArrayList<Dependency>(), container -> instance);
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory factory;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            // A dependency on the component's own type is accepted here, unlike Firebase, whose
            // builder rejects it with IllegalArgumentException.
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(type, dependencies, factory);
        }
    }
}
