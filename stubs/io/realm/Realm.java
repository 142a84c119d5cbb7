// Stand-in for Realm's io.realm.Realm (realm-android-library): the real one needs its native
// library, built for phones only. Keeps objects in memory, one store per process, with only the
// members the catalogue calls.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<RealmModel>> STORE = new LinkedHashMap<>();
    private static final Object WRITE_LOCK = new Object();

    private boolean inTransaction;
    private Map<Class<?>, List<RealmModel>> snapshot;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        synchronized (WRITE_LOCK) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : STORE.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            inTransaction = true;
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        snapshot = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (WRITE_LOCK) {
            STORE.clear();
            STORE.putAll(snapshot);
        }
        inTransaction = false;
        snapshot = null;
    }

    /**
     * Does nothing in this stub; the real Realm's close releases this instance and its native
     * resources.
     */
    public void close() {
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /**
     * Stores and returns the argument itself, found again through equals; the real method matches
     * rows by primary key, throws for a class without one and returns a managed copy.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (WRITE_LOCK) {
            List<RealmModel> objects = objectsOf(object.getClass());
            if (!objects.contains(object)) {
                objects.add(object);
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (WRITE_LOCK) {
            List<E> objects = new ArrayList<>();
            for (RealmModel object : objectsOf(clazz)) {
                objects.add(clazz.cast(object));
            }
            return new RealmQuery<>(objects);
        }
    }

    void remove(RealmModel object) {
        checkInTransaction();
        synchronized (WRITE_LOCK) {
            objectsOf(object.getClass()).remove(object);
        }
    }

    private static List<RealmModel> objectsOf(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
