// Stand-in for Realm's io.realm.RealmObjectSchema (see Realm.java in this folder).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * Accepts any class as the type, while the real schema rejects field types Realm cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return this;
    }
}
