package app.render;

/**
 * A triangle mesh: its vertices (Vector2) and its triangles (Triangle, indices into vertices).
 */
public final class Mesh {

   public final PropertyWriter vertices = new PropertyWriter();
   public final PropertyWriter triangles = new PropertyWriter();

   /** Moves every vertex by (dx, dy). */
   public void move(double dx, double dy) {
      for (int i = 0; i < vertices.length; i++) {
         ((Vector2) vertices.get(i)).addToXY(dx, dy);
      }
   }
}
