package com.google.firebase.components;

/**
 * Stand-in for Firebase's ComponentFactory (shrunk name i): builds a component's instance from
 * the container that resolves its dependencies.
 */
public interface i {
    Object a(f container);
}
