/*
 * Keeps app settings in one private SharedPreferences file, cached in a static field on first use.
 * It holds a stored app version, which is 0 until set, and the list mode, stored as its int value
 * and defaulting to TEXT_IMAGE. Setters use commit, which writes before returning.
 */
package com.weltetra.pandafeed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetra.pandafeed.model.ListViewMode;

public class PrefsStore {

    private static SharedPreferences prefs;

    private static int defaultListMode = ListViewMode.TEXT_IMAGE.getMode();

    public static int getAppVersion(Context context) {
        return getPrefs(context).getInt("pandafeed.prefs.app.version", 0);
    }

    public static void setAppVersion(Context context, int version) {
        getPrefs(context).edit().putInt("pandafeed.prefs.app.version", version).commit();
    }

    public static ListViewMode getListMode(Context context) {
        return ListViewMode.valueOf(getPrefs(context).getInt("pandafeed.prefs.list.mode.type", defaultListMode));
    }

    public static void setListMode(Context context, int mode) {
        getPrefs(context).edit().putInt("pandafeed.prefs.list.mode.type", mode).commit();
    }



    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("pandafeed.prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
