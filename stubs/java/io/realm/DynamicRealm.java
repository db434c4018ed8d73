/*
 * Stand-in for Realm's schema-level view of a Realm during a migration (io.realm). See Realm.java.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
