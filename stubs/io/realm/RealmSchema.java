// Stand-in for Realm's io.realm.RealmSchema (see Realm.java in this folder).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    /**
     * Classes live only in this map; Realm's own schema reads and changes the tables of an open
     * Realm.
     */
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }
}
