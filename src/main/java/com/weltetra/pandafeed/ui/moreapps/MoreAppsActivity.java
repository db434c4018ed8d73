package com.weltetra.pandafeed.ui.moreapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.binding.ActivityMoreAppsBinding;

/**
 * Shows a toolbar with an up arrow and one button that opens the store search for the publisher's
 * apps. It logs a screen view on each resume and a select event after a successful launch.
 */
public class MoreAppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMoreAppsBinding binding = ActivityMoreAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.allApps.setOnClickListener(this::onAllAppsClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(this, "MoreAppsActivity");
    }

    /**
     * Opens the store's list of the maker's apps in its own task.
     */
    private void onAllAppsClick(View v) {
        // If no installed app handles the market scheme, startActivity throws. The catch drops the
        // error, so the click does nothing, and because logging comes after the launch, nothing is
        // logged either.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Weltetra"));
            // NEW_TASK opens the store outside this app's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.MORE_PUBLISHED_APPS.toString(), AnalyticsEvent.ALL_APPS.toString());
        } catch (Exception e) {
        }
    }
}
