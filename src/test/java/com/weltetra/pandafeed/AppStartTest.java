package com.weltetra.pandafeed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weltetra.pandafeed.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * Launches DashboardActivity under Robolectric and checks that the home page shows a single
 * Popular tab with the first page of articles loaded.
 */
public class AppStartTest extends TestSupport {

    @Test
    public void launcherShowsPopularTabWithFirstPage() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // idleUntil gives up after ten seconds. A feed that never loads therefore reaches the
        // asserts with an empty list and fails them.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        // Ten articles and the loading row.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
