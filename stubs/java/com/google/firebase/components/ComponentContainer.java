/*
 * Stand-in for Firebase's component container type (com.google.firebase.components).
 */
package com.google.firebase.components;

public interface ComponentContainer {
}
