package app.render;

import java.util.Map;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class ListIterator2 extends KeyIterator {

   public ListIterator2(Map<?, ?> map) {
      super(map);
   }
}
