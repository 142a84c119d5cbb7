/*
 * Turns XML text into a tree of XmlNode objects through the JDK's DOM parser, and offers lookups
 * and serialising over that tree. parse builds a DOM document, then convert copies each DOM node
 * recursively into an XmlNode, and addChild links each child to its parent; the DOM tree is not
 * kept afterwards. The lookups (get, exists, node, nodes, hasNode, elements) all filter one
 * children list in its order, and toString walks the same tree back into XML text.
 */
package app.render;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

/**
 * A node of a parsed XML document: the document, an element with its attributes and children,
 * or a text, CDATA or comment node with its value. The viewer reads the catalogue, search and
 * table-of-contents XML through it; the access functions (att, node, nodes, hasNode, innerData)
 * fail as the script runtime's XML access does when the attribute or element is missing.
 */
public final class XmlNode implements Iterable<XmlNode> {

   /**
    * The type codes double as indexes into TYPE_NAMES, so their order must match that array; the
    * constants after DOCUMENT are aliases of the same values.
    */
   public static final int ELEMENT = 0;
   public static final int PCDATA = 1;
   public static final int CDATA = 2;
   public static final int COMMENT = 3;
   public static final int DOCTYPE = 4;
   public static final int PROCESSING_INSTRUCTION = 5;
   public static final int DOCUMENT = 6;
   public static final int ELEMENT_NODE = ELEMENT;
   public static final int TYPE_ELEMENT = ELEMENT;
   public static final int DOCUMENT_NODE = DOCUMENT;
   public static final int TYPE_DOCUMENT = DOCUMENT;

   private static final String[] TYPE_NAMES = {"Element", "PCData", "CData", "Comment", "DocType", "ProcessingInstruction", "Document"};

   /**
    * nodeName is null for the document, text, CDATA, comment and doctype nodes; nodeValue is null
    * for elements and the document; parent stays null only on the document node.
    */
   public final int nodeType;
   public String nodeName;
   public String nodeValue;
   public XmlNode parent;
   /**
    * LinkedHashMap keeps attributes in source order, so toString writes them back in that order;
    * set on an existing name keeps that attribute's first position.
    */
   private final Map<String, String> attributes = new LinkedHashMap<>();
   private final List<XmlNode> children = new ArrayList<>();

   private XmlNode(int nodeType, String nodeName, String nodeValue) {
      this.nodeType = nodeType;
      this.nodeName = nodeName;
      this.nodeValue = nodeValue;
   }

   /** Parses the text into a document node; malformed XML throws. */
   public static XmlNode parse(String text) {
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         // With coalescing off, CDATA sections stay their own nodes instead of merging into the
         // text around them, so toString can write them back as CDATA.
         factory.setCoalescing(false);
         DocumentBuilder builder = factory.newDocumentBuilder();
         // External entities and DTDs read as empty text: nothing is fetched from a file or the net.
         builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
         org.w3c.dom.Document document = builder.parse(new InputSource(new StringReader(text)));
         // Top-level DOM children (doctype, comments, processing instructions and the root
         // element) all hang under one DOCUMENT node that has no name or value.
         XmlNode root = new XmlNode(DOCUMENT, null, null);
         for (Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
            root.addChild(convert(child));
         }
         return root;
      } catch (Exception e) {
         throw new RuntimeException("XML parse error: " + e.getMessage(), e);
      }
   }

   private static XmlNode convert(Node node) {
      switch (node.getNodeType()) {
         // An element copies every attribute by name and converts its children depth-first,
         // keeping document order.
         case Node.ELEMENT_NODE: {
            XmlNode element = new XmlNode(ELEMENT, node.getNodeName(), null);
            NamedNodeMap attrs = node.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
               element.attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
            }
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
               XmlNode converted = convert(child);
               if (converted != null) {
                  element.addChild(converted);
               }
            }
            return element;
         }
         case Node.CDATA_SECTION_NODE:
            return new XmlNode(CDATA, null, node.getNodeValue());
         case Node.COMMENT_NODE:
            return new XmlNode(COMMENT, null, node.getNodeValue());
         case Node.PROCESSING_INSTRUCTION_NODE:
            return new XmlNode(PROCESSING_INSTRUCTION, node.getNodeName(), node.getNodeValue());
         // A doctype keeps only its name, stored as the value: <!DOCTYPE html> gives nodeValue
         // "html" and is written back the same way, without public or system identifiers.
         case Node.DOCUMENT_TYPE_NODE:
            return new XmlNode(DOCTYPE, null, node.getNodeName());
         // Text nodes, and any DOM type not listed above, become PCDATA holding the DOM node's
         // value.
         default:
            return new XmlNode(PCDATA, null, node.getNodeValue());
      }
   }

   /**
    * Null children are skipped; for any other child, parent is set so navigation up the tree
    * works.
    */
   private void addChild(XmlNode child) {
      if (child != null) {
         child.parent = this;
         children.add(child);
      }
   }

   /** The name of a node type (Element, PCData, ..., Document). */
   public static String typeName(int nodeType) {
      // typeName(2) gives "CData"; a code outside 0 to 6, such as 9, comes back as its digits,
      // "9".
      return nodeType >= 0 && nodeType < TYPE_NAMES.length ? TYPE_NAMES[nodeType] : Integer.toString(nodeType);
   }

   /**
    * Returns null for a missing attribute, unlike att, which throws.
    */
   public String get(String attribute) {
      return attributes.get(attribute);
   }

   public void set(String attribute, String value) {
      attributes.put(attribute, value);
   }

   /**
    * Uses containsKey, so an attribute set to null still counts as present, although att would
    * throw for it.
    */
   public boolean exists(String attribute) {
      return attributes.containsKey(attribute);
   }

   public XmlNode firstChild() {
      // May return a text, comment or other non-element child; firstElement skips those.
      return children.isEmpty() ? null : children.get(0);
   }

   public XmlNode firstElement() {
      for (XmlNode child : children) {
         if (child.nodeType == ELEMENT) {
            return child;
         }
      }
      return null;
   }

   public XmlNode getRootElement() {
      // On the document node this gives the root element, because the doctype, comments and
      // processing instructions before it are skipped.
      return firstElement();
   }

   /** The child elements. */
   public Iterator<XmlNode> elements() {
      // A null name matches every element, so this iterates element children only, over a fresh
      // copy of the list.
      return elementsNamed(null).iterator();
   }

   @Override
   public Iterator<XmlNode> iterator() {
      // Unlike elements, this walks all children, text and comments included, in document order.
      return children.iterator();
   }

   /**
    * Builds a new list on each call, so callers get a snapshot; a null name means any element
    * name.
    */
   private List<XmlNode> elementsNamed(String name) {
      List<XmlNode> found = new ArrayList<>();
      for (XmlNode child : children) {
         if (child.nodeType == ELEMENT && (name == null || name.equals(child.nodeName))) {
            found.add(child);
         }
      }
      return found;
   }

   // ---- access as the script runtime's XML access has it

   /** The attribute's value; a missing attribute throws. */
   public String att(String attribute) {
      // The document node has no attributes, so it fails with its own message instead of the
      // missing-attribute one.
      if (nodeType == DOCUMENT) {
         throw new RuntimeException("Cannot access document attribute " + attribute);
      }
      String value = attributes.get(attribute);
      // A missing attribute and one set to null both end up here.
      if (value == null) {
         throw new RuntimeException(nodeName + " is missing attribute " + attribute);
      }
      return value;
   }

   /** The first child element of that name; a missing element throws. */
   public XmlNode node(String name) {
      List<XmlNode> found = elementsNamed(name);
      if (found.isEmpty()) {
         // The message names the document as "Document" because its nodeName is null.
         throw new RuntimeException((nodeType == DOCUMENT ? "Document" : nodeName) + " is missing element " + name);
      }
      return found.get(0);
   }

   /** The child elements of that name. */
   public FieldList nodes(String name) {
      // Never throws: when no element matches, the result is an empty FieldList.
      return new FieldList(elementsNamed(name).toArray());
   }

   public boolean hasNode(String name) {
      return !elementsNamed(name).isEmpty();
   }

   /** The text of an element that holds only text; other content throws. */
   public String innerData() {
      // An empty element such as <a/> has no children and fails here.
      if (children.isEmpty()) {
         throw new RuntimeException(nodeName + " does not have data");
      }
      XmlNode child = children.get(0);
      // With several children or a non-text child, every child must be PCDATA or CDATA and their
      // values are joined: <a>x<![CDATA[y]]>z</a> gives "xyz", while <a>x<b/></a> or a lone
      // comment throws.
      if (children.size() > 1 || (child.nodeType != PCDATA && child.nodeType != CDATA)) {
         StringBuilder text = new StringBuilder();
         for (XmlNode c : children) {
            if (c.nodeType != PCDATA && c.nodeType != CDATA) {
               throw new RuntimeException(nodeName + " does not only have data");
            }
            text.append(c.nodeValue);
         }
         return text.toString();
      }
      // The single text or CDATA child's value is returned as is, unescaped.
      return child.nodeValue;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      write(sb);
      return sb.toString();
   }

   private void write(StringBuilder sb) {
      switch (nodeType) {
         case DOCUMENT:
            for (XmlNode child : children) {
               child.write(sb);
            }
            return;
         case ELEMENT:
            sb.append('<').append(nodeName);
            for (Map.Entry<String, String> a : attributes.entrySet()) {
               sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
            }
            // An element without children is written self-closed, so a parsed <a></a> comes back
            // as <a/>.
            if (children.isEmpty()) {
               sb.append("/>");
               return;
            }
            sb.append('>');
            for (XmlNode child : children) {
               child.write(sb);
            }
            sb.append("</").append(nodeName).append('>');
            return;
         // CDATA, comment, processing-instruction and doctype values are written raw, without
         // escaping.
         case CDATA:
            sb.append("<![CDATA[").append(nodeValue).append("]]>");
            return;
         case COMMENT:
            sb.append("<!--").append(nodeValue).append("-->");
            return;
         case PROCESSING_INSTRUCTION:
            sb.append("<?").append(nodeName).append(' ').append(nodeValue).append("?>");
            return;
         case DOCTYPE:
            sb.append("<!DOCTYPE ").append(nodeValue).append('>');
            return;
         default:
            // Text goes through escape; a null value writes nothing.
            sb.append(escape(nodeValue));
      }
   }

   private static String escape(String s) {
      // & is replaced first so the entities added after it are not escaped again: a<b&"c" becomes
      // a&lt;b&amp;&quot;c&quot;.
      return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }
}
