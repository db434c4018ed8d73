/*
 * Looks up the title text and the WebView inside a view that is already inflated. It has no
 * inflate method, so ActivityItemDetailBinding builds it over its included content block.
 */
package com.weltetra.pandafeed.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltetra.pandafeed.R;

/**
 * View binding over R.layout.content_item_detail.
 */
public final class ContentItemDetailBinding {

    private final View rootView;
    public final TextView title;
    public final WebView webView;

    ContentItemDetailBinding(View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        webView = rootView.findViewById(R.id.webView);
    }

    public View getRootView() {
        return rootView;
    }
}
