/*
 * Factory whose create returns one fixed value, after handing that value and the container to a
 * static Component helper.
 */
package com.google.firebase.components;

public final class a implements ComponentFactory {
    public final Object value;

    public a(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$1800(this.value, componentContainer);
        return this.value;
    }
}
