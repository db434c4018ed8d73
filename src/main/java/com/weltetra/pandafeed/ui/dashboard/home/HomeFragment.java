/*
 * Shows the dashboard's category tabs: a ViewPager2 paged by CategoryPagerAdapter, with one
 * FeedFragment per category and a TabLayout titled from the same list. onViewCreated builds
 * adapterList with POPULAR first, followed by the tabs stored in the tabs repository. The adapter
 * holds that same list object, so the two bus handlers edit it in place and then call
 * notifyDataSetChanged. onViewCreated must run before any event arrives, because both handlers
 * iterate adapterList.
 */
package com.weltetra.pandafeed.ui.dashboard.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.binding.FragmentHomeBinding;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.TabsChangedEvent;
import com.weltetra.pandafeed.events.TabsLoadedEvent;
import com.weltetra.pandafeed.fragments.feed.FeedFragment;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Tabs;
import com.weltetra.pandafeed.utils.TabUtils;
import com.weltetra.pandafeed.utils.ToastUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    /**
     * The adapter holds this same instance. Index order is both page order and tab order, with
     * POPULAR at index 0.
     */
    private List<Category> adapterList;
    private CategoryPagerAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause limits Otto delivery of TabsChangedEvent
        // and TabsLoadedEvent to the resumed state. Events posted while the fragment is paused are
        // not delivered to it.
        EventBusProvider.getBus().register(this);
        AnalyticsHelper.getInstance().logScreenView(getActivity(), "HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onTabAdded(TabsChangedEvent event) {
        // The toast is shown before the duplicate check, so it appears even when the tab is
        // already present.
        ToastUtils.showToastMessage(getActivity(), getString(R.string.added_tab, event.getTabs().getName()));

        // add only if it is not in existing list..
        for (Category c : adapterList) {
            // URLs are compared ignoring case. A match returns without adding anything or
            // notifying the adapter.
            if (c.getUrl().equalsIgnoreCase(event.getTabs().getUrl()))
                return;
        }

        // TabUtils.findTab maps the event's Tabs to a Category. Appending it makes it the last
        // page and the last tab.
        adapterList.add(TabUtils.findTab(event.getTabs()));

        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onTabRemoved(TabsLoadedEvent event) {
        // Removal is driven by TabsLoadedEvent. The toast is shown whether or not the tab is in
        // the list.
        ToastUtils.showToastMessage(getActivity(), getString(R.string.removed_tab, event.getTabs().getName()));

        Tabs selTab = null;
        for (Category c : adapterList) {
            // A match only confirms that the tab is present. The Category to drop is then derived
            // again from the event's Tabs, and List.remove(Object) finds it by equals. With no
            // match, nothing changes.
            if (c.getUrl().equalsIgnoreCase(event.getTabs().getUrl())) {
                selTab = event.getTabs();
                break;
            }
        }

        if (selTab != null) {
            adapterList.remove(TabUtils.findTab(selTab));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapterList = new ArrayList<>();
        // POPULAR always comes first, whatever tabs are saved.
        adapterList.add(Category.POPULAR);

        List<Tabs> savedTabs = DatabaseManager.getInstance().getTabsRepository().getAllTabs();
        // A null or empty result leaves POPULAR as the only page.
        if (savedTabs != null && savedTabs.size() > 0) {
            adapterList.addAll(TabUtils.findTabs(savedTabs));
        }

        adapter = new CategoryPagerAdapter(this);
        adapter.setCategories(adapterList);

        binding.pager.setAdapter(adapter);

        // assign category title to the tabs..
        new TabLayoutMediator(binding.tabs, binding.pager, true, false, (tab, position) -> {
            setTabTitle(tab, position);
        }).attach();
    }

    /**
     * Called by the mediator for each position. The position indexes adapterList directly, so the
     * list and the pager must stay the same size.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        Category category = adapterList.get(position);
        tab.setText(category.getName());
    }

    /**
     * setCategories must be called before the adapter is attached, because getItemCount reads the
     * list.
     */
    public static class CategoryPagerAdapter extends FragmentStateAdapter {

        private List<Category> categories;


        public CategoryPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        private void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return FeedFragment.newInstance(categories.get(position));
        }

        // Pages are kept by category, not by position, so a removed tab takes its own page along.
        @Override
        public long getItemId(int position) {
            return categories.get(position).ordinal();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Category category : categories) {
                if (category.ordinal() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
