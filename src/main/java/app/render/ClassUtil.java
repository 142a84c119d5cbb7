/*
 * Static one-line helpers that add no logic: each forwards to a function inherited from XmlUtil or
 * to XmlNode, and the protected constructor lets subclasses extend the set without creating
 * instances.
 */
package app.render;

/**
 * The script runtime's standard functions under another name (see XmlUtil and ValueConverter).
 */
public class ClassUtil extends XmlUtil {

   protected ClassUtil() {}

   public static boolean hasNode(XmlNode xml, String name) {
      return xml.hasNode(name);
   }

   public static boolean hasChildNode(XmlNode xml, String name) {
      // Answers the same question as hasNode, because both forward to XmlNode.hasNode.
      return xml.hasNode(name);
   }

   public static boolean isOfType(Object value, Class<?> type) {
      return isInstance(value, type);
   }

   public static boolean isTrue(Object value) {
      return toBool(value);
   }

   public static double parseFloat(String text) {
      return parseDouble(text);
   }

   public static Integer parseId(String text) {
      return parseInt(text);
   }

   public static String typeToString(int nodeType) {
      return XmlNode.typeName(nodeType);
   }
}
