package com.google.firebase.components;

/**
 * Stand-in for Firebase's ComponentFactory: builds a component's instance from the container that
 * resolves its dependencies.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
