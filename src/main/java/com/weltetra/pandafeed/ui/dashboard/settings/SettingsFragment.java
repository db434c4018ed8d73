/*
 * Builds the settings screen. It fills in the version text and a saved-article count, shows the
 * current reading style, and wires each row of the layout to a click handler. Most handlers launch
 * an activity or dialog and then log a select-item analytics event under the SETTINGS or SHARE
 * item category. The reading-style choice is the only handler that changes state. It writes the
 * mode to PrefsStore and posts a ViewModeToggledEvent on the shared bus. The mode label is always
 * read back from PrefsStore, not taken from the dialog row.
 */
package com.weltetra.pandafeed.ui.dashboard.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.binding.FragmentSettingsBinding;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.events.ViewModeToggledEvent;
import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.model.ListViewMode;
import com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity;
import com.weltetra.pandafeed.ui.moreapps.MoreAppsActivity;
import com.weltetra.pandafeed.utils.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getActivity(), "SettingsFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The version is a literal in code, shown with a "v" prefix.
        binding.versionInfo.setText(String.format("v%s", "4.0.4"));

        // The count is the number of articles the repository returns for POPULAR's name. When that
        // is null or empty, the label keeps whatever text the layout gives it.
        List<Article> savedArticles = DatabaseManager.getInstance().getArticleRepository().getArticlesByCategory(Category.POPULAR.getName());
        if (savedArticles != null && savedArticles.size() > 0)
            binding.bookmarksCount.setText(String.valueOf(savedArticles.size()));

        updateReadingStyleLabel();
        bindClickListeners();
    }

    /**
     * Each handler takes a View so it can be passed as a method reference to setOnClickListener.
     */
    private void bindClickListeners() {
        binding.readingModeLayout.setOnClickListener(this::onReadStyleClick);
        binding.viewBookmarksLayout.setOnClickListener(this::onSavedArticlesClick);
        binding.shareApp.setOnClickListener(this::onShareAppClick);
        binding.rateUs.setOnClickListener(this::onRateClick);
        binding.feedback.setOnClickListener(this::onFeedbackClick);
        binding.whatsNew.setOnClickListener(this::onWhatsNewClick);
        binding.moreApps.setOnClickListener(this::onMoreAppsClick);
    }

    /**
     * pos is the row index in the list built in onReadStyleClick, so this mapping depends on that
     * order. Row 0 is text and image, row 1 is image only, and any other index is text only.
     */
    private void onReadingStyleChosen(DialogInterface dialog, int pos) {
        ListViewMode viewMode;
        if (pos == 0)
            viewMode = ListViewMode.TEXT_IMAGE;
        else if (pos == 1)
            viewMode = ListViewMode.IMAGE;
        else
            viewMode = ListViewMode.TEXT;

        // The preference is written before the event is posted. Otto dispatches synchronously, so
        // a subscriber that reads PrefsStore while handling the event already sees the new mode.
        PrefsStore.setListMode(getActivity(), viewMode.getMode());
        EventBusProvider.getBus().post(new ViewModeToggledEvent(viewMode));
        dialog.dismiss();

        // The label is re-read from PrefsStore after the write rather than set from pos.
        updateReadingStyleLabel();
    }

    /**
     * The reading style is shown in the mode label.
     */
    private void updateReadingStyleLabel() {
        ListViewMode listViewMode = PrefsStore.getListMode(getActivity());
        // A ListViewMode without a case here leaves the label unchanged.
        switch (listViewMode) {
            case IMAGE:
                binding.modeLabel.setText(R.string.image_only);
                break;
            case TEXT:
                binding.modeLabel.setText(R.string.text_only);
                break;
            case TEXT_IMAGE:
                binding.modeLabel.setText(R.string.text_and_image);
                break;
        }
    }

    public void onFeedbackClick(View v) {
        // feedback email..
        try {
            // Locale.US fixes the English AM/PM and zone text in the subject timestamp regardless
            // of the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy hh:mm:ss a z", Locale.US);
            String date = dateFormat.format(new Date());

            // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail. If none is
            // installed, startActivity throws ActivityNotFoundException, which is caught below.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for PandaFeed android app - " + date);
            // The body lists the device manufacturer, model, Android release and SDK level, plus
            // the app version and code fixed in code. A separator line follows, above which the
            // user is asked not to edit.
            email.putExtra(Intent.EXTRA_TEXT, "Device Manufacturer : " + Build.MANUFACTURER + "\nDevice Name : " + Build.MODEL + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nAndroid Version Code : " + Build.VERSION.SDK_INT + "\nApp Version : 4.0.4\nApp Version Code : 25" + "\n---Please don't edit anything above this line, to help us serve you better\n" + "=================\n" + "\n\n");
            startActivity(email);
        } catch (Exception e) {
            // Execution continues after this toast, so the feedback analytics event is logged
            // whether or not a mail app was found.
            Toast.makeText(getActivity(), R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }

        // analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.FEEDBACK.toString());
    }

    public void onMoreAppsClick(View v) {
        // Uses an explicit intent for MoreAppsActivity, so no handler lookup is needed.
        startActivity(new Intent(getActivity(), MoreAppsActivity.class));

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.MORE_APPS.toString());
    }

    public void onRateClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s",
                    "com.weltetra.pandafeed")));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // log analytics
            AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.RATE_US.toString());
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.no_store_found, Toast.LENGTH_SHORT).show();
        }
    }

    public void onReadStyleClick(View v) {
        // The order of these three strings sets the position mapping used in onReadingStyleChosen.
        List<String> viewModes = new ArrayList<>();
        viewModes.add(getString(R.string.text_and_image));
        viewModes.add(getString(R.string.image_only));
        viewModes.add(getString(R.string.text_only));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_reading_style);
        // Each row is inflated from reading_list_item with its text in R.id.title. A tap passes
        // the row index to onReadingStyleChosen.
        builder.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.reading_list_item, R.id.title, viewModes),
                (dialog, pos) -> onReadingStyleChosen(dialog, pos));
        builder.create().show();

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.READ_STYLE.toString());
    }

    public void onShareAppClick(View v) {
        // Sends plain text through ACTION_SEND. Unlike the other rows, this one is logged under
        // the SHARE item category.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TITLE, "Share PandaFeed app using ..");
        i.putExtra(Intent.EXTRA_TEXT, "Check out amazing PandaFeed app for Android - https://play.google.com/store/apps/details?id=com.weltetra.pandafeed PandaFeed is leading art, design and photography community for creative people.");
        i.setType("text/plain");
        startActivity(i);

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SHARE.toString(), AnalyticsEvent.SHARE_APP.toString());
    }

    /**
     * The Bookmarks row opens CategoryFeedActivity for Category.BOOKMARKS.
     */
    public void onSavedArticlesClick(View v) {
        //Start category feed activity
        startActivity(CategoryFeedActivity.createIntent(getActivity(), Category.BOOKMARKS));

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.SAVED_ARTICLES.toString());
    }

    public void onWhatsNewClick(View v) {
        // The version_log resource holds HTML that Html.fromHtml turns into styled text. The OK
        // button has a null listener, so it only dismisses the dialog.
        new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme).setTitle(R.string.whats_new)
                .setMessage(Html.fromHtml(getString(R.string.version_log))).setPositiveButton(R.string.ok, null)
                .show();

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(getActivity(), ItemCategory.SETTINGS.toString(), AnalyticsEvent.WHATS_NEW.toString());
    }
}
