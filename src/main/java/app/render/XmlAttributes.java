package app.render;

/** An element's attribute; a missing one throws (see XmlNode.att). */
public final class XmlAttributes {

   private XmlAttributes() {}

   public static String get(XmlNode xml, String attribute) {
      return xml.att(attribute);
   }
}
