/*
 * Sets up process-wide services once in onCreate. It plants a Timber logging tree and initialises
 * Realm, which must happen before DatabaseManager opens its Realm. It also listens on the app
 * preferences so that list-mode changes reach analytics.
 */
package com.weltetra.pandafeed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.utils.PrefsStore;
import com.weltetra.pandafeed.utils.BaseComponent;
import com.weltetra.pandafeed.model.ListViewMode;

import android.app.Application;

import timber.log.Timber;

import io.realm.Realm;

public class MainApplication extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new BaseComponent());
        Realm.init(this);
        PrefsStore.getPrefs(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the list-mode key is logged. The stored int is mapped through ListViewMode.valueOf,
        // falling back to 0 when the key is missing, and reported by its text.
        if(!TextUtils.isEmpty(key) && key.equals("pandafeed.prefs.list.mode.type")) {
            AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.LIST_MODE.toString(), ListViewMode.valueOf(sharedPreferences.getInt(key, 0)).getText());
        }

    }
}
