package com.weltetra.pandafeed;

import android.os.Looper;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.weltetra.pandafeed.model.Category;
import com.weltetra.pandafeed.ui.categorydetail.CategoryFeedActivity;
import com.weltetra.pandafeed.data.DatabaseManager;
import com.weltetra.pandafeed.events.EventBusProvider;
import com.weltetra.pandafeed.utils.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import feedsite.FeedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the tests and the start: the stand-in feed server with the feed URL
 * setting pointed at it, Picasso's content provider created as Android would, and the app's
 * process-wide singletons dropped after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    private static FeedServer server;

    @Before
    public void setUpHost() throws IOException {
        startHost();
    }

    @After
    public void tearDownProcess() throws ReflectiveOperationException {
        restartProcess();
    }

    public static FeedServer startHost() throws IOException {
        if (server == null) {
            server = new FeedServer();
            System.setProperty("pandafeed.feed.url", server.getUrl());
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.weltetra.pandafeed.com.squareup.picasso");
        return server;
    }

    /**
     * A new process: the database, preferences and event bus are opened again.
     */
    public static void restartProcess() throws ReflectiveOperationException {
        clear(DatabaseManager.class, "instance");
        clear(PrefsStore.class, "prefs");
        clear(EventBusProvider.class, "bus");
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    public static Activity open(Category category) {
        Intent intent = CategoryFeedActivity.createIntent(RuntimeEnvironment.getApplication(), category);
        return Robolectric.buildActivity(CategoryFeedActivity.class, intent).setup().get();
    }

    public static RecyclerView loadedList(Activity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /**
     * The row's title as the list's adapter binds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String titleAt(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    public static List<String> analytics() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }
}
