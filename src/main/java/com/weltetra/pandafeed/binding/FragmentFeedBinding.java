/*
 * Inflates the feed layout and holds its circular progress indicator, article RecyclerView and
 * move to top button. The three are looked up once, and a missing id leaves its field null.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.fragment_feed.
 */
public final class FragmentFeedBinding {

    private final View rootView;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final Button moveToTopButton;

    private FragmentFeedBinding(View rootView) {
        this.rootView = rootView;
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        moveToTopButton = rootView.findViewById(R.id.moveToTopButton);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The layout is inflated with attach false, so parent only supplies layout params. The root is
     * added to parent by hand only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFeedBinding(root);
    }
}
