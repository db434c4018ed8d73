/*
 * Opens the image preview with image URLs, a start position and a title as intent extras. It
 * checks the page indicator, the tap that hides and shows the controls, an image still arriving
 * after a garbage collection, and saving an image through DownloadManager. openImages idles the
 * main looper once so the pager and its current page are set up before any test reads views.
 */
package com.weltetra.pandafeed.ui.imagepreview;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.weltetra.pandafeed.R;
import com.weltetra.pandafeed.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImagePreviewActivityTest extends TestSupport {

    /**
     * The position is zero-based: openImages(1, ...) with three URLs starts on the second image,
     * shown as "2/3".
     */
    private static ImagePreviewActivity openImages(int position, String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putStringArrayListExtra("pandafeed.article.images.list", new ArrayList<>(Arrays.asList(urls)))
                .putExtra("pandafeed.article.images.list.pos", position)
                .putExtra("pandafeed.article.title", "Otters");
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void indicatorFollowsThePagerAndATapTogglesTheControls() throws Exception {
        String site = startHost().getUrl();
        ImagePreviewActivity activity = openImages(1, site + "images/otter.png", site + "images/cat.png",
                site + "images/cat-2.png");
        TextView indicator = activity.findViewById(R.id.indicator);
        assertEquals("2/3", indicator.getText().toString());
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("3/3", indicator.getText().toString());

        View image = null;
        // The resumed fragment is taken as the page on screen, and its image view receives the
        // taps.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                image = page.getView().findViewById(R.id.imageView);
            }
        }
        // The first tap hides the indicator, the save button and the action bar; the second shows
        // the controls again, checked here through the share button and the action bar.
        image.performClick();
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.saveButton).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        image.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareImage).getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void imageShowsWhenMemoryIsCollectedDuringItsDownload() throws Exception {
        ImagePreviewActivity activity = openImages(0, startHost().getUrl() + "images/otter.png");
        // Garbage collection is requested right after opening, while the image download may still
        // be running; the image must still be set afterwards.
        System.gc();
        SubsamplingScaleImageView image = activity.findViewById(R.id.imageView);
        // Picasso hands over its finished loads after a delay on the host's clock.
        idleUntil(() -> {
            // Sleeping on each poll lets that clock advance between checks.
            SystemClock.sleep(200);
            return image.hasImage();
        });
        assertTrue(image.hasImage());
    }

    @Test
    public void saveEnqueuesTheImageOnScreenIntoDownloads() throws Exception {
        String url = startHost().getUrl() + "images/otter.png";
        ImagePreviewActivity activity = openImages(0, url);
        activity.findViewById(R.id.saveButton).performClick();

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // One tap enqueues exactly one request, for the URL of the image on screen.
        assertEquals(1, shadowDownloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDownloads.getRequest(0));
        assertEquals(url, request.getUri().toString());
        // The file name is "Panda_IMG_" plus the URL's last path segment, so ".../otter.png"
        // becomes "Panda_IMG_otter.png" in the public Downloads directory.
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/Panda_IMG_otter.png"));

        // Once the request is marked successful, the test waits for a toast that starts with the
        // success text and ends with the file name.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // String.valueOf turns a missing toast into "null", so the check can be polled before any
        // toast exists.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image downloaded successfully"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Panda_IMG_otter.png"));
    }

    @Test
    public void saveWithoutAnImageUrlShowsTheError() {
        // An empty URL makes the save button show the error toast.
        ImagePreviewActivity activity = openImages(0, "");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Could not download the image", ShadowToast.getTextOfLatestToast());
    }
}
