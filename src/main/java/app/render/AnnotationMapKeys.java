package app.render;

import java.util.Map;

/**
 * Walks a map's keys (see KeyIterator).
 */
public class AnnotationMapKeys extends KeyIterator {

   public AnnotationMapKeys(Map<?, ?> map) {
      super(map);
   }
}
