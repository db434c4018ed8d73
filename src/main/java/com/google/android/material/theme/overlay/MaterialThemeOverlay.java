/*
 * Builds a themed Context for a view from its attributes. wrap reads the materialThemeOverlay
 * style and wraps the context in a ContextThemeWrapper with it. It then layers the view's own
 * android:theme or theme attribute on top. When no overlay is set, or the context is already a
 * ContextThemeWrapper holding that same theme resource, the original context comes back unchanged.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeOverlay {
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

    // Prefers the view's android:theme, falls back to the overlay theme attribute.
    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        int resId = 0;
        // Indexes 0 and 1 below follow the order of ANDROID_THEME_OVERLAY_ATTRS.
        TypedArray attributes = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int contextThemeWrapperId = attributes.getResourceId(0, 0);
        int themeOverlayId = attributes.getResourceId(1, 0);
        attributes.recycle();
        if (contextThemeWrapperId == 0) {
            resId = themeOverlayId;
        } else {
            resId = contextThemeWrapperId;
        }
        return resId;
    }

    /**
     * Resolves materialThemeOverlay through the XML attributes, the default style attribute and
     * the default style resource in turn; 0 means no overlay is set anywhere.
     */
    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int themeStyleId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return themeStyleId;
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int style = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // Avoid wrapping again when the context already carries this theme.
        boolean skipRecreating = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == style;
        if (style == 0 || skipRecreating) {
            return context;
        }
        Context themedContext = new ContextThemeWrapper(context, style);
        int themeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
        // The view theme is read with the original context and applied after the overlay with
        // force set to true, so its values override any the overlay already set.
        if (themeOverlayId != 0) {
            themedContext.getTheme().applyStyle(themeOverlayId, true);
        }
        return themedContext;
    }
}
