package com.weltetra.pandafeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the host's part under Robolectric. It starts the stand-in feed server,
 * points the feed URL setting at it, creates Picasso's content provider, launches
 * DashboardActivity (MainApplication runs as on a device), runs the main looper until the first
 * page is in, and prints the tab titles, the titles of the rows on screen and the analytics events
 * that the app logged. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Retrofit delivers its callbacks on the main thread only where it sees Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Feed site stand-in at " + TestSupport.startHost().getUrl());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > 0;
        });

        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.getVisibility() == View.VISIBLE) {
                System.out.println("Row: " + title.getText());
            }
        }
        for (String event : TestSupport.analytics()) {
            System.out.println("Analytics: " + event);
        }
    }
}
