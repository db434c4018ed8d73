/*
 * Stand-in for Realm's list of models (io.realm). See Realm.java.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
