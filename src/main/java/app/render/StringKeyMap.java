package app.render;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The script runtime's map (string or number keys, in insertion order), read and written with the
 * runtime's get, set, exists and remove (which answers whether there was an entry) and with the
 * Java map calls that the viewer makes. PageKeySet, HighlightMap and AnnotationMap are the same
 * map; KeyIterator and MapValueIterator walk its keys and values.
 */
public class StringKeyMap implements Cloneable {

   private LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

   public StringKeyMap() {}

   public Object get(Object key) {
      return entries.get(key);
   }

   public void set(Object key, Object value) {
      entries.put(key, value);
   }

   public Object put(Object key, Object value) {
      return entries.put(key, value);
   }

   public boolean exists(Object key) {
      return entries.containsKey(key);
   }

   public boolean has(Object key) {
      return entries.containsKey(key);
   }

   public boolean containsKey(Object key) {
      return entries.containsKey(key);
   }

   /** Removes the key's entry; whether there was one. */
   public boolean remove(Object key) {
      if (!entries.containsKey(key)) {
         return false;
      }
      entries.remove(key);
      return true;
   }

   public int size() {
      return entries.size();
   }

   public Set<Object> keySet() {
      return entries.keySet();
   }

   public Collection<Object> values() {
      return entries.values();
   }

   public Set<Map.Entry<Object, Object>> entrySet() {
      return entries.entrySet();
   }

   /** The keys, as the script runtime's key iterator. */
   public KeyIterator getKeys() {
      return new KeyIterator(this);
   }

   @Override
   public StringKeyMap clone() {
      try {
         StringKeyMap copy = (StringKeyMap) super.clone();
         copy.entries = new LinkedHashMap<>(entries);
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }
}
