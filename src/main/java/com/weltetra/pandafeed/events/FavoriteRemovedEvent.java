/*
 * Bus event holding one article; subscribers match it by link, the bookmarks list dropping that
 * row and feed lists clearing its flag.
 */
package com.weltetra.pandafeed.events;

import com.weltetra.pandafeed.model.Article;

public class FavoriteRemovedEvent {
    private Article article;

    public FavoriteRemovedEvent(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }

    @Override
    public String toString() {
        return "FavoriteAddedEvent{" +
                "article=" + article +
                '}';
    }
}
