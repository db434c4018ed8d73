/*
 * Checks the settings screen reached from the dashboard's bottom bar. It covers the reading-style
 * dialog, which stores the choice and restyles lists already open, the rows that start other
 * screens or system intents, and the feedback fallback when no mail app can handle the intent.
 * openSettings waits for Home's first page before switching, so those articles are stored when
 * settings counts them. clickRow clicks a view and returns the next intent the activity started,
 * or null if none was started.
 */
package com.weltetra.pandafeed.ui.dashboard.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.ListViewMode;
import com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;
import com.weltetra.pandafeed.ui.moreapps.MoreAppsActivity;
import com.weltetra.pandafeed.utils.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsFragmentTest extends TestSupport {

    /**
     * Settings from the bottom bar, once Home's first page is stored.
     */
    private static DashboardActivity openSettings() throws InterruptedException {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        loadedList(activity, 11);
        activity.findViewById(R.id.navigation_settings).performClick();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static Intent clickRow(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void readingStyleIsStoredAndSwitchesAnOpenList() throws Exception {
        Activity feed = open(Category.ANIMALS);
        RecyclerView list = loadedList(feed, 11);
        DashboardActivity activity = openSettings();
        TextView label = activity.findViewById(R.id.modeLabel);
        // Before any choice the label shows the default style, "Text and image".
        assertEquals("Text and image", label.getText().toString());

        // labels is indexed by ListViewMode.getMode(), which is also the row position in the
        // dialog and the adapter's view type.
        String[] labels = {"Text and image", "Image only", "Text only"};
        // The order differs from the default at the first step and changes the style at every
        // step, so each assertion sees a real change.
        for (ListViewMode mode : Arrays.asList(ListViewMode.TEXT, ListViewMode.TEXT_IMAGE, ListViewMode.IMAGE)) {
            activity.findViewById(R.id.readingModeLayout).performClick();
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The first idle lets the dialog show; the one after the tap lets the preference, the
            // open list and the label update before the checks.
            shadowOf(activity.getMainLooper()).idle();
            shadowOf(choices).performItemClick(mode.getMode());
            shadowOf(activity.getMainLooper()).idle();

            assertEquals(mode, PrefsStore.getListMode(activity));
            // The list opened before settings now uses the new view type, so the change reaches
            // lists that are already open.
            assertEquals(mode.getMode(), list.getAdapter().getItemViewType(0));
            assertEquals(labels[mode.getMode()], label.getText().toString());
            assertTrue(analytics().contains("select_item item_category=LIST_MODE item_name=" + mode.getText()));
        }
        // A new list starts in the stored style.
        assertEquals(ListViewMode.IMAGE.getMode(), loadedList(open(Category.ART), 1).getAdapter().getItemViewType(0));
    }

    @Test
    public void rowsOpenTheirScreensAndIntents() throws Exception {
        DatabaseManager.getInstance().getArticleRepository().saveArticles(Arrays.asList(
                new Article("a"), new Article("b")));
        DashboardActivity activity = openSettings();
        assertEquals("v4.0.4", ((TextView) activity.findViewById(R.id.versionInfo)).getText().toString());
        // The two saved here and Home's first page.
        assertEquals("12", ((TextView) activity.findViewById(R.id.bookmarksCount)).getText().toString());

        Intent saved = clickRow(activity, R.id.viewBookmarksLayout);
        assertEquals(CategoryFeedActivity.class.getName(), saved.getComponent().getClassName());
        // The bookmarks row opens the category screen with Category.BOOKMARKS passed as a
        // serializable extra.
        assertEquals(Category.BOOKMARKS, saved.getSerializableExtra("pandafeed.category"));
        assertEquals(Intent.ACTION_SEND, clickRow(activity, R.id.shareApp).getAction());
        assertEquals("market://details?id=com.weltetra.pandafeed", clickRow(activity, R.id.rateUs).getDataString());
        Intent mail = clickRow(activity, R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The feedback mail is a bare mailto: with ACTION_SENDTO, and its body carries the app
        // version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version : 4.0.4"));
        assertEquals(MoreAppsActivity.class.getName(), clickRow(activity, R.id.moreApps).getComponent().getClassName());
        assertTrue(analytics().contains("select_item item_category=SETTINGS item_name=RATE_US"));

        activity.findViewById(R.id.whatsNew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The what's-new dialog message starts with the current version.
        assertTrue(message.getText().toString().startsWith("4.0.4"));
    }

    @Test
    public void feedbackWithoutAMailAppShowsAToast() throws Exception {
        // checkActivities(true) makes starting an intent with no matching activity fail, as on a
        // device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DashboardActivity activity = openSettings();
        activity.findViewById(R.id.feedback).performClick();
        assertEquals("No app found to send the mail", ShadowToast.getTextOfLatestToast());
    }
}
