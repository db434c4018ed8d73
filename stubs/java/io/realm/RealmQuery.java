/*
 * Stand-in for Realm's query (io.realm): conditions joined by AND, groups of them joined by or(),
 * evaluated over the stored objects of one model class. See Realm.java.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> modelClass;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
        groups.add(new ArrayList<>());
    }

    /**
     * A field, or a path through lists of models such as "categories.name", which matches when
     * any element of the list matches the rest of the path.
     */
    public RealmQuery<E> equalTo(String fieldPath, String value) {
        String[] path = fieldPath.split("\\.");
        groups.get(groups.size() - 1).add(object -> matches(object, path, 0, value));
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<Object> byField = Comparator.comparing(object -> (Comparable) Realm.get(object, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sort == Sort.ASCENDING ? byField : byField.reversed();
        return this;
    }

    /**
     * Copies of the matching objects; each one deletes its stored original.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<Object> matches = new ArrayList<>();
        for (Object stored : realm.table(modelClass)) {
            for (List<Predicate<Object>> group : groups) {
                if (group.stream().allMatch(condition -> condition.test(stored))) {
                    matches.add(stored);
                    break;
                }
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        RealmResults<E> results = new RealmResults<>();
        for (Object stored : matches) {
            Object copy = Realm.copy(stored);
            ((RealmObject) copy).attach(realm, stored);
            results.add((E) copy);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private static boolean matches(Object object, String[] path, int index, String value) {
        Object fieldValue = Realm.get(object, path[index]);
        if (index == path.length - 1) {
            return Objects.equals(fieldValue, value);
        }
        if (fieldValue instanceof List) {
            for (Object item : (List<?>) fieldValue) {
                if (matches(item, path, index + 1, value)) {
                    return true;
                }
            }
            return false;
        }
        return fieldValue != null && matches(fieldValue, path, index + 1, value);
    }
}
