/*
 * Stand-in for Realm's schema (io.realm): the model classes by name, stored with the data. See
 * Realm.java.
 */
package io.realm;

import java.io.Serializable;
import java.util.HashMap;

public class RealmSchema implements Serializable {
    private final HashMap<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema();
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
