/*
 * Stores favorites as Favorite rows whose id is an article link and joins them back to Article
 * rows by link. addFavoriteFromArticle stamps the current time and saves through saveFavorite.
 * getAllFavoriteArticles collects favorite ids and resolves them through findArticlesByLinks.
 * markFavorites flags in-memory articles by matching their links against stored favorites.
 */
package com.weltetra.pandafeed.data;

import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Favorite;

import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavoriteRepository {
    private Realm realm;

    protected FavoriteRepository(Realm realm) {
        this.realm = realm;
    }

    public void addFavoriteFromArticle(Article article) {
        if(article == null) {
            return;
        }

        // The favorite id is the article link, which is what isFavorite, deleteFavorite and
        // markFavorites match on.
        Favorite favorite = new Favorite(article.getLink());
        // The timestamp is epoch milliseconds at the moment of adding.
        favorite.setTimestamp(new Date().getTime());
        this.saveFavorite(favorite);
    }

    public void saveFavorite(Favorite favorite) {
        if(favorite == null) {
            return;
        }

        this.realm.beginTransaction();
        this.realm.copyToRealmOrUpdate(favorite);
        this.realm.commitTransaction();
    }

    public List<Article> getAllFavoriteArticles() {
        RealmQuery<Favorite> favoriteQuery = this.realm.where(Favorite.class);
        RealmResults<Favorite> favorites = favoriteQuery.findAll();
        if(favorites != null && favorites.size() != 0) {
            List<String> favoriteLinks = new ArrayList<>();
            for (Favorite favorite : favorites) {
                favoriteLinks.add(favorite.getId());
            }

            // Favorites whose article row no longer exists are absent from the result, so the list
            // can be shorter than the favorite count.
            return this.findArticlesByLinks(favoriteLinks);
        } else {
            return null;
        }
    }

    // Builds a query matching any of the given links, joined with OR.
    public List<Article> findArticlesByLinks(List<String> links) {
        if(links != null && links.size() != 0) {
            boolean isFirstQueryField = true;
            RealmQuery<Article> articleQuery = this.realm.where(Article.class);
            for (String link : links) {
                if (isFirstQueryField) {
                    articleQuery.equalTo("link", link);
                    isFirstQueryField = false;
                } else {
                    // or() runs only between conditions and never before the first one. Three links
                    // give two calls.
                    articleQuery.or();
                    articleQuery.equalTo("link", link);
                }
            }

            RealmResults<Article> articles = articleQuery.findAll();
            // A non-empty link list that matches nothing yields an empty list here, while empty
            // input returns null.
            return new ArrayList<>(articles);
        } else {
            return null;
        }
    }

    public Favorite findFavoriteById(String id) {
        RealmQuery<Favorite> favoriteQuery = this.realm.where(Favorite.class);
        favoriteQuery.equalTo("id", id);
        return favoriteQuery.findFirst();
    }

    public boolean isFavorite(String id) {
        // True when a Favorite row exists with exactly this id.
        return this.findFavoriteById(id) != null;
    }

    public List<Article> markFavorites(List<Article> articles) {
        if(articles != null && articles.size() != 0) {
            boolean isFirstQueryField = true;
            RealmQuery<Favorite> favoriteQuery = this.realm.where(Favorite.class);

            for (Article article : articles) {
                if (isFirstQueryField) {
                    favoriteQuery.equalTo("id", article.getLink());
                    isFirstQueryField = false;
                } else {
                    // Same pattern as findArticlesByLinks: n articles give n minus one or() calls.
                    favoriteQuery.or();
                    favoriteQuery.equalTo("id", article.getLink());
                }
            }

            RealmResults<Favorite> favorites = favoriteQuery.findAll();

            // Each article is compared case-insensitively against every matched favorite, so 3
            // articles and 2 hits mean 6 comparisons. A match only sets the flag to true and never
            // clears it.
            for (Article article : articles) {
                for (Favorite favorite : favorites) {
                    if (article.getLink().equalsIgnoreCase(favorite.getId())) {
                        article.setIsFavorite(true);
                    }
                }
            }
        }

        // The same list object is returned, mutated in place; null or empty input comes back
        // unchanged.
        return articles;
    }

    public void deleteFavorite(String id) {
        // An id that is not stored makes this do nothing.
        RealmObject favorite = this.findFavoriteById(id);
        if(favorite == null) {
            return;
        }

        this.realm.beginTransaction();
        favorite.deleteFromRealm();
        this.realm.commitTransaction();
    }
}
