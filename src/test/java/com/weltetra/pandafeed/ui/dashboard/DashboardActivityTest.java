/*
 * Exercises the dashboard: adding and removing home tabs from the toolbar's tab dialog, keeping
 * them across restartProcess, switching between home and settings on the bottom bar, the category
 * screen for bookmarks and for a feed, and the more-apps store link. The helpers read tab titles
 * off the TabLayout, or open the dialog, tap a category and idle the main looper so the change is
 * applied before the caller asserts. Analytics events are checked as strings from analytics(): the
 * event name followed by key=value pairs.
 */
package com.weltetra.pandafeed.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.ui.moreapps.MoreAppsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardActivityTest extends TestSupport {

    /**
     * Titles are read in tab order, so equality checks also check each tab's position.
     */
    private static List<String> tabTitles(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static DashboardActivity launch() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Opens the tab list from the toolbar and taps a category in it.
     */
    private static ListView tapInTabList(DashboardActivity activity, Category category) {
        shadowOf(activity).clickMenuItem(R.id.action_tabs);
        // The first idle lets the dialog appear before getLatestDialog reads it; the second lets
        // the tap take effect.
        shadowOf(activity.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog rows follow Category.getOnlyCategories(), so a category's index there is its
        // row position.
        shadowOf(list).performItemClick(Category.getOnlyCategories().indexOf(category));
        shadowOf(activity.getMainLooper()).idle();
        return list;
    }

    @Test
    public void tabChoiceAddsTabsThatARestartKeepsAndRemovesThem() throws Exception {
        DashboardActivity activity = launch();
        // Chosen tabs are appended after Popular in the order they were tapped.
        tapInTabList(activity, Category.ANIMALS);
        tapInTabList(activity, Category.ART);
        assertEquals(List.of("Popular", "Animals", "Art"), tabTitles(activity));
        assertEquals("Art added to home", ShadowToast.getTextOfLatestToast());
        assertTrue(analytics().contains("select_item item_category=TAB_MODE item_name=TAB_MODE_ADDED"));
        // The first activity is finished before restartProcess, so the tabs shown afterwards can
        // only come from what was stored.
        activity.finish();

        restartProcess();
        DashboardActivity restarted = launch();
        assertEquals(List.of("Popular", "Animals", "Art"), tabTitles(restarted));

        // The Animals page is open when its tab is removed.
        TabLayout tabs = restarted.findViewById(R.id.tabs);
        // Selecting tab 1 makes Animals the page on screen when its tab is removed.
        tabs.getTabAt(1).select();
        shadowOf(restarted.getMainLooper()).idle();
        ListView list = tapInTabList(restarted, Category.ANIMALS);
        // The dialog's checked rows match the tabs that remain: Animals is unchecked after removal
        // and Art is still checked.
        assertFalse(list.isItemChecked(Category.getOnlyCategories().indexOf(Category.ANIMALS)));
        assertTrue(list.isItemChecked(Category.getOnlyCategories().indexOf(Category.ART)));
        assertEquals(List.of("Popular", "Art"), tabTitles(restarted));
        assertEquals("Animals removed from home", ShadowToast.getTextOfLatestToast());
        assertFalse(DatabaseManager.getInstance().getTabsRepository().hasTab("animals"));
        assertTrue(analytics().contains("select_item item_category=TAB_MODE item_name=TAB_MODE_REMOVED"));

        // The second page now shows the Art feed.
        RecyclerView artList = null;
        // The pages are child fragments of the first top-level fragment; the resumed one is taken
        // as the page now on screen, and it must show Art's first article.
        for (androidx.fragment.app.Fragment page : restarted.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (page.isResumed()) {
                artList = page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Copied into an effectively final local because the lambda below cannot capture artList,
        // which is reassigned in the loop.
        RecyclerView shown = artList;
        idleUntil(() -> shown.getAdapter().getItemCount() > 0);
        assertEquals("Street Murals Of Lisbon", titleAt(shown, 0));
    }

    @Test
    public void bottomBarSwitchesToSettingsAndBack() {
        DashboardActivity activity = launch();
        // Opening the dashboard logs a screen view for the home fragment, and switching to
        // settings logs another.
        assertTrue(analytics().contains("screen_view screen_class=HomeFragment screen_name=HomeFragment"));

        activity.findViewById(R.id.navigation_settings).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("v4.0.4", ((TextView) activity.findViewById(R.id.versionInfo)).getText().toString());
        assertTrue(analytics().contains("screen_view screen_class=SettingsFragment screen_name=SettingsFragment"));

        activity.findViewById(R.id.navigation_home).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // This launch added no tab, so returning home shows Popular alone.
        assertEquals(List.of("Popular"), tabTitles(activity));
    }

    @Test
    public void categoryScreenShowsBookmarksOrAFeed() throws Exception {
        Activity bookmarks = open(Category.BOOKMARKS);
        assertEquals("Bookmarks", ((androidx.appcompat.app.AppCompatActivity) bookmarks).getSupportActionBar().getTitle());
        // With no bookmark stored, the empty text is visible.
        assertEquals(android.view.View.VISIBLE, bookmarks.findViewById(R.id.emptyText).getVisibility());

        Activity feed = open(Category.ART);
        assertEquals("Art", ((androidx.appcompat.app.AppCompatActivity) feed).getSupportActionBar().getTitle());
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Street Murals Of Lisbon", titleAt(list, 0));
    }

    @Test
    public void moreAppsButtonOpensTheStoreList() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        activity.findViewById(R.id.allApps).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The button opens a market search URI with ACTION_VIEW and logs its own analytics event.
        assertEquals("market://search?q=pub:Weltetra", started.getDataString());
        assertTrue(analytics().contains("select_item item_category=MORE_PUBLISHED_APPS item_name=ALL_APPS"));
    }
}
