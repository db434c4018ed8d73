/*
 * Stand-in for Firebase's component registrar type (com.google.firebase.components).
 */
package com.google.firebase.components;

public interface ComponentRegistrar {
}
