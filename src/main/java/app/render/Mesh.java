package app.render;

/**
 * A triangle mesh: its vertices (Vector2) and its triangles (Triangle, indices into vertices).
 */
public final class Mesh {

   public final PropertyWriter vertices = new PropertyWriter();
   public final PropertyWriter triangles = new PropertyWriter();
}
