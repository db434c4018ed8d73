/*
 * Drives the article lists in the dashboard and category screens against the test host from
 * startHost(). It checks paging, the offline fallback, a failed answer, bookmarking, opening an
 * article and reusing a row holder. Lists come from loadedList with an expected row count and are
 * then checked by the title at a position. Scrolling far down asks for the next page, which the
 * tests wait for with idleUntil before counting rows. Several tests then query DatabaseManager,
 * since loaded and tapped articles are expected to be stored and bookmark toggles to write
 * favorites.
 */
package com.weltetra.pandafeed.fragments.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Image;
import com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;
import com.weltetra.pandafeed.ui.itemdetail.ItemDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedFragmentTest extends TestSupport {

    @Test
    public void popularLoadsItsPagesInOrder() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The list has 11 rows but 10 articles per page are stored (20 after two pages), so it
        // holds one row more than it has articles. On the first page that extra row sits at
        // position 10.
        RecyclerView list = loadedList(activity, 11);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Otters Hold Hands While They Sleep", titleAt(list, 0));
        assertEquals("Owls Caught Mid Blink", titleAt(list, 9));

        // Scrolling to the end asks for page 2, appended below.
        list.scrollBy(0, 100_000);
        idleUntil(() -> list.getAdapter().getItemCount() > 11);
        assertEquals(21, list.getAdapter().getItemCount());
        // Position 10, the extra row before, now holds page 2's first article, and the count is
        // again one above the 20 articles.
        assertEquals("Cooks Who Gave Up On Recipes", titleAt(list, 10));
        // Each page is stored.
        assertEquals(20, DatabaseManager.getInstance().getArticleRepository().getArticlesByCategory("Popular").size());
    }

    @Test
    public void categoryLoadsItsOwnItems() throws Exception {
        // As on Popular, the first page gives 10 articles plus the extra row.
        RecyclerView list = loadedList(open(Category.ANIMALS), 11);
        assertEquals("A Cat Who Opens Every Door", titleAt(list, 1));
        assertEquals("The Dog That Guards The Ducklings", titleAt(list, 2));

        list.scrollBy(0, 100_000);
        idleUntil(() -> list.getAdapter().getItemCount() > 11);
        // The category has 13 items: page 2 holds the last three.
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("Bees Build On A Window", titleAt(list, 12));
    }

    @Test
    public void offlineFirstPageShowsStoredArticles() throws Exception {
        // Saved before the network is removed, so storage is the only place the list can get this
        // article from.
        DatabaseManager.getInstance().getArticleRepository().saveArticle(new Article("Saved before", "A", "https://example.org/saved",
                "D", "<p>x</p>", null, null, null));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment shows a toast and lists the one stored article
        // instead of fetching.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        RecyclerView list = loadedList(open(Category.POPULAR), 1);
        assertEquals("No network connection, showing saved articles", ShadowToast.getTextOfLatestToast());
        assertEquals("Saved before", titleAt(list, 0));
    }

    @Test
    public void failedAnswerAddsNothingAndClearsTheIndicator() throws Exception {
        // The site has no item in this category, so it answers 404.
        Activity activity = open(Category.WEIRD);
        View progress = activity.findViewById(R.id.progressBar);
        // The test waits until the progress bar is hidden and then expects an empty adapter, so
        // the failed answer neither leaves the indicator showing nor adds a row.
        idleUntil(() -> progress.getVisibility() != View.VISIBLE);
        assertTrue(progress.getVisibility() != View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void bookmarkToggleAddsFavoriteThatTheBookmarksListShows() throws Exception {
        // The Bookmarks screen is opened first and kept, so its list is checked for updates made
        // while another screen toggles a bookmark.
        Activity bookmarks = open(Category.BOOKMARKS);
        RecyclerView bookmarkList = bookmarks.findViewById(R.id.recyclerView);
        RecyclerView list = loadedList(open(Category.ANIMALS), 11);
        ToggleButton toggle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkBtn);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The favorite is keyed by the article's full link on the test host, not by its title.
        String link = startHost().getUrl() + "otters-hold-hands-while-they-sleep/";
        assertTrue(DatabaseManager.getInstance().getFavoriteRepository().isFavorite(link));
        // One bookmark gives 2 rows, the article plus one more. After removal 1 row remains and
        // the empty text shows.
        assertEquals(2, bookmarkList.getAdapter().getItemCount());
        assertEquals("Otters Hold Hands While They Sleep", titleAt(bookmarkList, 0));
        // A list opened later shows the row as a bookmark.
        RecyclerView popular = loadedList(open(Category.POPULAR), 11);
        assertTrue(((ToggleButton) popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkBtn)).isChecked());

        toggle.performClick();
        assertFalse(DatabaseManager.getInstance().getFavoriteRepository().isFavorite(link));
        assertEquals(1, bookmarkList.getAdapter().getItemCount());
        assertTrue(bookmarks.findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapOpensTheArticleScreen() throws Exception {
        Activity activity = open(Category.ANIMALS);
        RecyclerView list = loadedList(activity, 11);
        // The tap starts ItemDetailActivity. Its extras carry the title, publisher, URL and HTML
        // body, and under "pandafeed.activity" the class name of the screen the tap came from.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Otters Hold Hands While They Sleep", started.getStringExtra("pandafeed.article.title"));
        assertEquals("Mia Lund", started.getStringExtra("pandafeed.article.publisher"));
        assertTrue(started.getStringExtra("pandafeed.article.url").endsWith("/otters-hold-hands-while-they-sleep/"));
        assertTrue(started.getStringExtra("pandafeed.article.data").contains("<img"));
        assertEquals(CategoryFeedActivity.class.getName(), started.getStringExtra("pandafeed.activity"));
        // The tapped article is stored.
        assertEquals(started.getStringExtra("pandafeed.article.title"), DatabaseManager.getInstance().getArticleRepository()
                .findArticleByLink(started.getStringExtra("pandafeed.article.url")).getTitle());
    }

    @Test
    public void aRecycledRowShowsNothingOfThePreviousArticle() throws Exception {
        // The Bookmarks screen only supplies a context and a parent RecyclerView; the adapter is
        // built here and never attached to a list.
        Activity activity = open(Category.BOOKMARKS);
        ArticleListAdapter adapter = new ArticleListAdapter(activity);
        RealmList<Image> images = new RealmList<>();
        images.add(new Image(startHost().getUrl() + "images/otter.png"));
        // The first article fills every text field and has one image; the second, built from a
        // link alone, has none of these.
        adapter.addArticle(new Article("Otters", "Mia Lund", "a", "Asleep", "<p>x</p>", null, null,
                "Mon, 14 Dec 2026 10:00:00 +0000", images, false));
        adapter.addArticle(new Article("b"));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.recyclerView), adapter.getItemViewType(0));
        // Binding position 0 and then position 1 into one holder stands in for a recycled row.
        // Every text must end up empty and the image without a drawable, so binding has to clear
        // fields, not only set them.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);

        for (int id : new int[]{R.id.title, R.id.author, R.id.description, R.id.publishedDate}) {
            assertEquals("", ((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        assertNull(((ImageView) holder.itemView.findViewById(R.id.image)).getDrawable());
    }
}
