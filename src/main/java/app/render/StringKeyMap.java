package app.render;

import java.util.LinkedHashMap;

/**
 * The script runtime's map (string or number keys, in insertion order), read and written both as
 * a Java map and with the runtime's set, exists and has. PageKeySet, HighlightMap and AnnotationMap
 * are the same map; KeyIterator and MapValueIterator walk its keys and values.
 */
public class StringKeyMap extends LinkedHashMap<Object, Object> {

   public StringKeyMap() {}

   public void set(Object key, Object value) {
      put(key, value);
   }

   public boolean exists(Object key) {
      return containsKey(key);
   }

   public boolean has(Object key) {
      return containsKey(key);
   }
}
