package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class ValueList extends DynamicArray {

   public ValueList() {}

   public ValueList(Object[] values) {
      super(values);
   }
}
