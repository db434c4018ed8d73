/*
 * Inflates the image preview layout and looks up its pager, toolbar, page indicator text and two
 * buttons once, exposing them as final fields. The root is inflated with no parent and comes back
 * unattached, so the caller must pass getRootView to setContentView.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.activity_image_preview.
 */
public final class ActivityImagePreviewBinding {

    private final View rootView;
    public final ViewPager2 pager;
    public final Toolbar toolbar;
    public final TextView indicator;
    public final Button saveButton;
    public final Button shareImage;

    /**
     * All five lookups search the same root. Any id missing from the layout leaves that field null
     * without an error.
     */
    private ActivityImagePreviewBinding(View rootView) {
        this.rootView = rootView;
        pager = rootView.findViewById(R.id.pager);
        toolbar = rootView.findViewById(R.id.toolbar);
        indicator = rootView.findViewById(R.id.indicator);
        saveButton = rootView.findViewById(R.id.saveButton);
        shareImage = rootView.findViewById(R.id.shareImage);
    }

    public View getRootView() {
        return rootView;
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        return new ActivityImagePreviewBinding(inflater.inflate(R.layout.activity_image_preview, null, false));
    }
}
