/*
 * Inflates the category feed screen's layout and looks its toolbar up once, so the activity reads
 * a field instead of searching the view tree. A missing id leaves the field null.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.activity_category_feed.
 */
public final class ActivityCategoryFeedBinding {

    private final View rootView;
    public final Toolbar toolbar;

    private ActivityCategoryFeedBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * No parent is given, so the root comes back unattached and the caller places it with
     * setContentView.
     */
    public static ActivityCategoryFeedBinding inflate(LayoutInflater inflater) {
        return new ActivityCategoryFeedBinding(inflater.inflate(R.layout.activity_category_feed, null, false));
    }
}
