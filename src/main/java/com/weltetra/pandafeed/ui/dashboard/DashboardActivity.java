/*
 * Hosts one page at a time in R.id.container, chosen by the bottom navigation bar, and offers a
 * toolbar action that edits which categories appear as home tabs. Each checkbox change goes
 * straight to TabsRepository and is then posted on the event bus, so the home page can follow it
 * without the activity holding a reference to it. Screen views and tab changes are logged through
 * AnalyticsHelper.
 */
package com.weltetra.pandafeed.ui.dashboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.binding.ActivityDashboardBinding;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.data.TabsRepository;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.TabsChangedEvent;
import com.weltetra.pandafeed.events.TabsLoadedEvent;
import com.weltetra.pandafeed.model.ArticleConverter;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.Tabs;
import com.weltetra.pandafeed.ui.dashboard.home.HomeFragment;
import com.weltetra.pandafeed.ui.dashboard.settings.SettingsFragment;

import java.util.List;

/**
 * The launcher: Home and Settings switched by the bottom bar, and the choice of home tabs in the
 * toolbar.
 */
public class DashboardActivity extends AppCompatActivity {

    private ActivityDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.toolbar);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        // A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            showPage(new HomeFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(this, "DashboardActivity");
    }

    /**
     * Any item other than settings shows Home. Each tap builds a new fragment, so reselecting the
     * current item also resets its page. Returning true marks the item as selected.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_settings) {
            showPage(new SettingsFragment());
        } else {
            showPage(new HomeFragment());
        }
        return true;
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the tabs action is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_tabs) {
            showTabChoice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every category but Popular and Bookmarks, checked where a home tab is saved for it.
     */
    private void showTabChoice() {
        List<Category> categories = Category.getOnlyCategories();
        TabsRepository tabsRepository = DatabaseManager.getInstance().getTabsRepository();
        // names and checked run parallel to categories. Index i in the dialog is category i, which
        // is how the click listener maps which back to a category.
        String[] names = new String[categories.size()];
        boolean[] checked = new boolean[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            names[i] = categories.get(i).getName();
            // The lookup is by URL, the same key deleteTab uses later.
            checked[i] = tabsRepository.hasTab(categories.get(i).getUrl());
        }

        // The positive button has no listener because onTabChecked has already saved each check.
        // Pressing OK only closes the dialog, and closing it any other way keeps the changes too.
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(R.string.choose_tabs)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> onTabChecked(categories.get(which), which, isChecked))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Saves or deletes the tab, then tells the home page, which adds or removes it.
     */
    private void onTabChecked(Category category, int position, boolean isChecked) {
        TabsRepository tabsRepository = DatabaseManager.getInstance().getTabsRepository();
        // The Tabs record is built from the category and its position in the dialog list, which is
        // the same index the dialog reported.
        Tabs tab = ArticleConverter.convertCategoryToTabs(category, position);
        if (isChecked) {
            tabsRepository.saveTab(tab);
            EventBusProvider.getBus().post(new TabsChangedEvent(tab));
            AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.TAB_MODE.toString(), AnalyticsEvent.TAB_MODE_ADDED.toString());
        } else {
            // Removal is keyed by URL, so the position passed in plays no part in it.
            tabsRepository.deleteTab(category.getUrl());
            EventBusProvider.getBus().post(new TabsLoadedEvent(tab));
            AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.TAB_MODE.toString(), AnalyticsEvent.TAB_MODE_REMOVED.toString());
        }
    }
}
