/*
 * Three names for one check, each true only when XmlNode.exists finds the attribute on the
 * element; none of them throws for a missing attribute.
 */
package app.render;

/** Whether an element has the attribute. */
public final class XmlAttributeCheck {

   private XmlAttributeCheck() {}

   public static boolean exists(XmlNode xml, String attribute) {
      return xml.exists(attribute);
   }

   public static boolean has(XmlNode xml, String attribute) {
      return xml.exists(attribute);
   }

   public static boolean hasAttribute(XmlNode xml, String attribute) {
      return xml.exists(attribute);
   }
}
