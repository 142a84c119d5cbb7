/*
 * Holds a mesh's polygon index data, a polygon count and an edge index array, and exposes them by
 * name to ModelBase's property system. Each accessor checks the name's hash first and then equals
 * to pick a field, and passes any other name to the superclass. Only polygon_count is reachable
 * through the numeric accessors; getValue and setValue handle all three names.
 */
package app.render;

public final class PolygonMesh extends ModelBase {
   public MeshIndexData[] polygon;
   public int polygonCount;
   public int[] polygonEdgeIndex;
   public PolygonMesh() {
      // Array length and polygonCount are kept separately: the arrays start with two slots while
      // the count starts at 0, and nothing here keeps them in step.
      polygon = new MeshIndexData[2];
      polygonEdgeIndex = new int[2];
   }
   @Override
   public void describeProperties(PropertyRegistry registry) {
      // Own names are registered before the superclass's, so they come first in the registry.
      registry.addProperty("polygon_edge_index");
      registry.addProperty("polygon");
      registry.addProperty("polygon_count");
      super.describeProperties(registry);
   }
   @Override
   public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
      // The hash comparison is a cheap filter, and equals settles any hash collision; a null name
      // skips straight to the superclass.
      if (name != null && name.hashCode() == 191346122 && name.equals("polygon_count")) {
         return ((double)polygonCount);
      }
      return super.getNumber(name, throwErrors, handleProperties);
   }
   @Override
   public double setNumber(String name, double value, boolean handleProperties) {
      if (name != null && name.hashCode() == 191346122 && name.equals("polygon_count")) {
         // The double-to-int cast truncates toward zero, so 3.9 becomes 3 and -2.7 becomes -2, and
         // values beyond int range saturate at Integer.MAX_VALUE or MIN_VALUE.
         polygonCount = (int)value;
         return value;
      }
      return super.setNumber(name, value, handleProperties);
   }
   @Override
   public Object setValue(String name, Object value, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         if (nameHash != -397519558) {
            if (nameHash != 191346122) {
               if (nameHash == 338907125 && name.equals("polygon_edge_index")) {
                  // A value of the wrong type throws ClassCastException here, and the given array
                  // itself is stored, so later edits by the caller show up in the mesh.
                  polygonEdgeIndex = (int[])value;
                  return value;
               }
            } else if (name.equals("polygon_count")) {
               // The object path converts through ValueConverter.toInt instead of casting, unlike
               // the two array fields.
               polygonCount = ValueConverter.toInt(value);
               return value;
            }
         } else if (name.equals("polygon")) {
            polygon = (MeshIndexData[])value;
            return value;
         }
      }
      return super.setValue(name, value, handleProperties);
   }
   @Override
   public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         if (nameHash != -397519558) {
            if (nameHash != 191346122) {
               if (nameHash == 338907125 && name.equals("polygon_edge_index")) {
                  // The live array is returned, so a caller that writes into it changes this
                  // mesh's data.
                  return polygonEdgeIndex;
               }
            } else if (name.equals("polygon_count")) {
               // The int is autoboxed to an Integer for the Object return type.
               return polygonCount;
            }
         } else if (name.equals("polygon")) {
            return polygon;
         }
      }
      return super.getValue(name, throwErrors, isCheck, handleProperties);
   }
}
