/*
 * Stand-in for Realm's query results (io.realm). See Realm.java.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
