/*
 * Holds one category name for an article as a Realm object with no primary key, so nothing makes
 * names unique; the getter and setter go through realmGet$name and realmSet$name, and constructors
 * inject the Realm object context for proxy instances before assigning.
 */
package com.weltetra.pandafeed.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weltetra_pandafeed_model_ArticleCategoryRealmProxyInterface;

import java.io.Serializable;

public class ArticleCategory extends RealmObject implements Serializable, com_weltetra_pandafeed_model_ArticleCategoryRealmProxyInterface {

  private String name;

  public ArticleCategory() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public ArticleCategory(String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$name(name);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }
}
