/*
 * Lazily created singleton that turns app actions into Firebase Analytics events. Each log method
 * fetches the FirebaseAnalytics instance for the given context, packs a Bundle and logs it. A null
 * context makes the call do nothing.
 */
package com.weltetra.pandafeed.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    private AnalyticsHelper() {
    }

    private FirebaseAnalytics getFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsHelper getInstance() {
        if(instance == null) {
            instance = new AnalyticsHelper();
        }

        return instance;
    }

    public void logSelectItem(Context context, String itemCategory, String itemName) {
        if(context != null) {
            FirebaseAnalytics firebaseAnalytics = this.getFirebaseAnalytics(context);
            Bundle bundle = new Bundle();
            // These keys are the select_item parameters; for example, a list-mode change sends
            // category LIST_MODE and the chosen mode's text.
            bundle.putString("item_category", itemCategory);
            bundle.putString("item_name", itemName);
            firebaseAnalytics.logEvent("select_item", bundle);
        }
    }

    public void logScreenView(Context context, String screenName) {
        if(context != null) {
            FirebaseAnalytics firebaseAnalytics = this.getFirebaseAnalytics(context);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            // The screen name fills both screen_name and screen_class, so the two parameters
            // always carry the same value.
            bundle.putString("screen_class", screenName);
            firebaseAnalytics.logEvent("screen_view", bundle);
        }
    }
}
