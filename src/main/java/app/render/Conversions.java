package app.render;

/**
 * The script runtime's conversions under another name (see ValueConverter).
 */
public class Conversions extends ValueConverter {

   protected Conversions() {}

   /** The leading number of the text, else NaN. */
   public static double parseNumber(String text) {
      return parseDouble(text);
   }

   public static String stringOf(Object value) {
      return toStr(value);
   }
}
