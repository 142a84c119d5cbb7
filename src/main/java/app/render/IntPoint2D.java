/*
 * Holds a point with integer coordinates and exposes it to the name-based access inherited from
 * PropertyHolder. The coordinates can be read and written as the properties _x and _y through both
 * the numeric and the object accessors. The names x, y, setX, setY and toString come back from
 * getProperty as MethodRef handles, and invokeMethod later runs them by the same name. Every
 * accessor passes a null or unrecognised name on to the superclass.
 */
package app.render;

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

   /**
    * The double is truncated toward zero when stored, so 3.9 becomes 3 and -3.9 becomes -3, yet
    * the caller gets back the untruncated value it passed in.
    */
   @Override
   public final double setNumericProperty(String name, double value, boolean handleProperties) {
      if (name == null) {
         return super.setNumericProperty(name, value, handleProperties);
      }
      switch (name) {
         case "_x":
            this.pointX = (int) value;
            return value;
         case "_y":
            this.pointY = (int) value;
            return value;
         default: return super.setNumericProperty(name, value, handleProperties);
      }
   }

   @Override
   public final Object setProperty(String name, Object value, boolean handleProperties) {
      if (name == null) {
         return super.setProperty(name, value, handleProperties);
      }
      switch (name) {
         case "_x":
            // ValueConverter.toInt decides how a non-numeric value becomes an int, and the
            // original object, not the converted int, is what the method returns.
            this.pointX = ValueConverter.toInt(value);
            return value;
         case "_y":
            this.pointY = ValueConverter.toInt(value);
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
         case "_x": return this.pointX;
         case "_y": return this.pointY;
         // Names without the underscore yield MethodRef handles rather than values; invokeMethod
         // below carries out the call each one stands for.
         case "toString": return new MethodRef(this, "toString");
         case "setX": return new MethodRef(this, "setX");
         case "setY": return new MethodRef(this, "setY");

         case "x": return new MethodRef(this, "x");
         case "y": return new MethodRef(this, "y");

         default: return super.getProperty(name, throwErrors, isCheck, handleProperties);
      }
   }

   @Override
   public final double getNumericProperty(String name, boolean throwErrors, boolean handleProperties) {
      if (name == null) {
         return super.getNumericProperty(name, throwErrors, handleProperties);
      }
      switch (name) {
         case "_x": return this.pointX;
         case "_y": return this.pointY;
         default: return super.getNumericProperty(name, throwErrors, handleProperties);
      }
   }

   @Override
   public final Object invokeMethod(String name, Object[] args) {
      if (name == null) {
         return super.invokeMethod(name, args);
      }
      switch (name) {
         case "toString": return this.toString();
         case "x": return this.pointX;
         case "y": return this.pointY;
         case "setX":
            // setX and setY read only args[0], so an empty args array throws
            // ArrayIndexOutOfBoundsException; both return null because they have no result.
            this.pointX = ValueConverter.toInt(args[0]);
            return null;
         case "setY":
            this.pointY = ValueConverter.toInt(args[0]);
            return null;
         default: return super.invokeMethod(name, args);
      }
   }

   @Override
   public final void declareProperties(PropertyWriter names) {
      // The subclass names are added before the superclass adds its own.
      names.add("_y");
      names.add("_x");
      super.declareProperties(names);
   }
}
