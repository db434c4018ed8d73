/*
 * Robolectric tests of the article detail screen. A helper saves one article, launches
 * ItemDetailActivity with extras for that same article, and idles the main looper so callbacks
 * posted during setup run before any check. The tests then read the screen's views, the HTML
 * handed to its WebView and the intents it starts. They check a bookmark toggle against the
 * favorite store, a bookmarks list opened beforehand and the analytics log. A launch with no
 * extras must finish at once with a toast.
 */
package com.weltetra.pandafeed.ui.itemdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.ui.imagepreview.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ItemDetailActivityTest extends TestSupport {
    private static final String LINK = "https://example.org/otters/";
    private static final String CONTENT = "<p><img src=\"https://example.org/a.png\"/></p><p>Text</p>"
            + "<p><img src=\"https://example.org/b.png\"/></p>";

    /**
     * Saves the article before launching, so the database already holds a row for LINK whose
     * fields match the extras the screen is given.
     */
    private static ItemDetailActivity openArticle() {
        DatabaseManager.getInstance().getArticleRepository().saveArticle(
                new Article("Otters", "Mia Lund", LINK, "Description", CONTENT, null, LINK, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("pandafeed.article.url", LINK)
                .putExtra("pandafeed.article.title", "Otters")
                .putExtra("pandafeed.article.publisher", "Mia Lund")
                .putExtra("pandafeed.article.data", CONTENT)
                .putExtra("pandafeed.activity", "com.weltetra.pandafeed.ui.HomeActivity");
        ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        // setup() drives the activity to resumed; idling then runs what was posted to the main
        // thread meanwhile, such as ad callbacks, which the ad stubs post rather than deliver at
        // once.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheArticleAndOpensItsImages() {
        ItemDetailActivity activity = openArticle();
        assertEquals("Otters", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Mia Lund", activity.getSupportActionBar().getTitle());
        // getLastLoadDataWithBaseURL gives the HTML the screen passed to its WebView, and the
        // check shows that image tags were rewritten to call onImageClicked with the tapped image.
        String html = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<img onClick=\"onImageClicked(this);\" src=\"https://example.org/b.png\""));
        // No ad fills, so the banner's container hides.
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());

        // Tapping the second of the two images in CONTENT: the preview gets every image URL of the
        // article in page order, and position 1, the tapped image's index in that list.
        activity.onImageClicked("https://example.org/b.png");
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("https://example.org/a.png", "https://example.org/b.png"),
                preview.getStringArrayListExtra("pandafeed.article.images.list"));
        assertEquals(1, preview.getIntExtra("pandafeed.article.images.list.pos", -1));

        // The share text must begin with "Check", the title, "by", the publisher, a dash and the
        // link, here Otters, its publisher and LINK.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check Otters by Mia Lund - " + LINK));
    }

    @Test
    public void bookmarkButtonAddsAndRemovesTheFavorite() throws Exception {
        // The bookmarks screen is opened first and kept, so the later checks on its list and its
        // empty text show it following the favorite as it changes while it is open.
        Activity bookmarks = open(Category.BOOKMARKS);
        RecyclerView bookmarkList = bookmarks.findViewById(R.id.recyclerView);
        ItemDetailActivity activity = openArticle();
        ImageButton button = activity.findViewById(R.id.bookmarkButton);
        // Before any click the button shows the outline icon; each click flips both the favorite
        // state and the icon.
        assertEquals(R.drawable.ic_bookmark_outline, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        assertTrue(DatabaseManager.getInstance().getFavoriteRepository().isFavorite(LINK));
        assertEquals(R.drawable.ic_bookmark, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Otters", titleAt(bookmarkList, 0));
        // The analytics stub logs each event as its name followed by key=value pairs sorted by
        // key, which is why item_category comes before item_name here.
        assertTrue(analytics().contains("select_item item_category=BOOKMARK item_name=BOOKMARK_ADDED"));

        button.performClick();
        assertFalse(DatabaseManager.getInstance().getFavoriteRepository().isFavorite(LINK));
        // Removing the only favorite leaves the open bookmarks screen showing its empty text.
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void withoutExtrasItClosesWithAToast() {
        // Built without an intent, so none of the article extras are present.
        ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Could not load the article", ShadowToast.getTextOfLatestToast());
    }
}
