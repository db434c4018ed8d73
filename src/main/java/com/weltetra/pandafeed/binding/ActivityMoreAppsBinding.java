/*
 * Inflates the more apps layout with no parent and holds its toolbar and the all apps button,
 * which MoreAppsActivity wires to the store search once the root is set as content.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.activity_more_apps.
 */
public final class ActivityMoreAppsBinding {

    private final View rootView;
    public final Toolbar toolbar;
    public final Button allApps;

    /**
     * Both lookups run once, and a missing id leaves its field null.
     */
    private ActivityMoreAppsBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        allApps = rootView.findViewById(R.id.allApps);
    }

    public View getRootView() {
        return rootView;
    }

    public static ActivityMoreAppsBinding inflate(LayoutInflater inflater) {
        return new ActivityMoreAppsBinding(inflater.inflate(R.layout.activity_more_apps, null, false));
    }
}
