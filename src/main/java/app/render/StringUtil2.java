package app.render;

/**
 * The script runtime's string functions: indexes past either end are clamped, and a null optional
 * argument means "to the end" (or "from the start").
 */
public final class StringUtil2 {

   private StringUtil2() {}

   /** The character at the index as a string; "" outside the string. */
   public static String charAt(String s, int index) {
      return index < 0 || index >= s.length() ? "" : s.substring(index, index + 1);
   }

   public static int indexOf(String s, String sub, Integer startIndex) {
      return s.indexOf(sub, startIndex == null ? 0 : startIndex);
   }

   public static int lastIndexOf(String s, String sub, Integer startIndex) {
      return s.lastIndexOf(sub, startIndex == null ? s.length() : startIndex);
   }

   /** The parts between the delimiters (every character where the delimiter is ""). */
   public static FieldList split(String s, String delimiter) {
      FieldList parts = new FieldList();
      if (delimiter.isEmpty()) {
         for (int i = 0; i < s.length(); i++) {
            parts.push(s.substring(i, i + 1));
         }
         return parts;
      }
      int start = 0;
      for (int i = s.indexOf(delimiter); i >= 0; i = s.indexOf(delimiter, start)) {
         parts.push(s.substring(start, i));
         start = i + delimiter.length();
      }
      parts.push(s.substring(start));
      return parts;
   }

   /** len characters from pos on; a negative pos counts from the end, a null len takes the rest. */
   public static String substr(String s, int pos, Integer len) {
      int length = s.length();
      if (pos < 0) {
         pos = Math.max(0, length + pos);
      }
      if (pos >= length) {
         return "";
      }
      int n = len == null ? length - pos : len < 0 ? Math.max(0, length + len - pos) : len;
      return s.substring(pos, Math.min(length, pos + n));
   }

   /** The characters from start up to end (null: the end); negatives are 0, the two swap if reversed. */
   public static String substring(String s, int start, Integer end) {
      int length = s.length();
      int e = end == null ? length : end;
      start = Math.max(0, Math.min(start, length));
      e = Math.max(0, Math.min(e, length));
      return start <= e ? s.substring(start, e) : s.substring(e, start);
   }
}
