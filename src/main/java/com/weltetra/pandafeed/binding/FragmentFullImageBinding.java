/*
 * Inflates the full image page and holds its one SubsamplingScaleImageView.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.fragment_full_image.
 */
public final class FragmentFullImageBinding {

    private final View rootView;
    public final SubsamplingScaleImageView imageView;

    private FragmentFullImageBinding(View rootView) {
        this.rootView = rootView;
        imageView = rootView.findViewById(R.id.imageView);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * During inflation parent only gives the root its layout params. The view joins parent through
     * addView when attachToParent is true; otherwise it stays detached for the caller to place.
     */
    public static FragmentFullImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFullImageBinding(root);
    }
}
