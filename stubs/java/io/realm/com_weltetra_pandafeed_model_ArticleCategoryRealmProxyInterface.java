/*
 * Stand-in for the accessor interface that Realm generates for the ArticleCategory model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface com_weltetra_pandafeed_model_ArticleCategoryRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String name);
}
