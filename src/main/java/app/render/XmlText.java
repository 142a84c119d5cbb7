package app.render;

/** The text of an element that holds only text (see XmlNode.innerData). */
public final class XmlText {

   private XmlText() {}

   public static String getText(XmlNode xml) {
      return xml.innerData();
   }
}
