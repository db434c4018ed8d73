package com.weltetra.pandafeed.network;

import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.ArticleConverter;
import com.weltetra.pandafeed.model.rss.RSS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava.h_2;
import retrofit2.d_2;
import retrofit2.f_2;
import retrofit2.s;
import retrofit2.t;
import retrofit2.y.a.a;

/**
 * One client per process. The service is built once in the private constructor and reused for
 * every page request.
 */
public class FeedClient {
    private final FeedService feedService;
    private static final FeedClient instance = new FeedClient();

    private FeedClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE keeps the interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        t.b rb = new t.b();

        rb.c("https://www.boredpanda.com/");
        rb.g(createClientBuilder().addInterceptor(logging).build());
        rb.b(a.f());
        rb.a(h_2.d());

        t retrofit = rb.e();

        feedService = retrofit.b(FeedService.class);

    }

    public static FeedClient getInstance() {
        return instance;
    }

    /**
     * Both outcomes report the requested page number back, so the caller can tell the first page
     * from later ones.
     */
    private f_2<RSS> createCallback(final FeedCallback callback, final int page) {
        return new f_2<RSS>() {
            @Override
            public void b(d_2<RSS> call, s<RSS> response) {
                RSS rss = response.a();
                // A missing body, channel or item list, or an empty item list, is reported as an
                // error, so callers never get an empty success.
                if (rss == null || rss.getChannel() == null || rss.getChannel().itemList == null|| rss.getChannel().itemList.size() <= 0) {
                    callback.onError("Could not load articles", page);
                    return;
                }
                List<Article> list = ArticleConverter.convertChannelItemsToArticles(rss.getChannel().itemList);
                callback.onSuccess(list, page);
            }

            @Override
            public void a(d_2<RSS> call, Throwable t) {
                // Only the throwable's message is forwarded, and that message may be null.
                callback.onError(t.getMessage(), page);
            }
        };
    }

    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The category goes into the path and the page into the "paged" query value; for example, page
     * 3 sends paged=3.
     */
    public void loadCategoryPage(int page, String category, final FeedCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("paged", String.valueOf(page));
        feedService.fetchCategoryFeed(category, options).C(createCallback(callback, page));
    }

    public void loadFeedPage(int page, final FeedCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("paged", String.valueOf(page));
        feedService.fetchFeed(options).C(createCallback(callback, page));
    }

    public interface FeedCallback {
        void onError(String message, int page);
        void onSuccess(List<Article> articles, int page);
    }
}
