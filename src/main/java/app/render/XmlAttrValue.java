package app.render;

/** An element's attribute; a missing one throws (see XmlNode.att). */
public final class XmlAttrValue {

   private XmlAttrValue() {}

   public static String get(XmlNode xml, String attribute) {
      return xml.att(attribute);
   }

   public static String getValue(XmlNode xml, String attribute) {
      return xml.att(attribute);
   }
}
