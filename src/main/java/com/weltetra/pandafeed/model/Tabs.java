/*
 * Stores a tab as a Realm object keyed by its url, with a display name and a lastUpdated time;
 * ArticleConverter builds one per Category. Accessors route through the realmGet$ and realmSet$
 * methods, after constructors inject the Realm object context for proxy instances.
 */
package com.weltetra.pandafeed.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weltetra_pandafeed_model_TabsRealmProxyInterface;

import java.io.Serializable;

public class Tabs extends RealmObject implements Serializable, com_weltetra_pandafeed_model_TabsRealmProxyInterface {

  private String name;
  @PrimaryKey
  private String url;
  /**
   * Boxed Long: null after the no-arg constructor, so unboxing getLastUpdated in a caller can
   * throw NullPointerException; the three-argument constructor autoboxes its long and never leaves
   * it null.
   */
  private Long lastUpdated;

  public Tabs() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Tabs(String name, String url, long lastUpdated) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$name(name);
    realmSet$url(url);
    realmSet$lastUpdated(lastUpdated);
  }

  public Long getLastUpdated() {
    return realmGet$lastUpdated();
  }

  public void setLastUpdated(Long lastUpdated) {
    realmSet$lastUpdated(lastUpdated);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getUrl() {
    return realmGet$url();
  }

  public void setUrl(String url) {
    realmSet$url(url);
  }

  @Override
  public Long realmGet$lastUpdated() {
    return lastUpdated;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public void realmSet$lastUpdated(Long lastUpdated) {
    this.lastUpdated = lastUpdated;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$url(String url) {
    this.url = url;
  }
}
