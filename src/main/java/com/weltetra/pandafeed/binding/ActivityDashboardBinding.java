/*
 * Inflates the dashboard layout without a parent and resolves its toolbar and bottom navigation
 * bar once, so DashboardActivity can use both views after setContentView.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.activity_dashboard.
 */
public final class ActivityDashboardBinding {

    private final View rootView;
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavigation;

    /**
     * Each findViewById runs once here, and an id absent from the layout leaves its field null.
     */
    private ActivityDashboardBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
    }

    public View getRootView() {
        return rootView;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return new ActivityDashboardBinding(inflater.inflate(R.layout.activity_dashboard, null, false));
    }
}
