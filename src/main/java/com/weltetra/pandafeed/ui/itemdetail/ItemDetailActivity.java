/*
 * Shows a single article: the title, link, publisher, HTML body and calling screen's class name
 * arrive as extras or saved state and are kept in fields that every later step uses. The body is
 * rendered in a WebView after CSS and a click script are injected, and Jsoup collects its image
 * sources so that a tapped image opens ImagePreviewActivity at the right position through a
 * JavaScript bridge. The bookmark button mirrors the favorite repository and posts add or remove
 * events on the shared bus. onCreate must fill the fields before setupToolbar, setupWebView and
 * the favorite lookup, which all read them.
 */
package com.weltetra.pandafeed.ui.itemdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.binding.ActivityItemDetailBinding;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.FavoriteAddedEvent;
import com.weltetra.pandafeed.events.FavoriteRemovedEvent;
import com.weltetra.pandafeed.utils.DimensionUtils;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Favorite;
import com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;
import com.weltetra.pandafeed.ui.imagepreview.ImagePreviewActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * This activity shows the details of the article which is displayed using a webview
 */
public class ItemDetailActivity extends AppCompatActivity {
    private String articleTitle;
    private String articleUrl;
    private String publisher;
    /**
     * Raw article HTML: rewritten by buildArticleHtml for display, and parsed unchanged for image
     * sources.
     */
    private String articleData;

    /**
     * Fully qualified class name of the calling screen, compared in onOptionsItemSelected to pick
     * the up target.
     */
    private String activityName;
    private ActivityItemDetailBinding binding;
    /**
     * Image sources in document order; an index into this list is the start position sent to the
     * preview.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Local copy of the favorite state, read from the repository in onCreate and flipped in
     * toggleBookmark before the database changes.
     */
    private boolean bookmarked;

    /**
     * Build HTML for article which contains CSS and JS for click handlers to open
     * ImagePreviewActivity when user taps / clicks on the image in the WebView
     */
    private String buildArticleHtml(String articleData) {

        int paddingSide = DimensionUtils.dpToPx(this, 5);

        // Defines the handler that each rewritten img tag calls; it passes the tapped image's src
        // to the Java object registered in setupWebView, which ends in onImageClicked.
        String script = "<script>function onImageClicked(a){" +
                "BoredPanda.onImageClicked( a.src);" +
                "}" +
                "</script>";
        // Text blocks get side margins, while images, iframes and their image-description wrappers
        // span the full width; iframes also get a fixed height of 130 dp in pixels.
        String styles = "<style>"
                + "body{margin: 0; padding: 0;} "
                + "p, h3, h2{margin-left: " + paddingSide + "px; margin-right: " + paddingSide + "px;} "
                + "h2.image-description, p.image-description{margin-left: 0px; margin-right: 0px;} "
                + "img{margin-left: 0px; margin-right: 0px; display: inline; height: auto; min-width: 100%; max-width: 100%; width: 100%;} "
                + "iframe{margin-left: 0px; margin-right: 0px; display: inline; height: "+(DimensionUtils.dpToPx(this, 130))+"px; min-width: 100%; max-width: 100%; width: 100%;}"
                + "</style>";

        // The replacements are regular expressions and run in order. Paragraphs and headings that
        // open with an image or iframe are tagged image-description so they lose their margins.
        // Every tag written as "<img " with a trailing space then gets the click handler,
        // including tags inside those wrappers. Protocol-relative YouTube embeds become https
        // because the page loads with a null base URL, so a src starting with // has no web scheme
        // to inherit.
        return script + styles + articleData
                .replaceAll("<p><img", "<p class=\"image-description\"><img")
                .replaceAll("<h2><img", "<h2 class=\"image-description\"><img")
                .replaceAll("<img ", "<img onClick=\"onImageClicked(this);\" ")
                .replaceAll("<p><iframe", "<p class=\"image-description\"><iframe")
                .replaceAll("src=\"//www.youtube.com/embed/", "src=\"https://www.youtube.com/embed/")
                + " </br></br>";
    }

    /**
     * Index of the image url in the supplied urls
     *
     * @param urls     list of urls to check
     * @param imageUrl Url to check the index position in the list of urls
     * @return int, First index of matching url or else 0 if there is no match to the url
     */
    private int indexOfImage(List<String> urls, String imageUrl) {
        // Linear scan that ignores case; when a source appears twice, the first match wins.
        for (int i = 0; i < urls.size(); ++i) {
            if (imageUrl.equalsIgnoreCase(urls.get(i))) {
                return i;
            }
        }

        // No match, or an empty list, falls back to 0, so the preview opens at the first image.
        return 0;
    }

    /**
     * Setup WebView by loading constructed html using CSS styles and javascript code to open
     * ImagePreviewActivity for images
     */
    private void setupWebView() {
        WebSettings webSettings = binding.contentItem.webView.getSettings();
        // Needed for the injected click script and for the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        // Cached resources are used whenever present, even stale ones; the network is tried only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name the
        // click script calls; onDestroy removes it again.
        binding.contentItem.webView.addJavascriptInterface(this, "BoredPanda");
        binding.contentItem.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.contentItem.webView.clearFormData();
        binding.contentItem.webView.clearHistory();
        binding.contentItem.webView.loadDataWithBaseURL(null, buildArticleHtml(articleData), "text/html", "UTF-8", null);

        // parse the html to retrieve images of the article
        Iterator<Element> jsoupElements = Jsoup.parse(articleData).select("img").iterator();

        // Reads each img src from the unmodified body in document order, so list positions match
        // the order of the images on the page.
        while (jsoupElements.hasNext()) {
            Node imgNode = jsoupElements.next();
            imageUrls.add(imgNode.attr("src"));
        }
    }

    /**
     * Click handler method when bookmark button is clicked
     *
     * @param v the bookmark button which was tapped
     */
    private void onBookmarkClick(View v) {
        toggleBookmark();
    }

    /**
     * Setup ads using Mopub SDK
     */
    private void setupAds() {
        // Shown before loading; the listener hides it on failure and shows it again on success.
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.adContainer.setAdUnitId(getString(R.string.ads_mopub_placement_id_article_banner));
        binding.adContainer.loadAd();
        binding.adContainer.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                binding.adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                binding.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });
    }

    /**
     * Update icon of the bookmark button
     *
     * @param bookmarked True if the article is bookmarked else false
     */
    private void updateBookmarkIcon(boolean bookmarked) {
        if (bookmarked) {
            binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark);
        } else {
            binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_outline);
        }
    }

    /**
     * Setup Activity toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The toolbar shows the publisher, while onCreate puts the article title into the content
        // title view.
        getSupportActionBar().setTitle(publisher);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Share the article using other application installed on device. This works around
     * using Intent to share plaintext data
     */
    private void shareArticle() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TITLE, "Share article using ..");
        // Example: title T, publisher P and link L give "Check T by P - L", then a blank line and
        // the download link.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format("Check %s by %s - %s\n\nFor more articles, download the PandaFeed app from - %s",
                articleTitle,
                publisher,
                articleUrl,
                "https://downloads.example/reader-app"));
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
        AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.SHARE.toString(), AnalyticsEvent.SHARE_ARTICLE.toString());

    }

    /**
     * Toggle the bookmark status of the current article. This changes the value of the save button
     * ui and also add / removes the article as favorite from the database, Also fires favorite changed
     * events to update the upstream components of the new favorite value
     */
    public void toggleBookmark() {
        // The state and icon change first so the button responds at once; the database and event
        // work follow.
        bookmarked = !bookmarked;
        updateBookmarkIcon(bookmarked);

        if (bookmarked) {
            // The favorite is keyed by the article URL and stamped with the current time in
            // milliseconds.
            DatabaseManager.getInstance().getFavoriteRepository().saveFavorite(new Favorite(articleUrl, new Date().getTime()));
            Article favoriteArticle = DatabaseManager.getInstance().getArticleRepository().findArticleByLink(articleUrl);
            // If the article is missing from the article repository, the favorite is still saved
            // but no added event or analytics entry is sent.
            if (favoriteArticle != null) {
                // Subscribers receive a new Article built from the stored record's fields.
                EventBusProvider.getBus().post(new FavoriteAddedEvent(new Article(favoriteArticle.getTitle(),
                        favoriteArticle.getCreator(),
                        favoriteArticle.getLink(),
                        favoriteArticle.getDescription(),
                        favoriteArticle.getEncoded(),
                        favoriteArticle.getCommentRss(),
                        favoriteArticle.getGuid(),
                        favoriteArticle.getPubDate(),
                        favoriteArticle.getImages(),
                        true)));
                AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.BOOKMARK.toString(), AnalyticsEvent.BOOKMARK_ADDED.toString());
            }
        } else {
            // The removal event carries only the URL and is posted before the row is deleted.
            EventBusProvider.getBus().post(new FavoriteRemovedEvent(new Article(articleUrl)));
            DatabaseManager.getInstance().getFavoriteRepository().deleteFavorite(articleUrl);
            AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.BOOKMARK.toString(), AnalyticsEvent.BOOKMARK_REMOVED.toString());
        }
    }

    @Override
    public void finish() {
        // Sets the exit animation for every way this screen closes, including the missing-data
        // path in onCreate.
        overridePendingTransition(R.anim.enter, R.anim.slide_out_right);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityItemDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRootView());

        // register with the event bus
        EventBusProvider.getBus().register(this);

        Bundle savedData = null;
        // Intent extras take priority; saved state is used only when the intent carries no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            savedData = getIntent().getExtras();
        } else if (savedInstanceState != null) {
            savedData = savedInstanceState;
        }

        // Neither the intent nor the saved state carries the article, so show an error and close
        if (savedData == null) {
            // The screen closes before any setup, so the fields stay null.
            Toast.makeText(this, R.string.could_not_load_article, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The keys must match those that callers and onSaveInstanceState write; a missing key
        // yields null.
        articleTitle = savedData.getString("pandafeed.article.title");
        articleUrl = savedData.getString("pandafeed.article.url");
        publisher = savedData.getString("pandafeed.article.publisher");
        articleData = savedData.getString("pandafeed.article.data");
        activityName = savedData.getString("pandafeed.activity");

        setupToolbar();

        binding.contentItem.title.setText(articleTitle);

        setupWebView();

        // The starting bookmark state is looked up by URL, so it reflects saves made on other
        // screens.
        bookmarked = DatabaseManager.getInstance().getFavoriteRepository().isFavorite(articleUrl);
        updateBookmarkIcon(bookmarked);

        binding.bookmarkButton.setOnClickListener(v -> onBookmarkClick(v));

        setupAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_item_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The interface is removed, loading stops and the view is destroyed in that order; any
        // exception is swallowed so that the ad teardown and super.onDestroy still run.
        if (binding.contentItem.webView != null) {
            try {
                binding.contentItem.webView.removeJavascriptInterface("BoredPanda");
                binding.contentItem.webView.stopLoading();
                binding.contentItem.webView.destroy();
            } catch (Exception ignored) {
                // ignored
            }
        }


        if (binding.adContainer != null) {
            binding.adContainer.destroy();
        }


        super.onDestroy();
    }

    /**
     * Called from page script when an image is tapped; sends the whole image list, the tapped
     * image's index and the article details to the preview.
     */
    @JavascriptInterface
    public void onImageClicked(String src) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("pandafeed.article.images.list", imageUrls);
        // Example: with sources [a, b, c] and a tap on c, position 2 is sent; an unknown src sends
        // 0.
        intent.putExtra("pandafeed.article.images.list.pos", indexOfImage(imageUrls, src));
        intent.putExtra("pandafeed.article.url", this.articleUrl);
        intent.putExtra("pandafeed.article.title", this.articleTitle);
        intent.putExtra("pandafeed.article.publisher", this.publisher);

        // If an ImagePreviewActivity already runs in this task, the activities above it are closed
        // and this intent is delivered to it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The dashboard is the default parent; only an activityName equal to the category feed
            // class, ignoring case, changes it.
            Intent navHomeIntent = new Intent(this, DashboardActivity.class);
            if ("com.weltetra.pandafeed.ui.HomeActivity".equalsIgnoreCase(activityName)) {
                navHomeIntent = new Intent(this, DashboardActivity.class);
            } else if ("com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity".equalsIgnoreCase(activityName)) {
                navHomeIntent = new Intent(this, CategoryFeedActivity.class);
            }


            // When up would leave this task, a new stack of dashboard then parent is started and
            // this screen finishes; otherwise the existing parent is brought forward.
            if (NavUtils.shouldUpRecreateTask(this, navHomeIntent)) {
                // This activity is NOT part of this app's task, so create a task before navigating up
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

                // Add the dashboard to the back stack
                taskStackBuilder.addNextIntent(new Intent(this, DashboardActivity.class));
                // Navigate up to the closest parent
                taskStackBuilder.addNextIntent(navHomeIntent);
                taskStackBuilder.startActivities();
                finish();
            } else {
                NavUtils.navigateUpTo(this, navHomeIntent);
            }
            // Home is handled here; share falls through to the superclass result.
            return true;
        } else if (id == R.id.action_share) {
            shareArticle();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the same keys that onSaveInstanceState writes.
        articleTitle = savedInstanceState.getString("pandafeed.article.title");
        articleUrl = savedInstanceState.getString("pandafeed.article.url");
        publisher = savedInstanceState.getString("pandafeed.article.publisher");
        articleData = savedInstanceState.getString("pandafeed.article.data");
        activityName = savedInstanceState.getString("pandafeed.activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the preview or a share counts as another view.
        AnalyticsHelper.getInstance().logScreenView(this, "ItemDetailActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The full HTML body is stored so onCreate can recover it when the intent lacks extras.
        outState.putString("pandafeed.article.title", articleTitle);
        outState.putString("pandafeed.article.url", articleUrl);
        outState.putString("pandafeed.article.publisher", publisher);
        outState.putString("pandafeed.article.data", articleData);
        outState.putString("pandafeed.activity", activityName);
        super.onSaveInstanceState(outState);
    }
}
