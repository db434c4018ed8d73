/*
 * Inflates the item detail layout and resolves its toolbar, bookmark button and ad view. It also
 * builds a nested ContentItemDetailBinding for the included content block that holds the title and
 * the WebView.
 */
package com.weltetra.pandafeed.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;

import com.mopub.mobileads.MoPubView;
import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.activity_item_detail.
 */
public final class ActivityItemDetailBinding {

    private final View rootView;
    public final Toolbar toolbar;
    public final ContentItemDetailBinding contentItem;
    public final ImageButton bookmarkButton;
    public final MoPubView adContainer;

    private ActivityItemDetailBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        // The included view must exist, because ContentItemDetailBinding calls findViewById on
        // whatever it is given. A layout without R.id.contentItem fails here with a
        // NullPointerException.
        contentItem = new ContentItemDetailBinding(rootView.findViewById(R.id.contentItem));
        bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    public View getRootView() {
        return rootView;
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityItemDetailBinding(inflater.inflate(R.layout.activity_item_detail, null, false));
    }
}
