/*
 * Holds one static toast so each new message first cancels the previous one, and only the latest
 * stays on screen. showToast resolves a string resource and delegates.
 */
package com.weltetra.pandafeed.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;


    public static void showToast(Context context, int resourceId) {
        showToastMessage(context, context.getString(resourceId));
    }

    public static void showToastMessage(Context context, String message) {
        cancelToast();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
