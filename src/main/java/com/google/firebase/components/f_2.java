package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * get always returns the registrar this provider was built with.
 */
public final class f_2 implements Provider {
    public final ComponentRegistrar a;

    public f_2(ComponentRegistrar registrar) {
        this.a = registrar;
    }

    @Override
    public final Object get() {
        ComponentRuntime.access$1800(this.a);
        return this.a;
    }
}
