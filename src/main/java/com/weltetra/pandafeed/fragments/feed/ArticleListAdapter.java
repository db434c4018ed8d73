/*
 * Feeds a RecyclerView with article rows followed by one trailing row that shows or hides a
 * progress indicator. getItemViewType marks the last position as the loading row and gives every
 * other position the current list mode. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either toggles the indicator or hands the article to ArticleViewHolder.bind.
 * bind fills whichever views the layout has and wires clicks and the bookmark toggle, which write
 * to the database, post favorite events and log analytics. The list methods change the shared
 * article list without notifying the RecyclerView, so callers must issue the notify calls
 * themselves.
 */
package com.weltetra.pandafeed.fragments.feed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.FavoriteAddedEvent;
import com.weltetra.pandafeed.events.FavoriteRemovedEvent;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.ListViewMode;
import com.weltetra.pandafeed.utils.DimensionUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts and log bookmark analytics; the display size is read through it
     * once, in the constructor.
     */
    private final Context context;
    /**
     * Null until the first add; while null the adapter reports zero items, not even the loading
     * row.
     */
    private List<Article> articles;
    /**
     * Screen width in pixels at construction time; every image is resized to this width.
     */
    private final int screenWidth;
    /**
     * Image heights in pixels: 230dp for layouts with an author view, 250dp for layouts without
     * one.
     */
    private final int smallImageSize;
    private final int largeImageSize;
    private OnItemClickListener listener;

    /**
     * Decides the view type, and so the layout, of every article row; changed through setViewMode.
     */
    private ListViewMode viewMode = ListViewMode.TEXT_IMAGE;
    /**
     * Parses pubDate strings in this fixed pattern with US day and month names; one instance is
     * shared by all rows of this adapter.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy k:m:s Z", Locale.US);
    /**
     * When true, bind hides the bookmark toggle instead of wiring it.
     */
    private boolean bookmarkMode;

    /**
     * Read only by the loading row: true shows its progress indicator, false hides it.
     */
    private boolean loading;


    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public CircularProgressIndicator progressIndicator;

        public LoadingViewHolder(View v) {
            super(v);
            progressIndicator = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Non-static so bind can read the adapter's listener, sizes, date format and bookmark mode.
     * The author, description, image and date views may be absent from a layout, and bind skips
     * each one that is null.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView authorView;
        public TextView descriptionView;
        public ImageView imageView;
        public TextView publishedDateView;
        public ToggleButton bookmarkToggle;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            authorView = itemView.findViewById(R.id.author);
            descriptionView = itemView.findViewById(R.id.description);
            imageView = itemView.findViewById(R.id.image);
            publishedDateView = itemView.findViewById(R.id.publishedDate);
            bookmarkToggle = itemView.findViewById(R.id.bookmarkBtn);
        }

        /**
         * Saves the article before reporting the click, and only when a listener is set; the
         * position passed is the holder's current layout position, not the one it was bound at.
         */
        private void onItemClick(Article article, View v) {
            if (listener != null) {
                DatabaseManager.getInstance().getArticleRepository().saveArticle(article);
                listener.onArticleClick(getLayoutPosition(), article);
            }
        }

        /**
         * Checking saves the article, adds it as a favorite, flags it and posts
         * FavoriteAddedEvent. Unchecking clears the flag, posts FavoriteRemovedEvent, then deletes
         * both the favorite and the stored article by link. Each branch ends with an analytics
         * log. Any exception silently stops the remaining steps, so a failure in
         * addFavoriteFromArticle, for example, leaves the article saved but neither flagged nor
         * announced.
         */
        private void onBookmarkChanged(Article article, CompoundButton buttonView, boolean isChecked) {
            try {
                if (isChecked) {
                    // add to favorites
                    DatabaseManager.getInstance().getArticleRepository().saveArticle(article);
                    DatabaseManager.getInstance().getFavoriteRepository().addFavoriteFromArticle(article);

                    article.setIsFavorite(true);
                    EventBusProvider.getBus().post(new FavoriteAddedEvent(article));

                    // log
                    AnalyticsHelper.getInstance().logSelectItem(context, ItemCategory.BOOKMARK.toString(), AnalyticsEvent.BOOKMARK_ADDED.toString());
                } else {
                    article.setIsFavorite(false);
                    EventBusProvider.getBus().post(new FavoriteRemovedEvent(article));

                    DatabaseManager.getInstance().getFavoriteRepository().deleteFavorite(article.getLink());
                    DatabaseManager.getInstance().getArticleRepository().deleteArticle(article.getLink());

                    AnalyticsHelper.getInstance().logSelectItem(context, ItemCategory.BOOKMARK.toString(), AnalyticsEvent.BOOKMARK_REMOVED.toString());
                }
            } catch (Exception e) {
                // ignore
            }
        }

        public void bind(final Article article) throws Exception {
            // The author view marks the smaller layout: with one, images get the 230dp height;
            // without one, the 250dp height.
            int height = largeImageSize;
            if (authorView != null) {
                height = smallImageSize;
                if (!TextUtils.isEmpty(article.getCreator())) {
                    authorView.setText(article.getCreator());
                } else {
                    authorView.setText(null);
                }
            }

            if (descriptionView != null && !TextUtils.isEmpty(article.getDescription())) {
                // On API 24 and later the legacy HTML mode is passed explicitly; earlier versions
                // use the single-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    descriptionView.setText(Html.fromHtml(article.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    descriptionView.setText(Html.fromHtml(article.getDescription()));
                }
            } else if (descriptionView != null) {
                descriptionView.setText(null);
            }

            if (!TextUtils.isEmpty(article.getTitle())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    titleView.setText(Html.fromHtml(article.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    titleView.setText(Html.fromHtml(article.getTitle()));
                }
            } else {
                titleView.setText(null);
            }

            // Only the first image is used, and only when its URL is non-empty. It is fetched at
            // exactly screenWidth by the chosen height, center-cropped, with a placeholder shown
            // until it arrives.
            if (imageView != null && article.getImages() != null && article.getImages().size() > 0 && !TextUtils.isEmpty(article.getImages().get(0).getImage())) {

                RequestCreator requestCreator = Picasso.get().load(article.getImages().get(0).getImage());
                requestCreator.resize(screenWidth, height);
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.placeholder_bg);
                requestCreator.into(imageView);
            } else if (imageView != null) {
                // A recycled row drops the previous article's image and its pending load.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            if (publishedDateView != null && !TextUtils.isEmpty(article.getPubDate())) {
                Date d = null;
                try {
                    // A string that does not match the pattern leaves d null, so the raw pubDate
                    // text is shown instead of a relative time.
                    d = dateFormat.parse(article.getPubDate());
                } catch (Exception e) {
                    // ignore
                }
                if (d == null) {
                    publishedDateView.setText(article.getPubDate());
                } else {
                    publishedDateView.setText(DateUtils.getRelativeTimeSpanString(d.getTime()));
                }
            } else if (publishedDateView != null) {
                publishedDateView.setText(null);
            }

            // Set on every bind because holders are recycled; the lambda captures this article, so
            // a click reports the article last bound.
            itemView.setOnClickListener(v -> onItemClick(article, v));

            if (!bookmarkMode) {
                // The old listener is removed before setChecked so that restoring the saved state
                // on a recycled row does not fire onBookmarkChanged and add or delete a favorite.
                bookmarkToggle.setOnCheckedChangeListener(null);
                bookmarkToggle.setChecked(article.isFavorite());
                bookmarkToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onBookmarkChanged(article, buttonView, isChecked));
            } else {
                // In bookmark mode the toggle is hidden and has no listener, so it cannot change
                // favorites.
                bookmarkToggle.setOnCheckedChangeListener(null);
                bookmarkToggle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Measures the screen once; rows keep these sizes even if the display changes later.
     */
    public ArticleListAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        smallImageSize = DimensionUtils.dpToPx(context, 230);
        largeImageSize = DimensionUtils.dpToPx(context, 250);
    }

    /**
     * View type of the trailing loading row; a list mode whose value equals this number would be
     * created as a loading row.
     */
    static final int VIEW_PROG = 50;

    @Override
    public int getItemCount() {
        // One extra position for the loading row: three articles give a count of four, with the
        // loading row at position 3.
        return articles != null ? articles.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the loading row, whatever the list mode.
        if (position == getItemCount() - 1) {
            return VIEW_PROG;
        }
        return viewMode.getMode();
    }

    public void addArticle(Article article) {
        if (articles == null) {
            articles = new ArrayList<>();
        }
        articles.add(article);
    }

    /**
     * When no list exists yet, the given list object itself becomes the adapter's list, so later
     * adds and removes change that same list.
     */
    public void addArticles(List<Article> articles) {
        if (this.articles == null) {
            this.articles = articles;
        }
        else {
            this.articles.addAll(articles);
        }
    }

    public List<Article> getArticles() {
        return articles;
    }

    /**
     * Throws if no list has been set or the position is out of range.
     */
    public void removeArticle(int position) {
        articles.remove(position);
    }


    public void setBookmarkMode(boolean bookmark) {
        this.bookmarkMode = bookmark;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception from binding is swallowed, leaving the row partly bound or with its
        // previous content.
        try {
            if (holder instanceof LoadingViewHolder) {
                if (loading) {
                    ((LoadingViewHolder) holder).progressIndicator.show();
                }
                else {
                    ((LoadingViewHolder) holder).progressIndicator.hide();
                }
            }
            else {
                ((ArticleViewHolder) holder).bind(articles.get(position));
            }
        }
        catch (Exception e) {
            // ignore crash
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the loading row, TEXT_IMAGE or IMAGE gets the text-only layout.
        if (viewType == VIEW_PROG) {
            return new LoadingViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.feed_list_loading, parent, false));
        } else {
            View itemView;
            if (viewType == ListViewMode.TEXT_IMAGE.getMode()) {
                itemView = LayoutInflater
                        .from(context).inflate(R.layout.layout_list_type_text_image, parent, false);
            }
            else if (viewType == ListViewMode.IMAGE.getMode()) {
                itemView = LayoutInflater
                        .from(context).inflate(R.layout.layout_list_type_image, parent, false);
            }
            else {
                itemView = LayoutInflater
                        .from(context).inflate(R.layout.layout_list_type_text, parent, false);
            }
            return new ArticleViewHolder(itemView);
        }
    }

    public void setViewMode(ListViewMode viewMode) {
        // Returning early on an unchanged mode avoids rebinding every row. A new mode needs
        // notifyDataSetChanged because every article row changes view type and must be recreated.
        if (this.viewMode == viewMode) {
            return;
        }
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only the trailing row depends on this flag, so only that position is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public interface OnItemClickListener {
        void onArticleClick(int position, Article article);
    }
}
