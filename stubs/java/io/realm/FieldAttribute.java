/*
 * Stand-in for Realm's field attributes (io.realm). See Realm.java.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
