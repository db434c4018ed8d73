/*
 * Stand-in for the accessor interface that Realm generates for the Favorite model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface com_weltetra_pandafeed_model_FavoriteRealmProxyInterface {
    String realmGet$id();
    long realmGet$timestamp();
    void realmSet$id(String id);
    void realmSet$timestamp(long timestamp);
}
