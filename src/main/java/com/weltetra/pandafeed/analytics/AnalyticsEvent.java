/*
 * Fixed set of analytics event kinds covering shares, bookmarks, tab mode and menu actions.
 */
package com.weltetra.pandafeed.analytics;

public enum AnalyticsEvent {
    SHARE_ARTICLE,
    SHARE_IMAGE,
    SHARE_APP,
    BOOKMARK_ADDED,
    BOOKMARK_REMOVED,
    TAB_MODE_ADDED,
    TAB_MODE_REMOVED,
    PHOTO,
    READ_STYLE,
    SAVED_ARTICLES,
    WHATS_NEW,
    FEEDBACK,
    MORE_APPS,
    RATE_US,
    ALL_APPS
}
