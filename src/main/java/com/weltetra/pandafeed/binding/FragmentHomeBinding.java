/*
 * Inflates the home page layout and holds its TabLayout and ViewPager2. Linking the two is left to
 * the code that owns the binding.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.fragment_home.
 */
public final class FragmentHomeBinding {

    private final View rootView;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    private FragmentHomeBinding(View rootView) {
        this.rootView = rootView;
        tabs = rootView.findViewById(R.id.tabs);
        pager = rootView.findViewById(R.id.pager);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The inflate contract matches the other fragment bindings: parent supplies layout params,
     * addView runs only when attachToParent is true, and a null parent then throws.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }
}
