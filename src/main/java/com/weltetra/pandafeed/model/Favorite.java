/*
 * Records a favorite as a Realm object keyed by id with a long timestamp; getters and setters
 * route through the realmGet$ and realmSet$ methods, which here read and write the fields, after
 * the constructors inject the Realm object context for proxy instances.
 */
package com.weltetra.pandafeed.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weltetra_pandafeed_model_FavoriteRealmProxyInterface;

import java.io.Serializable;

public class Favorite extends RealmObject implements Serializable, com_weltetra_pandafeed_model_FavoriteRealmProxyInterface {

    /**
     * Primary key, so a Realm holds one Favorite per id.
     */
    @PrimaryKey
    private String id;
    private long timestamp;

    public Favorite() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * timestamp stays 0 here and in the no-arg constructor; only the two-argument form sets it.
     */
    public Favorite(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    public Favorite(String id, long timestamp) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$timestamp(timestamp);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
