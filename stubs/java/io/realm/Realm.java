/*
 * Stand-in for Realm's database (io.realm), whose native library loads only on Android. Each
 * model class's objects are kept in a table, copied in and out through their realmGet$/realmSet$
 * accessors as Realm's proxies do, written with the schema version to one file in the app's files
 * folder on each commit, and read back from that file when a Realm is opened.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class Realm {
    private static Context context;

    private final File file;
    private final long schemaVersion;
    private RealmSchema schema = new RealmSchema();
    private HashMap<String, ArrayList<Object>> tables = new HashMap<>();

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    @SuppressWarnings("unchecked")
    private Realm(RealmConfiguration configuration) {
        file = new File(context.getFilesDir(), configuration.getName());
        schemaVersion = configuration.getSchemaVersion();
        if (!file.exists()) {
            return;
        }
        long storedVersion;
        try (ObjectInputStream in = new ModelInputStream(new FileInputStream(file))) {
            storedVersion = in.readLong();
            schema = (RealmSchema) in.readObject();
            tables = (HashMap<String, ArrayList<Object>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        if (storedVersion < schemaVersion && configuration.getMigration() != null) {
            configuration.getMigration().migrate(new DynamicRealm(schema), storedVersion, schemaVersion);
        }
    }

    public void beginTransaction() {
    }

    /**
     * Writes every table, the schema and its version to the Realm's file.
     */
    public void commitTransaction() {
        for (String name : tables.keySet()) {
            if (schema.get(name) == null) {
                schema.create(name);
            }
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(schemaVersion);
            out.writeObject(schema);
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /**
     * Stores a copy of the object in place of the stored one with the same primary key.
     */
    public <E> E copyToRealmOrUpdate(E object) {
        List<Object> table = tables.computeIfAbsent(object.getClass().getSimpleName(), name -> new ArrayList<>());
        String primaryKey = primaryKey(object.getClass());
        if (primaryKey != null) {
            Object key = get(object, primaryKey);
            table.removeIf(stored -> key != null && key.equals(get(stored, primaryKey)));
        }
        E copy = copy(object);
        table.add(copy);
        return copy;
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    public <E> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<>(this, modelClass);
    }

    List<Object> table(Class<?> modelClass) {
        return tables.getOrDefault(modelClass.getSimpleName(), new ArrayList<>());
    }

    void delete(Object stored) {
        table(stored.getClass()).removeIf(row -> row == stored);
    }

    private static String primaryKey(Class<?> modelClass) {
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.getName();
            }
        }
        return null;
    }

    /**
     * Reads a field through the model's realmGet$ accessor.
     */
    static Object get(Object object, String field) {
        try {
            return object.getClass().getMethod("realmGet$" + field).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + field + " in " + object.getClass(), e);
        }
    }

    /**
     * A new object of the same class with the values of the realm$ accessors; lists of models are
     * copied too. Fields outside the accessors keep their defaults, as on a Realm object.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E source) {
        try {
            Object target = source.getClass().getDeclaredConstructor().newInstance();
            for (Method getter : source.getClass().getMethods()) {
                if (!getter.getName().startsWith("realmGet$")) {
                    continue;
                }
                Object value = getter.invoke(source);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmObject ? copy(item) : item);
                    }
                    value = list;
                }
                String setter = "realmSet$" + getter.getName().substring("realmGet$".length());
                source.getClass().getMethod(setter, getter.getReturnType()).invoke(target, value);
            }
            return (E) target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass(), e);
        }
    }

    /**
     * Resolves the stored model classes through the class loader that loaded the models.
     */
    private static class ModelInputStream extends ObjectInputStream {
        ModelInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass description) throws ClassNotFoundException {
            return Class.forName(description.getName(), false, Realm.class.getClassLoader());
        }
    }
}
