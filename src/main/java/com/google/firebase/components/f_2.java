/*
 * Provider that, on each get, passes its stored registrar to a static ComponentRuntime helper and
 * then returns that same registrar.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class f_2 implements Provider {
    public final ComponentRegistrar registrar;

    public f_2(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        ComponentRuntime.access$1800(this.registrar);
        return this.registrar;
    }
}
