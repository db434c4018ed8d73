/*
 * Realm-backed store for Tabs keyed by url, sharing the Realm from DatabaseManager. Saves replace
 * any tab with the same url inside one transaction. getAllTabs lists tabs with the oldest
 * lastUpdated first. Null or empty input to the save methods is ignored.
 */
package com.weltetra.pandafeed.data;

import com.weltetra.pandafeed.model.Tabs;

import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class TabsRepository {
    private Realm realm;

    protected TabsRepository(Realm realm) {
        this.realm = realm;
    }

    public void saveTab(Tabs tab) {
        if(tab != null) {
            this.realm.beginTransaction();
            this.realm.copyToRealmOrUpdate(tab);
            this.realm.commitTransaction();
        }
    }

    public void saveTabs(List<Tabs> tabs) {
        if(tabs != null && tabs.size() != 0) {
            this.realm.beginTransaction();
            this.realm.insertOrUpdate(tabs);
            this.realm.commitTransaction();
        }
    }

    public List<Tabs> getAllTabs() {
        RealmQuery<Tabs> query = this.realm.where(Tabs.class);
        // Sorting on lastUpdated relies on the field that the migration adds for schema version 3.
        query.sort("lastUpdated", Sort.ASCENDING);
        RealmResults<Tabs> tabs = query.findAll();
        if(tabs != null && tabs.size() != 0) {
            return new ArrayList<>(tabs);
        } else {
            // Callers get null rather than an empty list when no tab is stored.
            return null;
        }
    }

    public Tabs findTabByUrl(String url) {
        RealmQuery<Tabs> query = this.realm.where(Tabs.class);
        query.equalTo("url", url);
        return query.findFirst();
    }

    public boolean hasTab(String url) {
        // Checks existence by exact url. deleteTab uses the same lookup and does nothing when no
        // row is found.
        return this.findTabByUrl(url) != null;
    }

    public void deleteTab(String url) {
        RealmObject tabs = this.findTabByUrl(url);
        if(tabs != null) {
            this.realm.beginTransaction();
            tabs.deleteFromRealm();
            this.realm.commitTransaction();
        }
    }
}
