/*
 * Fetches the search-hit rectangles for a single page, either at once from an offline search
 * object or by starting a string download whose XML reply is parsed later. Callers run load, then
 * poll isDone, hasError and available, and call parse once the text has arrived. The done and
 * error flags are shared by all of these methods. Once either flag is set, later calls return
 * early, so the object settles into a finished state and stays there. The result lands in the
 * public highlights array, and setProperty, getProperty and callFunction expose the fields and
 * methods by string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.SearchHighlights;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;

public final class SearchHighlightsModel extends PropertyHolder {
    /**
     * Set once loading has ended, whether it succeeded or failed; parse and available return true
     * straight away after that.
     */
    private boolean done;
    
    /**
     * Once set, hasError also sets done, so a failure counts as finished.
     */
    private boolean error;
    
    /**
     * Passed to the offline search as the page key, and compared against the page attribute of a
     * downloaded reply.
     */
    private String pageIndex;
    
    /**
     * Null until something is loaded; single slots may stay null when an offline rectangle is
     * invalid or a highlight element lacks coords.
     */
    public Rect2[] highlights;
    
    private SearchModel searchModel;
    
    /**
     * The pending download; null on the offline path, when load got no query, and after
     * releaseReader.
     */
    private StringReader reader;

    
    public SearchHighlightsModel( String pageIndex, SearchModel searchModel ) {
    this.done = false;
    this.error = false;

    this.pageIndex = pageIndex;
    this.highlights = null;
    this.searchModel = searchModel;
    this.reader = null;
}

    /**
     * Clears the reader and drops it, so the null check turns a second call into a no-op.
     */
    public void releaseReader() {
        if (this.reader != null) {
            this.reader.clear();
            this.reader = null;
        }
    }

    public void load( String query ) {
        // An offline search takes priority, and in that case the query is ignored.
        if (this.searchModel.offlineSearch != null) {
            this.loadOfflineHighlights();
        } else {
            Log.debug("SearchHighlightsModel", "start loading search from " + query);
            if (query == null) {
                Log.warn("SearchHighlightsModel", "no highlight url");
                // With no query nothing can arrive, so both flags are set to end polling at once.
                this.done = true;
                this.error = true;
            } else {
                this.reader = FileLoaderFactory.create().loadString(query, 1);
            }
        }
    }

    private void loadOfflineHighlights() {
        Log.debug("SearchHighlightsModel", "get offline highlights");
        // A null result means the page has no offline data, which counts as an error, not as an
        // empty list.
        SearchHighlights result = this.searchModel.offlineSearch.getHighlights(this.pageIndex);
        if (result != null) {
            int count = result.getHighlightCount();
            this.highlights = new Rect2[count];

            for (int i = 0; i < count; i++) {
                IntArray rct = result.getHighlightRect(i);
                // Each rectangle must come as four numbers, two corner points (x1, y1, x2, y2),
                // turned into a position and a size; for example 10,20,50,60 gives origin (10,20)
                // and size (40,40). Any other shape is logged and its slot left null without
                // setting error.
                if (rct != null && rct.size() == 4) {
                    this.highlights[i] = new Rect2(new Vector2(rct.get(0), rct.get(1)), new Vector2(rct.get(2) - rct.get(0), rct.get(3) - rct.get(1)));
                    continue;
                }
                Log.warn("SearchHighlightsModel", "invalid offline highlight "+XmlUtil.describe(rct));
            }
            this.error = false;
        } else {
            Log.debug("SearchHighlightsModel", "have no offline search highlights for page " + this.pageIndex);
            this.error = true;
        }
        done = true;
    }

    public boolean isDone() {
        // Reports finished on success or failure; the hasError call may set done as a side effect.
        if (this.done) { return true; }
        return this.hasError();
    }

    /**
     * Latches a reader failure into both flags, so later calls answer from the flags without
     * asking the reader again.
     */
    public boolean hasError() {
        if (this.error) { this.done = true; return true; }
        boolean ok = this.reader != null && this.reader.hasError();
        if (ok) {
            this.error = true;
            this.done = true;
        }
        return this.error;
    }

    public boolean available() {
        // Returns true once finished, so a caller polling for data moves on to parse, which then
        // returns at once.
        if (this.done) { return true; }
        if (this.reader == null) {
            return false;
        }

        return this.reader.available();
    }

    /**
     * Returns true on success, including repeat calls after success, and false both on failure and
     * while data is still pending; callers tell these apart with hasError. The order matters: done
     * first, then error, then availability.
     */
    public boolean parse() {
        if (this.done) { return true; }
        if (this.hasError()) { return false; }
        if (!this.available()) { return false; }

        String result = this.parseXml(this.reader.getString());
        // The reader's text is cleared as soon as it has been taken, before the result is checked.
        this.reader.clear();

        // parseXml returns null on success, or else a short error message.
        if (result != null) {
            this.error = true;
            this.done = true;
            Log.warn("SearchHighlightsModel", "error parsing higlights: " + result);
            return false;
        }

        this.done = true;
        return true;
    }

    /**
     * Returns null on success, with highlights filled in where the reply has any, or else a short
     * message that parse logs as the error.
     */
    private String parseXml( String text ) {
        if (text == null) {
            return "missing search result xml";
        }
        Log.debug("SearchHighlightsModelParser", "start parsing search highlight result xml: " + text);

        XmlNode doc;
        // Any throwable from the XML parser becomes the same generic message.
        try
        {
        doc = XmlNode.parse(text);
        }
        catch(Throwable ex)
        {
            return "xml parse error";
        }


        if (doc == null) {
            return "xml";
        } else {
            XmlNode root = doc.getRootElement();
            String rootType = "";
            String name = "";
            // Exceptions thrown in this block and the two below lie outside both try blocks, so
            // they reach the caller of parseXml.
            if (root.nodeType == XmlNode.DOCUMENT_NODE) {
                rootType = "Document";
            } else if (root.nodeType == XmlNode.ELEMENT_NODE) {
                rootType = root.nodeName;
                name = root.nodeName;
            } else {
                throw haxe.Exception.thrown("Invalid nodeType " + XmlUtil.nodeTypeName(root.nodeType));
            }

            if (root.nodeType == XmlNode.DOCUMENT_NODE) {
                name = "Document";
            } else if (root.nodeType == XmlNode.ELEMENT_NODE) {
                name = root.nodeName;
            } else {
                throw haxe.Exception.thrown("Bad node type, expected Element but found "+XmlUtil.nodeTypeName(root.nodeType));
            }

            Log.debug("SearchHighlightsModelParser", "start parsing fast xml " + rootType);
            String rootNam = "";
            if (root.nodeType == XmlNode.DOCUMENT_NODE) {
                rootNam = "Document";
            } else if (root.nodeType == XmlNode.ELEMENT_NODE) {
                rootNam = root.nodeName;
            } else {
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + XmlUtil.nodeTypeName(root.nodeType));
            }

            // The root element must be named searchdetails; any other root yields an error naming
            // it.
            if (!ValueConverter.equals((Object)rootNam, (Object)"searchdetails")) {
                return "content node error: " + name;
            } else {
                try
                {
                String version;
                if (XmlUtil.hasChild(root, "version")) {
                    version = XmlText.getText(XmlChildren.getChild(root, "version"));
                }

                // queryID and time are both required; when one is missing, its name is returned as
                // the error message.
                if (XmlUtil.hasChild(root, "queryID")) {
                    if (XmlUtil.hasChild(root, "time")) {
                        int code;
                            // The code defaults to 0 and is only logged.
                            if (XmlUtil.hasChild(root, "code")) {
                                code = ValueConverter.toInt(XmlUtil.parseInt(XmlText.getText(XmlChildren.getChild(root, "code"))));
                            } else {
                                code = 0;
                            }

                        if (XmlUtil.hasChild(root, "errors")) {
                            Log.debug("SearchHighlightsModelParser", "old search fallback - have result errors");
                            // An errors child with no explicit code is given code 400.
                            if (code == 0) {
                                    code = 400;
                                }
                            }

                        String queryId = XmlText.getText(XmlChildren.getChild(root, "queryID"));
                        double time = XmlUtil.parseDouble(XmlText.getText(XmlChildren.getChild(root, "time")));
                        // A time above 60 is taken as milliseconds and turned into seconds, for
                        // example 1500 becomes 1.5; a time of 45 stays as it is.
                        if (time > 60.0) {
                            time /= 1000.0;
                        }
                        Log.debug("SearchHighlightsModelParser", "highlight result: " + code + " time: " + ValueConverter.toStr(time));

                        // A reply without a highlights child is a success and leaves highlights as
                        // it was.
                        if (!XmlUtil.hasChild(root, "highlights")) {
                            Log.debug("SearchHighlightsModelParser", "no resultpages");
                            return null;
                        } else {
                            PropertyWriter pagehighlights;

                            XmlNode page = XmlChildren.getChild(root, "highlights");
                            // A page attribute must match pageIndex, but a reply with no page
                            // attribute is accepted.
                            if (XmlAttrCheck.has(page, "page")) {
                                String pg = XmlAttrValue.getValue(page, "page");
                                if (!ValueConverter.equals((Object)pg, (Object)this.pageIndex)) {
                                    Log.warn("SearchHighlightsModelParser", "fatal error - requested highlights for " + this.pageIndex + " but got them for " + pg);
                                    return "wrong page highlight result";
                                }
                            }

                            pagehighlights = null;
                            // A highlights element with no highlight children also counts as
                            // success.
                            if (!XmlUtil.hasChild(page, "highlight")) {
                                Log.debug("SearchHighlightsModelParser", "no result in resultpages");
                                return null;
                            } else {
                                int length1;
                                int n;
                                pagehighlights = XmlChildList.getList(page, "highlight");
                                length1 = 0;
                                n = 0;
                                // Walks the list only to count it, so length ends up equal to
                                // pagehighlights.size.
                                while( n < pagehighlights.size) {
                                    pagehighlights.get(n);
                                    ++n;
                                    ++length1;
                                }
                                int length = length1;
                                Log.debug("SearchHighlightsModelParser", "search highlights: " + length);

                                if (length1 > 0) {
                                    if (length == 1) {
                                        // the old format! for one result stored in this weird format!!
                                        pagehighlights = XmlChildList.getList(page, "highlight");

                                        n = 0;

                                        while (n < pagehighlights.size) {
                                            XmlNode child = (XmlNode)pagehighlights.get(n);
                                            ++n;
                                            // In this format one coords attribute holds several
                                            // rectangles joined by ";". For example, "a;b;c"
                                            // yields three rectangles, each parsed by
                                            // CoordRectParser. The method returns at the first
                                            // child that matches, and if none has a semicolon it
                                            // falls through to the regular path.
                                            if (XmlAttrCheck.has(child, "coords") && StringUtil2.indexOf(XmlAttrValue.getValue(child, "coords"), ";", null) >= 0) {

                                                Log.debug("SearchHighlightsModelParser", "using old format");
                                                PropertyWriter hrectStrs = StringUtil2.split(XmlAttrValue.getValue(child, "coords"), ";");
                                                int lenHl = hrectStrs.size;
                                                Log.debug("SearchHighlightsModelParser", "found " + lenHl + " coords using old format");

                                                Rect2[] highlights = new Rect2[lenHl];
                                                this.highlights = highlights;

                                                int lenHlX = 0;
                                                int q = 0;
                                                while (q < hrectStrs.size) {
                                                    String hrectStr = (String)hrectStrs.get(q);
                                                    ++q;
                                                    Log.debug("SearchHighlightsModelParser", "handle old format coord: " + hrectStr);
                                                    Rect2 hrect = CoordRectParser.parse(hrectStr);
                                                    highlights[lenHlX] = hrect;
                                                    ++lenHlX;
                                                }

                                                return null;
                                            }
                                        }
                                    }

                                    // One slot per highlight element, in document order.
                                    Rect2[] highlights = new Rect2[length];
                                    this.highlights = highlights;


                                    // get coords
                                    int lenHl = 0;

                                    pagehighlights = XmlChildList.getList(page, "highlight");

                                    int y = 0;

                                    while( y < pagehighlights.size) {
                                        XmlNode result = (XmlNode)pagehighlights.get(y);
                                        ++y;

                                        // An element without coords leaves its slot null.
                                        if (XmlAttrCheck.has(result, "coords")) {
                                            String hrect = XmlAttrValue.getValue(result, "coords");
                                            highlights[lenHl] = CoordRectParser.parse(hrect);
                                        }

                                        // Advances even when coords are missing, so each slot
                                        // index matches the element's position.
                                        ++lenHl;
                                    }
                                }   
                            }

                            return null;
                        }
                    }
                    return "time";
                }
                return "queryID";
                }
                catch(Throwable ex)
                {
                    return "xml parse error";
                }
            }
        }
    }

    /**
     * Underscore names write the matching field directly, without the checks that load and parse
     * apply. The two flags need a Boolean value or the cast fails, and null or unknown names go to
     * the superclass.
     */
    @Override
    public Object setProperty( String name, Object value, boolean handleProperties ) {
        if (name == null) {
            return super.setProperty(name, value, handleProperties);
        }
        // A switch on a string throws on null, which is why null is handed to the superclass
        // first.
        switch(name) {
        case "_error": {
            this.error = ValueConverter.toBoolean((Boolean)value);
            return value;
        }

        case "_searchModel": {
            this.searchModel = (SearchModel)value;
            return value;
        }

        case "_pageIndex": {
            this.pageIndex = ValueConverter.toStr(value);
            return value;
        }

        case "_done": {
            this.done = ValueConverter.toBoolean((Boolean)value);
            return value;
        }

        case "_highlights": {
            this.highlights = (Rect2[])value;
            return value;
        }

        case "_reader": {
            this.reader = (StringReader)value;
            return value;
        }

        default: {
            return super.setProperty(name, value, handleProperties);
        }
        }
    }

    @Override
    public Object getProperty( String name, boolean throwErrors, boolean isCheck, boolean handleProperties ) {
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        switch(name) {
        case "_error": {
            return this.error;
        }

        case "isDone": {
            return new MethodRef(this, "isDone");
        }

        case "_searchModel": {
            return this.searchModel;
        }

        case "available": {
            return new MethodRef(this, "available");
        }

        case "_pageIndex": {
            return this.pageIndex;
        }

        case "shutdown": {
            return new MethodRef(this, "shutdown");
        }

        case "load": {
            return new MethodRef(this, "load");
        }

        case "getHighlights": {
            return new MethodRef(this, "getHighlights");
        }

        case "_done": {
            return this.done;
        }

        case "parse": {
            return new MethodRef(this, "parse");
        }

        case "hasError": {
            return new MethodRef(this, "hasError");
        }

        case "parseXml": {
            return new MethodRef(this, "parseXml");
        }

        case "_highlights": {
            return this.highlights;
        }

        case "getOfflineSearchHighlights": {
            return new MethodRef(this, "getOfflineSearchHighlights");
        }

        case "_reader": {
            return this.reader;
        }

        default: {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        }
    }

    /**
     * Several public names map to differently named methods: shutdown runs releaseReader,
     * getOfflineSearchHighlights runs loadOfflineHighlights, and getHighlights returns the array.
     */
    @Override
    public Object callFunction( String name, Object[] args ) {
        if (name == null) {
            return super.callFunction(name, args);
        }
        switch(name) {
        case "isDone": {
            return this.isDone();
        }

        case "available": {
            return this.available();
        }

        case "shutdown": {
            this.releaseReader();
            return null;
        }

        case "load": {
            // args must hold at least one element; its string form is used as the query.
            this.load(ValueConverter.toStr(args[0]));
            return null;
        }

        case "getHighlights": {
            return this.highlights;
        }

        case "parse": {
            return this.parse();
        }

        case "hasError": {
            return this.hasError();
        }

        case "parseXml": {
            // Returns null or an error message, just as parse sees it, and may replace highlights
            // as a side effect.
            return this.parseXml(ValueConverter.toStr(args[0]));
        }

        case "getOfflineSearchHighlights": {
            this.loadOfflineHighlights();
            return null;
        }

        default: {
            return super.callFunction(name, args);
        }
        }
    }

    @Override
    public void collectPropertyNames( PropertyWriter names ) {
        names.add("_highlights");
        names.add("_searchModel");
        names.add("_pageIndex");
        names.add("_reader");
        names.add("_done");
        names.add("_error");
        super.collectPropertyNames(names);
    }
}
