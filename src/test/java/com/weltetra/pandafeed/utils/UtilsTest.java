/*
 * Robolectric tests of the app's utility classes: the installed and stored app version, the
 * RecyclerView divider decoration, mapping tabs to categories, toast replacement, the endless
 * scroll listener's page requests and scroll-state reports, and Material's theme overlay wrapping.
 * A helper builds a real RecyclerView with fixed 100-pixel rows and lays it out at 300 by 500, so
 * the layout manager reports real positions and child bounds. Tests that move the scroll position
 * lay the list out again before calling the listener, since the move only takes effect on layout.
 */
package com.weltetra.pandafeed.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Tabs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends TestSupport {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A laid-out vertical list of rows 100 pixels high, 500 pixels tall.
     */
    private static RecyclerView list(Context context, int[] rowCount) {
        // rowCount is a one-element array so the test can change the count later; getItemCount
        // reads it on each call, and the change is seen once the test calls notifyDataSetChanged
        // and lays the list out again.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rowCount[0];
            }
        });
        layout(list);
        return list;
    }

    /**
     * Measures exactly 300 by 500 and lays out at the origin, so five 100-pixel rows are on
     * screen. Calling it again after scrollToPositionWithOffset applies the pending scroll, which
     * the layout manager only does on the next layout.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
    }

    @Test
    public void appVersionComesFromThePackageOrReadsLatest() {
        Context context = RuntimeEnvironment.getApplication();
        // The version code is read from the app's own package; a context naming a package that is
        // not installed yields an app version whose code is -1.
        assertEquals(25, AppVersions.getVersionCode(context));
        Context missing = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.weltetra.missing";
            }
        };
        assertEquals(-1, AppVersions.getAppVersion(missing).getVersionCode());

        // The stored version reads 0 in a fresh test until one is set, then reads back what was
        // set.
        assertEquals(0, PrefsStore.getAppVersion(context));
        PrefsStore.setAppVersion(context, 25);
        assertEquals(25, PrefsStore.getAppVersion(context));
    }

    @Test
    public void dividerIsOffsetAndDrawnForEachOrientation() throws Exception {
        Activity activity = activity();
        RecyclerView list = list(activity, new int[]{3});
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        // The divider drawable is private; reading it by reflection lets the expected offsets use
        // its real intrinsic size and lets the test see the bounds left by the last draw.
        Field field = DividerItemDecoration.class.getDeclaredField("divider");
        field.setAccessible(true);
        Drawable divider = (Drawable) field.get(decoration);

        Rect offsets = new Rect();
        // Vertical: each item gets room below it equal to the divider's height, and nothing on the
        // other sides.
        decoration.getItemOffsets(offsets, 0, list);
        assertEquals(new Rect(0, 0, 0, divider.getIntrinsicHeight()), offsets);
        // onDraw sets the drawable's bounds once per child, so afterwards they are those of the
        // last of the three rows, which end at 100, 200 and 300; left and right span the list's
        // width of 300.
        decoration.onDraw(new Canvas(), list);
        // Drawn last below the third row, across the list.
        assertEquals(new Rect(0, 300, 300, 300 + divider.getIntrinsicHeight()), divider.getBounds());

        decoration.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal: the room goes to the right of each item instead, as wide as the divider.
        decoration.getItemOffsets(offsets, 0, list);
        assertEquals(new Rect(0, 0, divider.getIntrinsicWidth(), 0), offsets);
        // The layout is still vertical, so each row spans the full width: the last row's divider
        // starts at its right edge, 300, and runs the list's full height of 500.
        decoration.onDraw(new Canvas(), list);
        assertEquals(new Rect(300, 0, 300 + divider.getIntrinsicWidth(), 500), divider.getBounds());

        // Only LinearLayoutManager.HORIZONTAL (0) and VERTICAL (1) are accepted; 2 is neither.
        assertThrows(IllegalArgumentException.class, () -> decoration.setOrientation(2));
    }

    @Test
    public void tabsBecomeCategoriesByUrl() {
        List<Tabs> tabs = Arrays.asList(new Tabs("Animals", "ANIMALS", 1L), new Tabs("Gone", "gone", 2L),
                new Tabs("Art", "art", 3L));
        // A tab maps to the Category whose URL matches its own; "gone" matches none and is
        // dropped, and "ANIMALS" matching shows that the comparison ignores case.
        assertEquals(Arrays.asList(Category.ANIMALS, Category.ART), TabUtils.findTabs(tabs));
    }

    @Test
    public void aNewToastCancelsTheLastOne() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToastMessage(context, "first");
        Toast first = ShadowToast.getLatestToast();
        // Showing a second toast cancels the one left from the first, whether the text is given
        // directly or as a string resource, which here resolves to "OK".
        ToastUtils.showToast(context, R.string.ok);
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endlessScrollAsksForTheNextPageOnce() {
        // The endless scroll listener is driven by calling onScrolled and onScrollStateChanged
        // directly after each layout, and its two callbacks are recorded in order.
        int[] rowCount = {20};
        RecyclerView list = list(RuntimeEnvironment.getApplication(), rowCount);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        List<Integer> pages = new ArrayList<>();
        List<Boolean> loadingChanges = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNo) {
                pages.add(pageNo);
            }

            @Override
            public void onLoadingChanged(boolean loading) {
                loadingChanges.add(loading);
            }
        };

        // At the top, rows 0 to 4 of 20 are shown with 15 below, so no page is requested.
        listener.onScrolled(list, 0, 0);
        assertTrue(pages.isEmpty());
        // 20 rows, 5 on screen: the first visible row 12 is within 3 of the end.
        layoutManager.scrollToPositionWithOffset(12, 0);
        layout(list);
        // A second call at the same position asks for nothing more, so page 2 is requested only
        // once.
        listener.onScrolled(list, 0, 0);
        listener.onScrolled(list, 0, 0);
        assertEquals(Arrays.asList(2), pages);

        // After the list grows to 30 rows, rows 22 to 26 are on screen with 3 below, and page 3 is
        // requested.
        rowCount[0] = 30;
        list.getAdapter().notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(22, 0);
        layout(list);
        listener.onScrolled(list, 0, 0);
        assertEquals(Arrays.asList(2, 3), pages);

        // Scrolling down reports false; back up past row 5 reports true; near the top false.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // The three IDLE reports come with rows 22, 8 and 2 first on screen, giving false, true
        // and false in turn.
        layoutManager.scrollToPositionWithOffset(8, 0);
        layout(list);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        layoutManager.scrollToPositionWithOffset(2, 0);
        layout(list);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList(false, true, false), loadingChanges);
    }

    @Test
    public void materialThemeOverlayWrapsTheContext() {
        Activity activity = activity();
        int style = com.google.android.material.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        int overlay = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;

        // With neither attributes nor a style there is no overlay, so the activity itself comes
        // back unwrapped.
        assertSame(activity, MaterialThemeOverlay.wrap(activity, null, 0, 0));
        // The outlined text field style brings its edit-text overlay, and the result is a
        // ContextThemeWrapper carrying that theme.
        Context themed = MaterialThemeOverlay.wrap(activity, null, 0, style);
        assertEquals(overlay, ((ContextThemeWrapper) themed).getThemeResId());
        // Wrapping a context that already carries this overlay returns it as is rather than
        // nesting a second wrapper.
        assertSame(themed, MaterialThemeOverlay.wrap(themed, null, 0, style));

        // The view's own theme goes on top of the overlay.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context dark = MaterialThemeOverlay.wrap(activity, attrs, 0, style);
        TypedValue isLight = new TypedValue();
        // With the dark overlay from android:theme on top, isLightTheme resolves to zero, meaning
        // false; the context wrapped without attributes still resolves to nonzero, a light theme.
        dark.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, isLight, true);
        assertFalse(isLight.data != 0);
        themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, isLight, true);
        assertTrue(isLight.data != 0);
    }
}
