/*
 * Reads this app's own version code and name from the package manager. If the package cannot be
 * found it returns code -1 with the name "Latest", so getVersionCode then yields -1.
 */
package com.weltetra.pandafeed.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weltetra.pandafeed.model.AppVersion;

public class AppVersions {

    public static AppVersion getAppVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppVersion(-1, "Latest");
        }
        return new AppVersion(pInfo.versionCode, pInfo.versionName);
    }

    public static int getVersionCode(Context context) {
        return getAppVersion(context).getVersionCode();
    }
}
