/*
 * Maps Tabs to Category constants by case-insensitive URL match, taking the first match in
 * declaration order. findTab returns null when no category matches, and findTabs drops such tabs
 * while keeping the order of the rest.
 */
package com.weltetra.pandafeed.utils;

import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Tabs;

import java.util.ArrayList;
import java.util.List;

public class TabUtils {

    public static Category findTab(Tabs tab) {
        for (Category ctg: Category.values()) {
            if (ctg.getUrl().equalsIgnoreCase(tab.getUrl())) {
                return ctg;
            }
        }
        return null;
    }

    public static List<Category> findTabs(List<Tabs> tabs) {
        List<Category> mTabs = new ArrayList<>();
        for (Tabs tn: tabs) {
            Category mTab = findTab(tn);
            if (mTab != null) {
                mTabs.add(mTab);
            }
        }
        return mTabs;
    }

}
