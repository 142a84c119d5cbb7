package app.render;

/**
 * The script runtime's dynamic operations under another name (see ValueConverter).
 */
public class RuntimeUtil extends ValueConverter {

   protected RuntimeUtil() {}

   public static Object invokeByName(Object obj, String name, Object[] args) {
      return callField(obj, name, args);
   }
}
