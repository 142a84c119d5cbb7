package app.render;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class AnnotationMapKeys extends KeyIterator {

   public AnnotationMapKeys(StringKeyMap map) {
      super(map);
   }
}
