/*
 * Singleton that fetches numbered pages of the main feed or of a category feed as RSS over
 * Retrofit and OkHttp, with XML parsed by Simple XML. Each load call builds a "paged" query
 * parameter, enqueues an asynchronous request and reports back through FeedCallback with the page
 * number. A response whose channel holds items is converted to Articles and passed to onSuccess; a
 * missing body, missing channel or empty item list, as well as any transport failure, goes to
 * onError.
 */
package com.weltetra.pandafeed.network;

import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.ArticleConverter;
import com.weltetra.pandafeed.model.rss.RSS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class FeedClient {
    private final FeedService feedService;
    /**
     * Created eagerly when the class loads, so the Retrofit service is built once and shared by
     * every caller.
     */
    private static final FeedClient instance = new FeedClient();

    private FeedClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing, although it is still added to the client.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit.Builder rb = new Retrofit.Builder();

        // The system property, when set, replaces the default base URL.
        rb.baseUrl(System.getProperty("pandafeed.feed.url", "https://www.boredpanda.com/"));
        rb.client(createClientBuilder().addInterceptor(logging).build());
        rb.addConverterFactory(SimpleXmlConverterFactory.create());
        rb.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = rb.build();

        feedService = retrofit.create(FeedService.class);

    }

    public static FeedClient getInstance() {
        return instance;
    }

    private Callback<RSS> createCallback(final FeedCallback callback, final int page) {
        return new Callback<RSS>() {
            @Override
            public void onResponse(Call<RSS> call, Response<RSS> response) {
                RSS rss = response.body();
                // Retrofit returns a null body for unsuccessful HTTP statuses, so those, like a
                // missing channel or an empty item list, are reported as errors with their page
                // number.
                if (rss == null || rss.getChannel() == null || rss.getChannel().itemList == null|| rss.getChannel().itemList.size() <= 0) {
                    callback.onError("Could not load articles", page);
                    return;
                }
                List<Article> list = ArticleConverter.convertChannelItemsToArticles(rss.getChannel().itemList);
                callback.onSuccess(list, page);
            }

            @Override
            public void onFailure(Call<RSS> call, Throwable t) {
                // The throwable's message may be null, and it is passed on unchanged.
                callback.onError(t.getMessage(), page);
            }
        };
    }

    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public void loadCategoryPage(int page, String category, final FeedCallback callback) {
        Map<String, String> options = new HashMap<>();
        // The page goes out as a query parameter, so page 2 adds paged=2 to the request.
        options.put("paged", String.valueOf(page));
        feedService.fetchCategoryFeed(category, options).enqueue(createCallback(callback, page));
    }

    public void loadFeedPage(int page, final FeedCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("paged", String.valueOf(page));
        feedService.fetchFeed(options).enqueue(createCallback(callback, page));
    }

    public interface FeedCallback {
        void onError(String message, int page);
        void onSuccess(List<Article> articles, int page);
    }
}
