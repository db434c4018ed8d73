package com.weltetra.pandafeed.network;

import com.weltetra.pandafeed.model.rss.RSS;

import java.util.Map;

import retrofit2.d_2;
import retrofit2.z.f_2;
import retrofit2.z.s;
import retrofit2.z.u;

/**
 * Both calls pick the page through the "paged" entry in options.
 */
public interface FeedService {
    @f_2("feed")
    d_2<RSS> fetchFeed(@u Map<String, String> options);

    @f_2("{id}/feed")
    d_2<RSS> fetchCategoryFeed(@s("id") String categoryName, @u Map<String, String> options);
}
