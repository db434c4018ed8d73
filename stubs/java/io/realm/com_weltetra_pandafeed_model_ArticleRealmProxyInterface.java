/*
 * Stand-in for the accessor interface that Realm generates for the Article model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface com_weltetra_pandafeed_model_ArticleRealmProxyInterface {
    /**
     * Both list accessors here use a raw RealmList, while Realm's generated interface declares
     * each list with its element type.
     */
    RealmList realmGet$categories();
    String realmGet$commentRss();
    String realmGet$creator();
    String realmGet$description();
    String realmGet$encoded();
    String realmGet$guid();
    RealmList realmGet$images();
    String realmGet$link();
    String realmGet$pubDate();
    String realmGet$title();
    void realmSet$categories(RealmList categories);
    void realmSet$commentRss(String commentRss);
    void realmSet$creator(String creator);
    void realmSet$description(String description);
    void realmSet$encoded(String encoded);
    void realmSet$guid(String guid);
    void realmSet$images(RealmList images);
    void realmSet$link(String link);
    void realmSet$pubDate(String pubDate);
    void realmSet$title(String title);
}
