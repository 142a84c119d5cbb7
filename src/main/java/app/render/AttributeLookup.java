package app.render;

/** Whether an element has the attribute. */
public final class AttributeLookup {

   private AttributeLookup() {}

   public static boolean has(XmlNode xml, String attribute) {
      return xml.exists(attribute);
   }
}
