package app.render;

/** An element's first child element of a name; a missing one throws (see XmlNode.node). */
public final class XmlChild {

   private XmlChild() {}

   public static XmlNode get(XmlNode xml, String name) {
      return xml.node(name);
   }

   public static XmlNode find(XmlNode xml, String name) {
      return xml.node(name);
   }

   public static XmlNode childNamed(XmlNode xml, String name) {
      return xml.node(name);
   }
}
