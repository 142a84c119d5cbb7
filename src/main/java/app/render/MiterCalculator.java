/*
 * Computes the miter of a joint between two segments: the unit bisector of their normals, its
 * perpendicular, and the length the join must reach for a given thickness. computeMiter writes
 * both vectors into objects the caller supplies and uses the instance's tmp vector as scratch. The
 * static normal and direction helpers prepare such inputs, each writing into the caller's dst and
 * returning it for chaining.
 */
package app.render;

public final class MiterCalculator extends PropertyHolder {
   /**
    * Overwritten on each computeMiter call, so one instance serves one call at a time.
    */
   private Vector2 tmp = new Vector2(0, 0);

   public MiterCalculator() {}

   /**
    * Because tmp and miterNormalResult are turned the same quarter turn, their dot equals the dot
    * of the miter with firstNormal, so the result is thickness divided by the cosine between them.
    * For normals (0,1) and (1,0) the miter is (0.7071,0.7071), the dot is 0.7071, and a thickness
    * of 2 gives about 2.83.
    */
   public final double computeMiter(Vector2 miterResult, Vector2 miterNormalResult, Vector2 firstNormal, Vector2 lastNormal, double thickness) {
      // miter
      miterResult.set(
         firstNormal.x + lastNormal.x,
         firstNormal.y + lastNormal.y
      );
      Vector2.setNormalized(miterResult, miterResult);
      // miter normal
      miterNormalResult.set(
         -miterResult.y,
         miterResult.x);
      // miter length
      this.tmp.set(
         -firstNormal.y,
         firstNormal.x);
      return thickness / miterNormalResult.dot(tmp);
   }

   /**
    * Turns direction a quarter turn to (-y, x), so (1,0) becomes (0,1); dst may be the same object
    * as direction because both components are read before set.
    */
   public static Vector2 normal(Vector2 dst, Vector2 direction) {
      dst.set(
         -direction.y,
         direction.x);
      return dst;
   }

   /**
    * The result points from b toward a: a (3,4) and b (0,0) give (0.6,0.8).
    */
   public static Vector2 direction(Vector2 dst, Vector2 a, Vector2 b) {
      dst.set(
         a.x - b.x,
         a.y - b.y);
      Vector2.setNormalized(dst, dst);
      return dst;
   }

   @Override
   public final Object setProperty(String name, Object value, boolean handleProperties) {
      if (name == null) {
         return super.setProperty(name, value, handleProperties);
      }
      switch (name) {
         case "tmp":
            this.tmp = (Vector2) value;
            return value;
         default: return super.setProperty(name, value, handleProperties);
      }
   }

   @Override
   public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (name == null) {
         return super.getProperty(name, throwErrors, isCheck, handleProperties);
      }
      switch (name) {
         case "tmp": return this.tmp;

         case "computeMiter": return new MethodRef(this, "computeMiter");
         case "normal": return new MethodRef(this, "normal");
         case "direction": return new MethodRef(this, "direction");

         default: return super.getProperty(name, throwErrors, isCheck, handleProperties);
      }
   }

   @Override
   public final Object invokeMethod(String name, Object[] args) {
      if (name == null) {
         return super.invokeMethod(name, args);
      }
      switch (name) {
         case "computeMiter": return this.computeMiter(
            (Vector2) args[0],
            (Vector2) args[1],
            (Vector2) args[2],
            (Vector2) args[3],
            ValueConverter.toDouble(args[4]));

         case "normal": return normal((Vector2) args[0], (Vector2) args[1]);
         case "direction": return direction((Vector2) args[0], (Vector2) args[1], (Vector2) args[2]);

         default: return super.invokeMethod(name, args);
      }
   }

   @Override
   public final void declareProperties(PropertyWriter names) {
      names.add("tmp");
      super.declareProperties(names);
   }
}
