package app.render;

/**
 * Base of the viewer's model classes: a PropertyHolder, with the script runtime's reflection and
 * array helpers that the models call.
 */
public class ModelBase extends PropertyHolder {

   public ModelBase() {}

   /** The value of the object's field (Reflect.field). */
   public static Object getEntry(Object obj, String name) {
      return ValueConverter.getValue(obj, name, false);
   }

   /** The names of the object's fields (Reflect.fields). */
   public static PropertyWriter toRegistry(Object obj) {
      return ValueConverter.fieldNames(obj);
   }

   /** Sorts the array in place with the comparator, which answers below, at or above zero. */
   public static void sortArray(PropertyWriter array, Callback2 comparator) {
      array.sort(comparator);
   }

   /**
    * Clips the pc triangles in src (three vertices each) against one edge and writes the
    * triangles of the clipped polygons to dst; returns their count. a, b and c are scratch
    * vertices (a triangle crosses an edge at most twice). Each triangle is clipped as a polygon (vertices that the edge keeps, and where a
    * side crosses the edge, the crossing point), which is then fanned into triangles; dst's vertices are written in place, as many as it holds.
    */
   public static int clipPolygon(PositionColor a, PositionColor b, PositionColor c, ClipOperations edge,
                                 PositionColor[] src, int pc, PositionColor[] dst) {
      int out = 0;
      PositionColor[] poly = new PositionColor[4];
      for (int t = 0; t < pc; t++) {
         int n = 0;
         int crossings = 0;
         for (int i = 0; i < 3; i++) {
            PositionColor cur = src[t * 3 + i];
            PositionColor next = src[t * 3 + (i + 1) % 3];
            boolean curIn = edge.compare(cur);
            boolean nextIn = edge.compare(next);
            if (curIn) {
               poly[n++] = cur;
            }
            if (curIn != nextIn) {
               PositionColor cross = crossings++ == 0 ? a : b;
               edge.intersect(cross, cur, next);
               poly[n++] = cross;
            }
         }
         for (int k = 1; k + 1 < n && out * 3 + 2 < dst.length; k++) {
            dst[out * 3].setFrom(poly[0]);
            dst[out * 3 + 1].setFrom(poly[k]);
            dst[out * 3 + 2].setFrom(poly[k + 1]);
            out++;
         }
      }
      return out;
   }
}
