package app.render;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class MapKeyIterator extends KeyIterator {

   public MapKeyIterator(StringKeyMap map) {
      super(map);
   }
}
