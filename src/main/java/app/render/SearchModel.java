/*
 * Runs a catalog search by loading a search-result XML from a URL, parsing it into a SearchResult
 * plus a set of matching page ids, and falling back to an offline search when the request fails,
 * the XML is rejected, or the server reports an error code with no page matching the catalog.
 * Callers poll: load starts the reader, availableOrOnlineError says when there is something to
 * consume, parseOnlineOrTryOffline consumes it, and isDone or hasError report the outcome. For
 * each displayed page, handleHighlightsForPage lazily creates and drives a SearchHighlightsModel
 * whose URL comes from buildHighlightUrlForPage, and getHighlightsForPage hands back its
 * rectangles. setProperty, getProperty and invokeMethod expose the fields and methods by string
 * name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OfflineSearch;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPageArray;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class SearchModel extends ModelBase {
    /**
     * Taken from the queryID element in parseXml, or from setSearchResult, and substituted for the
     * session and query placeholders in highlight URLs.
     */
    private String searchSessionId;
    /**
     * Full URL requested by load; buildHighlightUrlForPage takes its host and directory when the
     * highlight URL is relative.
     */
    private String searchUrl = null;
    /**
     * Used as a set of result page ids, with an empty string as each value; stays null until a
     * result with pages is parsed, and handleHighlightsForPage returns false while it is null.
     */
    private PageKeySet searchResultPages = null;

    public SearchResult searchResult = null;
    private String query = null;

    /**
     * Set by searchOffline, or by hasError once error is true, so a failed search also counts as
     * finished.
     */
    private boolean done = false;
    private boolean error = false;

    private CatalogModel catalogModel;
    /**
     * Maps a page index, not a page id, to the SearchHighlightsModel loading that page's
     * highlights.
     */
    private HighlightMap highlights;
    private boolean isOnline;
    private StringReader reader;

    public OfflineSearch offlineSearch;
    /**
     * Raised by parseXml when the result code is 100 or more and lowered again if any result page
     * is found in the catalog; when still raised after parsing, the offline search replaces the
     * online result.
     */
    private boolean onlineSearchError;

    /**
     * Only the highlight map is created here; reader stays null until load, so
     * availableOrOnlineError returns false before then.
     */
    public SearchModel(CatalogModel catalogModel) {
        this.catalogModel = catalogModel;
        highlights = new HighlightMap();

        this.isOnline = true;

        this.searchResult = null;

        this.reader = null;
        this.offlineSearch = null;
        this.onlineSearchError = false;
    }

    /**
     * Drops every reference and releases the reader of each highlight model; afterwards highlights
     * and catalogModel are null, so the per-page methods must not be called again.
     */
    public void shutdown() {
        this.query = null;
        this.searchResult = null;
        this.searchResultPages = null;
        this.catalogModel = null;
        this.searchUrl = null;
        {
            HighlightMap map = highlights;
            KeyIterator keys = new KeyIterator(map);
            // The iterator is driven by name through callMethod; each key is a page index, and
            // every stored value is cast to SearchHighlightsModel.
            while (ValueConverter.toBool((Boolean) ValueConverter.callMethod(keys, "hasNext", null))) {
                int i = ValueConverter.toInt(ValueConverter.callMethod(keys, "next", null));
                ((SearchHighlightsModel) map.get(i)).releaseReader();
            }
        }
        this.highlights = null;
        this.offlineSearch = null;
    }

    /**
     * True means the page needs nothing more: it is not a result page, or its highlights are
     * finished or were just parsed. False means there is no result yet or the highlight data is
     * still loading, so the caller should ask again later. Trace for a result page: the first call
     * creates the model, starts its load and returns false while data is pending; a later call
     * with data available parses it and returns true; any call after that returns true through
     * isDone.
     */
    public boolean handleHighlightsForPage(PageModel page) {
        if (page == null) {
            return false;
        } else if (searchResult == null) {
            return false;
        } else if (searchResultPages == null) {
            return false;
        }

        String pageid = page.pageId;
        // A page outside the result set has no highlights, so true tells the caller there is
        // nothing to wait for.
        if ((searchResultPages.get(pageid)) == null) {
            return true;
        } else {
            HighlightMap highlights_buf = highlights;
            SearchHighlightsModel h = (SearchHighlightsModel) highlights_buf.get(page.pageIndex);

            if (h == null) {
                h = new SearchHighlightsModel(ValueConverter.asString(pageid), this);
                // The model is stored before its load starts, so later calls reuse it instead of
                // starting a second request for the same page.
                highlights_buf.set(page.pageIndex, h);
                h.load(buildHighlightUrlForPage(pageid));

            }
            ;
            // isDone is checked before available so a model that has already parsed is not parsed
            // again.
            if ((h.isDone())) {
                return true;

            } else if (h.available()) {
                h.parse();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Picks the highlight URL template from the application config, else from the catalog, makes a
     * relative template absolute against searchUrl, then fills in placeholders. Returns null with
     * a log line when there is no search result or no template at all.
     */
    private String buildHighlightUrlForPage(String pageId) {
        Log.debug("SearchModel", ("build highlight url for page " + pageId));
        if (searchResult == null) {
            Log.debug("SearchModel", "invalid state - cannot load highlights as there is no search result");
            return null;
        }

        ApplicationConfig appConfig = Application.getConfig();
        String url = null;
        url = appConfig.getSearchHighlightUrl();

        // An empty configured value counts as missing, but after the catalog fallback only null
        // stops the method.
        if (url == null || ((url).length() == 0)) {
            url = catalogModel.getSearchHighlightUrl();
            Log.debug("SearchModel", ("no highlight config - fallback to catalog.xml: " + url));
        }

        if (url == null) {
            Log.warn("SearchModel", "unable to load highlights as highlight_url is missing in config and catalog.xml");
            return null;
        }

        // Absolute templates skip all resolution and go straight to placeholder replacement.
        if (UrlUtil.startsWith(url, "http://") || UrlUtil.startsWith(url, "https://")) {
        } else {
            Log.debug("SearchModel", ("highlight url not absolute - check for phplucene replacement " + url));

            // Both positions are -1 when searchUrl holds neither path; the php check comes first,
            // so a URL holding both takes the php branch.
            int posSearchPhpPath = StringUtil2.indexOf(searchUrl, "/search.php", null);
            int posSearchJspPath = StringUtil2.indexOf(searchUrl, "/search.jsp", null);
            if (posSearchPhpPath >= 0) {
                if (UrlUtil.startsWith(url, "/")) {
                    url = (UrlUtil.hostPrefix(searchUrl) + url);
                } else if (ValueConverter.valuesEqual((Object) (UrlUtil.directoryPath(searchUrl)), (Object) (UrlUtil.directoryPath(url)))) {
                    url = (UrlUtil.hostPrefix(searchUrl) + "/" + url);
                } else {
                    url = (StringUtil2.substr(searchUrl, 0, Integer.valueOf((posSearchPhpPath + 1))) + url);
                }
            } else if (posSearchJspPath >= 0) {
                // Beside a search.jsp endpoint, a details.php template is replaced whole by a
                // details.jsp template in the same directory, with its session and page
                // placeholders filled further down.
                if ((StringUtil2.indexOf(url, "details.php", null)) >= 0) {
                    url = (StringUtil2.substr(searchUrl, 0, Integer.valueOf((posSearchJspPath + 1))) + "details.jsp;jsessionid=(*search_session*)?pageid=(*page_id*)");
                } else if (UrlUtil.startsWith(url, "/")) {
                    url = (UrlUtil.hostPrefix(searchUrl) + url);
                } else if (ValueConverter.valuesEqual((Object) (UrlUtil.directoryPath(searchUrl)), (Object) (UrlUtil.directoryPath(url)))) {
                    url = (UrlUtil.hostPrefix(searchUrl) + "/" + url);
                } else {
                    url = (StringUtil2.substr(searchUrl, 0, Integer.valueOf((posSearchJspPath + 1))) + url);
                }
            } else {
                if (UrlUtil.startsWith(url, "/")) {
                    url = (UrlUtil.hostPrefix(searchUrl) + url);
                } else {
                    // A template starting with details.php is swapped for the catalog's own
                    // highlight URL when the catalog has one, and is then joined to searchUrl's
                    // host and directory like any other relative template.
                    if (UrlUtil.startsWith(url, "details.php")) {
                        String phpHighlightUrl = catalogModel.getSearchHighlightUrl();
                        if ((phpHighlightUrl) != null) {
                            url = phpHighlightUrl;
                        }
                    }

                    url = (UrlUtil.hostPrefix(searchUrl) + UrlUtil.directoryPath(searchUrl) + url);
                }
                // Only this branch appends a query id parameter, always joined with "&". Example:
                // "hl.php?x=1" gets "&queryID=[extvar.queryid]", which the replacement below turns
                // into "&queryID=abc" for session id abc.
                if ((StringUtil2.indexOf(url, "queryID", null)) < 0) {
                    url += "&queryID=[extvar.queryid]";
                }
            }
        }

        // replaceFirst fills only the first occurrence of each placeholder; the three session and
        // query placeholders all take searchSessionId, and both page placeholders take pageId.
        url = UrlUtil.replaceFirst(url, "(*search_session*)", searchSessionId);
        url = UrlUtil.replaceFirst(url, "[extvar.jsessionid]", searchSessionId);
        url = UrlUtil.replaceFirst(url, "[extvar.queryid]", searchSessionId);
        url = UrlUtil.replaceFirst(url, "(*page_id*)", pageId);
        url = UrlUtil.replaceFirst(url, "(*page*)", pageId);
        url = UrlUtil.replaceFirst(url, "(*catalog_id*)", appConfig.getCatalogIdentifier());
        Log.debug("SearchModel", ("highlight url: " + url));
        return url;
    }

    /**
     * Returns an empty array when the page is not a result page or its highlight load failed, and
     * null when page is null or no model exists for it yet. searchResultPages is read without a
     * null check, so call this only after handleHighlightsForPage has returned true for the page.
     */
    public Rect2[] getHighlightsForPage(PageModel page) {
        if (page == null) {
            Log.warn("SearchModel", "unexpected error - no page");
            return null;
        }
        String pageid = page.pageId;
        if ((searchResultPages.get(pageid)) == null) {
            return new Rect2[0];
        }
        HighlightMap highlights_buf = highlights;
        SearchHighlightsModel h = (SearchHighlightsModel) highlights_buf.get(page.pageIndex);
        if (h == null) {
            Log.warn("SearchModel", "unexpected error - no highlights");
            return null;
        }
        if ((h.hasError())) {
            Log.warn("SearchModel", "highlight has error - no highlights");
            // Dropping the failed model lets the next handleHighlightsForPage call create a fresh
            // one and request the highlights again.
            highlights_buf.remove(page.pageIndex);
            return new Rect2[0];
        }
        return h.highlights;
    }

    public void load(String query, String requestUrl, boolean append) {
        this.query = query;
        if (append) {
            searchUrl = (requestUrl + query);
        } else {
            searchUrl = requestUrl;
        }
        Log.debug("SearchModelParser", ("start loading search from " + searchUrl));

        reader = FileLoaderFactory.create().loadString(searchUrl, 1);
    }

    public boolean isDone() {
        // Either done, or error through hasError, which also latches done.
        return done ? true : hasError();
    }

    /**
     * Has a side effect: a raised error sets done, so the error state is final for later isDone
     * calls.
     */
    public boolean hasError() {
        if (error) {
            done = true;
        }
        return error;
    }

    /**
     * Searches the same query offline; success depends only on whether a result came back. done is
     * set in both cases, and the return value is true on success.
     */
    private boolean searchOffline() {
        isOnline = false;
        Log.debug("SearchModel", "Online search failed - try offline now");
        offlineSearch = OfflineSearch.create();
        SearchResult offlineSearchResult = offlineSearch.search(query);
        if (offlineSearchResult != null) {
            // updateSearchResultPageModel returns null when the result has no page array, so
            // searchResult can become null here while error stays false.
            searchResult = updateSearchResultPageModel(offlineSearchResult);

            error = false;
        } else {
            Log.debug("SearchModel", "Offline search failed too");
            error = true;
        }
        done = true;
        return !error;
    }

    /**
     * Copies index, name and thumbnail from the catalog onto each offline result page and rebuilds
     * searchResultPages with just the ids the catalog knows. Pages the catalog lacks stay in the
     * result but are left out of the set, so handleHighlightsForPage treats them as pages without
     * highlights.
     */
    private SearchResult updateSearchResultPageModel(SearchResult searchResult) {
        SearchResultPageArray pages = searchResult.getResultPages();
        if (pages == null) {
            return null;
        }
        searchResultPages = new PageKeySet();
        int i = 0;
        int length = pages.size();
        while (i < length) {
            int index = i++;
            Page result = pages.get(index).getPage();
            Page modelPage = catalogModel.getExternalPageById(result.getPageId());
            if (modelPage == null) {
                Log.debug("SearchModel", ("unable to find offline result pageid " + result.getPageId()));
            } else {
                result.setPageIndex(modelPage.getPageIndex());
                result.setPageName(modelPage.getPageName());
                result.setThumbUrl(modelPage.getThumbUrl());
                searchResultPages.set(result.getPageId(), (Object) (""));
            }
        }
        return searchResult;
    }

    /**
     * Polling gate for parseOnlineOrTryOffline: true once there is something to act on, meaning
     * the search is finished, the reader failed, or data is ready.
     */
    public boolean availableOrOnlineError() {
        if (done) {
            return true;
        } else if (reader == null) {
            return false;
        } else if (reader.hasError()) {
            return true;
        } else {
            return reader.available();
        }
    }

    /**
     * The checks run in order: a latched error returns false, a finished search returns true, a
     * failed reader switches to the offline search, and pending data returns false so the caller
     * polls again. Reader is dereferenced when the search is not finished, so call this only after
     * load, as availableOrOnlineError guarantees.
     */
    public boolean parseOnlineOrTryOffline() {
        if (hasError()) {
            return false;
        } else if ((done)) {
            return true;
        } else if ((reader != null) && (reader.hasError())) {
            return searchOffline();
        } else if (!reader.available()) {
            return false;
        }
        String xmlAvailable = reader.getString();
        String err = parseXml(xmlAvailable);
        reader.clear();
        if (err != null) {
            Log.warn("SearchModel", ("error parsing searchresult: " + err));
            return searchOffline();
        }
        // parseXml succeeded, but a server error code with no page found in the catalog still
        // hands over to the offline search.
        if (onlineSearchError) {
            return searchOffline();
        } else {
            return true;
        }
    }

    /**
     * Returns null on success, or a short reason string that makes the caller try offline. On
     * success it stores searchResult, searchSessionId, onlineSearchError and, when result elements
     * exist, searchResultPages. queryID, time and hits are required; version defaults to "0" and
     * code to 0.
     */
    private String parseXml(String xmlStr) {
        int resultCode;
        double serverTime;
        String serverVersion;
        String queryId;
        int hits;
        String queryXml = xmlStr;
        if (queryXml == null) {
            return "missing search result xml";
        }
        Log.debug("SearchModelParser", ("start parsing search result xml: " + queryXml));
        XmlNode xml;
        try {
            xml = XmlNode.parse(queryXml);
        } catch (Throwable e) {
            return "xml parse error";
        }
        if (xml == null) {
            return "xml";
        }
        // The root element is what the checks below inspect; only a root named searchresults is
        // accepted.
        xml = xml.firstElement();
        if (xml.nodeType != XmlNode.DOCUMENT && xml.nodeType != XmlNode.ELEMENT) {
            throw haxe.Exception.thrown("Invalid nodeType " + ClassUtil.nodeTypeName(xml.nodeType));
        }
        XmlNode content = xml;
        String fastNodeName;
        if (content.nodeType == XmlNode.DOCUMENT) {
            fastNodeName = "Document";
        } else {
            if (content.nodeType != XmlNode.ELEMENT) {
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.nodeTypeName(content.nodeType));
            }
            fastNodeName = content.nodeName;
        }
        Log.debug("SearchModelParser", ("start parsing fast xml " + fastNodeName));
        String rootNodeName;
        if (content.nodeType == XmlNode.DOCUMENT) {
            rootNodeName = "Document";
        } else {
            if (content.nodeType != XmlNode.ELEMENT) {
                throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.nodeTypeName(content.nodeType));
            }
            rootNodeName = content.nodeName;
        }
        if (!ValueConverter.valuesEqual((Object) rootNodeName, (Object) ("searchresults"))) {
            String errorNodeName;
            if (content.nodeType == XmlNode.DOCUMENT) {
                errorNodeName = "Document";
            } else {
                if (content.nodeType != XmlNode.ELEMENT) {
                    throw haxe.Exception.thrown("Bad node type, expected Element but found " + ClassUtil.nodeTypeName(content.nodeType));
                }
                errorNodeName = content.nodeName;
            }
            return ("content node error: " + errorNodeName);
        }
        // Any exception thrown while reading children or numbers becomes the same "xml parse
        // error" reason.
        try {
            serverVersion = "0";
            if ((ClassUtil.hasChildNode(content, "version"))) {
                serverVersion = TextUtil.innerData(XmlChild.find(content, "version"));
            }
            if (!(ClassUtil.hasChildNode(content, "queryID"))) {

                return "queryID";
            }
            if (!(ClassUtil.hasChildNode(content, "time"))) {
                return "time";
            }
            if (!(ClassUtil.hasChildNode(content, "hits"))) {
                return "hits";
            }
            resultCode = 0;
            if ((ClassUtil.hasChildNode(content, "code"))) {
                resultCode = ValueConverter.toInt((ClassUtil.parseInt((TextUtil.innerData(XmlChild.find(content, "code"))))));
                Log.debug("SearchModelParser", ("resultcode: " + resultCode));
            }

            if ((ClassUtil.hasChildNode(content, "errors"))) {
                Log.debug("SearchModelParser", "old search fallback - have result errors");

                // An errors element with no code is treated as code 400, so older servers
                // reporting errors still cross the threshold below. Example: no code plus errors
                // gives 400, which raises onlineSearchError.
                resultCode = ((resultCode == 0) ? 400 : resultCode);
            }
            if (resultCode >= 100) {
                onlineSearchError = true;
            }

            queryId = TextUtil.innerData(XmlChild.find(content, "queryID"));
            serverTime = (ClassUtil.parseFloat((TextUtil.innerData(XmlChild.find(content, "time")))));
            // Times above 60 are taken as milliseconds: 1500 becomes 1.5, while 45 stays 45.
            if (serverTime > 60.0) {
                serverTime = serverTime / 1000.0;
            }
            // The query id becomes the session id substituted into highlight URLs.
            searchSessionId = queryId;
            hits = ValueConverter.toInt((ClassUtil.parseInt((TextUtil.innerData(XmlChild.find(content, "hits"))))));
            Log.debug("SearchModelParser", ("search result: " + resultCode + " hits: " + hits + "  time: " + ValueConverter.asString(serverTime)));
            SearchResultPageArray pages = null;
            if ((ClassUtil.hasChildNode(content, "resultpages"))) {
                xml = (XmlChild.find(content, "resultpages"));
                if ((ClassUtil.hasChildNode(xml, "result"))) {
                    ValueList resultpagesIt = XmlChildren.findAll(xml, "result");
                    // count the result nodes
                    int index = 0;
                    int resultpages = 0;
                    while (index < resultpagesIt.length) {
                        resultpagesIt.get(index);
                        index++;
                        resultpages++;
                    }
                    Log.debug("SearchModelParser", ("search resultPages: " + resultpages));
                    pages = SearchResultPageArray.create();
                    // The page set is replaced only when result elements exist; otherwise pages
                    // stays null and the earlier set remains.
                    searchResultPages = new PageKeySet();
                    resultpagesIt = (XmlChildren.findAll(xml, "result"));
                    int i = 0;
                    int results = 0;
                    while (i < resultpagesIt.length) {
                        XmlNode xmlResult = ((XmlNode) ((resultpagesIt.get(i))));
                        i++;
                        String pagesId = null;
                        int hitsPerPage = 0;
                        String highlightUrl = null;
                        // Each attribute is optional: id may stay null, hitsperpage 0 and text
                        // null.
                        if ((XmlAttributeCheck.has(xmlResult, "id"))) {
                            pagesId = (XmlAttributes.get(xmlResult, "id"));
                        }
                        if ((XmlAttributeCheck.has(xmlResult, "hitsperpage"))) {
                            hitsPerPage = ValueConverter.toInt((ClassUtil.parseInt((XmlAttributes.get(xmlResult, "hitsperpage")))));
                        }
                        if ((XmlAttributeCheck.has(xmlResult, "text"))) {
                            highlightUrl = (XmlAttributes.get(xmlResult, "text"));
                        }
                        Page resultPage = catalogModel.getExternalPageById(pagesId);
                        Log.debug("SearchModelParser", ("search result page: " + results + " : " + ClassUtil.stringify(resultPage) + " " + pagesId + "  hitsperpage: " + hitsPerPage));
                        SearchResultPage model = SearchResultPage.create();
                        // A single page found in the catalog clears the error flag raised above,
                        // so a bad code sends the search offline only when no result page maps to
                        // the catalog.
                        if (resultPage != null) {
                            onlineSearchError = false;
                        }
                        model.set(resultPage, hitsPerPage, highlightUrl);
                        pages.add(model);
                        // Every id is added, including ids with no catalog page, so highlights are
                        // still requested for them.
                        searchResultPages.set(pagesId, (Object) (""));
                        results++;
                    }
                } else {
                    Log.debug("SearchModelParser", "no result in resultpages");
                }
            } else {
                Log.debug("SearchModelParser", "no resultpages");
            }
            searchResult = SearchResult.createSearchResult();
            searchResult.setResultCode(resultCode);
            searchResult.setQueryId(queryId);
            searchResult.setHits(hits);
            searchResult.setServerVersion(serverVersion);
            searchResult.setServerTime(serverTime);
            searchResult.setResultPages(pages);
            return null;
        } catch (Throwable e) {
            return "xml parse error";
        }
    }

    /**
     * Writes a field by its underscore name; the value is cast directly, so a value of the wrong
     * type throws ClassCastException. A null or unknown name goes to the superclass.
     */
    @Override
    public Object setProperty(String property, Object value, boolean handleProperties) {
        if (property == null) {
            return super.setProperty(property, value, handleProperties);
        }
        switch (property) {
            case "_error":
                this.error = ValueConverter.toBool((Boolean) value);
                return value;
            case "_catalogModel":
                this.catalogModel = (CatalogModel) value;
                return value;
            case "_highlights":
                this.highlights = (HighlightMap) value;
                return value;
            case "_isOnline":
                this.isOnline = ValueConverter.toBool((Boolean) value);
                return value;
            case "_reader":
                this.reader = (StringReader) value;
                return value;
            case "_offlineSearch":
                this.offlineSearch = (OfflineSearch) value;
                return value;
            case "_onlineSearchError":
                this.onlineSearchError = ValueConverter.toBool((Boolean) value);
                return value;
            case "_searchSessionId":
                this.searchSessionId = (ValueConverter.asString(value));
                return value;
            case "_searchUrl":
                this.searchUrl = (ValueConverter.asString(value));
                return value;
            case "_searchResultPages":
                this.searchResultPages = (PageKeySet) value;
                return value;
            case "_searchResult":
                this.searchResult = (SearchResult) value;
                return value;
            case "_query":
                this.query = (ValueConverter.asString(value));
                return value;
            case "_done":
                this.done = ValueConverter.toBool((Boolean) value);
                return value;
            default:
                return super.setProperty(property, value, handleProperties);
        }
    }

    @Override
    public Object getProperty(String property, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (property == null) {
            return super.getProperty(property, throwErrors, isCheck, handleProperties);
        }
        switch (property) {
            case "getOfflineSearch":
                return new BoundMethod(this, "getOfflineSearch");
            case "_error":
                return this.error;
            case "getHighlightsForPage":
                return new BoundMethod(this, "getHighlightsForPage");
            case "_catalogModel":
                return this.catalogModel;
            case "shutdown":
                return new BoundMethod(this, "shutdown");
            case "_highlights":
                return this.highlights;
            case "_isOnline":
                return this.isOnline;
            case "_reader":
                return this.reader;
            case "_offlineSearch":
                return this.offlineSearch;
            case "_onlineSearchError":
                return this.onlineSearchError;
            case "_searchSessionId":
                return this.searchSessionId;
            case "_searchUrl":
                return this.searchUrl;
            case "_searchResultPages":
                return this.searchResultPages;
            case "_searchResult":
                return this.searchResult;
            case "getSearchResult":
                return new BoundMethod(this, "getSearchResult");
            case "load":
                return new BoundMethod(this, "load");
            case "_query":
                return this.query;
            case "_done":
                return this.done;
            case "setSearchResult":
                return new BoundMethod(this, "setSearchResult");
            case "isDone":
                return new BoundMethod(this, "isDone");
            case "hasError":
                return new BoundMethod(this, "hasError");
            case "handleHighlightsForPage":
                return new BoundMethod(this, "handleHighlightsForPage");
            case "searchOffline":
                return new BoundMethod(this, "searchOffline");
            case "buildHighlightUrlForPage":
                return new BoundMethod(this, "buildHighlightUrlForPage");
            case "updateSearchResultPageModel":
                return new BoundMethod(this, "updateSearchResultPageModel");
            case "availableOrOnlineError":
                return new BoundMethod(this, "availableOrOnlineError");
            case "parseOnlineOrTryOffline":
                return new BoundMethod(this, "parseOnlineOrTryOffline");
            case "parseXml":
                return new BoundMethod(this, "parseXml");
            default:
                return super.getProperty(property, throwErrors, isCheck, handleProperties);

        }
    }

    @Override
    public Object invokeMethod(String method, Object[] args) {
        if (method == null) {
            return super.invokeMethod(method, args);
        }
        switch (method) {
            case "getOfflineSearch":
                return this.offlineSearch;
            case "getHighlightsForPage":
                return this.getHighlightsForPage(((PageModel) (args[0])));
            case "shutdown":
                this.shutdown();
                return null;
            case "getSearchResult":
                return this.searchResult;
            case "load":
                this.load(ValueConverter.asString(args[0]), ValueConverter.asString(args[1]), ValueConverter.toBool((Boolean) args[2]));
                return null;
            case "setSearchResult":
                SearchResult searchResult = (SearchResult) (args[0]);
                // Also takes the session id from the result's query id, so highlight URLs built
                // afterwards use it; a null argument throws at getQueryId.
                this.searchResult = searchResult;
                this.searchSessionId = searchResult.getQueryId();
                return null;
            case "isDone":
                return this.isDone();
            case "hasError":
                return this.hasError();
            case "handleHighlightsForPage":
                return this.handleHighlightsForPage(((PageModel) (args[0])));
            case "searchOffline":
                return this.searchOffline();
            case "buildHighlightUrlForPage":
                return this.buildHighlightUrlForPage(ValueConverter.asString(args[0]));
            case "updateSearchResultPageModel":
                return this.updateSearchResultPageModel(((SearchResult) (args[0])));
            case "availableOrOnlineError":
                return this.availableOrOnlineError();
            case "parseOnlineOrTryOffline":
                return this.parseOnlineOrTryOffline();
            case "parseXml":
                return this.parseXml(ValueConverter.asString(args[0]));
            default:
                return super.invokeMethod(method, args);

        }
    }

    @Override
    public void declareProperties(ValueList buffer) {
        buffer.push("_highlights");
        buffer.push("_searchUrl");
        buffer.push("_offlineSearch");
        buffer.push("_catalogModel");
        buffer.push("_searchResultPages");
        buffer.push("_searchResult");
        buffer.push("_query");
        buffer.push("_searchSessionId");
        buffer.push("_onlineSearchError");
        buffer.push("_isOnline");
        buffer.push("_reader");
        buffer.push("_done");
        buffer.push("_error");
        super.declareProperties(buffer);
    }
}
