/*
 * Realm-backed store for Article objects, using the single Realm handed in by DatabaseManager.
 * Each write wraps copyToRealmOrUpdate, insertOrUpdate or a delete in one transaction, and lookups
 * match on the link field. Null or empty input to the save methods is ignored, and the list query
 * returns null instead of an empty list.
 */
package com.weltetra.pandafeed.data;

import com.weltetra.pandafeed.model.Article;
import com.weltetra.pandafeed.model.Category;

import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ArticleRepository {
    private Realm realm;

    protected ArticleRepository(Realm realm) {
        this.realm = realm;
    }

    public void saveArticle(Article article) {
        if(article == null) {
            return;
        }

        this.realm.beginTransaction();
        // copyToRealmOrUpdate overwrites a stored object with the same primary key instead of
        // adding a duplicate.
        this.realm.copyToRealmOrUpdate(article);
        this.realm.commitTransaction();
    }

    public void saveArticles(List<Article> articles) {
        if(articles == null || articles.size() == 0) {
            return;
        }

        this.realm.beginTransaction();
        this.realm.insertOrUpdate(articles);
        this.realm.commitTransaction();
    }

    public Article findArticleByLink(String link) {
        RealmQuery<Article> query = this.realm.where(Article.class);
        query.equalTo("link", link);
        return query.findFirst();
    }

    // Popular and bookmarks are not stored categories, so they list every article.
    public List<Article> getArticlesByCategory(String category) {
        RealmQuery<Article> query = this.realm.where(Article.class);
        if(!Category.POPULAR.getName().equalsIgnoreCase(category) && !Category.BOOKMARKS.getName().equalsIgnoreCase(category)) {
            query.equalTo("categories.name", category);
        }

        RealmResults<Article> articles = query.findAll();
        // Matches are copied into an ArrayList. Callers must handle null when nothing matches,
        // such as an unknown category name or an empty table.
        if(articles != null && articles.size() != 0) {
            return new ArrayList<>(articles);
        } else {
            return null;
        }
    }

    public void deleteArticle(String link) {
        // A link with no stored article makes this a no-op, so no empty transaction is opened.
        RealmObject article = this.findArticleByLink(link);
        if(article == null) {
            return;
        }

        this.realm.beginTransaction();
        article.deleteFromRealm();
        this.realm.commitTransaction();
    }
}
