package app.render;

/** The text of an element that holds only text (see XmlNode.innerData). */
public final class TextUtil {

   private TextUtil() {}

   public static String innerData(XmlNode xml) {
      return xml.innerData();
   }

   public static String innerText(XmlNode xml) {
      return xml.innerData();
   }
}
