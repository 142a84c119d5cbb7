package app.render;

import java.util.Map;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class MapKeyIterator extends KeyIterator {

   public MapKeyIterator(Map<?, ?> map) {
      super(map);
   }
}
