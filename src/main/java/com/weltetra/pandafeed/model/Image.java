/*
 * Wraps one image address string as a Realm object; ArticleConverter creates one per img element
 * from its src value. Accessors route through realmGet$image and realmSet$image, and constructors
 * inject the Realm object context first when the instance is a proxy.
 */
package com.weltetra.pandafeed.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weltetra_pandafeed_model_ImageRealmProxyInterface;

import java.io.Serializable;

public class Image extends RealmObject implements Serializable, com_weltetra_pandafeed_model_ImageRealmProxyInterface {

  private String image;

  public Image() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Image(String image) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$image(image);
  }

  public String getImage() {
    return realmGet$image();
  }

  public void setImage(String image) {
    realmSet$image(image);
  }

  @Override
  public String realmGet$image() {
    return image;
  }

  @Override
  public void realmSet$image(String image) {
    this.image = image;
  }
}
