/*
 * Watches a list laid out by a LinearLayoutManager and drives two callbacks for subclasses.
 * onScrolled requests the next page through onLoadMore when the last visible item comes within
 * three of the end, then waits until the item count grows before it can ask again.
 * onScrollStateChanged reports true to onLoadingChanged after upward scrolls more than five items
 * from the top. It reports false after downward scrolls or near the top.
 */
package com.weltetra.pandafeed.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    int topThreshold = 4;
    int startLoadThreshold = 5;
    int minScrollCount = 0;

    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private int previousFirstVisibleItem = 0;

    /**
     * A page is requested once no more than this many items lie beyond the last visible one.
     */
    private int visibleThreshold = 3;
    // Keep track of current page number
    private int currentPage = 1;

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    
    private int lastFirstVisibleItem, scrollUpCount;

    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);

        if (view != null && view.getChildCount() > 0) {
            final int currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Runs only when the first visible position has moved since the last state change; a
            // smaller position counts as an upward scroll.
            if (lastFirstVisibleItem != currentFirstVisibleItem) {
                if (currentFirstVisibleItem < previousFirstVisibleItem) {
                    scrollUpCount++;
                    if (currentFirstVisibleItem > startLoadThreshold
                            && scrollUpCount > minScrollCount) {
                        onLoadingChanged(true);
                    }
                } else {
                    // Downward scrolls wind the count back, never below zero, and always report
                    // false.
                    scrollUpCount--;
                    if (scrollUpCount <= 0) {
                        scrollUpCount = 0;
                    }
                    onLoadingChanged(false);
                }
                lastFirstVisibleItem = currentFirstVisibleItem;
                previousFirstVisibleItem = currentFirstVisibleItem;
            }

            // Positions 0 to 4 always report false.
            if (currentFirstVisibleItem <= topThreshold) {
                onLoadingChanged(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // A grown item count means the requested page arrived, which re-arms loading; an
            // unchanged count, including zero at the start, keeps it blocked.
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }

        // Example: 21 items, 5 visible, first visible 13: 21 - 5 = 16 and 13 + 3 = 16, so the next
        // page is requested. The first request asks for page 2.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // Load next page of data
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int pageNo);

    public abstract void onLoadingChanged(boolean loading);
}
