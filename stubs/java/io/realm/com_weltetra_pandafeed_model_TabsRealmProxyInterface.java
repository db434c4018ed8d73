/*
 * Stand-in for the accessor interface that Realm generates for the Tabs model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface com_weltetra_pandafeed_model_TabsRealmProxyInterface {
    Long realmGet$lastUpdated();
    String realmGet$name();
    String realmGet$url();
    void realmSet$lastUpdated(Long lastUpdated);
    void realmSet$name(String name);
    void realmSet$url(String url);
}
