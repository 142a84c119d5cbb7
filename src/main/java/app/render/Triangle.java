package app.render;

/**
 * A triangle of a mesh: the indices of its three vertices.
 */
public final class Triangle {

   public final int index0;
   public final int index1;
   public final int index2;

   public Triangle(int index0, int index1, int index2) {
      this.index0 = index0;
      this.index1 = index1;
      this.index2 = index2;
   }
}
