/*
 * Lazily creates one shared Otto bus on first call; ThreadEnforcer.ANY lets any thread register
 * and post.
 */
package com.weltetra.pandafeed.events;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBusProvider {
    private static Bus bus;

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.ANY);
        }
        return bus;
    }
}
