/*
 * Stand-in for the interface of Realm's generated proxy classes (io.realm.internal). The stand-in
 * generates no proxies, so no model is ever one. See ../Realm.java.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
