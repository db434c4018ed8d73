/*
 * Inflates the settings page and exposes ten of its views as final fields: two LinearLayout rows,
 * readingModeLayout and viewBookmarksLayout, and eight text views from modeLabel to versionInfo.
 * The owner sets their text and click handlers; the binding only finds them.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.fragment_settings.
 */
public final class FragmentSettingsBinding {

    private final View rootView;
    public final LinearLayout readingModeLayout;
    public final TextView modeLabel;
    public final LinearLayout viewBookmarksLayout;
    public final TextView bookmarksCount;
    public final TextView shareApp;
    public final TextView rateUs;
    public final TextView feedback;
    public final TextView whatsNew;
    public final TextView moreApps;
    public final TextView versionInfo;

    /**
     * Each of the ten lookups searches the whole tree under the root, so their order does not
     * matter. An id the layout lacks leaves its field null with no error.
     */
    private FragmentSettingsBinding(View rootView) {
        this.rootView = rootView;
        readingModeLayout = rootView.findViewById(R.id.readingModeLayout);
        modeLabel = rootView.findViewById(R.id.modeLabel);
        viewBookmarksLayout = rootView.findViewById(R.id.viewBookmarksLayout);
        bookmarksCount = rootView.findViewById(R.id.bookmarksCount);
        shareApp = rootView.findViewById(R.id.shareApp);
        rateUs = rootView.findViewById(R.id.rateUs);
        feedback = rootView.findViewById(R.id.feedback);
        whatsNew = rootView.findViewById(R.id.whatsNew);
        moreApps = rootView.findViewById(R.id.moreApps);
        versionInfo = rootView.findViewById(R.id.versionInfo);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * With attachToParent true the root is added to parent after inflation, which needs a non-null
     * parent. With false it is returned detached but keeps the layout params of parent's type.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingsBinding(root);
    }
}
