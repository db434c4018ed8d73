package com.google.firebase.components;

/**
 * Factory whose create returns its stored value, after passing it and the container to a different
 * static Component helper.
 */
public final class c_2 implements ComponentFactory {
    public final Object value;

    public c_2(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$2000(this.value, componentContainer);
        return this.value;
    }
}
