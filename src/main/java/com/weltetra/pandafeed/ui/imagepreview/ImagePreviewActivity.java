/*
 * Shows an article's images in a full-screen pager, with controls to save the current image to
 * Downloads and to share the article. onCreate reads the image list, start position and article
 * details from the Intent extras. It hands the list to ImagePagerAdapter, which makes one
 * ImagePreviewFragment per URL, and keeps an "n/total" indicator in step with the page. A save
 * goes from onDownloadClick to startDownload, which stores the URL in pendingImageUrl and either
 * downloads at once or waits for the permission callback. downloadImage enqueues the file with
 * DownloadManager, and a background thread polls its status, handing messages to the UI thread
 * through downloadStatus and lastDownloadStatus. controlsVisible records which of showControls and
 * hideControls ran last, and toggleControls uses it to flip between them.
 */
package com.weltetra.pandafeed.ui.imagepreview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.analytics.AnalyticsEvent;
import com.weltetra.pandafeed.analytics.AnalyticsHelper;
import com.weltetra.pandafeed.analytics.ItemCategory;
import com.weltetra.pandafeed.binding.ActivityImagePreviewBinding;
import com.weltetra.pandafeed.ui.imagepreview.fragment.ImagePreviewFragment;
import com.weltetra.pandafeed.utils.DimensionUtils;
import com.weltetra.pandafeed.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Set only from the extras. onCreate needs them, because both the adapter and the indicator
     * read this list's size.
     */
    private ArrayList<String> imageUrls;
    private int startPosition;
    private String articleTitle;
    private String articleUrl;
    private String articlePublisher;
    /**
     * Kept across the permission request so onRequestPermissionsResult knows which URL to download
     * once access is granted.
     */
    String pendingImageUrl;
    /**
     * Written by the polling thread and read on the UI thread in showDownloadStatus.
     */
    String downloadStatus;
    private boolean controlsVisible;
    private ActivityImagePreviewBinding binding;

    /**
     * Returns true only when a request was just issued and the download must wait for the
     * callback. Above API level Q no request is made. At Q or below, it returns false when the
     * permission is already granted. Request code 123 is matched again in
     * onRequestPermissionsResult.
     */
    private boolean requestWritePermissionIfNeeded() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            return false;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
            return true;
        }

        return false;
    }

    private void startDownload(String imageUrl) {
        pendingImageUrl = imageUrl;
        // The analytics event is logged before the permission check, so a denied request still
        // counts as a download tap.
        AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.DOWNLOAD.toString(), AnalyticsEvent.PHOTO.toString());

        // Downloads at once unless a permission request is pending. A pending request defers the
        // download to onRequestPermissionsResult.
        if (!requestWritePermissionIfNeeded()) {
            downloadImage(imageUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        setupToolbar();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            imageUrls = bundle.getStringArrayList("pandafeed.article.images.list");
            // getInt returns 0 when the key is missing, so the pager then opens on the first
            // image.
            startPosition = bundle.getInt("pandafeed.article.images.list.pos");

            articleTitle = bundle.getString("pandafeed.article.title");
            articleUrl = bundle.getString("pandafeed.article.url");
            articlePublisher = bundle.getString("pandafeed.article.publisher");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // Controls start visible and controlsVisible starts true, so the first toggle hides them.
        showControls();

        ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        adapter.setImageUrls(imageUrls);
        binding.pager.setAdapter(adapter);
        // Adds a 20 dp gap, converted to pixels, between neighbouring pages while swiping.
        binding.pager.setPageTransformer(new MarginPageTransformer(DimensionUtils.dpToPx(this, 20)));

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position, imageUrls.size());
            }
        });
        // false jumps straight to the page without a smooth-scroll animation.
        binding.pager.setCurrentItem(startPosition, false);

        // Sets the text directly instead of relying on the page callback having fired for the
        // initial position.
        updatePageIndicator(startPosition, imageUrls.size());

        binding.saveButton.setOnClickListener(this::onDownloadClick);
        binding.shareImage.setOnClickListener(this::onShareClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Returns to this activity's declared parent, and the Up press is consumed.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void toggleControls() {
        if (controlsVisible)
            hideControls();
        else
            showControls();
    }

    @SuppressLint("InlinedApi")
    private void showControls() {
        // Clears the low-profile flag set by hideControls.
        binding.pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        controlsVisible = true;

        if (getSupportActionBar() != null)
            getSupportActionBar().show();

        binding.indicator.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.shareImage.setVisibility(View.VISIBLE);
    }

    private void hideControls() {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        binding.indicator.setVisibility(View.GONE);
        binding.saveButton.setVisibility(View.GONE);
        binding.shareImage.setVisibility(View.GONE);
        controlsVisible = false;
        // LOW_PROFILE dims the system bars while the controls are hidden. showControls clears it
        // again.
        binding.pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private void updatePageIndicator(int pos, int count) {
        // pos is zero-based: the third of five images shows "3/5".
        binding.indicator.setText(String.format("%d/%d", (pos + 1), count));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // An empty grantResults, as when the request is cancelled, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadImage(pendingImageUrl);
                } else {
                    ToastUtils.showToast(this, R.string.permission_error);
                }
                break;
        }
    }

    private void onDownloadClick(View v) {
        int currentPosition = binding.pager.getCurrentItem();
        // The pager's current item is also the index into imageUrls, since the adapter was built
        // from the same list.
        String imgUrl = imageUrls.get(currentPosition);

        // A null or empty URL shows an error toast without calling startDownload.
        if (TextUtils.isEmpty(imgUrl)) {
            Toast.makeText(this, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        } else {
            startDownload(imgUrl);
        }
    }

    private void onShareClick(View v) {
        shareArticle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(this, "ImagePreviewActivity");
    }

    public void downloadImage(String imgUrl) {
        // download image...
        try {
            // DIRECTORY_DOWNLOADS is a directory-type name, passed below as the dirType of
            // setDestinationInExternalPublicDir. saveLocation, the public folder of that type, only
            // feeds the success message.
            File futureDirectory = new File(Environment.DIRECTORY_DOWNLOADS);
            if (!futureDirectory.exists()) {
                futureDirectory.mkdirs();
            }
            // The name is the text after the last "/", with a fixed prefix. For
            // ".../photos/cat.jpg" this gives "Panda_IMG_cat.jpg". A URL with no "/" yields
            // lastIndexOf -1 plus 1, which is 0, so the whole string is used.
            String filename = "Panda_IMG_" + imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
            String saveLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + filename;

            DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(imgUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // Allows both Wi-Fi and mobile data, including roaming. The notification title is the
            // file name and the description is empty.
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(true).setTitle(imgUrl.substring(imgUrl.lastIndexOf("/") + 1))
                    .setDescription("").setDestinationInExternalPublicDir(futureDirectory.toString(), filename);

            // The id from enqueue is used to filter the query, so polling sees only this
            // download's row.
            long enqueueId = mgr.enqueue(request);
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(enqueueId);

            new Thread(() -> pollDownloadStatus(mgr, query, saveLocation)).start();

        } catch (Exception e) {
            // Any exception, such as a URL whose scheme DownloadManager.Request rejects, ends in
            // the same error toast, and no polling thread is started.
            ToastUtils.showToast(this, R.string.error_downloading);
        }
    }

    String lastDownloadStatus;

    /**
     * The status is queried repeatedly with no delay until the download succeeds or fails, its row
     * disappears or the screen is destroyed. The loop runs on the thread started in downloadImage,
     * never the UI thread.
     */
    private void pollDownloadStatus(DownloadManager mgr, DownloadManager.Query query, String saveLocation) {
        boolean downloading = true;
        // The isDestroyed check stops polling once the activity is gone, even if the download is
        // still running.
        while (downloading && !isDestroyed()) {
            Cursor cursor = mgr.query(query);
            // the download was removed, nothing left to poll
            if (!cursor.moveToFirst()) {
                cursor.close();
                break;
            }
            // A SUCCESSFUL or FAILED status ends the loop after this pass, so the final message is
            // still produced below.
            if ((cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                    DownloadManager.STATUS_SUCCESSFUL)
                    || (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                    DownloadManager.STATUS_FAILED)) {
                downloading = false;
            }
            downloadStatus = getStatusMessage(saveLocation, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
            // lastDownloadStatus is updated only when showDownloadStatus runs on the UI thread.
            // Repeats of the message last shown are therefore skipped, which keeps the loop from
            // posting a toast on every pass.
            if (!downloadStatus.equals(lastDownloadStatus)) {
                runOnUiThread(this::showDownloadStatus);
            }
            cursor.close();
        }
    }

    private String getStatusMessage(String saveLocation, int status) {
        // Maps a DownloadManager status to a message. Only RUNNING uses a string resource. Any
        // status not listed gets the default text.
        String msg = "";
        switch (status) {
            case DownloadManager.STATUS_FAILED:
                msg = "Download has been failed, please try again";
                break;
            case DownloadManager.STATUS_PAUSED:
                msg = "Paused";
                break;
            case DownloadManager.STATUS_PENDING:
                msg = "Pending";
                break;
            case DownloadManager.STATUS_RUNNING:
                msg = getString(R.string.image_downloading);
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                msg = "Image downloaded successfully in " + saveLocation;
                break;
            default:
                msg = "There's nothing to download";
                break;
        }
        return msg;
    }

    private void showDownloadStatus() {
        ToastUtils.showToastMessage(this, downloadStatus);
        lastDownloadStatus = downloadStatus;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here. This runs before the extras are read.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void shareArticle() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TITLE, "Share article using ..");
        // Fills in the title, publisher and article URL from the extras, plus a fixed app link.
        // String.format prints a missing extra as "null". The event is logged under SHARE with
        // SHARE_IMAGE.
        i.putExtra(Intent.EXTRA_TEXT,
                String.format("Check %s by %s - %s\n\nFor more articles, download the PandaFeed app from - %s", articleTitle, articlePublisher,
                        articleUrl, "https://tinyurl.com/panda-feed-app"));
        i.setType("text/plain");
        startActivity(i);

        // log analytics
        AnalyticsHelper.getInstance().logSelectItem(this, ItemCategory.SHARE.toString(), AnalyticsEvent.SHARE_IMAGE.toString());
    }


    /**
     * setImageUrls must be called before the adapter is attached. Without a getItemId override,
     * page ids are positions, which is enough here because the list never changes after onCreate.
     */
    public static class ImagePagerAdapter extends FragmentStateAdapter {

        private List<String> imageUrls;

        public ImagePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        private void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return ImagePreviewFragment.newInstance(imageUrls.get(position));
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }
    }

}
