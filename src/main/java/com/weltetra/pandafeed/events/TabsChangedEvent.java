/*
 * Bus event wrapping one Tabs value, returned by the getter as passed in.
 */
package com.weltetra.pandafeed.events;

import com.weltetra.pandafeed.model.Tabs;

public class TabsChangedEvent {
    private Tabs tabs;

    public TabsChangedEvent(Tabs tabs) {
        this.tabs = tabs;
    }

    public Tabs getTabs() {
        return tabs;
    }
}
