/*
 * Stand-in for the accessor interface that Realm generates for the Tabs model (io.realm). See
 * Realm.java.
 */
package io.realm;

public interface s0 {
    Long realmGet$lastUpdated();
    String realmGet$name();
    String realmGet$url();
    void realmSet$lastUpdated(Long lastUpdated);
    void realmSet$name(String name);
    void realmSet$url(String url);
}
