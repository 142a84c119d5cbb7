package app.render;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class ListIterator2 extends KeyIterator {

   public ListIterator2(StringKeyMap map) {
      super(map);
   }
}
