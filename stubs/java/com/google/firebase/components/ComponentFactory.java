/*
 * Stand-in for Firebase's component factory type (com.google.firebase.components).
 */
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
