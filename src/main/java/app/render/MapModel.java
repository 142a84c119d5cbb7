/*
 * Loads and parses the clickable map data for one catalog page as a small state machine that
 * callers drive by calling parse repeatedly. load starts the page map download and decides whether
 * an article map must follow. Each parse call then consumes whatever the single shared reader has
 * finished loading, builds MapArea entries from it, and may start the next download (additional
 * page xml, then article map) by replacing the reader. The flags loadingAdditionalData,
 * loadingArticleMapData, articleMapDone, error and done record which stage is in flight, and
 * isDone and hasError let callers poll until the sequence ends. The count and lookup methods read
 * mapAreas once loading has settled, and a string-keyed property and method table exposes the same
 * state and operations by name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;

public final class MapModel extends ModelBase
{
    /**
     * The one loader in use at a time. load, setupAdditionalDataLoading and setupArticleMapLoading
     * each replace it, so parse reads the response of whichever request was started last and
     * interprets it according to the loading flags.
     */
    private StringReader reader;
    /**
     * Set by load only when the catalog reports an article map URL that differs from pageId +
     * ".xml". parse treats null as "no article map to fetch" and finishes the sequence instead of
     * starting another request.
     */
    private String articleMapUrl;

    /**
     * Areas from map.xml, followed by any ArticleLinkAnnotation entries from the article map.
     * initOrUpdateMapAreas grows the array and returns a start index, and the add methods fill the
     * slots from there onward.
     */
    public MapArea[]mapAreas;
    private CatalogModel catalogModel;
    /**
     * Page number resolved from the index in the constructor. A null value marks the model as
     * failed before anything is loaded.
     */
    private String pageId;
    /**
     * True from the moment the additional page xml request is started until parse consumes its
     * response.
     */
    private boolean loadingAdditionalData;
    /**
     * True from the moment the article map request is started until parse consumes its response.
     */
    private boolean loadingArticleMapData;
    /**
     * False only while an article map is still expected. hasError and parseDefaultMap copy this
     * value into error and done, so a failure is not reported while the article map can still
     * arrive.
     */
    private boolean articleMapDone;
    private boolean error;
    /**
     * Set once the last stage has been parsed or nothing remains to fetch. isDone also reports
     * true when hasError does.
     */
    private boolean done;
    /**
     * A page index that maps to no page yields a model that is already in error and done, so load
     * returns at once and parse returns false. articleMapDone starts true so that hasError reports
     * such an error immediately.
     */
    public MapModel(CatalogModel catalogModel, int pageIndex){
        super();
        this.catalogModel = catalogModel;
        pageId = catalogModel.pageNumberByIndex(pageIndex);
        this.loadingAdditionalData = false;
        this.loadingArticleMapData = false;
        this.articleMapDone = true;
        if(this.pageId == null){
            this.error = true;
            this.done = true;
        } else {
            this.error = false;
            this.done = false;
        }
    }

    /**
     * Must run before parse. Until then reader is null, available() returns false and parse keeps
     * returning false.
     */
    public final void load(){
        if(this.error){
            return;
        }
        // The page map is requested first; the article map URL is only remembered here and is
        // requested later by parse.
        String mapUrl = this.catalogModel.getMapUrl(this.pageId);
        this.reader = FileLoaderFactory.create().loadString(mapUrl, 1);
        String articleMapUrl = this.catalogModel.getArticleMapUrl(this.pageId);
        // An article map URL equal to pageId + ".xml" is not stored. For example, pageId "12" with
        // URL "12.xml" leaves articleMapDone true, so no article map stage follows.
        if((articleMapUrl != null && !ValueConverter.areEqual(articleMapUrl, this.pageId + ".xml"))){
            this.articleMapUrl = articleMapUrl;
            this.articleMapDone = false;
        } else {
            this.articleMapDone = true;
        }
    }
    /**
     * Not a pure read: hasError may update done and error as a side effect while it computes its
     * answer.
     */
    public final boolean isDone(){
        return((this.done?true:this.hasError()));
    }
    /**
     * Returns 0 while loading is unfinished or failed; otherwise counts valid TemplateArea
     * entries. getTemplateAreas uses this count to size its result.
     */
    public final int templateAreaCount(){
        if(!this.isDone() || this.hasError() || this.mapAreas == null){
            return 0;
        } else {
            int count = 0;
            {
                int i = 0;
                MapArea[]areas = this.mapAreas;
                while(i < areas.length){
                    MapArea mapArea = areas[i];
                    ++i;
                    if(((ClassUtil.isInstance(mapArea, TemplateArea.class) && mapArea.isValid()))){
                        ++count;
                    }
                }
            }
            return count;
        }
    }
    /**
     * The array is sized by templateAreaCount, and the loop applies the same filter, so target
     * ends exactly at the array length. While loading, or after an error, the result is an empty
     * array.
     */
    public final TemplateArea[]getTemplateAreas(){
        TemplateArea[]templateAreas = new TemplateArea[this.templateAreaCount()];
        if(templateAreas.length == 0){
            return templateAreas;
        }
        {
            int i = 0;
            int target = 0;
            MapArea[]areas = this.mapAreas;
            while(i < areas.length){
                MapArea mapArea = areas[i];
                ++i;
                // The null test comes first so that isValid is not called on a slot that the add
                // methods left empty.
                if(((mapArea != null && mapArea.isValid() && ClassUtil.isInstance(mapArea, TemplateArea.class)))){
                    templateAreas[target] = (TemplateArea)mapArea;
                    ++target;
                }
            }
        }
        return templateAreas;
    }
    // Each call parses the file that has finished loading: first map.xml, then the
    // additional page xml and the article map, each of which is started here when needed.
    public final boolean parse(){
        // A recorded error stops the sequence. Because hasError only records an error once
        // articleMapDone is true, a failed map.xml can still be followed by the article map stage.
        if(this.hasError()){
            return false;
        }
        // Each call returns false while the current request is still in flight, so callers poll
        // until a response is available.
        if(!this.available()){
            return false;
        }
        // With neither follow-up flag set, the reader holds map.xml, which is always the first
        // stage.
        if(!this.loadingAdditionalData && !this.loadingArticleMapData){
            if(this.parseDefaultMap()){
                String additionalUrl = this.fetchAdditionalUrl();
                // Additional data is fetched only when the map has add2cart link areas, a usable
                // URL could be built and config does not disable it. Otherwise the code goes
                // straight to the article map, or finishes.
                if((additionalUrl != null && !Application.getConfig().getDisableAdditionalPageXmlLoading())){
                    this.setupAdditionalDataLoading(additionalUrl);
                } else {
                    if(this.articleMapUrl != null){
                        this.setupArticleMapLoading(this.articleMapUrl);
                    } else {
                        this.articleMapDone = true;
                        this.done = true;
                    }
                }
                // Highlighting runs right after map.xml is parsed so it covers the link areas just
                // built, even while a follow-up request is pending. Returning true reports that
                // map.xml itself parsed.
                this.addAdditionalArticleNumbersToMap();
                return true;
            } else {
                // On map.xml failure the article map is still requested when one is configured.
                // parseDefaultMap left error false in that case because articleMapDone was false.
                if(this.articleMapUrl != null){
                    this.setupArticleMapLoading(this.articleMapUrl);
                } else {
                    this.articleMapDone = true;
                    this.done = true;
                }
                return false;
            }
        } else {
            // Second stage: the reader holds the additional page xml. A parse failure here is only
            // logged, and the article map stage proceeds regardless; the return value reports this
            // stage alone.
            if(this.loadingAdditionalData){
                Log.warn("MapModel", "_loadingAdditionalData");
                this.loadingAdditionalData = false;
                // The text is taken before clear releases it from the reader, and the reader is
                // replaced right after if an article map follows.
                String msg = this.parseAdditionalPageXml(this.reader.getString());
                this.reader.clear();
                if(msg != null){
                    Log.warn("MapModel", "additional page xml parsing failed " + msg);
                }
                if(this.articleMapUrl != null){
                    this.setupArticleMapLoading(this.articleMapUrl);
                } else {
                    this.articleMapDone = true;
                    this.done = true;
                }
                return msg == null;
            } else {
                // Final stage: the reader holds the article map. articleMapDone and done are set
                // whether or not it parsed, which ends the sequence.
                if(this.loadingArticleMapData){
                    Log.warn("MapModel", "_loadingArticleMapData");
                    this.loadingArticleMapData = false;
                    String msg = this.parseArticleXml(this.reader.getString());
                    this.reader.clear();
                    if(msg != null){
                        Log.warn("MapModel", "Error parsing article-map: \'" + msg + "\'.");
                    }
                    this.articleMapDone = true;
                    this.done = true;
                    return msg == null;
                }
            }
        }
        return true;
    }
    // The error state only takes effect together with the article map being finished.
    public final boolean hasError(){
        // Once error is set, done follows articleMapDone. isDone therefore turns true only when no
        // article map is still pending.
        if(this.error){
            this.done = this.articleMapDone;
            return this.done;
        }
        // A loader failure is promoted to error only when articleMapDone is true, matching the
        // rule in parseDefaultMap.
        if((this.reader != null && this.reader.hasError())){
            this.error = this.articleMapDone;
        }
        return this.error;
    }
    /**
     * False before load has created a reader; otherwise the answer comes from whichever reader is
     * current.
     */
    public final boolean available(){
        return((this.reader != null?this.reader.available():false));
    }
    /**
     * Parses the current reader's text as map.xml and frees it. On failure it sets error only when
     * no article map is pending, so the article map stage can still run.
     */
    private boolean parseDefaultMap(){
        String msg = this.parseXml(this.reader.getString());
        this.reader.clear();
        if(msg != null){
            Log.warn("MapModel", "map parsing failed " + msg);
            this.error = this.articleMapDone;
            return false;
        }
        return true;
    }
    /**
     * Returns null when there are no add2cart link areas, no URL template, no marker, or an empty
     * id list. The catalog's own additionalPageXmlPath takes precedence over the config URL.
     */
    private String fetchAdditionalUrl(){
        String additionalUrl = null;
        if(this.hasArtnoAreas()){
            String urlTemplate = (this.catalogModel.additionalPageXmlPath != null?this.catalogModel.additionalPageXmlPath:Application.getConfig().getAdditionalDataUrl());
            if(urlTemplate != null){
                // The test requires a position greater than 0, so a template that begins with
                // "[id_list]" is treated like one without the marker.
                if(StringUtil2.indexOf(urlTemplate, "[id_list]", null) > 0){
                    String artnoIdList = this.getArtnoIdList();
                    if(artnoIdList != null){
                        // For example, template "data?ids=[id_list]" with add2cart articles A1 and
                        // B2 and separator "," becomes "data?ids=A1,B2"; config then inserts its
                        // own markers into the result.
                        String replacedUrl = UrlUtil.replace(urlTemplate, "[id_list]", artnoIdList);
                        additionalUrl = Application.getConfig().insertAdditionalPageXmlMarkers(replacedUrl);
                    } else {
                        Log.warn("MapModel", "unexpected empty artno idlist from map");
                    }
                } else {
                    Log.warn("MapModel", "unable to use additional url (id_list marker missing): " + urlTemplate);
                }
            }
        }
        return additionalUrl;
    }
    /**
     * The flag is set before the reader is swapped, so the next parse treats the response as
     * additional page xml. Config chooses loadStringAsPost over the loadString used for the map.
     */
    private void setupAdditionalDataLoading(String additionalUrl){
        this.loadingAdditionalData = true;
        if(Application.getConfig().getForcePostOnAdditionalPageXml()){
            this.reader = FileLoaderFactory.create().loadStringAsPost(additionalUrl, 1);
        } else {
            this.reader = FileLoaderFactory.create().loadString(additionalUrl, 1);
        }
    }
    /**
     * Same pattern as setupAdditionalDataLoading: the flag tells the next parse that the reader
     * holds the article map.
     */
    private void setupArticleMapLoading(String articleMapUrl){
        this.loadingArticleMapData = true;
        this.reader = FileLoaderFactory.create().loadString(articleMapUrl, 1);
    }
    /**
     * Joins the artNr of every valid add2cart LinkArea, in map order, with the configured
     * separator. Returns null when no area qualifies, which fetchAdditionalUrl logs as an
     * unexpected empty list.
     */
    private String getArtnoIdList(){
        if(this.mapAreas == null){
            return null;
        }
        String artnoIdList = null;
        {
            int i = 0;
            MapArea[]areas = this.mapAreas;
            while(i < areas.length){
                MapArea mapArea = areas[i];
                ++i;
                if((mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class))){
                    LinkArea linkArea = (LinkArea)mapArea;
                    if(ValueConverter.areEqual(linkArea.clickBehaviour, "add2cart")){
                        artnoIdList = ((artnoIdList == null?"" + linkArea.artNr:artnoIdList + Application.getConfig().getArtnoIdListSeparator() + linkArea.artNr));
                    }
                }
            }
        }
        return artnoIdList;
    }
    /**
     * Same filter as getArtnoIdList, stopping at the first match. fetchAdditionalUrl calls it
     * before building any URL.
     */
    private boolean hasArtnoAreas(){
        if(this.mapAreas == null){
            return false;
        }
        {
            int i = 0;
            MapArea[]areas = this.mapAreas;
            while(i < areas.length){
                MapArea mapArea = areas[i];
                ++i;
                if((mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class))){
                    LinkArea linkArea = (LinkArea)mapArea;
                    if(ValueConverter.areEqual(linkArea.clickBehaviour, "add2cart")){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Returns null on success, or an error message that parse logs. The root must be named
     * additional_page. A root without area children counts as success with nothing applied.
     */
    private String parseAdditionalPageXml(String xml){
        if(xml == null){
            return "error loading additional xml";
        }
        XmlNode xmlDocument;
        try {
            xmlDocument = XmlNode.parse(xml);
        }
        catch(final Throwable e){
            return "additional xml parse error: " + ClassUtil.stringOf(haxe.Exception.caught(e).unwrap());
        }
        if(xmlDocument == null){
            return "additional xml parse error";
        }
        if(xmlDocument.firstElement() == null){
            return "additional xml empty";
        }
        XmlNode root = xmlDocument.firstElement();
        if(root.nodeType != XmlNode.TYPE_DOCUMENT && root.nodeType != XmlNode.TYPE_ELEMENT){
            throw haxe.Exception.thrown("Invalid nodeType " + ClassUtil.typeToString(root.nodeType));
        }
        if(root == null){
            return "additional xml parse error missing root element";
        }
        String result;
        // A document node is given the name "Document", which differs from "additional_page", so
        // only an element root with that exact name passes.
        if(root.nodeType == XmlNode.TYPE_DOCUMENT){
            result = "Document";
        } else {
            if(root.nodeType != XmlNode.TYPE_ELEMENT){
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(root.nodeType));
            }
            result = root.nodeName;
        }
        if(!ValueConverter.areEqual(result, "additional_page")){
            return "additional_page node error";
        }
        if(!ClassUtil.hasNode(root, "area")){
            return null;
        }
        // Each area child is applied on its own, so one bad entry is logged and skipped without
        // stopping the rest.
        PropertyRegistry iter = XmlChildren.childrenNamed(root, "area");
        {
            int i = 0;
            PropertyRegistry nodes = iter;
            while(i < nodes.length){
                XmlNode e = (XmlNode)nodes.get(i);
                ++i;
                this.parseAdditionalAreaData(e);
            }
        }
        return null;
    }
    /**
     * Splits the configured list by the id-list separator and sets fill on each valid LinkArea
     * whose artNr matches. Empty entries are skipped; for example, "A1,,B2" with "," highlights
     * the areas for A1 and B2.
     */
    private void addAdditionalArticleNumbersToMap(){
        if(this.mapAreas == null){
            return;
        }
        String articleNumbers = Application.getConfig().getAdditionalArticleNumbersToHighlight();
        if(!(articleNumbers == null || articleNumbers.length() <= 0)){
            PropertyRegistry anrList = StringUtil2.split(articleNumbers, Application.getConfig().getArtnoIdListSeparator());
            {
                int i = 0;
                PropertyRegistry numbers = anrList;
                while(i < numbers.length){
                    String anr = (String)numbers.get(i);
                    ++i;
                    if(anr.length() > 0){
                        {
                            int j = 0;
                            MapArea[]areas = this.mapAreas;
                            while(j < areas.length){
                                MapArea mapArea = areas[j];
                                ++j;
                                if(((mapArea != null && mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class) && ValueConverter.areEqual(((LinkArea)mapArea).artNr, anr)))){
                                    mapArea.setFillRect(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * An area without an id is logged and ignored. Otherwise every valid LinkArea whose artNr
     * equals the id receives each child element as a key/value pair, so duplicate article numbers
     * all get the data.
     */
    private void parseAdditionalAreaData(XmlNode xmlNode){
        String id = (XmlAttributeCheck.hasAttribute(xmlNode, "id")?XmlAttributes.get(xmlNode, "id"):null);
        if(id == null){
            Log.warn("MapModel", "invalid additional area data - no id");
            return;
        }
        {
            int i = 0;
            // Additional data is only requested after hasArtnoAreas found entries, so mapAreas has
            // been built by the time this loop runs.
            MapArea[]areas = this.mapAreas;
            while(i < areas.length){
                MapArea mapArea = areas[i];
                ++i;
                if((mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class))){
                    LinkArea linkArea = (LinkArea)mapArea;
                    if(ValueConverter.areEqual(linkArea.artNr, id)){
                        Object dataIter = xmlNode.elements();
                        while((ValueConverter.toBool((Boolean)(ValueConverter.callField(dataIter, "hasNext", null))))){
                            XmlNode dataItem = (XmlNode)(ValueConverter.callField(dataIter, "next", null));
                            String key;
                            if(dataItem.nodeType == XmlNode.TYPE_DOCUMENT){
                                key = "Document";
                            } else {
                                if(dataItem.nodeType != XmlNode.TYPE_ELEMENT){
                                    throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(dataItem.nodeType));
                                }
                                key = dataItem.nodeName;
                            }
                            String value;
                            // The value comes from the "value" attribute when present, otherwise
                            // from the inner text. If reading the inner text throws, the key is
                            // stored with a null value.
                            if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                value = XmlAttributes.get(dataItem, "value");
                            } else {
                                value = null;
                                try {
                                    value = TextUtil.innerText(dataItem);
                                }
                                catch(final Throwable e){
                                }
                            }
                            linkArea.addAdditionalData(key, value);
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns null on success or an error message. A page with neither area nor elements children
     * is a success that leaves mapAreas unchanged.
     */
    private String parseXml(String xml){
        if(xml == null){
            return "error loading map.xml";
        }
        XmlNode xmlDocument;
        try {
            xmlDocument = XmlNode.parse(xml);
        }
        catch(final Throwable e){
            return "map.xml parse error: " + ClassUtil.stringOf(haxe.Exception.caught(e).unwrap());
        }
        if(xmlDocument == null){
            return "map.xml parse error";
        }
        if(xmlDocument.firstElement() == null){
            return "map.xml empty";
        }
        XmlNode root = xmlDocument.firstElement();
        if(root.nodeType != XmlNode.TYPE_DOCUMENT && root.nodeType != XmlNode.TYPE_ELEMENT){
            throw haxe.Exception.thrown("Invalid nodeType " + ClassUtil.typeToString(root.nodeType));
        }
        if(root == null){
            return "map.xml parse error missing root element";
        }
        String result;
        if(root.nodeType == XmlNode.TYPE_DOCUMENT){
            result = "Document";
        } else {
            if(root.nodeType != XmlNode.TYPE_ELEMENT){
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(root.nodeType));
            }
            result = root.nodeName;
        }
        // Both map.xml and the article map must have a page root; any other name is reported as
        // "page node error".
        if(!ValueConverter.areEqual(result, "page")){
            return "page node error";
        }
        if(mapIsEmpty(root)){
            return null;
        }
        // Order matters: link areas take the slots from the returned offset, and templates follow
        // from the index the link step returns. For example, 3 area nodes and 2 accepted templates
        // on an empty model give LinkAreas in slots 0 to 2 and templates in 3 and 4.
        int index = this.initOrUpdateMapAreas(root);
        index = this.addLinkAreasFromXml(root, index);
        this.addTemplateAreasFromXml(root, index);
        return null;
    }
    /**
     * Applies the same checks as parseXml, but appends ArticleLinkAnnotation entries after the
     * entries that already exist.
     */
    private String parseArticleXml(String xml){
        if(xml == null){
            return "error loading articlemap.xml";
        }
        XmlNode xmlDocument;
        try {
            xmlDocument = XmlNode.parse(xml);
        }
        catch(final Throwable e){
            return "articlemap.xml parse error: " + ClassUtil.stringOf(haxe.Exception.caught(e).unwrap());
        }
        if(xmlDocument == null){
            return "articlemap.xml parse error";
        }
        if(xmlDocument.firstElement() == null){
            return "articlemap.xml empty";
        }
        XmlNode root = xmlDocument.firstElement();
        if(root.nodeType != XmlNode.TYPE_DOCUMENT && root.nodeType != XmlNode.TYPE_ELEMENT){
            throw haxe.Exception.thrown("Invalid nodeType " + ClassUtil.typeToString(root.nodeType));
        }
        if(root == null){
            return "articlemap.xml parse error missing root element";
        }
        String result;
        if(root.nodeType == XmlNode.TYPE_DOCUMENT){
            result = "Document";
        } else {
            if(root.nodeType != XmlNode.TYPE_ELEMENT){
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(root.nodeType));
            }
            result = root.nodeName;
        }
        if(!ValueConverter.areEqual(result, "page")){
            return "page node error";
        }
        if(mapIsEmpty(root)){
            return null;
        }
        // For example, if map.xml produced 5 entries and the article map has 2 area nodes, the
        // array grows to at least 7 and the annotations fill slots 5 and 6.
        int index = this.initOrUpdateMapAreas(root);
        this.addArticleLinkAreasFromXml(root, index);
        return null;
    }
    /**
     * A null page counts as empty, so both parsers return success without touching mapAreas.
     */
    private static boolean mapIsEmpty(XmlNode pageNode){
        return(pageNode == null || (!ClassUtil.hasNode(pageNode, "area") && !ClassUtil.hasNode(pageNode, "elements")));
    }
    // Grows mapAreas for the new entries and returns the index where they start.
    private int initOrUpdateMapAreas(XmlNode pageNode){
        // The count covers every area child, plus the templates that pass the visibility and size
        // checks, so the new slots match what the add methods may store.
        int itemCount = XmlChildren.childrenNamed(pageNode, "area").length;
        if(ClassUtil.hasNode(pageNode, "elements")){
            XmlNode elementsNode = XmlChild.childNamed(pageNode, "elements");
            PropertyRegistry templateIter = XmlChildren.childrenNamed(elementsNode, "template");
            {
                int i = 0;
                PropertyRegistry templates = templateIter;
                while(i < templates.length){
                    XmlNode templateNode = (XmlNode)templates.get(i);
                    ++i;
                    if((TemplateArea.isWithinVisibleWindow(templateNode) && TemplateArea.isValidSize(templateNode))){
                        ++itemCount;
                    }
                }
            }
        }
        // On the first call the array is created at the counted size and new entries start at 0.
        // Later calls copy the old entries to the front and return the old length.
        int offset = 0;
        if(this.mapAreas == null){
            this.mapAreas = new MapArea[itemCount];
        } else {
            offset = this.mapAreas.length;
            MapArea[]newMapAreas = new MapArea[offset + itemCount];
            MapArea[]oldMapAreas = this.mapAreas;
            {
                int i = 0;
                int count = oldMapAreas.length;
                while(i < count){
                    newMapAreas[i] = oldMapAreas[i];
                    i++;
                }
            }
            this.mapAreas = newMapAreas;
        }
        return offset;
    }
    /**
     * Every area node takes a slot, even when parseArea marks it invalid, so the index stays in
     * step with the count from initOrUpdateMapAreas.
     */
    private int addLinkAreasFromXml(XmlNode pageNode, int index){
        PropertyRegistry iter = XmlChildren.childrenNamed(pageNode, "area");
        {
            int i = 0;
            PropertyRegistry nodes = iter;
            while(i < nodes.length){
                XmlNode aXmlNode = (XmlNode)nodes.get(i);
                ++i;
                LinkArea aValue = parseArea(aXmlNode);
                this.mapAreas[index] = aValue;
                ++index;
            }
        }
        return index;
    }
    /**
     * Only templates for which TemplateArea.create returns an object take a slot; the returned
     * index tells where the next entry would go.
     */
    private int addTemplateAreasFromXml(XmlNode pageNode, int index){
        if(ClassUtil.hasNode(pageNode, "elements")){
            XmlNode elementsNode = XmlChild.childNamed(pageNode, "elements");
            PropertyRegistry templateIter = XmlChildren.childrenNamed(elementsNode, "template");
            {
                int i = 0;
                PropertyRegistry templates = templateIter;
                while(i < templates.length){
                    XmlNode templateNode = (XmlNode)templates.get(i);
                    ++i;
                    TemplateArea templateArea = TemplateArea.create(this.catalogModel, templateNode);
                    if(templateArea != null){
                        this.mapAreas[index] = templateArea;
                        ++index;
                    }
                }
            }
        }
        return index;
    }
    /**
     * Each area node is converted by ArticleLinkAnnotation.fromXml and stored in document order
     * from the given index.
     */
    private int addArticleLinkAreasFromXml(XmlNode pageNode, int index){
        PropertyRegistry iter = XmlChildren.childrenNamed(pageNode, "area");
        {
            int i = 0;
            PropertyRegistry nodes = iter;
            while(i < nodes.length){
                XmlNode aXmlNode = (XmlNode)nodes.get(i);
                ++i;
                ArticleLinkAnnotation aValue = ArticleLinkAnnotation.fromXml(aXmlNode);
                this.mapAreas[index] = aValue;
                ++index;
            }
        }
        return index;
    }
    /**
     * The coordinate type defaults to "rect" when the type attribute is absent. Coordinates are
     * applied only if a coords attribute exists.
     */
    private static LinkArea parseArea(XmlNode xmlNode){
        LinkArea linkArea = new LinkArea();
        String coordType = (XmlAttributeCheck.hasAttribute(xmlNode, "type")?XmlAttributes.get(xmlNode, "type"):"rect");
        if(XmlAttributeCheck.hasAttribute(xmlNode, "coords")){
            linkArea.setCoords(XmlAttributes.get(xmlNode, "coords"), coordType);
        }
        if(XmlAttributeCheck.hasAttribute(xmlNode, "id")){
            linkArea.areaId = XmlAttributes.get(xmlNode, "id");
        }
        Object dataIter = xmlNode.elements();
        while((ValueConverter.toBool((Boolean)(ValueConverter.callField(dataIter, "hasNext", null))))){
            XmlNode dataItem = (XmlNode)(ValueConverter.callField(dataIter, "next", null));
            String key;
            if(dataItem.nodeType == XmlNode.TYPE_DOCUMENT){
                key = "Document";
            } else {
                if(dataItem.nodeType != XmlNode.TYPE_ELEMENT){
                    throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(dataItem.nodeType));
                }
                key = dataItem.nodeName;
            }
            // Known keys are matched case-insensitively; for example, <URL value="x"/> sets url.
            // Unknown children such as <Price value="9"/> are stored as additional data under
            // their original name, "Price".
            String transKey = key.toLowerCase();
            if(ValueConverter.areEqual(transKey, "click_behaviour")){
                if(XmlAttributeCheck.hasAttribute(dataItem, "id")){
                    linkArea.setClickBehaviour(XmlAttributes.get(dataItem, "id"));
                }
            } else {
                if(ValueConverter.areEqual(transKey, "highlight_behaviour")){
                    if(XmlAttributeCheck.hasAttribute(dataItem, "id")){
                        linkArea.setHighlightBehaviour(XmlAttributes.get(dataItem, "id"));
                    }
                } else {
                    if(ValueConverter.areEqual(transKey, "url")){
                        if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                            linkArea.url = XmlAttributes.get(dataItem, "value");
                        }
                    } else {
                        if(ValueConverter.areEqual(transKey, "page")){
                            if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                linkArea.page = XmlAttributes.get(dataItem, "value");
                            }
                        } else {
                            if(ValueConverter.areEqual(transKey, "art_nr")){
                                if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                    linkArea.artNr = XmlAttributes.get(dataItem, "value");
                                }
                            } else {
                                if(ValueConverter.areEqual(transKey, "visiblefrom")){
                                    if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                        linkArea.setVisibleFrom(XmlAttributes.get(dataItem, "value"));
                                    }
                                } else {
                                    if(ValueConverter.areEqual(transKey, "visibleto")){
                                        if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                            linkArea.setVisibleTo(XmlAttributes.get(dataItem, "value"));
                                        }
                                    } else {
                                        String dataKey;
                                        if(dataItem.nodeType == XmlNode.TYPE_DOCUMENT){
                                            dataKey = "Document";
                                        } else {
                                            if(dataItem.nodeType != XmlNode.TYPE_ELEMENT){
                                                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.typeToString(dataItem.nodeType));
                                            }
                                            dataKey = dataItem.nodeName;
                                        }
                                        String dataValue = null;
                                        if(XmlAttributeCheck.hasAttribute(dataItem, "value")){
                                            dataValue = XmlAttributes.get(dataItem, "value");
                                        } else {
                                            try {
                                                dataValue = TextUtil.innerText(dataItem);
                                            }
                                            catch(final Throwable e){
                                            }
                                        }
                                        linkArea.addAdditionalData(dataKey, dataValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A link that fails checkValid is logged and marked invalid but is still returned and
        // stored. Counts and lookups that test isValid skip it.
        String checkValidError = linkArea.checkValid();
        if(checkValidError != null){
            Log.warn("MapModel", "Link invalid: " + checkValidError);
            linkArea.valid = false;
        }
        return linkArea;
    }
    /**
     * Returns the first valid add2cart LinkArea whose rectangle matches the template's position
     * and size. Returns null for a null template, a model without areas, or no match.
     */
    public final LinkArea getMatchingLinkAreaForTemplateArea(TemplateArea templateArea){
        if(templateArea == null){
            return null;
        }
        if(this.mapAreas == null){
            return null;
        }
        {
            int i = 0;
            MapArea[]areas = this.mapAreas;
            while(i < areas.length){
                MapArea mapArea = areas[i];
                ++i;
                if((mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class))){
                    LinkArea linkArea = (LinkArea)mapArea;
                    if(ValueConverter.areEqual(linkArea.clickBehaviour, "add2cart") && linkArea.matchesRect(templateArea.posX, templateArea.posY, templateArea.width, templateArea.height)){
                        return linkArea;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Each area is shut down before the references are dropped. Afterwards mapAreas is null, so
     * the count methods return 0 and getTemplateAreas returns an empty array.
     */
    public final void shutdown(){
        if(this.mapAreas != null){
            {
                int i = 0;
                MapArea[]areas = this.mapAreas;
                while(i < areas.length){
                    MapArea mapArea = areas[i];
                    ++i;
                    mapArea.shutdown();
                }
            }
            this.mapAreas = null;
        }
        this.reader = null;
        this.catalogModel = null;
    }

    /**
     * Gives named write access to the fields; the private ones use a leading underscore. Unknown
     * names go to ModelBase. These writes bypass the stage logic, so the flags must be kept
     * consistent by whoever sets them.
     */
    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties){
        if(name !=null)switch(name){
            case "mapAreas":
                this.mapAreas = (MapArea[])(value);
                return value;
            case "_articleMapUrl":
                this.articleMapUrl = ValueConverter.toStr(value);
                return value;
            case "_articleMapDone":
                // The value is cast to Boolean before conversion, so a caller must pass a Boolean
                // for each flag property.
                this.articleMapDone = (boolean)ValueConverter.toBool((Boolean)value);
                return value;
            case "_loadingArticleMapData":
                this.loadingArticleMapData = (boolean)ValueConverter.toBool((Boolean)value);
                return value;
            case "_loadingAdditionalData":
                this.loadingAdditionalData = (boolean)ValueConverter.toBool((Boolean)value);
                return value;
            case "_done":
                this.done = (boolean)ValueConverter.toBool((Boolean)value);
                return value;
            case "_error":
                this.error = (boolean)ValueConverter.toBool((Boolean)value);
                return value;
            case "_reader":
                this.reader = (StringReader)value;
                return value;
            case "_pageId":
                this.pageId = ValueConverter.toStr(value);
                return value;
            case "_catalogModel":
                this.catalogModel = (CatalogModel)value;
                return value;

        }
        return super.setProperty(name, value, handleProperties);
    }

    /**
     * Field names return the current values; method names return a BoundMethod that is later run
     * through invokeMethod under the same name.
     */
    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties){
        if(name !=null)switch(name){
            case "mapAreas":
                return this.mapAreas;
            case "_articleMapUrl":
                return this.articleMapUrl;
            case "_articleMapDone":
                return this.articleMapDone;
            case "_loadingArticleMapData":
                return this.loadingArticleMapData;
            case "_loadingAdditionalData":
                return this.loadingAdditionalData;
            case "_done":
                return this.done;
            case "_error":
                return this.error;
            case "_reader":
                return this.reader;
            case "_pageId":
                return this.pageId;
            case "_catalogModel":
                return this.catalogModel;
            // linksCount and linkAreaCount exist only as named operations; their logic lives in
            // the invokeMethod cases.
            case "linksCount":
                return new BoundMethod(this, "linksCount");
            case "linkAreaCount":
                return new BoundMethod(this, "linkAreaCount");
            case "templateAreaCount":
                return new BoundMethod(this, "templateAreaCount");
            case "getTemplateAreas":
                return new BoundMethod(this, "getTemplateAreas");
            case "load":
                return new BoundMethod(this, "load");
            case "isDone":
                return new BoundMethod(this, "isDone");
            case "parse":
                return new BoundMethod(this, "parse");
            case "hasError":
                return new BoundMethod(this, "hasError");
            case "available":
                return new BoundMethod(this, "available");
            case "_readerAvailable":
                return new BoundMethod(this, "_readerAvailable");
            case "_handleParseDefaultMap":
                return new BoundMethod(this, "_handleParseDefaultMap");
            case "_fetchAdditionalUrl":
                return new BoundMethod(this, "_fetchAdditionalUrl");
            case "_setupAdditionalDataLoading":
                return new BoundMethod(this, "_setupAdditionalDataLoading");
            case "_setupArticleMapLoading":
                return new BoundMethod(this, "_setupArticleMapLoading");
            case "_getArtnoIdList":
                return new BoundMethod(this, "_getArtnoIdList");
            case "_hasArtnoAreas":
                return new BoundMethod(this, "_hasArtnoAreas");
            case "parseAdditionalPageXml":
                return new BoundMethod(this, "parseAdditionalPageXml");
            case "addAdditionalArticleNumbersToMap":
                return new BoundMethod(this, "addAdditionalArticleNumbersToMap");
            case "parseAdditionalAreaData":
                return new BoundMethod(this, "parseAdditionalAreaData");
            case "parseXml":
                return new BoundMethod(this, "parseXml");
            case "parseArticleXml":
                return new BoundMethod(this, "parseArticleXml");
            case "mapIsEmpty":
                return new BoundMethod(this, "mapIsEmpty");
            case "initOrUpdateMapAreas":
                return new BoundMethod(this, "initOrUpdateMapAreas");
            case "addLinkAreasFromXml":
                return new BoundMethod(this, "addLinkAreasFromXml");
            case "addTemplateAreasFromXml":
                return new BoundMethod(this, "addTemplateAreasFromXml");
            case "addArticleLinkAreasFromXml":
                return new BoundMethod(this, "addArticleLinkAreasFromXml");
            case "parseArea":
                return new BoundMethod(this, "parseArea");
            case "getMatchingLinkAreaForTemplateArea":
                return new BoundMethod(this, "getMatchingLinkAreaForTemplateArea");
            case "shutdown":
                return new BoundMethod(this, "shutdown");

        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    /**
     * Runs operations by name. Arguments are read by position from args and converted to the types
     * the target method expects.
     */
    @Override
    public final Object invokeMethod(String name, Object[] args){
        if(name !=null)switch(name){
            case "linksCount":
                // linksCount counts every slot, valid or not, while linkAreaCount below counts
                // only valid LinkAreas. Both return 0 until loading has finished without error.
                return(this.isDone() && !this.hasError() && this.mapAreas != null ? this.mapAreas.length : 0);
            case "linkAreaCount":
                if(!this.isDone() || this.hasError() || this.mapAreas == null){
                    return 0;
                } else {
                    int count = 0;
                    {
                        int i = 0;
                        MapArea[]areas = this.mapAreas;
                        while(i < areas.length){
                            MapArea mapArea = areas[i];
                            ++i;
                            if(((mapArea.isValid() && ClassUtil.isInstance(mapArea, LinkArea.class)))){
                                ++count;
                            }
                        }
                    }
                    return count;
                }
            case "templateAreaCount":
                return this.templateAreaCount();
            case "getTemplateAreas":
                return this.getTemplateAreas();
            case "isDone":
                return this.isDone();
            case "parse":
                return this.parse();
            case "hasError":
                return this.hasError();
            case "available":
                return this.available();
            // _readerAvailable is kept as a second name for available.
            case "_readerAvailable":
                return this.available();
            case "_handleParseDefaultMap":
                return this.parseDefaultMap();
            case "_fetchAdditionalUrl":
                return this.fetchAdditionalUrl();
            case "_setupAdditionalDataLoading":
                this.setupAdditionalDataLoading(ValueConverter.toStr(args[0]));
                return null;
            case "_setupArticleMapLoading":
                this.setupArticleMapLoading(ValueConverter.toStr(args[0]));
                return null;
            case "_getArtnoIdList":
                return this.getArtnoIdList();
            case "_hasArtnoAreas":
                return this.hasArtnoAreas();
            case "parseAdditionalPageXml":
                return this.parseAdditionalPageXml(ValueConverter.toStr(args[0]));
            case "addAdditionalArticleNumbersToMap":
                this.addAdditionalArticleNumbersToMap();
                return null;
            case "parseAdditionalAreaData":
                this.parseAdditionalAreaData(((XmlNode)args[0]));
                return null;
            case "parseXml":
                return this.parseXml(ValueConverter.toStr(args[0]));
            case "parseArticleXml":
                return this.parseArticleXml(ValueConverter.toStr(args[0]));
            case "mapIsEmpty":
                // The static boolean result is boxed explicitly so that the Object return carries
                // a Boolean.
                return(mapIsEmpty(((XmlNode)args[0])) ? Boolean.TRUE : Boolean.FALSE);
            case "initOrUpdateMapAreas":
                return this.initOrUpdateMapAreas(((XmlNode)args[0]));
            case "addLinkAreasFromXml":
                return this.addLinkAreasFromXml(((XmlNode)args[0]), (int)ValueConverter.toInt(args[1]));
            case "addTemplateAreasFromXml":
                return this.addTemplateAreasFromXml(((XmlNode)args[0]), (int)ValueConverter.toInt(args[1]));
            case "addArticleLinkAreasFromXml":
                return this.addArticleLinkAreasFromXml(((XmlNode)args[0]), (int)ValueConverter.toInt(args[1]));
            case "parseArea":
                return parseArea(((XmlNode)args[0]));
            case "getMatchingLinkAreaForTemplateArea":
                return this.getMatchingLinkAreaForTemplateArea(((TemplateArea)args[0]));
            case "shutdown":
                this.shutdown();
                return null;
            case "load":
                this.load();
                return null;

        }
        return super.invokeMethod(name, args);
    }

    /**
     * Lists this class's property names ahead of the base class's names; the entries match the
     * keys handled by setProperty and getProperty.
     */
    @Override
    public final void declareProperties(PropertyRegistry destProperties){
        destProperties.push("mapAreas");
        destProperties.push("_articleMapUrl");
        destProperties.push("_articleMapDone");
        destProperties.push("_loadingArticleMapData");
        destProperties.push("_loadingAdditionalData");
        destProperties.push("_done");
        destProperties.push("_error");
        destProperties.push("_reader");
        destProperties.push("_pageId");
        destProperties.push("_catalogModel");
        super.declareProperties(destProperties);
    }
}
