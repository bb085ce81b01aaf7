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
    private final List<e_2<?>> components;

    public ComponentRuntime(List<e_2<?>> components) {
        this.components = components;
    }

    public <T> T get(Class<T> type) {
        for (e_2<?> component : components) {
            if (component.type == type) {
                return type.cast(create(component));
            }
        }
        throw new IllegalArgumentException("No component provides " + type.getName());
    }

    private Object create(e_2<?> component) {
        return component.factory.a(new f() {
            @Override
            public <T> Set<T> d(Class<T> type) {
                for (q dependency : component.dependencies) {
                    if (dependency.type == type) {
                        return setOf(type);
                    }
                }
                throw new IllegalArgumentException(type.getName() + " is not a declared dependency");
            }
        });
    }

    private <T> Set<T> setOf(Class<T> type) {
        Set<T> instances = new LinkedHashSet<>();
        for (e_2<?> component : components) {
            if (component.type == type) {
                instances.add(type.cast(create(component)));
            }
        }
        return instances;
    }
}
