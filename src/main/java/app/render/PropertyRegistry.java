package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class PropertyRegistry extends PropertyWriter {

   public PropertyRegistry() {}

   public PropertyRegistry(Object[] values) {
      super(values);
   }
}
