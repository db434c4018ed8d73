/*
 * Bus event wrapping one Tabs value, returned by the getter as passed in.
 */
package com.weltetra.pandafeed.events;

import com.weltetra.pandafeed.model.Tabs;

public class TabsLoadedEvent {
    private Tabs tabs;

    public TabsLoadedEvent(Tabs tabs) {
        this.tabs = tabs;
    }

    public Tabs getTabs() {
        return tabs;
    }
}
