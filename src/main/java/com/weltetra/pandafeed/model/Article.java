/*
 * Represents one feed article as a Realm object whose stored values are its link, its text fields,
 * an image list and a category list. Each public getter and setter goes through a matching
 * realmGet$ or realmSet$ method from the Realm proxy interface, and in this class those methods
 * read or write the plain Java field. Each constructor first injects the object context when the
 * instance is a RealmObjectProxy, and only then assigns the stored fields through the realmSet$
 * methods. The favorite flag is the one value kept apart from that path.
 */
package com.weltetra.pandafeed.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weltetra_pandafeed_model_ArticleRealmProxyInterface;

import java.io.Serializable;

public class Article extends RealmObject implements Serializable, com_weltetra_pandafeed_model_ArticleRealmProxyInterface {

  /**
   * Realm uses link as the primary key, so a Realm holds one stored Article per link;
   * ArticleConverter fills it from the feed item's link.
   */
  @PrimaryKey
  private String link;

  private String creator;
  private String title;
  private String description;
  private String encoded;
  private String commentRss;
  private String guid;
  private String pubDate;

  /**
   * images stays null unless the ten- or eleven-argument constructor or setImages assigns it;
   * categories stays null unless the eleven-argument constructor or setCategories does.
   */
  private RealmList<Image> images;
  private RealmList<ArticleCategory> categories;

  // Not stored through the Realm accessors.
  private boolean isFavorite;

  /**
   * Leaves every field unset: link is null, both lists are null and isFavorite is false.
   */
  public Article() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Sets only the key; every other field stays null and isFavorite false.
   */
  public Article(String link) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$link(link);
  }

  /**
   * Copies the eight text fields in and leaves images and categories null; ArticleConverter uses
   * this form and then sets both lists itself.
   */
  public Article(String title, String creator, String link, String description, String encoded,
      String commentRss, String guid, String pubDate) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$title(title);
    realmSet$creator(creator);
    realmSet$link(link);
    realmSet$description(description);
    realmSet$encoded(encoded);
    realmSet$commentRss(commentRss);
    realmSet$guid(guid);
    realmSet$pubDate(pubDate);
  }

  /**
   * Same as the eight-argument form plus images and the favorite flag; categories stays null.
   */
  public Article(String title, String creator, String link, String description, String encoded,
      String commentRss, String guid, String pubDate, RealmList<Image> images,
      boolean isFavorite) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$title(title);
    realmSet$creator(creator);
    realmSet$link(link);
    realmSet$description(description);
    realmSet$encoded(encoded);
    realmSet$commentRss(commentRss);
    realmSet$guid(guid);
    realmSet$pubDate(pubDate);
    realmSet$images(images);
    this.isFavorite = isFavorite;
  }

  /**
   * The only constructor that sets categories; isFavorite is assigned straight to the field while
   * the rest go through the realmSet$ methods.
   */
  public Article(String title, String creator, String link, String description, String encoded,
      String commentRss, String guid, String pubDate, RealmList<Image> images,
      RealmList<ArticleCategory> categories, boolean isFavorite) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$title(title);
    realmSet$creator(creator);
    realmSet$link(link);
    realmSet$description(description);
    realmSet$encoded(encoded);
    realmSet$commentRss(commentRss);
    realmSet$guid(guid);
    realmSet$pubDate(pubDate);
    realmSet$images(images);
    realmSet$categories(categories);
    this.isFavorite = isFavorite;
  }

  /**
   * Returns the list reference held by realmGet$categories, or null if none was set, so changes
   * made to the returned list are changes to this Article's list.
   */
  public RealmList<ArticleCategory> getCategories() {
    return realmGet$categories();
  }

  public void setCategories(RealmList<ArticleCategory> categories) {
    realmSet$categories(categories);
  }

  public String getCommentRss() {
    return realmGet$commentRss();
  }

  public void setCommentRss(String commentRss) {
    realmSet$commentRss(commentRss);
  }

  public String getCreator() {
    return realmGet$creator();
  }

  public void setCreator(String creator) {
    realmSet$creator(creator);
  }

  public String getDescription() {
    return realmGet$description();
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public String getEncoded() {
    return realmGet$encoded();
  }

  public void setEncoded(String encoded) {
    realmSet$encoded(encoded);
  }

  public String getGuid() {
    return realmGet$guid();
  }

  public void setGuid(String guid) {
    realmSet$guid(guid);
  }

  public RealmList<Image> getImages() {
    return realmGet$images();
  }

  public void setImages(RealmList<Image> images) {
    realmSet$images(images);
  }

  /**
   * Reads the field directly rather than through a realmGet$ method, so the value is the one held
   * by this Java instance.
   */
  public boolean isFavorite() {
    return isFavorite;
  }

  public void setIsFavorite(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public String getLink() {
    return realmGet$link();
  }

  public void setLink(String link) {
    realmSet$link(link);
  }

  public String getPubDate() {
    return realmGet$pubDate();
  }

  public void setPubDate(String pubDate) {
    realmSet$pubDate(pubDate);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  /**
   * Returns a raw RealmList; getCategories hands it out as RealmList<ArticleCategory> through an
   * unchecked conversion.
   */
  @Override
  public RealmList realmGet$categories() {
    return categories;
  }

  @Override
  public String realmGet$commentRss() {
    return commentRss;
  }

  @Override
  public String realmGet$creator() {
    return creator;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public String realmGet$encoded() {
    return encoded;
  }

  @Override
  public String realmGet$guid() {
    return guid;
  }

  @Override
  public RealmList realmGet$images() {
    return images;
  }

  @Override
  public String realmGet$link() {
    return link;
  }

  @Override
  public String realmGet$pubDate() {
    return pubDate;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public void realmSet$categories(RealmList categories) {
    this.categories = categories;
  }

  @Override
  public void realmSet$commentRss(String commentRss) {
    this.commentRss = commentRss;
  }

  @Override
  public void realmSet$creator(String creator) {
    this.creator = creator;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public void realmSet$encoded(String encoded) {
    this.encoded = encoded;
  }

  @Override
  public void realmSet$guid(String guid) {
    this.guid = guid;
  }

  @Override
  public void realmSet$images(RealmList images) {
    this.images = images;
  }

  @Override
  public void realmSet$link(String link) {
    this.link = link;
  }

  @Override
  public void realmSet$pubDate(String pubDate) {
    this.pubDate = pubDate;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }
}
