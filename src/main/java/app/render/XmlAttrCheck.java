package app.render;

/** Whether an element has the attribute. */
public final class XmlAttrCheck {

   private XmlAttrCheck() {}

   public static boolean has(XmlNode xml, String attribute) {
      return xml.exists(attribute);
   }
}
