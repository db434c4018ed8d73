/*
 * Categories whose names are sent as item_category in select_item analytics events.
 */
package com.weltetra.pandafeed.analytics;

public enum ItemCategory {
    ARTICLE_CATEGORY,
    SHARE,
    BOOKMARK,
    LIST_MODE,
    SETTINGS,
    TAB_MODE,
    DOWNLOAD,
    MORE_PUBLISHED_APPS
}
