/*
 * Models a segment from p1 to p2 together with values derived from it: its length, the unit
 * direction from p1 to p2, a normal perpendicular to that direction, and the constant of the line
 * equation normal·v = constant. setValues and set write the end points and then call update, which
 * recomputes all four, so the derived values match p1 and p2 only after going through those
 * setters. signedDistanceToPoint and pointPerpendicularToPointInto read the derived values, while
 * clipToRect moves the end points in place without calling update. The property methods expose
 * fields and methods by name to the PropertyHolder layer.
 */
package app.render;

public final class Line extends PropertyHolder {
   /**
    * length and constant are written by update and by the property setters; setting _length or
    * _constant directly leaves the other derived values and the end points unchanged.
    */
   private double length;
   private double constant;

   /**
    * These vectors are created once and then overwritten in place by set calls, so a caller
    * holding one of them sees later changes; the underscored property setters replace them with
    * the caller's own objects.
    */
   public Vector2 p1 = new Vector2(0, 0);
   public Vector2 p2 = new Vector2(0, 0);
   public Vector2 direction = new Vector2(0, 0);
   public Vector2 normal = new Vector2(0, 0);

   public Line() {}

   public final void setValues(double x1, double y1, double x2, double y2) {
      this.p1.set(x1, y1);
      this.p2.set(x2, y2);
      this.update();
   }

   /**
    * Copies the coordinates out of the given vectors, so the Line keeps its own p1 and p2 objects
    * rather than the arguments.
    */
   public final void set(Vector2 p1, Vector2 p2) {
      this.setValues(p1.x, p1.y, p2.x, p2.y);
   }

   private void update() {
      // Length is stored and inverted in one step; when p1 equals p2 the length is 0, invLen
      // becomes infinity and the direction and normal components become NaN.
      double invLen = 1 / (this.length = this.p2.distanceTo(this.p1));
      this.direction.set(
         (this.p2.x - this.p1.x) * invLen,
         (this.p2.y - this.p1.y) * invLen);
      // The normal is the direction turned to (y, -x); for p1 (0,0) and p2 (2,0) this gives length
      // 2, direction (1,0), normal (0,-1) and constant 0.
      this.normal.set(
         this.direction.y,
         -this.direction.x);
      this.constant = this.normal.dot(this.p1);
   }

   /**
    * Subtracting constant measures from the line itself rather than from the origin: for the line
    * from (0,0) to (2,0), the point (1,3) gives 0·1 + -1·3 - 0 = -3, so points on the side the
    * normal faces come out positive and the others negative. The result is a true distance only
    * because update made the normal unit length.
    */
   public final double signedDistanceToPoint(Vector2 p) {
      return this.normal.dot(p) - this.constant;
   }

   public final void pointPerpendicularToPointInto(Vector2 into, Vector2 point) {
      // into first holds the vector from p1 to point and is then overwritten with the projection
      // of point onto the infinite line through p1. into may be the same object as point, because
      // point is read only in the first set. For p1 (0,0), direction (1,0) and point (3,4), dot is
      // 3 and into becomes (3,0).
      into.set(
         point.x - this.p1.x,
         point.y - this.p1.y);
      double dot = this.direction.dot(into);
      into.set(
         this.p1.x + this.direction.x * dot,
         this.p1.y + this.direction.y * dot);
   }

   /**
    * clippedP1 and clippedP2 are the same objects as this.p1 and this.p2, so every clip changes
    * the Line's end points directly; update is not called, so length, direction, normal and
    * constant still describe the segment from before the clip.
    */
   public final void clipToRect(Rect2 r, boolean keepP2) {
      Vector2 clippedP1 = this.p1;
      Vector2 clippedP2 = this.p2;

      double dx = clippedP2.x - clippedP1.x;
      double dy = clippedP2.y - clippedP1.y;

      // Each test needs one end strictly on each side of an edge, which also keeps the dx or dy
      // divisor from being zero. For a rect with origin (0,0) and right() at 10, p1 (-5,0) and p2
      // (5,10) give dx 10 and t 0.5, so p1 moves to (0,5).
      if (clippedP1.x < r.origin.x && clippedP2.x > r.origin.x) {
         // outside to the left
         double t = (r.origin.x - clippedP1.x) / dx;
         clippedP1.x = r.origin.x;
         clippedP1.y += t * dy;
         // dx and dy are re-read after each move so the next edge interpolates along the already
         // shortened segment.
         dx = clippedP2.x - clippedP1.x;
         dy = clippedP2.y - clippedP1.y;
      }
      // Here p2 is the end beyond the right edge, so p2 is the one moved onto it.
      if (clippedP1.x < r.right() && clippedP2.x > r.right()) {
         // outside to the right
         double t = (r.right() - clippedP1.x) / dx;
         clippedP2.x = r.right();
         clippedP2.y = clippedP1.y + t * dy;
         dx = clippedP2.x - clippedP1.x;
         dy = clippedP2.y - clippedP1.y;
      }
      if(clippedP1.y < r.origin.y && clippedP2.y > r.origin.y) {
         // outside to the top
         double t = (r.origin.y - clippedP1.y) / dy;
         clippedP1.x = clippedP1.x + t * dx;
         clippedP1.y = r.origin.y;
         dx = clippedP2.x - clippedP1.x;
         dy = clippedP2.y - clippedP1.y;
      }
      // At the bottom edge the test is reversed: p1 lies beyond it and p2 inside, so p1 is moved.
      if(clippedP1.y > r.bottom() && clippedP2.y < r.bottom()) {
         // outside to the bottom
         double t = (r.bottom() - clippedP1.y) / dy;
         clippedP1.x = clippedP1.x + t * dx;
         clippedP1.y = r.bottom();
         dx = clippedP2.x - clippedP1.x;
         dy = clippedP2.y - clippedP1.y;
      }

      // The second pass repeats the four edges with the ends swapped, so dx and dy now run from p2
      // to p1 and the orderings the first pass skipped are handled.
      dx = clippedP1.x - clippedP2.x;
      dy = clippedP1.y - clippedP2.y;
      if (clippedP2.x < r.origin.x && clippedP1.x > r.origin.x) {
         // outside to the left
         double t = (r.origin.x - clippedP2.x) / dx;
         clippedP2.x = r.origin.x;
         clippedP2.y += t * dy;
         dx = clippedP1.x - clippedP2.x;
         dy = clippedP1.y - clippedP2.y;
      }
      if (clippedP2.x < r.right() && clippedP1.x > r.right()) {
         // outside to the right
         double t = (r.right() - clippedP2.x) / dx;
         // As in the first pass, the right edge moves the other end; here p1 lies beyond it.
         clippedP1.x = r.right();
         clippedP1.y = clippedP2.y + t * dy;
         dx = clippedP1.x - clippedP2.x;
         dy = clippedP1.y - clippedP2.y;
      }
      if (clippedP2.y < r.origin.y && clippedP1.y > r.origin.y) {
         // outside to the top
         double t = (r.origin.y - clippedP2.y) / dy;
         clippedP2.x = clippedP2.x + t * dx;
         clippedP2.y = r.origin.y;
         dx = clippedP1.x - clippedP2.x;
         dy = clippedP1.y - clippedP2.y;
      }
      if(clippedP2.y > r.bottom() && clippedP1.y < r.bottom()) {
         // outside to the bottom
         double t = (r.bottom() - clippedP2.y) / dy;
         clippedP2.x = clippedP2.x + t * dx;
         clippedP2.y = r.bottom();
         dx = clippedP1.x - clippedP2.x;
         dy = clippedP1.y - clippedP2.y;
      }

      // both points still outside the rect: collapse the line onto p1
      if(!r.contains(clippedP1) && !r.contains(clippedP2) && keepP2) {
         // p2 takes p1's coordinates but stays a separate object, so a later change through one
         // does not show in the other.
         clippedP2.set(clippedP1.x, clippedP1.y);
      }

      // These reassign the objects the fields already hold.
      this.p1 = clippedP1;
      this.p2 = clippedP2;
   }

   @Override
   public final double setNumericProperty(String name, double value, boolean handleProperties) {
      if (name == null) {
         return super.setNumericProperty(name, value, handleProperties);
      }
      switch (name) {
         case "_length": return this.length = value;
         case "_constant": return this.constant = value;
         default: return super.setNumericProperty(name, value, handleProperties);
      }
   }

   @Override
   public final Object setProperty(String name, Object value, boolean handleProperties) {
      if (name == null) {
         return super.setProperty(name, value, handleProperties);
      }
      switch (name) {
         case "_p1":
            // The casts throw ClassCastException for a value that is not a Vector2. The given
            // object itself is stored, so later changes to it move the line, and the derived
            // values are not recomputed.
            this.p1 = (Vector2) value;
            return value;
         case "_p2":
            this.p2 = (Vector2) value;
            return value;
         case "_direction":
            this.direction = (Vector2) value;
            return value;
         case "_normal":
            this.normal = (Vector2) value;
            return value;
         case "_length":
            this.length = ValueConverter.toDouble(value);
            return value;
         case "_constant":
            this.constant = ValueConverter.toDouble(value);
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
         case "_p1": return this.p1;
         case "_p2": return this.p2;
         case "_direction": return this.direction;
         case "_normal": return this.normal;
         // length and constant are boxed here, while getNumericProperty returns them as plain
         // doubles.
         case "_length": return this.length;
         case "_constant": return this.constant;
         case "set": return new MethodRef(this, "set");
         case "setValues": return new MethodRef(this, "setValues");
         case "update": return new MethodRef(this, "update");

         // Plain names such as p1 return a MethodRef, whereas the underscored names return the
         // field itself; invokeMethod resolves p1 to the vector current at call time.
         case "p1": return new MethodRef(this, "p1");
         case "p2": return new MethodRef(this, "p2");
         case "direction": return new MethodRef(this, "direction");
         case "normal": return new MethodRef(this, "normal");
         case "clipToRect": return new MethodRef(this,"clipToRect");

         case "signedDistanceToPoint": return new MethodRef(this, "signedDistanceToPoint");
         case "pointPerpendicularToPointInto": return new MethodRef(this, "pointPerpendicularToPointInto");
         case "pointPerpendicularToPoint_____": return new MethodRef(this, "pointPerpendicularToPoint_____");

         default: return super.getProperty(name, throwErrors, isCheck, handleProperties);
      }
   }

   @Override
   public final double getNumericProperty(String name, boolean throwErrors, boolean handleProperties) {
      if (name == null) {
         return super.getNumericProperty(name, throwErrors, handleProperties);
      }
      switch (name) {
         case "_length": return this.length;
         case "_constant": return this.constant;
         default: return super.getNumericProperty(name, throwErrors, handleProperties);
      }
   }

   @Override
   public final Object invokeMethod(String name, Object[] args) {
      if (name == null) {
         return super.invokeMethod(name, args);
      }
      switch (name) {
         case "set":
            // Argument counts and types are not checked here: set needs two Vector2 objects, and
            // setValues needs four values that ValueConverter can turn into doubles.
            this.set((Vector2) args[0], (Vector2) args[1]);
            return null;
         case "setValues":
            this.setValues(
               ValueConverter.toDouble(args[0]),
               ValueConverter.toDouble(args[1]),
               ValueConverter.toDouble(args[2]),
               ValueConverter.toDouble(args[3]));
            return null;
         case "update":
            this.update();
            return null;

         case "p1": return this.p1;
         case "p2": return this.p2;
         case "direction": return this.direction;
         case "normal": return this.normal;
         case "clipToRect":
            // The second argument is cast to Boolean before conversion, so a non-Boolean value
            // there throws ClassCastException.
            this.clipToRect((Rect2) args[0], ValueConverter.toBoolean((Boolean) args[1]));
            return null;

         case "signedDistanceToPoint":
            return this.signedDistanceToPoint((Vector2) args[0]);
         case "pointPerpendicularToPointInto":
            this.pointPerpendicularToPointInto((Vector2) args[0], (Vector2) args[1]);
            return null;
         case "pointPerpendicularToPoint_____":
            // registered name without any work behind it
            return null;

         default: return super.invokeMethod(name, args);
      }
   }

   @Override
   public final void declareProperties(PropertyWriter names) {
      // Only the underscored field names are declared; the MethodRef names are not listed.
      names.add("_normal");
      names.add("_direction");
      names.add("_constant");
      names.add("_length");
      names.add("_p2");
      names.add("_p1");
      super.declareProperties(names);
   }
}
