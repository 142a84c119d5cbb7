package app.render;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Walks the keys a map had when the walk began, so the map may change meanwhile.
 */
public class KeyIterator implements Iterator<Object> {

   private final Iterator<Object> keys;

   public KeyIterator(StringKeyMap map) {
      this.keys = new ArrayList<Object>(map.keySet()).iterator();
   }

   @Override
   public boolean hasNext() {
      return keys.hasNext();
   }

   @Override
   public Object next() {
      return keys.next();
   }
}
