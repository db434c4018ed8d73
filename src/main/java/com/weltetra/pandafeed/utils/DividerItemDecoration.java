/*
 * Draws the theme's list divider between RecyclerView items and reserves room for it.
 * getItemOffsets and onDraw branch on the same orientation, so the space reserved after each item
 * matches where the divider is painted: below items for VERTICAL, to their right for HORIZONTAL.
 * drawHorizontal paints horizontal lines for vertical lists, and drawVertical paints vertical
 * lines for horizontal lists.
 */
package com.weltetra.pandafeed.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;

    /**
     * The divider drawable comes from android.R.attr.listDivider. The orientation must be
     * HORIZONTAL or VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled as soon as the drawable has been read from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // VERTICAL reserves the divider's height below each item. HORIZONTAL reserves its width to
        // the right.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Method names describe the line drawn, not the list direction: a vertical list gets
            // horizontal lines.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Lines span the list's height inside its padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Starting after the child's right margin and following its horizontal translation
            // keeps the line attached to a child that is animating sideways.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Lines span the list's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Example: a child with bottom 300, bottom margin 8 and translationY 2.4 gives top 300
            // + 8 + 2 = 310; a divider 2 pixels high then fills 310 to 312.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Only HORIZONTAL and VERTICAL are accepted; any other value throws.
     */
    public void setOrientation(int newOrientation) {
        if (newOrientation != LinearLayoutManager.HORIZONTAL && newOrientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            orientation = newOrientation;
        }
    }
}
