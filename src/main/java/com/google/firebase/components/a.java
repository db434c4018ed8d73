package com.google.firebase.components;

/**
 * Every create call returns the stored object itself, never a new instance.
 */
public final class a implements ComponentFactory {
    public final Object a;

    public a(Object value) {
        this.a = value;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$1800(this.a, componentContainer);
        return this.a;
    }
}
