package app.render;

/**
 * The script runtime's standard functions as the viewer calls them here (see ValueConverter), with
 * the XML checks and string forms.
 */
public class XmlUtil extends ValueConverter {

   protected XmlUtil() {}

   public static String boolToString(boolean value) {
      return value ? "true" : "false";
   }

   public static String describe(Object value) {
      return toStr(value);
   }

   public static String str(Object value) {
      return toStr(value);
   }

   public static String stringOf(Object value) {
      return toStr(value);
   }

   public static String stringify(Object value) {
      return toStr(value);
   }

   public static String toDebugString(Object value) {
      return toStr(value);
   }

   public static String formatPoint(Object point) {
      return toStr(point);
   }

   public static String toPointString(Object point) {
      return toStr(point);
   }

   public static String nodeTypeName(int nodeType) {
      return XmlNode.typeName(nodeType);
   }

   public static boolean isInstanceOf(Object value, Class<?> type) {
      return isInstance(value, type);
   }

   /** The leading integer of the text, decimal or 0x-hexadecimal; null where there is none. */
   public static Integer parseNumber(String text) {
      return parseInt(text);
   }

   public static Integer toValue(String text) {
      return parseInt(text);
   }

   public static Integer toNumberOrNull(String text) {
      return parseInt(text);
   }

   public static boolean hasChild(XmlNode xml, String name) {
      return xml.hasNode(name);
   }

   public static boolean hasElement(XmlNode xml, String name) {
      return xml.hasNode(name);
   }
}
