package app.render;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Walks the values a map had when the walk began, so the map may change meanwhile.
 */
public class MapValueIterator implements Iterator<Object> {

   private final Iterator<Object> values;

   public MapValueIterator(StringKeyMap map) {
      this.values = new ArrayList<Object>(map.values()).iterator();
   }

   @Override
   public boolean hasNext() {
      return values.hasNext();
   }

   @Override
   public Object next() {
      return values.next();
   }
}
