/*
 * Inflates the bookmarks list layout and holds its RecyclerView and the empty state text.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.fragment_bookmarks.
 */
public final class FragmentBookmarksBinding {

    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private FragmentBookmarksBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyText = rootView.findViewById(R.id.emptyText);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Inflating against parent with attach false lets the root take its layout params from the
     * parent's type. The view is then attached by addView only when attachToParent is true, and in
     * that case a null parent throws.
     */
    public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBookmarksBinding(root);
    }
}
