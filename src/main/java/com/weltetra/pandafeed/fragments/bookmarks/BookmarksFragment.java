/*
 * Shows the saved favorite articles in a vertical list and keeps that list in step with bus
 * events. onCreateView inflates the binding and registers on the shared bus, and onViewCreated
 * builds the adapter with the stored view mode and fills it once from the favorite repository. An
 * added-favorite event appends the article unless a row already has the same link, a
 * removed-favorite event drops the matching row, and a view-mode event restyles the adapter. An
 * empty-state text is shown whenever the adapter holds no articles, and tapping a row opens the
 * detail screen.
 */
package com.weltetra.pandafeed.fragments.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.binding.FragmentBookmarksBinding;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.FavoriteAddedEvent;
import com.weltetra.pandafeed.events.FavoriteRemovedEvent;
import com.weltetra.pandafeed.events.ViewModeToggledEvent;
import com.weltetra.pandafeed.fragments.feed.ArticleListAdapter;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.utils.PrefsStore;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.ListViewMode;
import com.weltetra.pandafeed.ui.itemdetail.ItemDetailActivity;

import com.squareup.otto.Subscribe;

import java.util.List;

public class BookmarksFragment extends Fragment implements ArticleListAdapter.OnItemClickListener {
    private ArticleListAdapter adapter;
    private FragmentBookmarksBinding binding;

    private ListViewMode viewMode = ListViewMode.TEXT_IMAGE;

    /**
     * Linear scan comparing links case-insensitively; returns the first matching index, or -1 when
     * nothing matches or the list is null. For example, if only the second row's link differs from
     * found's link by letter case, the result is 1.
     */
    private int indexOfArticle(List<Article> list, Article found) {
        if (list == null) return -1;

        for (int i = 0; i < list.size(); i++) {
            Article item = list.get(i);
            if (item.getLink().equalsIgnoreCase(found.getLink())) {
                return i;
            }
        }

        return -1;
    }

    private void loadBookmarks() {

        // Without a context the repository is not read, but the empty state is still refreshed so
        // an empty adapter shows the empty text.
        if (getContext() != null) {
            List<Article> list = DatabaseManager.getInstance().getFavoriteRepository().getAllFavoriteArticles();
            adapter.addArticles(list);
            adapter.notifyDataSetChanged();
        }

        updateEmptyState();
    }

    /**
     * Attaches an empty argument bundle; this screen takes no parameters.
     */
    public static BookmarksFragment newInstance() {
        BookmarksFragment fragment = new BookmarksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    private void updateEmptyState() {

        List<Article> list = adapter.getArticles();
        // A null or zero-size adapter list shows the empty text; one or more articles hide it.
        setEmptyViewVisible(list == null || list.size() == 0);
    }

    private void setEmptyViewVisible(boolean show) {
        binding.emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onArticleClick(int position, Article item) {
        Intent intent = new Intent(getContext(), ItemDetailActivity.class);
        // These four extras use the same keys as the feed screen's click handler.
        intent.putExtra("pandafeed.article.url", item.getLink());
        intent.putExtra("pandafeed.article.title", item.getTitle());
        intent.putExtra("pandafeed.article.publisher", item.getCreator());
        intent.putExtra("pandafeed.article.data", item.getEncoded());

        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false);

        // Registration here pairs with unregister in onDestroyView, so events arrive only while
        // the view exists; the adapter is created later in onViewCreated, which is why the
        // view-mode handler checks it for null.
        EventBusProvider.getBus().register(this);

        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        EventBusProvider.getBus().unregister(this);

        super.onDestroyView();

    }

    @Subscribe
    public void onFavoriteAdded(FavoriteAddedEvent event) {
        int index = indexOfArticle(adapter.getArticles(), event.getArticle());
        // Appending only when no row has the same link keeps repeated events from adding duplicate
        // rows; the list is then known to be non-empty, so the empty text is hidden directly.
        if (index == -1) {
            adapter.addArticle(event.getArticle());
            adapter.notifyDataSetChanged();
            setEmptyViewVisible(false);
        }
    }

    @Subscribe
    public void onFavoriteRemoved(FavoriteRemovedEvent event) {
        int index = indexOfArticle(adapter.getArticles(), event.getArticle());
        if (index != -1) {
            // Removing and then notifying at the same index lets the RecyclerView animate just
            // that row; the empty state is recomputed because this may have removed the last
            // article.
            adapter.removeArticle(index);
            adapter.notifyItemRemoved(index);
            updateEmptyState();
        }
    }

    @Subscribe
    public void onListViewModeToggleEvent(ViewModeToggledEvent event) {
        // Stored even before the adapter exists, though onViewCreated later replaces it with the
        // value from PrefsStore.
        viewMode = event.getMode();
        if (adapter != null) {
            adapter.setViewMode(viewMode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsHelper.getInstance().logScreenView(getContext(),
                "BookmarkFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // The saved preference replaces the TEXT_IMAGE default given in the field declaration.
        viewMode = PrefsStore.getListMode(getContext());

        adapter = new ArticleListAdapter(getActivity());
        // Bookmark mode is turned on for this adapter; the feed screen leaves it unset.
        adapter.setBookmarkMode(true);
        adapter.setViewMode(viewMode);
        adapter.setOnItemClickListener(this);

        binding.recyclerView.setAdapter(adapter);

        // Runs only after the adapter is created and attached, because both loading and
        // updateEmptyState read from it.
        loadBookmarks();

    }
}
