/*
 * Stand-in for Realm's model base class (io.realm). An object that a query returned knows the
 * stored object it was copied from. See Realm.java.
 */
package io.realm;

public abstract class RealmObject {
    private transient Realm realm;
    private transient Object stored;

    void attach(Realm realm, Object stored) {
        this.realm = realm;
        this.stored = stored;
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Only objects that a query returned can be deleted.");
        }
        realm.delete(stored);
    }
}
