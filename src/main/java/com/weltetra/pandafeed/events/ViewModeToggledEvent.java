/*
 * Bus event carrying the chosen list view mode, which both article fragments pass to their
 * adapters.
 */
package com.weltetra.pandafeed.events;

import com.weltetra.pandafeed.model.ListViewMode;

public class ViewModeToggledEvent {
    private ListViewMode mode;

    public ViewModeToggledEvent(ListViewMode mode) {
        this.mode = mode;
    }

    public ListViewMode getMode() {
        return mode;
    }
}
