package com.weltetra.pandafeed.events;

import e.c.a.b;
import e.c.a.i;

public class EventBusProvider {
    private static b bus;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards, so
     * every subscriber and poster shares one bus.
     */
    public static b getBus() {
        if (bus == null) {
            bus = new b(i.a);
        }
        return bus;
    }
}
