// Stand-in for io.realm.Realm (Realm 10): the records of one configuration, kept in its file as JSON
// ({"record class": [{"field": value, ...}, ...]}) that is read on open and rewritten on each commit.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Realm {
    static Context context;
    private static RealmConfiguration defaultConfiguration;
    /** Like Realm's cache, getDefaultInstance hands out one counted instance until it is closed. */
    private static Realm cached;

    final RealmConfiguration configuration;
    final List<RealmObject> objects = new ArrayList<>();
    private int references;

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * One instance serves every thread here, unlike Realm, which keeps one per thread and throws
     * when an instance is used on another thread.
     */
    public static Realm getDefaultInstance() {
        if (cached == null || cached.configuration != defaultConfiguration) {
            cached = new Realm(defaultConfiguration);
        }
        cached.references++;
        return cached;
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        File file = configuration.file;
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject store = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            for (Iterator<String> names = store.keys(); names.hasNext(); ) {
                String className = names.next();
                Class<?> clazz = Class.forName(className);
                JSONArray records = store.getJSONArray(className);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    for (Field field : fieldsOf(clazz)) {
                        String name = field.getName();
                        Class<?> type = field.getType();
                        // A null field was left out when written, so it stays null.
                        if (!record.has(name)) {
                            continue;
                        }
                        if (type == int.class || type == Integer.class) {
                            field.set(object, record.getInt(name));
                        } else if (type == long.class || type == Long.class) {
                            field.set(object, record.getLong(name));
                        } else if (type == boolean.class || type == Boolean.class) {
                            field.set(object, record.getBoolean(name));
                        } else {
                            // Any other field type is read back with getString, so a double, float
                            // or Date field fails to load, unlike Realm, which stores those types.
                            field.set(object, record.getString(name));
                        }
                    }
                    object.realm = this;
                    objects.add(object);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    protected void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * No write transaction is opened, so changes and copies work outside one and nothing can be
     * cancelled, unlike Realm, which throws when managed objects are changed outside a write
     * transaction.
     */
    public void beginTransaction() {
        checkIfValid();
    }

    /** Writes every record, the managed objects' changes included, to the file. */
    public void commitTransaction() {
        checkIfValid();
        try {
            JSONObject store = new JSONObject();
            for (RealmObject object : objects) {
                String className = object.getClass().getName();
                JSONObject record = new JSONObject();
                for (Field field : fieldsOf(object.getClass())) {
                    record.put(field.getName(), field.get(object));
                }
                if (!store.has(className)) {
                    store.put(className, new JSONArray());
                }
                store.getJSONArray(className).put(record);
            }
            Files.write(configuration.file.toPath(), store.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + configuration.file, e);
        }
    }

    /** Stores a managed copy of the object and returns it; the object passed stays unmanaged. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        try {
            // Primary keys are not checked, unlike Realm, which throws when a copied object
            // repeats one.
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fieldsOf(object.getClass())) {
                field.set(copy, field.get(object));
            }
            copy.realm = this;
            objects.add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void close() {
        references--;
        if (references == 0 && cached == this) {
            cached = null;
        }
    }

    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object valueOf(RealmObject object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Field '" + fieldName + "' not found", e);
        }
    }
}
