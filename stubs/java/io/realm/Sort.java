/*
 * Stand-in for Realm's sort order (io.realm). See Realm.java.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
