/*
 * Stand-in for Firebase's component runtime (com.google.firebase.components), with only the
 * accessors that this app's registrar providers call: each hands back the registrar.
 */
package com.google.firebase.components;

public final class ComponentRuntime {

    public static ComponentRegistrar access$1800(ComponentRegistrar registrar) {
        return registrar;
    }

    public static final class Builder {

        public static ComponentRegistrar access$1800(ComponentRegistrar registrar) {
            return registrar;
        }
    }
}
