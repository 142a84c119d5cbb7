package app.render;

/** An element's first child element of a name; a missing one throws (see XmlNode.node). */
public final class XmlElementLookup {

   private XmlElementLookup() {}

   public static XmlNode first(XmlNode xml, String name) {
      return xml.node(name);
   }
}
