/*
 * Stand-in for Realm's schema of one model class (io.realm): its fields with their types and
 * attributes. See Realm.java.
 */
package io.realm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RealmObjectSchema implements Serializable {
    private final HashMap<String, String> types = new HashMap<>();
    private final HashMap<String, List<FieldAttribute>> attributes = new HashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... fieldAttributes) {
        types.put(fieldName, fieldType.getName());
        attributes.put(fieldName, Arrays.asList(fieldAttributes));
        return this;
    }

    public boolean hasField(String fieldName) {
        return types.containsKey(fieldName);
    }
}
