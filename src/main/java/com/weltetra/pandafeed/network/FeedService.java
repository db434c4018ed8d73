/*
 * Retrofit endpoints that return parsed RSS: the root feed, and a category feed under its path
 * segment, both taking extra query parameters.
 */
package com.weltetra.pandafeed.network;

import com.weltetra.pandafeed.model.rss.RSS;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface FeedService {
    @GET("feed")
    Call<RSS> fetchFeed(@QueryMap Map<String, String> options);

    @GET("{id}/feed")
    Call<RSS> fetchCategoryFeed(@Path("id") String categoryName, @QueryMap Map<String, String> options);
}
