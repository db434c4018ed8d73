/*
 * Shows a paged article list for one Category, fetched through FeedClient and displayed through a
 * MoPub recycler adapter that wraps the article adapter to mix in native ads. onViewCreated
 * registers on the bus, attaches an endless-scroll listener, starts ad SDK setup, builds both
 * adapters and requests page 1. Each successful response is saved to the article repository,
 * marked with favorite flags and appended to the adapter; when offline, page 1 falls back to
 * stored articles for the category. Ads are requested once per ads adapter, only after the SDK
 * reports ready and page 1 has filled an empty list. Bus events update the favorite flags and view
 * mode of loaded rows.
 */
package com.weltetra.pandafeed.fragments.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.AudienceNetworkAds;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.binding.FragmentFeedBinding;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.FavoriteAddedEvent;
import com.weltetra.pandafeed.events.FavoriteRemovedEvent;
import com.weltetra.pandafeed.events.ViewModeToggledEvent;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.network.FeedClient;
import com.weltetra.pandafeed.utils.EndlessScrollListener;
import com.weltetra.pandafeed.utils.NetworkUtils;
import com.weltetra.pandafeed.utils.PrefsStore;
import com.weltetra.pandafeed.utils.ToastUtils;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.ListViewMode;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;
import com.weltetra.pandafeed.ui.itemdetail.ItemDetailActivity;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import com.squareup.otto.Subscribe;

import java.util.EnumSet;
import java.util.List;

public class FeedFragment extends Fragment implements ArticleListAdapter.OnItemClickListener {
    private ArticleListAdapter adapter;
    /**
     * The adapter actually set on the RecyclerView; it wraps adapter, which holds the articles
     * themselves.
     */
    private MoPubRecyclerAdapter adsAdapter;

    /**
     * Read in onCreate from the arguments or saved state; POPULAR selects the main feed, and any
     * other value supplies its own URL segment.
     */
    private Category category;
    private FragmentFeedBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Host kept from onAttach until onDetach, used only to choose the extra set in onArticleClick.
     */
    private androidx.appcompat.app.AppCompatActivity activity;
    /**
     * True once an ad request has gone out for the current ads adapter; cleared in onDestroyView
     * together with destroying that adapter.
     */
    private boolean adsRequested;
    private ListViewMode viewMode = ListViewMode.TEXT_IMAGE;

    /**
     * Same matching as the bookmarks screen: case-insensitive link comparison, first matching
     * index, and -1 for no match or a null list.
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

    /**
     * Pages are numbered from 1: page 1 shows the full-screen progress bar, while later pages show
     * the adapter's loading state instead.
     */
    private void loadArticles(final int page) {
        if (page == 1) {
            // only show progress bar if its initial load
            binding.progressBar.show();
        } else {
            adapter.setLoading(true);
        }

        // POPULAR uses the root feed endpoint with no path segment; every other category passes
        // its getUrl() value as the path segment.
        if (category == Category.POPULAR) {
            FeedClient.getInstance().loadFeedPage(page, createLoadCallback());
        } else {
            FeedClient.getInstance().loadCategoryPage(page, category.getUrl(), createLoadCallback());
        }

    }

    /**
     * Asks the favorite repository to mark which articles in the list are favorites, then returns
     * that same list reference.
     */
    private List<Article> cacheArticles(List<Article> list) {
        DatabaseManager.getInstance().getFavoriteRepository().markFavorites(list);
        return list;
    }

    public static FeedFragment newInstance(Category category) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Called only from the success callback, before the list reaches onArticlesLoaded, so the
     * offline fallback later has stored articles to read.
     */
    private void storeArticles(List<Article> list) {
        DatabaseManager.getInstance().getArticleRepository().saveArticles(list);
    }

    private void showToast(int message) {
        ToastUtils.showToast(getContext(), message);
    }

    private void onArticlesLoaded(List<Article> list, int page) {
        // Hidden on every outcome, including errors and later pages where it was never shown.
        binding.progressBar.hide();

        if (page != 1) {
            adapter.setLoading(false); // we do not change to progress on initial page load
        }

        // The network check happens after the response arrives; when offline on page 1, the given
        // list (null after an error) is replaced by the stored articles for category.getName(). A
        // later page keeps what it was given, so a failed page 3 arrives as null and returns
        // below.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showToast(R.string.no_network);
            if (page == 1) {
                // Load old articles from db
                list = DatabaseManager.getInstance().getArticleRepository().getArticlesByCategory(category.getName());
            }
        }

        // A null or empty result leaves the adapter untouched.
        if (list == null || list.size() == 0) {
            return;
        }

        cacheArticles(list);

        // The size is taken before appending so the range insert starts at the old end; for
        // example, 20 existing rows plus 10 new articles gives notifyItemRangeInserted(20, 10).
        int count = adapter.getItemCount();


        adapter.addArticles(list);

        // An empty adapter means this is the first batch, so everything is redrawn; on page 1 this
        // is also one of the two triggers for the ad request.
        if (count == 0) {
            // first loading
            if (page == 1) {
                loadNativeAds();
            }

            adapter.notifyDataSetChanged();
        } else {
            // got more articles to load
            adapter.notifyItemRangeInserted(count, list.size());
        }


    }

    private FeedClient.FeedCallback createLoadCallback() {
        return new FeedClient.FeedCallback() {
            @Override
            public void onSuccess(List<Article> list, int page) {
                // A response can arrive after the fragment has left its activity; getActivity() is
                // then null and the result is dropped without touching the binding.
                Context context = getActivity();
                if (context == null) return;

                storeArticles(list);
                onArticlesLoaded(list, page);
            }

            @Override
            public void onError(String message, int page) {
                Context context = getActivity();
                if (context == null) return;

                // Errors go through the same path with a null list, so the progress UI is reset
                // and the offline fallback for page 1 can still apply.
                onArticlesLoaded(null, page);
            }
        };
    }

    private void initAds() {
        // When MoPub is already initialized, no SDK setup is started, and the ad request is left
        // to the page 1 load.
        if (MoPub.isSdkInitialized()) return;

        // Setup is chained: Audience Network first, then MoPub from its listener, then
        // loadNativeAds from MoPub's completion callback.
        AudienceNetworkAds.buildInitSettings(getContext())
                .withInitListener(result -> onAdsInitialized(result))
                .initialize();
    }

    private void onAdsInitialized(AudienceNetworkAds.InitResult result) {
        // The Audience Network listener can fire after the fragment is detached; without a
        // context, MoPub setup is skipped.
        if (getContext() == null) return;

        MoPub.initializeSdk(getContext(),
                new SdkConfiguration.Builder(getString(R.string.ads_mopub_placement_id_list_native)).build(),
                () -> onMoPubInitialized()
        );

    }

    private void onMoPubInitialized() {
        loadNativeAds();
    }

    private void onScrollTopClicked(View v) {
        // Jumps to the first row and hides the button; the scroll listener shows it again whenever
        // it reports loading as true.
        layoutManager.scrollToPosition(0);
        binding.moveToTopButton.setVisibility(View.GONE);
    }

    /**
     * Called both when the SDK is ready and when page 1 loads; the later of the two sends the
     * request. adsRequested limits it to one request per ads adapter.
     */
    private void loadNativeAds() {
        if (getContext() == null || !MoPub.isSdkInitialized()
            || adsRequested) {
            return;
        }

        adsRequested = true;

        // Requests title, text, main image, icon, sponsored label and call-to-action text, using
        // the same ad unit string that was passed to MoPub at SDK setup.
        adsAdapter.loadAds(getString(R.string.ads_mopub_placement_id_list_native), new RequestParameters.Builder()
                .desiredAssets(EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.SPONSORED, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT))
            .build()
        );

    }

    @Override
    public void onArticleClick(int position, Article item) {
        Intent intent = new Intent(getContext(), ItemDetailActivity.class);
        intent.putExtra("pandafeed.article.url", item.getLink());
        intent.putExtra("pandafeed.article.title", item.getTitle());
        intent.putExtra("pandafeed.article.publisher", item.getCreator());
        intent.putExtra("pandafeed.article.data", item.getEncoded());

        // A DashboardActivity host puts the HomeActivity class name into the extra; any other
        // host, including a null one, puts the CategoryFeedActivity name.
        if (activity instanceof DashboardActivity) {
            intent.putExtra("pandafeed.activity", "com.weltetra.pandafeed.ui.HomeActivity");
        } else {
            intent.putExtra("pandafeed.activity", "com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity");
        }

        startActivity(intent);

    }

    /**
     * Creates a new article adapter with the stored view mode, wraps it in a MoPubRecyclerAdapter
     * with server positioning and three renderers, and sets the wrapper on the RecyclerView. It
     * needs the binding, and must run before loadArticles, whose response path uses both adapter
     * and adsAdapter.
     */
    public void setupAdapter() {
        adapter = new ArticleListAdapter(getActivity());

        viewMode = PrefsStore.getListMode(getContext());

        adapter.setViewMode(viewMode);
        adapter.setOnItemClickListener(this);

        // Ad slot positions are taken from the ad server's configuration instead of being fixed in
        // the code.
        MoPubNativeAdPositioning.MoPubServerPositioning adPositioning =
            MoPubNativeAdPositioning.serverPositioning();

        MoPubStaticNativeAdRenderer staticAdRenderer = new MoPubStaticNativeAdRenderer(
            new ViewBinder.Builder(R.layout.layout_list_ads_mopub_native)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mainImageId(R.id.native_ad_media)
                .callToActionId(R.id.native_ad_call_to_action)
                .build()
        );

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
            new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.layout_list_ads_mopub_fb)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaViewId(R.id.native_ad_media)
                .adIconViewId(R.id.native_ad_icon)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action)
                .addExtra("socialContextForAd", R.id.native_ad_social_context)
                .build()
        );

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
            new GooglePlayServicesViewBinder.Builder(R.layout.layout_list_ads_mopub_admob)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaLayoutId(R.id.native_ad_media)
                .iconImageId(R.id.native_ad_icon)
                .addExtra("ad_choices_container", R.id.ad_choices_container)
                .addExtra("key_store", R.id.native_ad_social_context)
                .callToActionId(R.id.native_ad_call_to_action)
                .build()
        );


        // Renderers are registered in this order: Facebook, Google Play Services, then the static
        // MoPub layout.
        adsAdapter = new MoPubRecyclerAdapter(getActivity(), adapter, adPositioning);
        adsAdapter.registerAdRenderer(facebookAdRenderer);
        adsAdapter.registerAdRenderer(googlePlayServicesAdRenderer);
        adsAdapter.registerAdRenderer(staticAdRenderer);

        binding.recyclerView.setAdapter(adsAdapter);

    }

    @Override
    public void onAttach(Context context) {
        // Only hosts of type AppCompatActivity are kept. Any other host leaves activity null, which
        // onArticleClick treats as the non-dashboard case.
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            activity = (androidx.appcompat.app.AppCompatActivity)context;
        }

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments take precedence, and saved state is used only when there are none; fragments
        // built by newInstance always have arguments. If both are null, category stays null and
        // onResume skips its logging.
        Bundle args = getArguments() != null ? getArguments() : savedInstanceState;
        if (args == null) return;

        category = (Category)args.getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentFeedBinding.inflate(inflater, container, false);

        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        if (adsAdapter != null) {
            // Destroying the ads adapter and clearing the flag together lets a recreated view send
            // one ad request for its new ads adapter.
            adsAdapter.destroy();
        }
        adsRequested = false;

        // Pairs with register in onViewCreated, so bus events reach this fragment only while its
        // view exists.
        EventBusProvider.getBus().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activity = null;
    }

    @Subscribe
    public void onFavoriteAdded(FavoriteAddedEvent event) {
        // The adapter is null until setupAdapter runs, which happens after bus registration in
        // onViewCreated.
        if (adapter != null) {
            int index = indexOfArticle(adapter.getArticles(), event.getArticle());
            if (index != -1) {
                // The matching article is updated in place, and only its row is redrawn.
                Article article = adapter.getArticles().get(index);
                article.setIsFavorite(true);
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Subscribe
    public void onFavoriteRemoved(FavoriteRemovedEvent event) {
        if (adapter != null) {
            int index = indexOfArticle(adapter.getArticles(), event.getArticle());
            if (index != -1) {
                Article article = adapter.getArticles().get(index);
                article.setIsFavorite(false);
                adapter.notifyItemChanged(index);

            }
        }
    }

    @Subscribe
    public void onListViewModeToggleEvent(ViewModeToggledEvent event) {
        viewMode = event.getMode();

        if (adapter != null) {
            adapter.setViewMode(viewMode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (category != null) {
            // The screen name includes the category name; a category named Art would be logged as
            // FeedFragment$Art.
            AnalyticsHelper.getInstance().logScreenView(getContext(), "FeedFragment$" + category.getName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore the category when no arguments are present.
        outState.putSerializable("category", category);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBusProvider.getBus().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // The listener calls onLoadMore with the next page number, and its loading flag toggles
        // the move-to-top button.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadArticles(page);
            }

            @Override
            public void onLoadingChanged(boolean loading) {
                binding.moveToTopButton.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });

        // Ad SDK setup is asynchronous; it ends in loadNativeAds, which does nothing until the SDK
        // is ready and the flag is clear.
        initAds();


        setupAdapter();

        // The first load uses page 1, which enables the full-screen progress bar, the offline
        // fallback and the ad trigger.
        loadArticles(1);

        binding.moveToTopButton.setOnClickListener(v -> onScrollTopClicked(v));
    }
}
