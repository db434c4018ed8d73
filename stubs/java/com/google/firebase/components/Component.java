/*
 * Stand-in for Firebase's component type (com.google.firebase.components), with only the
 * accessors that this app's component factories call: each hands back the stored instance.
 */
package com.google.firebase.components;

public final class Component {

    public static Object access$1800(Object instance, ComponentContainer container) {
        return instance;
    }

    public static Object access$2000(Object instance, ComponentContainer container) {
        return instance;
    }
}
