package app.render;

/** An element's attribute; a missing one throws (see XmlNode.att). */
public final class AttributeReader {

   private AttributeReader() {}

   public static String read(XmlNode xml, String attribute) {
      return xml.att(attribute);
   }
}
