/*
 * Builds JSON text in out by recursing through write over strings, numbers, booleans,
 * PropertyWriter arrays, maps and the fields of other objects; field and close are shared by the
 * two object shapes. depth counts the open brackets, and newline indents by it when space is set.
 * out is never cleared, so each write call appends to the text already there.
 */
package app.render;


import java.util.Map;

/**
 * Writes the script runtime's values as JSON text into out: objects (a PropertyHolder's fields,
 * a map's entries), arrays, strings, numbers (NaN and infinities as null), booleans and null.
 * A space other than null indents nested values by it.
 */
public final class XmlWriter {

   public final StringBuilder out = new StringBuilder();
   private final Object replacer;
   private final String space;
   private int depth;

   public XmlWriter(Object replacer, String space) {
      this.replacer = replacer;
      this.space = space;
   }

   /** Writes the value (key is the name it stands under, "" at the top). */
   public void write(String key, Object value) {
      if (value == null) {
         out.append("null");
      } else if (value instanceof String) {
         quote((String) value);
      } else if (value instanceof Boolean) {
         out.append(value);
      } else if (value instanceof Number) {
         double d = ((Number) value).doubleValue();
         out.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : ValueConverter.formatNumber(d));
      } else if (value instanceof PropertyWriter) {
         PropertyWriter array = (PropertyWriter) value;
         out.append('[');
         depth++;
         for (int i = 0; i < array.length; i++) {
            out.append(i == 0 ? "" : ",");
            newline();
            write(Integer.toString(i), array.get(i));
         }
         // depth drops before the closing newline so the bracket lines up with its opening line;
         // an empty array gets no newline and stays [].
         depth--;
         if (array.length > 0) {
            newline();
         }
         out.append(']');
      } else if (value instanceof Map) {
         Map<?, ?> map = (Map<?, ?>) value;
         out.append('{');
         depth++;
         boolean first = true;
         for (Map.Entry<?, ?> e : map.entrySet()) {
            // Keys of any type are written as their String.valueOf text.
            field(first, String.valueOf(e.getKey()), e.getValue());
            first = false;
         }
         close(first);
      } else {
         // Any other object is written from ValueConverter's field names and values, in the order
         // fieldNames gives.
         PropertyWriter names = ValueConverter.fieldNames(value);
         out.append('{');
         depth++;
         for (int i = 0; i < names.length; i++) {
            String name = (String) names.get(i);
            field(i == 0, name, ValueConverter.getValue(value, name, false));
         }
         close(names.length == 0);
      }
   }

   private void field(boolean first, String name, Object value) {
      out.append(first ? "" : ",");
      newline();
      quote(name);
      out.append(space == null ? ":" : ": ");
      write(name, value);
   }

   private void close(boolean empty) {
      depth--;
      if (!empty) {
         newline();
      }
      out.append('}');
   }

   /**
    * With space "  ", a map a→[1] comes out on separate lines as {, then   "a": [, then     1,
    * then   ], then }; with space null it is {"a":[1]}.
    */
   private void newline() {
      if (space != null) {
         out.append('\n');
         for (int i = 0; i < depth; i++) {
            out.append(space);
         }
      }
   }

   private void quote(String s) {
      out.append('"');
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch (c) {
            case '"': out.append("\\\""); break;
            case '\\': out.append("\\\\"); break;
            case '\n': out.append("\\n"); break;
            case '\r': out.append("\\r"); break;
            case '\t': out.append("\\t"); break;
            case '\b': out.append("\\b"); break;
            case '\f': out.append("\\f"); break;
            default:
               if (c < 0x20) {
                  out.append(String.format("\\u%04x", (int) c));
               } else {
                  out.append(c);
               }
         }
      }
      out.append('"');
   }
}
