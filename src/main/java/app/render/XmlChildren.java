package app.render;

/** An element's child elements of a name (see XmlNode.nodes), or the first of them. */
public final class XmlChildren {

   private XmlChildren() {}

   public static FieldList named(XmlNode xml, String name) {
      return xml.nodes(name);
   }

   public static FieldList childrenNamed(XmlNode xml, String name) {
      return xml.nodes(name);
   }

   public static FieldList findAll(XmlNode xml, String name) {
      return xml.nodes(name);
   }

   public static FieldList getChildren(XmlNode xml, String name) {
      return xml.nodes(name);
   }

   public static XmlNode getChild(XmlNode xml, String name) {
      return xml.node(name);
   }
}
