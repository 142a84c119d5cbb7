package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class DynamicArray extends PropertyRegistry {

   public DynamicArray() {}

   public DynamicArray(Object[] values) {
      super(values);
   }
}
