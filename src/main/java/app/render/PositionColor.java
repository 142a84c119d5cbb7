/*
 * Pairs a 3D position with a color, and can copy or linearly blend both in place. setFrom and
 * interpolate write into the existing Vector3 and Color objects rather than replacing them, so the
 * target's fields must be non-null before either call. Name-based accessors expose the two fields,
 * and a setFrom method reference that invoke later runs, to ModelBase's property system.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class PositionColor extends ModelBase {
   public Vector3 position;
   public Color color;
   public PositionColor(Vector3 pos, Color col) {
      // Both references are kept as given, so the caller's Vector3 and Color objects become this
      // object's state.
      this.position = pos;
      this.color = col;
   }
   public void setFrom(PositionColor src) {
      // Component values are copied, so this and src stay distinct objects after the call.
      this.position.set(src.position.x, src.position.y, src.position.z);
      this.color.set(src.color.red, src.color.green, src.color.blue, src.color.alpha);
   }
   public static void interpolate(PositionColor out, PositionColor a, PositionColor b, double t, double t1, double t2) {
      // f maps t from the range t1..t2 onto 0..1: with t=15, t1=10 and t2=20, f is 0.5, and a.x=2
      // with b.x=6 gives 2+0.5*4=4. A t outside the range extrapolates, and t1 equal to t2 makes
      // the double division give infinity or NaN.
      double f = ((t - t1) / (t2 - t1));
      // Every delta is taken before out is written, so out may be a or b itself and the result is
      // the same.
      double x = (b.position.x - a.position.x);
      double y = (b.position.y - a.position.y);
      double z = (b.position.z - a.position.z);
      double red = (b.color.red - a.color.red);
      double green = (b.color.green - a.color.green);
      double blue = (b.color.blue - a.color.blue);
      double alpha = (b.color.alpha - a.color.alpha);
      out.position.set((a.position.x + (f * x)), (a.position.y + (f * y)), (a.position.z + (f * z)));
      out.color.set((a.color.red + (f * red)), (a.color.green + (f * green)), (a.color.blue + (f * blue)), (a.color.alpha + (f * alpha)));
   }
   @Override
   public void describeProperties(PropertyRegistry registry) {
      registry.addProperty("color");
      registry.addProperty("position");
      super.describeProperties(registry);
   }
   @Override
   public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         if (nameHash != 94842723) {
            if (nameHash != 747804969) {
               // A "setFrom" lookup returns a MethodRef bound to this instance rather than a
               // value.
               if (nameHash == 1984579372 && name.equals("setFrom")) {
                  return new MethodRef(this, "setFrom");
               }
            } else if (name.equals("position")) {
               return this.position;
            }
         } else if (name.equals("color")) {
            return this.color;
         }
      }
      return super.getValue(name, throwErrors, isCheck, handleProperties);
   }
   @Override
   public Object setValue(String name, Object value, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         if (nameHash != 94842723) {
            if (nameHash == 747804969 && name.equals("position")) {
               // The reference is replaced, so a later setFrom writes into the newly assigned
               // object.
               this.position = (Vector3)value;
               return value;
            }
         } else if (name.equals("color")) {
            this.color = (Color)value;
            return value;
         }
      }
      return super.setValue(name, value, handleProperties);
   }
   @Override
   public Object invoke(String name, Object[] args) {
      if (name != null && name.hashCode() == 1984579372 && name.equals("setFrom")) {
         // args[0] must be a PositionColor; null is returned because setFrom produces no value.
         this.setFrom(((PositionColor)args[0])); return null;
      }
      return super.invoke(name, args);
   }
}
