package app.render;

/** An element's child elements of a name (see XmlNode.nodes). */
public final class XmlChildList {

   private XmlChildList() {}

   public static FieldList getList(XmlNode xml, String name) {
      return xml.nodes(name);
   }
}
