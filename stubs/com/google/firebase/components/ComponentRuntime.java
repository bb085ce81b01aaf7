package com.google.firebase.components;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Firebase's component runtime: holds the registered components and makes each
 * instance through its factory. A component's factory may ask only for the types it declared as
 * dependencies.
 */
public class ComponentRuntime {
    private final List<Component<?>> components;

    public ComponentRuntime(List<Component<?>> components) {
        this.components = components;
    }

    public <T> T get(Class<T> type) {
        for (Component<?> component : components) {
            if (component.type == type) {
                // The factory runs on every get, and again inside every setOf, so no instance is
                // shared, unlike Firebase, which creates each component once.
                return type.cast(create(component));
            }
        }
        throw new IllegalArgumentException("No component provides " + type.getName());
    }

    private Object create(Component<?> component) {
        return component.factory.create(new ComponentContainer() {
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                for (Dependency dependency : component.dependencies) {
                    if (dependency.type == type) {
                        return instancesOf(type);
                    }
                }
                throw new IllegalArgumentException(type.getName() + " is not a declared dependency");
            }
        });
    }

    private <T> Set<T> instancesOf(Class<T> type) {
        Set<T> instances = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.type == type) {
                instances.add(type.cast(create(component)));
            }
        }
        return instances;
    }
}
