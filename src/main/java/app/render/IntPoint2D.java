package app.render;

/**
 * An integer point exposed to the property system as _x and _y. toString gives "Point2D 3 x 4" for
 * (3,4).
 */
public final class IntPoint2D extends PropertyHolder {
   public int pointX;
   public int pointY;

   public IntPoint2D(int x, int y) {
      this.pointX = x;
      this.pointY = y;
   }

   @Override
   public final String toString() {
      return "Point2D " + this.pointX + " x " + this.pointY;
   }

   @Override
   public final double setNumericProperty(String k, double value, boolean force) {
      // Switching on a null String throws NullPointerException, so a null key goes to the parent
      // first.
      if (k == null) {
         return super.setNumericProperty(k, value, force);
      }
      switch (k) {
         case "_x":
            // The cast truncates toward zero (2.9 becomes 2, -2.9 becomes -2), NaN becomes 0, and
            // out-of-range values clamp to the int limits. The caller gets back the original
            // double, not the stored int.
            this.pointX = (int) value;
            return value;
         case "_y":
            this.pointY = (int) value;
            return value;
         default: return super.setNumericProperty(k, value, force);
      }
   }

   @Override
   public final Object setProperty(String k, Object value, boolean force) {
      if (k == null) {
         return super.setProperty(k, value, force);
      }
      switch (k) {
         case "_x":
            // Returns the value as passed, not the converted int.
            this.pointX = ValueConverter.toInt(value);
            return value;
         case "_y":
            this.pointY = ValueConverter.toInt(value);
            return value;
         default: return super.setProperty(k, value, force);
      }
   }

   @Override
   public final Object getProperty(String k, boolean error, boolean needParent, boolean noSuper) {
      if (k == null) {
         return super.getProperty(k, error, needParent, noSuper);
      }
      switch (k) {
         case "_x": return this.pointX;
         case "_y": return this.pointY;
         case "toString": return new MethodRef(this, "toString");
         case "setX": return new MethodRef(this, "setX");
         case "setY": return new MethodRef(this, "setY");

         // The bare names x and y map to methods that return the fields, while _x and _y are the
         // fields themselves.
         case "x": return new MethodRef(this, "x");
         case "y": return new MethodRef(this, "y");

         default: return super.getProperty(k, error, needParent, noSuper);
      }
   }

   @Override
   public final double getNumericProperty(String k, boolean error, boolean needParent) {
      if (k == null) {
         return super.getNumericProperty(k, error, needParent);
      }
      switch (k) {
         case "_x": return this.pointX;
         case "_y": return this.pointY;
         default: return super.getNumericProperty(k, error, needParent);
      }
   }

   @Override
   public final Object invokeMethod(String k, Object[] args) {
      if (k == null) {
         return super.invokeMethod(k, args);
      }
      switch (k) {
         case "toString": return this.toString();
         case "x": return this.pointX;
         case "y": return this.pointY;
         case "setX":
            this.pointX = ValueConverter.toInt(args[0]);
            return null;
         case "setY":
            this.pointY = ValueConverter.toInt(args[0]);
            return null;
         default: return super.invokeMethod(k, args);
      }
   }

   @Override
   public final void declareProperties(PropertyWriter _w) {
      _w.add("_y");
      _w.add("_x");
      super.declareProperties(_w);
   }
}
