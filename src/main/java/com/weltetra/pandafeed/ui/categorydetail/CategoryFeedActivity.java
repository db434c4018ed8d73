/*
 * Reads the Category passed in its intent, titles the toolbar with its name and fills
 * R.id.container with one fragment page. createIntent and onCreate share the extra key, and
 * onResume logs a screen view named after the category.
 */
package com.weltetra.pandafeed.ui.categorydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.binding.ActivityCategoryFeedBinding;
import com.weltetra.pandafeed.fragments.bookmarks.BookmarksFragment;
import com.weltetra.pandafeed.fragments.feed.FeedFragment;
import com.weltetra.pandafeed.model.Category;

/**
 * One category on its own screen: the saved articles for BOOKMARKS, the category's feed for any
 * other.
 */
public class CategoryFeedActivity extends AppCompatActivity {

    private Category category;

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static Intent createIntent(Context context, Category category) {
        Intent intent = new Intent(context, CategoryFeedActivity.class);
        intent.putExtra("pandafeed.category", category);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCategoryFeedBinding binding = ActivityCategoryFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Without the extra, category is null and the getName call below throws.
        category = (Category) getIntent().getSerializableExtra("pandafeed.category");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(category.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the page it had. Replacing it again here
        // would swap the restored page for a fresh one.
        if (savedInstanceState == null) {
            Fragment page = category == Category.BOOKMARKS ? BookmarksFragment.newInstance() : FeedFragment.newInstance(category);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For a category named News, the logged screen name is CategoryFeedActivity$News.
        AnalyticsHelper.getInstance().logScreenView(this, "CategoryFeedActivity$" + category.getName());
    }
}
