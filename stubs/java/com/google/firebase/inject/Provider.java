/*
 * Stand-in for Firebase's provider type (com.google.firebase.inject).
 */
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
