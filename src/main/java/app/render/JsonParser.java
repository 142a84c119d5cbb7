/*
 * A recursive-descent reader over one string, with a single cursor pos that every helper moves
 * forward. value dispatches on the first non-space character, and each branch consumes exactly its
 * own text. parse then requires the cursor to be at the end, so trailing text fails. Because the
 * cursor is never reset, an instance serves one parse call.
 */
package app.render;

/**
 * Parses JSON text into the script runtime's values: objects become DynamicObjects, arrays
 * PropertyWriters, numbers Integer (whole, in int range) or Double. Malformed text throws.
 */
public final class JsonParser {

   private final String text;
   private int pos;

   public JsonParser(String text) {
      this.text = text;
   }

   public Object parse() {
      Object value = value();
      skipSpace();
      if (pos < text.length()) {
         throw error();
      }
      return value;
   }

   private Object value() {
      skipSpace();
      if (pos >= text.length()) {
         throw error();
      }
      char c = text.charAt(pos);
      switch (c) {
         case '{': {
            pos++;
            DynamicObject obj = new DynamicObject();
            skipSpace();
            if (peek() == '}') {
               pos++;
               return obj;
            }
            while (true) {
               skipSpace();
               if (peek() != '"') {
                  throw error();
               }
               String key = string();
               skipSpace();
               expect(':');
               // Keys go through setProperty, which on a DynamicObject ends in its field map, so a
               // repeated key keeps the last value.
               obj.setProperty(key, value(), false);
               skipSpace();
               if (peek() == ',') {
                  pos++;
               } else {
                  expect('}');
                  return obj;
               }
            }
         }
         case '[': {
            pos++;
            // FieldList reaches PropertyWriter through its chain of array classes; push appends
            // the elements in source order.
            PropertyWriter array = new FieldList();
            skipSpace();
            if (peek() == ']') {
               pos++;
               return array;
            }
            while (true) {
               array.push(value());
               skipSpace();
               if (peek() == ',') {
                  pos++;
               } else {
                  expect(']');
                  return array;
               }
            }
         }
         case '"':
            return string();
         default:
            // Literals are matched by prefix only, so "trueish" reads as true and then fails on
            // the leftover letters.
            if (text.startsWith("true", pos)) {
               pos += 4;
               return Boolean.TRUE;
            }
            if (text.startsWith("false", pos)) {
               pos += 5;
               return Boolean.FALSE;
            }
            if (text.startsWith("null", pos)) {
               pos += 4;
               return null;
            }
            return number();
      }
   }

   private Object number() {
      int start = pos;
      // The scan takes any run of sign, digit, dot and exponent characters; Double.parseDouble
      // throws NumberFormatException on a malformed run such as "1-2".
      while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
         pos++;
      }
      if (start == pos) {
         throw error();
      }
      String s = text.substring(start, pos);
      double d = Double.parseDouble(s);
      // An Integer results only with no dot or exponent and a value that survives the int cast:
      // "42" gives 42, "42.0" gives 42.0, and "3000000000" stays a double.
      if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0 && d == (int) d) {
         return (int) d;
      }
      return d;
   }

   private String string() {
      expect('"');
      StringBuilder sb = new StringBuilder();
      while (true) {
         if (pos >= text.length()) {
            throw error();
         }
         char c = text.charAt(pos++);
         if (c == '"') {
            return sb.toString();
         }
         if (c != '\\') {
            sb.append(c);
            continue;
         }
         char e = text.charAt(pos++);
         switch (e) {
            case 'n': sb.append('\n'); break;
            case 'r': sb.append('\r'); break;
            case 't': sb.append('\t'); break;
            case 'b': sb.append('\b'); break;
            case 'f': sb.append('\f'); break;
            case 'u':
               // The four characters after the escape are read as one hexadecimal UTF-16 unit; if
               // fewer than four remain, substring throws.
               sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
               pos += 4;
               break;
            // Any other escaped character is kept as itself, which covers quote, backslash and
            // slash.
            default: sb.append(e);
         }
      }
   }

   private char peek() {
      return pos < text.length() ? text.charAt(pos) : '\0';
   }

   private void expect(char c) {
      if (peek() != c) {
         throw error();
      }
      pos++;
   }

   private void skipSpace() {
      while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
         pos++;
      }
   }

   private RuntimeException error() {
      return new RuntimeException("Invalid char " + (pos < text.length() ? text.charAt(pos) : "EOF") + " at position " + pos);
   }
}
