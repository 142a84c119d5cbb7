/*
 * Copies a StringMap into a new HashMap. A null map or null key list gives an empty map, null keys
 * are skipped and null values become empty strings.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

import de.syritia.blaetterkatalog.xcore.binding.StringArray;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

import java.util.HashMap;
import java.util.Map;

public class MapHelper {
    
    public static Map<String, String> convertMap(StringMap additionalData) {
        if (additionalData == null) {
            return new HashMap<String, String>();
        }
        Map<String, String> result = new HashMap<String, String>();
        final StringArray keys = additionalData.getKeys();
        if (keys == null) {
            return new HashMap<String, String>();
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (key == null) {
                continue;
            }
            // A null value still keeps its key, stored as an empty string, so every non-null key
            // appears in the result.
            String value = additionalData.get(key);
            if (value == null) {
                value = "";
            }
            result.put(key, value);
        }
        return result;
    }

}
