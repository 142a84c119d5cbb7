/*
 * Loads a table-of-contents XML file through a string reader, parses it into a tree of TocElement
 * nodes and answers which chapter label covers a given page. A caller calls load, then polls parse
 * until it returns true or hasError reports a failure; done turns true on either outcome. parseXml
 * checks that the root is a content element with entry children, and parseEntries recursively
 * turns each entry into a TocElement, mapping page numbers to ids through the CatalogModel.
 * getChapterForPageName walks the resulting tree, and shutdown releases the reader, model and
 * tree.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.TocElementVector;

public final class TocModel extends _TocModel_Base {

    /**
     * Set by load and also readable and writable under the name _tocUrl.
     */
    private String tocUrl = null;

    /**
     * Non-null from load until parse consumes it; parse clears and drops it, so a second parse
     * call returns false through available.
     */
    private StringReader reader;

    /**
     * Turns true once parse has finished, whether it succeeded or not, or once hasError has seen a
     * failure; only setProperty sets it back to false.
     */
    public boolean done = false;

    /**
     * Latched by parse when parseXml reports an error, which makes every later hasError call
     * return true.
     */
    private boolean errorXml = false;

    /**
     * Used by parseEntries to turn a page number into a page id; cleared by shutdown.
     */
    private CatalogModel catalogModel;

    /**
     * Root with no label or page whose children are the top-level entries; stays null until a
     * parse succeeds.
     */
    public TocElement rootElement;

    public TocModel(CatalogModel catalogModel) {
        this.catalogModel = catalogModel;
        rootElement = null;
    }

    /**
     * Wraps the recursive search and turns every failure case, including no match at all, into an
     * empty string, so callers never get null.
     */
    public String getChapterForPageName(String pageName) {
        if (rootElement == null) {
            Log.debug("TocModel", "getChapterForPageName - no toc");
            return "";
        }
        if (pageName == null) {
            Log.debug("TocModel", "getChapterForPageName - invalid page null");
            return "";
        }

        TocElementVector children = rootElement.getChildren();
        if (children == null) {
            Log.debug("TocModel", "getChapterForPageName - invalid toc no children");
            return "";
        }

        Log.debug("TocModel", "getChapterForPageName for " + pageName);

        String label = getChapterForPageNameFromChildren(pageName, children);
        return label != null ? label : "";
    }

    /**
     * Scans siblings in order and keeps the label of the last entry whose page id does not compare
     * greater than pageName, letting a match among that entry's children replace it. The early
     * return gives the right answer only when siblings are ordered by page id. It returns null
     * when the first sibling already lies past the page. Example: for sibling ids p1 < p2 < p3 and
     * a pageName between p2 and p3, it records p1's label, then p2's label, stops at p3 and
     * returns p2's label, or a label found among p2's children.
     */
    private String getChapterForPageNameFromChildren(String pageName, TocElementVector children) {
        if (children == null)
            return null;

        if (pageName == null)
            return null;

        String label = null;

        int maxIndex = children.size();
        for (int i = 0; i < maxIndex; i++) {
            TocElement childNode = children.get(i);
            if (childNode == null)
                continue;

            Log.debug("TocModel", "getChapterForPageName compare " + pageName + " <> " + childNode.getPageId());
            if (StringUtils2.compareNatural(pageName, childNode.getPageId()) < 0) {
                Log.debug("TocModel", "getChapterForPageName done: " + childNode.getPageId() + " is bigger than " + pageName + " so return " + label);
                return label;
            }

            label = childNode.getLabel();
            Log.debug("TOCLABEL", "gesucht " + pageName + " ist NACH " + childNode.getPageId() + " = " + label);

            // The recursion returns null when the child has no children or when its first child is
            // already past the page, so in those cases the label just taken from the child stands.
            String childLabel = getChapterForPageNameFromChildren(pageName, childNode.getChildren());
            if (childLabel != null) {
                label = childLabel;
            }

        }

        return label;
    }

    /**
     * Only starts the load; the content arrives later through reader, which parse polls. Calling
     * load again replaces the reader without resetting done or errorXml.
     */
    public void load(String tocUrl) {
        this.tocUrl = tocUrl;

        Log.debug("TocModelParser", "start loading toc from " + this.tocUrl);
        reader = FileLoaderFactory.create().loadString(this.tocUrl, 1);
    }

    /**
     * Sets done as a side effect, so polling hasError alone is enough to mark a failed load as
     * finished.
     */
    public boolean hasError() {
        if (errorXml) {
            done = true;
            return true;
        }

        if (reader != null && reader.hasError()) {
            done = true;
            return true;
        }

        return false;
    }

    /**
     * False both before load and after parse has consumed the reader.
     */
    public boolean available() {
        if (reader == null) {
            return false;
        }

        return reader.available();
    }

    /**
     * Returns false both while the data is still loading and on failure; callers tell these apart
     * through hasError or done.
     */
    public boolean parse() {
        if (hasError()) {
            return false;
        }
        if (!available()) {
            return false;
        }

        String xml = reader.getString();

        String err = parseXml(xml);

        // The reader is released whether or not parsing succeeded, so each load is parsed at most
        // once.
        reader.clear();
        reader = null;

        if (err != null) {
            errorXml = true;
            Log.warn("TocModel", "error parsing toc xml: " + err);
            done = true;
            return false;
        }
        done = true;
        return true;
    }

    /**
     * Returns null on success and a short error message otherwise; rootElement is replaced only
     * after all the root checks pass.
     */
    private String parseXml(String xml) {
        if (xml == null) {

            return "missing " + Application.getConfig().getTocFilename();
        }

        XmlNode doc;
        try {
            doc = XmlNode.parse(xml);
        } catch (Throwable th) {
            return "xml parse error";
        }
        if (doc == null) {
            return "xml";
        }

        XmlNode content = doc.firstElement();
        if (content == null) {
            return "menu.xml parse error missing root element";
        }

        String nodeName;
        // Only a document node or an element node gets a name; any other node type throws an
        // exception instead of returning an error string, so the exception leaves parse.
        if ((content.nodeType == XmlNode.DOCUMENT) || (content.nodeType == XmlNode.ELEMENT)) {
            if (content.nodeType == XmlNode.DOCUMENT) {
                nodeName = "Document";
            } else if (content.nodeType == XmlNode.ELEMENT) {
                nodeName = content.nodeName;
            } else {
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.stringOf(content.nodeType));
            }
        } else {
            throw haxe.Exception.thrown("Invalid nodeType " + ClassUtil.stringOf((content).nodeType));
        }

        // A document node gets the name Document, so it fails this check as well.
        if (!ValueConverter.isEqual((Object) nodeName, (Object) "content")) {
            return "content node error";
        }
        if (!ClassUtil.hasNode(content, "entry")) {
            return "no entry";
        }

        // Cannot be null here, because an entry child was just confirmed and content is non-null.
        TocElementVector rootChildren = parseEntries(content);
        if (rootChildren != null) {
            rootElement = TocElement.create();
            rootElement.setChildren(rootChildren);
        }

        return null;
    }

    /**
     * Builds one TocElement per entry child in document order, recursing into a subentries child
     * for nested levels. A missing title, page or coloring attribute becomes a null field rather
     * than an error. Returns null for a null node or one without entries, so leaf entries end up
     * with null children.
     */
    private TocElementVector parseEntries(XmlNode toc) {
        if (toc == null) {
            return null;
        }

        if (!(ClassUtil.hasNode(toc, "entry"))) {
            return null;
        }

        // count the entries first to size the vector
        PropertyRegistry countEntries = XmlChildren.named(toc, "entry");
        int count = 0;
        int i = 0;
        while (i < countEntries.length) {
            countEntries.get(i);

            i++;
            count++;
        }
        TocElementVector result = TocElementVector.create(count);

        PropertyRegistry entries = XmlChildren.named(toc, "entry");

        int j = 0;
        while (j < entries.length) {
            // Index j matches the slot count sized above, because both lists come from the same
            // named-children lookup on the same node.
            XmlNode elt = (XmlNode) entries.get(j);

            String label = null;
            String pageId = null;

            String bgTint = null;
            String textTint = null;
            String tintClick = null;
            String tintActive = null;
            String tintExpandIcon = null;

            if (ClassUtil.hasNode(elt, "title") && XmlAttributeCheck.has(XmlChild.get(elt, "title"), "text")) {
                label = XmlAttributes.get(XmlChild.get(elt, "title"), "text");
            }
            if (ClassUtil.hasNode(elt, "page") && XmlAttributeCheck.has(XmlChild.get(elt, "page"), "nr")) {
                String tmp = XmlAttributes.get(XmlChild.get(elt, "page"), "nr");

                // The nr attribute holds a page name; the catalog model maps it to the id that
                // getChapterForPageNameFromChildren compares against.
                pageId = catalogModel.pageIdByName(tmp);
            }
            // Each coloring attribute is optional on its own, and an absent one stays null.
            if (ClassUtil.hasNode(elt, "coloring")) {
                bgTint = XmlAttributeCheck.has(XmlChild.get(elt, "coloring"), "bg") ? XmlAttributes.get(XmlChild.get(elt, "coloring"), "bg") : null;
                textTint = XmlAttributeCheck.has(XmlChild.get(elt, "coloring"), "text") ? XmlAttributes.get(XmlChild.get(elt, "coloring"), "text") : null;
                tintClick = XmlAttributeCheck.has(XmlChild.get(elt, "coloring"), "toc_click_color") ? XmlAttributes.get(XmlChild.get(elt, "coloring"), "toc_click_color") : null;
                tintActive = XmlAttributeCheck.has(XmlChild.get(elt, "coloring"), "toc_active_color") ? XmlAttributes.get(XmlChild.get(elt, "coloring"), "toc_active_color") : null;
                tintExpandIcon = XmlAttributeCheck.has(XmlChild.get(elt, "coloring"), "expand_icon_color") ? XmlAttributes.get(XmlChild.get(elt, "coloring"), "expand_icon_color") : null;
            }

            TocElementVector children = null;
            if (ClassUtil.hasNode(elt, "subentries")) {
                children = parseEntries(XmlChild.get(elt, "subentries"));
            }

            TocElement item = TocElement.create();
            item.setLabel(label);
            item.setPageId(pageId);
            item.setChildren(children);

            item.setTintBackground(bgTint);
            item.setTintText(textTint);
            item.setTintClick(tintClick);
            item.setTintActive(tintActive);
            item.setTintExpandIcon(tintExpandIcon);

            // Stored at index j, the entry's position among its entry siblings, which keeps
            // document order for the ordered search in getChapterForPageNameFromChildren.
            result.add(j, item);
            j++;
        }

        return result;
    }

    /**
     * Drops references without clearing the reader's content, unlike parse; rootElement.shutdown
     * runs before the field is set to null.
     */
    public void shutdown() {
        this.reader = null;
        catalogModel = null;

        if (rootElement != null) {
            rootElement.shutdown();
            rootElement = null;
        }
    }

    /**
     * Assigns fields directly by their underscore names with unchecked casts; _done and _errorXml
     * cast val to Boolean, so any other type throws ClassCastException.
     */
    @Override
    public Object setProperty(String name, Object val, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_done":
                    this.done = ValueConverter.asBool((Boolean) val);
                    return val;
                case "_catalogModel":
                    this.catalogModel = (CatalogModel) val;
                    return val;
                case "_errorXml":
                    this.errorXml = ValueConverter.asBool((Boolean) val);
                    return val;
                case "_reader":
                    this.reader = (StringReader) val;
                    return val;
                case "_tocUrl":
                    this.tocUrl = ValueConverter.asString(val);
                    return val;
                case "_rootElement":
                    this.rootElement = (TocElement) val;
                    return val;
                default:
                    break;
            }
        }
        return super.setProperty(name, val, handleProperties);
    }

    /**
     * Method names resolve to BoundMethod wrappers and underscore names resolve to field values;
     * unknown names fall through to the superclass.
     */
    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "getChapterForPageNameFromChildren":
                    return new BoundMethod(this, "getChapterForPageNameFromChildren");
                case "isDone":
                    return new BoundMethod(this, "isDone");
                case "available":
                    return new BoundMethod(this, "available");
                case "shutdown":
                    return new BoundMethod(this, "shutdown");
                case "load":
                    return new BoundMethod(this, "load");
                case "_done":
                    return this.done;
                case "parse":
                    return new BoundMethod(this, "parse");
                case "hasError":
                    return new BoundMethod(this, "hasError");
                case "parseEntries":
                    return new BoundMethod(this, "parseEntries");
                case "_catalogModel":
                    return this.catalogModel;
                case "parseXml":
                    return new BoundMethod(this, "parseXml");
                case "_errorXml":
                    return this.errorXml;
                case "getChapterForPageName":
                    return new BoundMethod(this, "getChapterForPageName");
                case "_reader":
                    return this.reader;
                case "_tocUrl":
                    return this.tocUrl;
                case "getRootElement":
                    return new BoundMethod(this, "getRootElement");
                case "_rootElement":
                    return this.rootElement;
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * Dispatches by name to the methods above, reading arguments from args by position; isDone and
     * getRootElement exist only here and return the fields directly.
     */
    @Override
    public Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "getChapterForPageNameFromChildren":
                    return getChapterForPageNameFromChildren(ValueConverter.asString(args[0]), (TocElementVector) args[1]);
                case "isDone":
                    return this.done;
                case "available":
                    return available();
                case "shutdown":
                    shutdown();
                    return null;
                case "load":
                    load(ValueConverter.asString(args[0]));
                    return null;
                case "parse":
                    return parse();
                case "hasError":
                    return hasError();
                case "parseEntries":
                    return parseEntries((XmlNode) args[0]);
                case "parseXml":
                    return parseXml(ValueConverter.asString(args[0]));
                case "getChapterForPageName":
                    return getChapterForPageName(ValueConverter.asString(args[0]));
                case "getRootElement":
                    return this.rootElement;
                default:
                    break;
            }
        }
        return super.invoke(name, args);
    }

    /**
     * Lists the six field names that the property overrides handle, ahead of the superclass's own
     * names.
     */
    @Override
    public void registerProperties(PropertyRegistry registry) {
        registry.push("_tocUrl");
        registry.push("_catalogModel");
        registry.push("_rootElement");
        registry.push("_reader");
        registry.push("_done");
        registry.push("_errorXml");
        super.registerProperties(registry);
    }
}
