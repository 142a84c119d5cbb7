package app.render;

/**
 * An object made with its fields given: names with their values, and names with number values.
 */
public class KeyValueResult extends DynamicObject {

   public KeyValueResult(String[] names, Object[] values, String[] numberNames, double[] numbers) {
      for (int i = 0; i < names.length; i++) {
         setProperty(names[i], values[i], false);
      }
      for (int i = 0; i < numberNames.length; i++) {
         setProperty(numberNames[i], numbers[i], false);
      }
   }
}
