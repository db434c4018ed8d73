/*
 * Stand-in for the accessor interface that Realm generates for the Image model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface com_weltetra_pandafeed_model_ImageRealmProxyInterface {
    String realmGet$image();
    void realmSet$image(String image);
}
