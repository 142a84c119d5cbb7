/*
 * Loads catalog.xml from one of three URL forms and turns it into page models, image detail levels
 * and derived URLs for maps, menus and articles. Callers call loadCatalog first, poll available()
 * or hasLoadError() while the string reader fetches, then call parse once with a maximum display
 * size. parse hands the text to parseXml, which reads the dictionary, structure and mapping
 * sections in that order, because each step reads state the one before it wrote. resolveUrl builds
 * every derived URL from baseUrl and bkboMode, both fixed by loadCatalog. After parsing, the
 * lookup methods answer page index, id and name queries over the pages array, shutdown releases
 * everything with a GL context, and the overridden field methods expose state and methods by
 * string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.FileUtil;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

import java.util.Arrays;

/**
 * State moves through three phases. After loadCatalog only the URLs and the reader are set. After
 * a successful parse the pages, the levels and the page size are filled and the reader is gone.
 * After shutdown the reference fields are null again, so the page lookups return null, 0 or -1 as
 * they did before parsing.
 */
public final class CatalogModel extends DynamicObject {
	/**
	 * Within this class it is written only through setFieldDouble, setField and the setScaleFactor
	 * name in invokeField, and read only by the reflective getters.
	 */
	public double scaleFactor;
	
    /**
     * Holds one PageModel per page in catalog order, created by parseMapping. It is null until
     * then and again after shutdown, which is the condition every lookup method tests first.
     */
    private PageModel[] pages;

    /**
     * Holds the pending catalog.xml download started by loadCatalog. parse clears and drops it
     * after one use, so the error queries report false once parsing has run.
     */
    private StringReader reader;

    /**
     * Page size in pixels. parseStructure takes it from the large level, the glyph tiles or the
     * top level, and parseXml then multiplies it by the display density.
     */
    public double pageWidth;
    public double pageHeight;

    /**
     * URLs of the menu file named by the config's getTocFilename and of new_products.txt. Both are
     * set by loadCatalog before catalog.xml itself is fetched.
     */
    public String m_tocUri;
    public String newProductsUri;

    /**
     * These are compared against preference. They are instance fields rather than constants, so
     * writing a CATALOG_PREFERENCE_* name changes what prefer_level maps to and how parseStructure
     * picks the top level.
     */
    private int preferenceRaster = 3;
    private int preferencePdf = 2;
    private int preferenceLarge = 1;
    private int preferenceNone = 0;

    /**
     * Size of the thumb level, read from the thumb detaillevel. Both stay 0 when the catalog has
     * no thumb level.
     */
    private int minPageHeight = 0;
    private int minPageWidth = 0;

    /**
     * Holds the two overlay descriptions built by createOverlays, which are passed to every
     * PageModel that parseMapping creates.
     */
    public ImageDescription2[] overlayDescriptions = null;

    /**
     * Assigned in this class only through setField; shutdown releases it when it is set.
     */
    private ImageDescription2 hiresOverlayDescription = null;

    /**
     * Detail levels in this order: optional thumb, optional normal, then at most one of glyph, PDF
     * or large. The last entry carries maxDetailLevel.
     */
    public ImageDescription2[] imageDescriptions = null;
    
    /**
     * Memo of pageId to pageName answers from pageNameById.
     */
    private AnnotationMap pageIdToNameCache = new AnnotationMap();
    
    /**
     * String entries from the catalog's dictionary section, keyed by id. They are read for
     * prefer_level, map_image_path and the URL getters.
     */
    private AnnotationMap dictionary = new AnnotationMap();
    /**
     * True when loadCatalog saw a .do? URL containing catalogid=. It switches resolveUrl to
     * query-parameter copying and stops the trailing slash that is otherwise added to the map and
     * article map URLs.
     */
    private boolean bkboMode = false;
    /**
     * Sticky flag. Once a null URL or a reader error sets it, hasLoadError keeps returning true.
     */
    private boolean loadError = false;
    /**
     * Prefix for every resolved URL. In the two direct modes it is a directory ending in /; in
     * bkbo mode it is the full query URL.
     */
    private String baseUrl = null;

    /**
     * Starts as preferenceNone and changes only through a recognized prefer_level dictionary entry
     * or the reflective setters.
     */
    private int preference = preferenceNone;

    /**
     * Serves as a running counter while parseStructure builds levels, so each description receives
     * the count at its creation time as its index. After parseStructure it equals
     * imageDescriptions.length, and createOverlays numbers the overlays from it.
     */
    private int detailLevelCount = 0;

    /**
     * Ratio of the top level's width to the large level's width. It keeps its prior value, 1.0
     * initially, when no large width was read.
     */
    public double mapScaleFactor = 1.0;

    /**
     * Binding-level Page objects built by parseMapping alongside pages, each carrying a preview
     * image URL.
     */
    public PageArray externalPageModel = null;
    
    /**
     * Prefix for per-page map files, ending in the map filename prefix. getMapUrl appends the map
     * id and .xml.
     */
    private String mapUrl = null;
    
    /**
     * The raw additional_page_xml_path attribute, stored without URL resolution and read only when
     * page_xml_path is present.
     */
    public String additionalPageXmlPath = null;
    
    /**
     * Stays null unless the structure has an article_map element with a path.
     */
    private String articleMapUrl = null;
    /**
     * Both summary URLs are resolved as relative paths by parseArticle and stay null when the
     * article_summary element or its attribute is missing.
     */
    public String articleSummaryUrl = null;
    
    public String articleSummaryJsonUrl = null;

    /**
     * Both maps start empty. The dictionary gains entries only when parseDictionary finds string
     * elements.
     */
    public CatalogModel() {
        this.dictionary = new AnnotationMap();
        this.pageIdToNameCache = new AnnotationMap();
    }

    /**
     * Scans the external pages in order and returns the first whose id matches. Before
     * parseMapping and after shutdown the model is null, so the result is null.
     */
    public Page getExternalPageById(String pageId) {
        if (this.externalPageModel == null) {
            return null;
        }

        PageArray pageModel = this.externalPageModel;
        int size = pageModel.size();

        for (int i=0; i<size; i++) {
            Page page = this.externalPageModel.get(i);
            if (ValueConverter.areEqual(page.getPageId(), pageId)) {
                return page;
            }
        }

        Log.debug("CatalogModel", "pageId " + pageId + " not found in external page model");

        return null;
    }

    /**
     * Builds a URL from a catalog path attribute. Direct mode prefers the absolute part and
     * otherwise joins the relative part to baseUrl. Bkbo mode prefers the relative part and copies
     * its path and f query parameters onto baseUrl. Every failure is logged and falls through to
     * returning baseUrl itself.
     */
    private String resolveUrl(String relativePart, String absolutePart) {
        if (!bkboMode) {
            if (absolutePart != null) {
                return absolutePart;
            } else if (relativePart != null) {
                String url = this.baseUrl;
                if (UrlUtil.startsWith(relativePart, "../")) {
                    // "../" strips the last directory of the base url
                    int startIdx = StringUtil2.lastIndexOf(
                            this.baseUrl,
                            "/",
                            this.baseUrl.length()-2
                    );

                    String catalogsbasis = StringUtil2.substring(
                            this.baseUrl,
                            0,
                            startIdx
                    );

                    String relSub = StringUtil2.substring(
                            relativePart,
                            2,
                            relativePart.length()
                    );

                    return catalogsbasis+relSub;
                } else {
                    return url + relativePart;
                }
            } else {
                // When both parts are null, the error is logged and the method ends by returning
                // baseUrl.
                Log.error("CatalogModel", "makeurl error path miss: " + relativePart + " " + absolutePart);
            }
        } else {
            // bkbo urls: copy the path and file query parameters onto the base url
            String sourcePart = null;
            // In bkbo mode the relative part wins over the absolute one, which is the reverse of
            // direct mode.
            if (relativePart != null) {
                sourcePart = relativePart;
            } else if (absolutePart != null) {
                sourcePart = absolutePart;
            }

            if (sourcePart != null) {
                // Only a positive index proceeds, so a match at index 0 counts as absent. The
                // parameter has to follow other query text.
                int idxParamPath = StringUtil2.indexOf(sourcePart, "&path=", null);

                if (idxParamPath > 0) {

                    String newEndOfFound = null;

                    // The copied segment runs from the & of the parameter up to, but not
                    // including, the next &, or to the end. For x.do?a=1&path=maps&f=bk_&z=2 the
                    // code takes &path=maps, then &f=bk_, and returns baseUrl followed by
                    // &path=maps&f=bk_.
                    int idxNext = StringUtil2.indexOf(sourcePart, "&", idxParamPath + 1);
                    if (idxNext > 0) {
                        newEndOfFound = StringUtil2.substring(sourcePart, idxParamPath, idxNext);
                    } else {
                        newEndOfFound = StringUtil2.substring(sourcePart, idxParamPath, sourcePart.length());
                    }

                    // Without an &f= parameter no URL is built; the error is logged and baseUrl is
                    // returned.
                    int idxParamF = StringUtil2.indexOf(sourcePart, "&f=", null);
                    if (idxParamF > 0) {

                        int idxNextF = StringUtil2.indexOf(sourcePart, "&", idxParamF + 1);
                        if (idxNextF > 0) {
                            newEndOfFound += StringUtil2.substring(
                                    sourcePart,
                                    idxParamF,
                                    idxNextF
                            );
                        } else {
                            newEndOfFound += StringUtil2.substring(
                                    sourcePart,
                                    idxParamF,
                                    sourcePart.length()
                            );
                        }

                        // Parameters other than path and f in the source are not copied.
                        return this.baseUrl + newEndOfFound;
                    } else {
                        Log.error("CatalogModel", "path but file not found in bkbo catalog.xml: "+sourcePart);
                    }
                } else {
                    Log.error("CatalogModel", "makeurl bkbo detect miss: " + sourcePart);
                }

            } else {
                Log.error("CatalogModel", "makeurl bkbo error path miss: " + relativePart + " " + absolutePart);
            }

        }
        return this.baseUrl;
    }
    
    /**
     * Picks one of three URL forms, sets bkboMode and baseUrl, derives the menu and new-products
     * URLs, and then starts fetching catalog.xml. It returns before the download finishes;
     * progress is read through available() and hasLoadError(). A null URL only sets loadError and
     * leaves reader null.
     */
    public void loadCatalog(String catalogUrl) {

        if (catalogUrl == null) {
            Log.error("CatalogModel", "invalid catalog url null - cannot start");
            this.loadError = true;
            return;
        }

        if (UrlUtil.endsWith(catalogUrl, "/catalog.xml")) {

            this.bkboMode = false;

            this.baseUrl = catalogUrl;
            int startLetzterPfadIdx = StringUtil2.lastIndexOf(catalogUrl, "/", null);
            this.baseUrl = StringUtil2.substring(this.baseUrl, 0, startLetzterPfadIdx+1);

            // These calls must come after baseUrl is set, because resolveUrl builds from it.
            this.m_tocUri = resolveUrl("../menu/"+Application.getConfig().getTocFilename(), null);
            this.newProductsUri = resolveUrl("../menu/new_products.txt", null);

            Log.debug("CatalogModel", "- mode direkt: "+this.baseUrl);

        } else if (StringUtil2.indexOf(catalogUrl, ".do?", null) >= 0 && StringUtil2.indexOf(catalogUrl, "catalogid=", null) >= 0) {

            // Bkbo mode covers a .do? query URL with catalogid=. The whole URL is kept as baseUrl,
            // and further files are addressed by path and f query parameters instead of by
            // directory.
            this.bkboMode = true;
            this.baseUrl = catalogUrl;

            Log.debug("CatalogModel", "- mode bkbo");

            // If the URL already selects catalog.xml, the menu URLs are made by swapping
            // f=catalog.xml for the menu file and path=xml for path=menu. baseUrl then keeps the
            // catalog.xml parameters.
            if (StringUtil2.indexOf(catalogUrl, "f=catalog.xml", null)>0) {

                Log.debug("CatalogModel", "- mode bkbo - direct link to catalog.xml");

                this.m_tocUri = catalogUrl;
                this.m_tocUri = UrlUtil.replace(
                        this.m_tocUri,
                        "f=catalog.xml",
                        "f=" + Application.getConfig().getTocFilename()
                );
                this.m_tocUri = UrlUtil.replace(
                        this.m_tocUri,
                        "path=xml",
                        "path=menu"
                );

                this.newProductsUri = catalogUrl;
                this.newProductsUri = UrlUtil.replace(
                        this.newProductsUri,
                        "f=catalog.xml",
                        "f=new_products.txt"
                );
                this.newProductsUri = UrlUtil.replace(
                        this.newProductsUri,
                        "path=xml",
                        "path=menu"
                );

            } else {

                // Otherwise the parameters are appended. For example, a URL ending in catalogid=7
                // gets &path=menu&f=... for the menus and &path=xml&f=catalog.xml for the fetch,
                // while baseUrl stays the bare URL.
                this.m_tocUri = catalogUrl + "&path=menu&f=" + Application.getConfig().getTocFilename();
                this.newProductsUri = catalogUrl + "&path=menu&f=new_products.txt";

                // Only the local copy changes here; baseUrl was already fixed above.
                catalogUrl = catalogUrl + "&path=xml&f=catalog.xml";
                Log.debug("CatalogModel", "- mode bkbo - assembled link to catalog.xml: " + catalogUrl);

                Log.debug("CatalogModel", "- mode bkbo - saved baseurl cat_url: " + this.baseUrl);
            }
        } else {
            this.bkboMode = false;

            Log.debug("CatalogModel", "- no bkbo - try to end with /xml/catalog.xml ");

            if (!UrlUtil.endsWith(catalogUrl, "/")) {
                catalogUrl = catalogUrl + "/";
                Log.debug("CatalogModel", "- add / " + catalogUrl);
            }

            if (!UrlUtil.endsWith(catalogUrl, "xml/")) {
                catalogUrl = catalogUrl + "xml/";
                Log.debug("CatalogModel", "- add xml/ " + catalogUrl);
            }

            // baseUrl is set before the two resolveUrl calls below, which depend on it.
            this.baseUrl = catalogUrl;

            catalogUrl = catalogUrl + "catalog.xml";

            this.m_tocUri = resolveUrl("../menu/"+Application.getConfig().getTocFilename(), null);
            this.newProductsUri = resolveUrl("../menu/new_products.txt", null);

            Log.debug("CatalogModel", "- assembled path to catalog.xml is " + catalogUrl);
        }

        // The fetch starts with the final URL, which in two of the three modes differs from the
        // one passed in.
        this.reader = FileLoaderFactory.create().loadString(catalogUrl, 1);
    }
    
    /**
     * Promotes a reader error into the sticky loadError flag. Before loadCatalog, with a null
     * reader and no flag set, it returns false.
     */
    public boolean hasLoadError() {
        if (this.loadError) return this.loadError;

        if (this.reader != null && this.reader.hasError()) {
            this.loadError = true;
        }

        return this.loadError;
    }
    
    /**
     * The three error checks split the reader's error code. 403 goes only to isAuthError, exactly
     * -5 only to isReaderTimedOut, and other codes from 400 to 599 to isHttpError. All three are
     * false without a reader or an error, which includes the time after parse drops the reader.
     */
    public boolean isHttpError() {
        return this.reader != null &&
                this.reader.hasError() &&
                this.reader.getErrorCode() >= 400 &&
                this.reader.getErrorCode() <= 599 &&
                this.reader.getErrorCode() != 403;
    }
    
    public boolean isAuthError() {
        return this.reader != null &&
                this.reader.hasError() &&
                this.reader.getErrorCode() == 403;
    }
    
    public boolean isReaderTimedOut() {
        return this.reader != null &&
                this.reader.hasError() &&
                this.reader.getErrorCode() == -5;
    }
    
    /**
     * Returns false before loadCatalog, after a null URL and after parse, because each of these
     * leaves reader null.
     */
    public boolean available() {
        if (this.reader != null) {
            return this.reader.available();
        } else {
            return false;
        }
    }
    
    /**
     * A null return means one of three things: the load failed, the text is not there yet, or
     * parsing succeeded. A string return names the first problem found. Once parseXml has run, the
     * reader is cleared and dropped, so a repeat call returns null without parsing again. Calling
     * available() first tells waiting apart from done.
     */
    public String parse(Vector2 maxImageSize) {
        if (this.hasLoadError()) {
            return null;
        } else if (!this.available()) {
            return null;
        } else {
            String res = this.parseXml(
                    this.reader.getString(),
                    maxImageSize
            );
            this.reader.clear();
            this.reader = null;
            return res;
        }
    }
    
    /**
     * Checks the required sections, then fills state in a fixed order. The dictionary comes before
     * the structure because prefer_level sets the preference that the level choice reads. The
     * structure comes before createOverlays, which numbers overlays after the final level count.
     * Both come before the mapping, because each PageModel receives both description arrays.
     * Errors come back as short strings, and null means success.
     */
    private String parseXml(String raw, Vector2 maxDisplaySize) {
        if (raw == null) return "error loading catalog.xml";

        XmlNode root;
        try {
            // Parser exceptions become an error string. A root of an unexpected node type, by
            // contrast, is thrown to the caller below.
            root = XmlNode.parse(raw);
        } catch (Throwable e) {
            return "catalog.xml parse error: " + XmlUtil.str(haxe.Exception.caught(e).unwrap());
        }

        if (root == null) {
            return "catalog.xml parse error";
        }

        XmlNode xml = root.firstElement();
        if (xml == null) {
            return "catalog.xml parse error missing root element";
        }

        // Only document and element nodes pass; anything else throws instead of returning an error
        // string.
        if (xml.nodeType != XmlNode.DOCUMENT && xml.nodeType != XmlNode.ELEMENT) {
            throw haxe.Exception.thrown("Invalid nodeType " + XmlUtil.nodeTypeName(xml.nodeType));
        }

        // These four checks return the bare name of the missing element, so a catalog without a
        // mapping section yields "mapping".
        if (!XmlUtil.hasElement(xml, "structure")) {
            return "structure";
        }

        if (!XmlUtil.hasElement(XmlElementLookup.first(xml, "structure"), "detaillevel")) {
            return "detaillevel";
        }

        if (!XmlUtil.hasElement(xml, "mapping")) {
            return "mapping";
        }

        if (!XmlUtil.hasElement(XmlElementLookup.first(xml, "mapping"), "range")) {
            return "range";
        }

        String preferredLevel;

        // Known prefer_level values are raster or rasterfari for preferenceRaster, large for
        // preferenceLarge and pdf for preferencePdf. Any other value is logged and the preference
        // keeps its current value. Without a dictionary section the preference is left alone.
        if (XmlUtil.hasElement(xml, "dictionary")) {
            this.parseDictionary(XmlElementLookup.first(xml, "dictionary"));
            preferredLevel = (String)this.dictionary.get("prefer_level");
            if (preferredLevel != null) {
                if (    ValueConverter.areEqual(preferredLevel, "raster")
                        ||
                        ValueConverter.areEqual(preferredLevel, "rasterfari")) {
                    this.preference = this.preferenceRaster;
                } else if (    ValueConverter.areEqual(preferredLevel, "large")
                        ) {
                    this.preference = this.preferenceLarge;
                } else if (    ValueConverter.areEqual(preferredLevel, "pdf")
                        ) {
                    this.preference = this.preferencePdf;
                } else {
                    Log.warn("CatalogModel", "ignore unknown prefer_level: " + preferredLevel);
                }
            }
        }

        // The structure element is looked up again in each call. The first match is used, so a
        // second structure element is ignored.
        String rv = this.parseStructure(
                XmlElementLookup.first(xml, "structure"),
                maxDisplaySize
        );

        // A structure error returns before overlays or pages exist, so pages stays null.
        if (rv != null) return rv;

        // Overlays must exist before parseMapping, which hands overlayDescriptions to each new
        // PageModel.
        this.createOverlays();

        rv = this.parseArticle(XmlElementLookup.first(xml, "structure"));
        if (rv != null) return rv;

        // parseMapping reads imageDescriptions for the preview URLs, so it has to run after
        // parseStructure.
        rv = this.parseMapping(XmlElementLookup.first(xml, "mapping"));
        if (rv != null) return rv;

        // Density scaling runs last, after parseStructure has chosen the page size: 1000 x 1400 at
        // density 2 becomes 2000 x 2800. A mapping error returns before this step and leaves the
        // size unscaled.
        double scaleToRetina = Application.getConfig().getDensity();
        this.pageWidth = this.pageWidth*scaleToRetina;
        this.pageHeight = scaleToRetina*this.pageHeight;

        // The dump reads detailLevelCount, which parseStructure left equal to
        // imageDescriptions.length.
        Log.debug("CatalogModel", "dump " + this.detailLevelCount);
        int detailLevelCount = this.detailLevelCount;
        for (int i = 0; i < detailLevelCount; i++) {
            Log.debug("CatalogModel", "DumpLevel: "+this.imageDescriptions[i].toString());
        }

        return null;
    }

    /**
     * Replaces the dictionary only when at least one string child exists, so a dictionary section
     * without strings keeps the earlier entries. Entries lacking id or value are skipped, and each
     * kept pair is stored as strings under its id.
     */
    private void parseDictionary(XmlNode dictXML) {

        if (XmlUtil.hasElement(dictXML, "string")) {
            this.dictionary = new AnnotationMap();
            PropertyWriter it = XmlChildren.named(dictXML, "string");

            for (int i = 0; i < it.length; i++) {
                XmlNode x = (XmlNode) it.get(i);
                if (XmlAttrCheck.has(x, "id") && 
                        XmlAttrCheck.has(x, "value")) {

                    this.dictionary.set(
                            XmlUtil.str(XmlAttrValue.get(x, "id")),
                            XmlUtil.str(XmlAttrValue.get(x, "value")));
                }
            }
        }
    }

    /**
     * Resolves the map URL, collects the detaillevel elements by name, builds a description for
     * each available level and chooses a single top level among glyph, PDF and large. It writes
     * imageDescriptions, the page size, minPageWidth, minPageHeight and mapScaleFactor. It returns
     * an error string on the first invalid element or size, and null on success.
     */
    private String parseStructure(XmlNode xml, Vector2 maxDisplaySize) {

        // The map defaults apply unless page_xml_path is present. The filename, additional path
        // and absolute flag are read only in that case, so on their own they are ignored.
        String maps_path = "../maps/";
        String maps_filename = "bk_";
        String use_absolute_maps_path = "false";
        if (XmlAttrCheck.has(xml, "page_xml_path")) {
            maps_path = XmlAttrValue.get(xml, "page_xml_path");

            if (XmlAttrCheck.has(xml, "page_xml_filename")) {
                maps_filename = XmlAttrValue.get(xml, "page_xml_filename");
            }

            if (XmlAttrCheck.has(xml, "additional_page_xml_path")) {
                this.additionalPageXmlPath = XmlAttrValue.get(xml, "additional_page_xml_path");
            }

            if (XmlAttrCheck.has(xml, "use_absolute_maps_path")) {
                use_absolute_maps_path = XmlAttrValue.get(xml, "use_absolute_maps_path");
            }
        }

        if (ValueConverter.areEqual("true", use_absolute_maps_path)) {
            this.mapUrl = resolveUrl(null, maps_path);
        } else {
            this.mapUrl = resolveUrl(maps_path, null);
        }
        if (UrlUtil.endsWith(this.mapUrl, "/") == false && this.bkboMode == false) {
            this.mapUrl += "/";
        }
        this.mapUrl += maps_filename;

        PropertyWriter it = XmlChildren.named(xml, "detaillevel");

        XmlNode thumb_detaillevel_element = null;
        XmlNode normal_detaillevel_element = null;
        XmlNode normal_app_detaillevel_element = null;
        XmlNode large_detaillevel_element = null;
        XmlNode norm_bgh_detaillevel_element = null;
        XmlNode norm_bgi_detaillevel_element = null;

        XmlNode pdf_detaillevel_element = null;

        // Every detaillevel element, whatever its name, must carry name, width, height, path or
        // absolute_path, filename and extension; the first gap returns detaillevel.<attribute>.
        // Names outside the listed ones are then ignored, and a repeated name keeps the last
        // element.
        for (int i = 0; i < it.length; i++) {
            XmlNode item = (XmlNode) it.get(i);
            if (!XmlAttrCheck.has(item, "name")) {
                return "detaillevel.name";
            }

            if (!XmlAttrCheck.has(item, "width")) {
                return "detaillevel.width";
            }

            if (!XmlAttrCheck.has(item, "height")) {
                return "detaillevel.height";
            }

            if (!XmlAttrCheck.has(item, "path") && !XmlAttrCheck.has(item, "absolute_path")) {
                return "detaillevel.path/absolute_path";
            }

            if (!XmlAttrCheck.has(item, "filename")) {
                return "detaillevel.filename";
            }

            if (!XmlAttrCheck.has(item, "extension")) {
                return "detaillevel.extension";
            }

            // The name attribute is compared again in each branch. An element matches at most one
            // branch.
            if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "thumb")) {
                thumb_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "normal")) {
                normal_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "normal_app")) {

                // normal_app fills the normal slot only while nothing has filled it yet, and a
                // later normal element overrides it. So normal wins in any order, and the first
                // normal_app stands in when there is no normal element.
                if (normal_detaillevel_element == null) {
                    normal_detaillevel_element = item;
                }

                normal_app_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "large")) {
                large_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "norm_bgh_app")) {
                norm_bgh_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "norm_bgi_app")) {

                // The same rule applies here. norm_bgh_app wins, the first norm_bgi_app stands in
                // when it is absent, and the last bgi element is also kept for the offline
                // fallback.
                if (norm_bgh_detaillevel_element == null) {
                    norm_bgh_detaillevel_element = item;
                }

                norm_bgi_detaillevel_element = item;
            } else if (ValueConverter.areEqual(XmlAttrValue.get(item, "name"), "pdf_app")) {
                pdf_detaillevel_element = item;
            }
        }

        // The counter restarts here. Each built level takes the current value as its index and
        // then bumps it, so without a thumb the normal level gets index 0.
        this.detailLevelCount = 0;
        SingleImageDesc thumbImageDescription = null;
        if (thumb_detaillevel_element != null) {

            // The thumb size also becomes minPageWidth and minPageHeight, which the reflective
            // getters expose.
            this.minPageWidth = ValueConverter.toInt(
                    XmlUtil.parseInt(
                            XmlAttrValue.get(thumb_detaillevel_element, "width")));
            this.minPageHeight = ValueConverter.toInt(
                    XmlUtil.parseInt(
                            XmlAttrValue.get(thumb_detaillevel_element, "height")));

            // The path attribute is passed only when present, otherwise null, so resolveUrl picks
            // whichever of path and absolute_path exists according to the current mode.
            thumbImageDescription = 
                    new SingleImageDesc(
                            this.detailLevelCount,
                            ValueConverter.toStr(
                                    XmlAttrValue.get(thumb_detaillevel_element, "name")
                            ),
                            this.minPageWidth,
                            this.minPageHeight,
                            ValueConverter.toStr(
                                    resolveUrl(
                                            XmlAttrCheck.has(thumb_detaillevel_element, "path")
                                                    ?XmlAttrValue.get(thumb_detaillevel_element, "path")
                                                    :null,
                                            XmlAttrCheck.has(thumb_detaillevel_element, "absolute_path")
                                                    ?XmlAttrValue.get(thumb_detaillevel_element, "absolute_path")
                                                    :null
                                    )
                            ),
                            ValueConverter.toStr(XmlAttrValue.get(thumb_detaillevel_element, "filename")),
                            ValueConverter.toStr(XmlAttrValue.get(thumb_detaillevel_element, "extension")),
                            ValueConverter.toStr(null),
                            ValueConverter.toBool(Boolean.TRUE),
                            1
                    );

            this.detailLevelCount++;
        }

        ImageDescription2 normalImageDescription = null;
        // The normal level is built the same way as the thumb. It differs only in the flag and the
        // trailing number passed to the constructor.
        if (normal_detaillevel_element != null) {
            normalImageDescription = 
                    new SingleImageDesc(
                            this.detailLevelCount,
                            ValueConverter.toStr(
                                    XmlAttrValue.get(normal_detaillevel_element, "name")
                            ),
                            ValueConverter.toInt(
                                    XmlUtil.parseInt(
                                            XmlAttrValue.get(normal_detaillevel_element, "width")
                                    )
                            ),             
                            ValueConverter.toInt(
                                    XmlUtil.parseInt(
                                            XmlAttrValue.get(normal_detaillevel_element, "height")
                                    )
                            ),
                            ValueConverter.toStr(
                                    resolveUrl(
                                            XmlAttrCheck.has(normal_detaillevel_element, "path")
                                                    ?XmlAttrValue.get(normal_detaillevel_element, "path")
                                                    :null,
                                            XmlAttrCheck.has(normal_detaillevel_element, "absolute_path")
                                                    ?XmlAttrValue.get(normal_detaillevel_element, "absolute_path")
                                                    :null
                                    )
                            ),
                            ValueConverter.toStr(XmlAttrValue.get(normal_detaillevel_element, "filename")),
                            ValueConverter.toStr(XmlAttrValue.get(normal_detaillevel_element, "extension")),
                            ValueConverter.toStr(null),
                            ValueConverter.toBool(Boolean.FALSE),
                            2
                    );

            // offline and the normal images are missing: fall back to normal_app
            if (FileUtil.isOfflineAndNotExisting(normalImageDescription.getResourceUri("1"))) {

                // The fallback keeps the same index, because the counter is bumped only after
                // either choice. Only the resource for page id 1 is probed. If normal_app is
                // absent, the normal description is kept as built.
                if (normal_app_detaillevel_element != null) {
                    normalImageDescription = 
                            new SingleImageDesc(
                                    this.detailLevelCount,
                                    ValueConverter.toStr(
                                            XmlAttrValue.get(normal_app_detaillevel_element, "name")
                                    ),
                                    ValueConverter.toInt(
                                            XmlUtil.parseInt(
                                                    XmlAttrValue.get(normal_app_detaillevel_element, "width")
                                            )
                                    ),
                                    ValueConverter.toInt(
                                            XmlUtil.parseInt(
                                                    XmlAttrValue.get(normal_app_detaillevel_element, "height")
                                            )
                                    ),
                                    ValueConverter.toStr(
                                            resolveUrl(
                                                    XmlAttrCheck.has(normal_app_detaillevel_element, "path")
                                                            ?XmlAttrValue.get(normal_app_detaillevel_element, "path")
                                                            :null,
                                                    XmlAttrCheck.has(normal_app_detaillevel_element, "absolute_path")
                                                            ?XmlAttrValue.get(normal_app_detaillevel_element, "absolute_path")
                                                            :null
                                            )
                                    ),
                                    ValueConverter.toStr(XmlAttrValue.get(normal_app_detaillevel_element, "filename")),
                                    ValueConverter.toStr( XmlAttrValue.get(normal_app_detaillevel_element, "extension")),
                                    ValueConverter.toStr(null),
                                    ValueConverter.toBool(Boolean.FALSE),
                                    2
                            );
                }
            }

            this.detailLevelCount++;
        }

        ImageDescription2 normalBgi = null;
        // The bgh/bgi description is never a level of its own and does not bump the counter. It is
        // used only inside the glyph level below and is dropped when that level is not built.
        if (norm_bgh_detaillevel_element != null) {
            normalBgi = 
                    new SingleImageDesc(
                            this.detailLevelCount,
                            ValueConverter.toStr(
                                    XmlAttrValue.get(norm_bgh_detaillevel_element, "name")
                            ),
                            ValueConverter.toInt(
                                    XmlUtil.parseInt(
                                            XmlAttrValue.get(norm_bgh_detaillevel_element, "width")
                                    )
                            ),
                            ValueConverter.toInt(
                                    XmlUtil.parseInt(
                                            XmlAttrValue.get(norm_bgh_detaillevel_element, "height")
                                    )
                            ),
                            ValueConverter.toStr(
                                    resolveUrl(
                                            XmlAttrCheck.has(norm_bgh_detaillevel_element, "path")
                                                    ?XmlAttrValue.get(norm_bgh_detaillevel_element, "path")
                                                    :null,
                                            XmlAttrCheck.has(norm_bgh_detaillevel_element, "absolute_path")
                                                    ?XmlAttrValue.get(norm_bgh_detaillevel_element, "absolute_path")
                                                    :null
                                    )
                            ),
                            ValueConverter.toStr(XmlAttrValue.get(norm_bgh_detaillevel_element, "filename")),
                            ValueConverter.toStr(XmlAttrValue.get(norm_bgh_detaillevel_element, "extension")),
                            ValueConverter.toStr(null),
                            ValueConverter.toBool(Boolean.FALSE),
                            3
                    );

            // offline and the bgh images are missing: fall back to norm_bgi_app
            if (FileUtil.isOfflineAndNotExisting(normalBgi.getResourceUri("1"))) {

                if (norm_bgi_detaillevel_element != null) {
                    normalBgi = 
                            new SingleImageDesc(
                                    this.detailLevelCount,
                                    ValueConverter.toStr(
                                            XmlAttrValue.get(norm_bgi_detaillevel_element, "name")
                                    ),
                                    ValueConverter.toInt(
                                            XmlUtil.parseInt(
                                                    XmlAttrValue.get(norm_bgi_detaillevel_element, "width")
                                            )
                                    ),
                                    ValueConverter.toInt(
                                            XmlUtil.parseInt(
                                                    XmlAttrValue.get(norm_bgi_detaillevel_element, "height")
                                            )
                                    ),
                                    ValueConverter.toStr(
                                            resolveUrl(
                                                    XmlAttrCheck.has(norm_bgi_detaillevel_element, "path")
                                                            ?XmlAttrValue.get(norm_bgi_detaillevel_element, "path")
                                                            :null,
                                                    XmlAttrCheck.has(norm_bgi_detaillevel_element, "absolute_path")
                                                            ?XmlAttrValue.get(norm_bgi_detaillevel_element, "absolute_path")
                                                            :null
                                            )
                                    ),
                                    ValueConverter.toStr(XmlAttrValue.get(norm_bgi_detaillevel_element, "filename")),
                                    ValueConverter.toStr(XmlAttrValue.get(norm_bgi_detaillevel_element, "extension")),
                                    ValueConverter.toStr(null),
                                    ValueConverter.toBool(Boolean.FALSE),
                                    3
                            );
                }
            }
        }

        // The glyph level needs the bgh/bgi description, all three glyph elements, and the
        // glyph_tiles attributes src, topLayerSrc, width, height and tileSize. Any gap turns it
        // off without an error.
        boolean has_rasterfari_full = normalBgi != null
                && XmlUtil.hasElement(xml, "glyph_pages")
                && XmlUtil.hasElement(xml, "glyph_textures")
                && XmlUtil.hasElement(xml, "glyph_tiles");

        if (has_rasterfari_full) {
            XmlNode flowtilescfg = XmlElementLookup.first(xml, "glyph_tiles");
            if (XmlAttrCheck.has(flowtilescfg, "src")
                    && XmlAttrCheck.has(flowtilescfg, "topLayerSrc")
                    && XmlAttrCheck.has(flowtilescfg, "width")
                    && XmlAttrCheck.has(flowtilescfg, "height")
                    && XmlAttrCheck.has(flowtilescfg, "tileSize")
                    ) {
                has_rasterfari_full = true;

            } else {
                has_rasterfari_full = false;
            }
        }

        ImageDescription rasterfari_image_description = null;
        int rasterPageStyleWidth = 0;
        int rasterPageStyleHeight = 0;
        // Inside this block the glyph page size is read. It stays set even when the level itself
        // is not built later.
        if (has_rasterfari_full) {

            XmlNode page_desc = XmlElementLookup.first(xml, "glyph_pages");
            XmlNode texture_desc = XmlElementLookup.first(xml, "glyph_textures");
            XmlNode flowtilescfg = XmlElementLookup.first(xml, "glyph_tiles");

            // Each variant is usable only when its page source and all three matching texture
            // attributes exist. The retina set is also dropped when, offline, its file for page 1
            // is missing.
            boolean has_no_retina = XmlAttrCheck.has(page_desc, "src");
            boolean has_retina = XmlAttrCheck.has(page_desc, "srcRetina");

            if (!XmlAttrCheck.has(texture_desc, "imageSrc")) {
                has_no_retina = false;
            }

            if (!XmlAttrCheck.has(texture_desc, "dataSrc")) {
                has_no_retina = false;
            }

            if (!XmlAttrCheck.has(texture_desc, "nofTextures")) {
                has_no_retina = false;
            }

            if (!XmlAttrCheck.has(texture_desc, "imageSrcRetina")) {
                has_retina = false;
            }

            if (!XmlAttrCheck.has(texture_desc, "dataSrcRetina")) {
                has_retina = false;
            }

            if (!XmlAttrCheck.has(texture_desc, "nofTexturesRetina")) {
                has_retina = false;
            }

            if (!has_retina) {
                Log.warn("CatalogModel", "Retina Rasterfari not available in CatalogModel");
            } else {
                // The [id] placeholder is filled with 1 to probe the first page.
                String srcTest = UrlUtil.replace(
                        resolveUrl(
                                XmlAttrValue.get(page_desc, "srcRetina"),
                                null
                        ),
                        "[id]",
                        "1"
                );

                if (FileUtil.isOfflineAndNotExisting(srcTest)) {
                    has_retina = false;
                }
            }

            // These two sizes also feed the size check against the large level and the page size
            // fallback further down.
            rasterPageStyleWidth = ValueConverter.toInt(
                    XmlUtil.parseInt(
                            XmlAttrValue.get(flowtilescfg, "width")
                    )
            );
            rasterPageStyleHeight = ValueConverter.toInt(
                    XmlUtil.parseInt(
                            XmlAttrValue.get(flowtilescfg, "height")
                    )
            );
            // Retina is wanted when the display, scaled by density, exceeds the tile page size in
            // either direction. For example, a 1200 x 900 display at density 2 is 2400 wide,
            // beyond a 2000-wide page, so retina is wanted.
            double scaleToRetina = Application.getConfig().getDensity();
            boolean dimension_forces_retina = false;
            if (maxDisplaySize.x * scaleToRetina > rasterPageStyleWidth
                    || scaleToRetina * maxDisplaySize.y > rasterPageStyleHeight) {
                dimension_forces_retina = true;
            }

            String pageSrc;
            String textureImageSrc;
            String textureDataSrc;
            boolean use_retina;
            // The choice order is retina if present and wanted, else standard if present, else
            // retina if that is all there is. With neither set, the whole parse fails with an
            // error string.
            if (has_retina && dimension_forces_retina) {
                Log.debug("CatalogModel", "Retina");
                pageSrc = resolveUrl(XmlAttrValue.get(page_desc, "srcRetina"), null);
                textureImageSrc = resolveUrl(XmlAttrValue.get(texture_desc, "imageSrcRetina"), null);
                textureDataSrc = resolveUrl(XmlAttrValue.get(texture_desc, "dataSrcRetina"), null);
                use_retina = true;
            } else if (has_no_retina) {
                Log.debug("CatalogModel", "Use no retina");
                pageSrc = resolveUrl(XmlAttrValue.get(page_desc, "src"), null);
                textureImageSrc = resolveUrl(XmlAttrValue.get(texture_desc, "imageSrc"), null);
                textureDataSrc = resolveUrl(XmlAttrValue.get(texture_desc, "dataSrc"), null);
                use_retina = false;
            } else if (has_retina){
                Log.debug("CatalogModel", "We do not want retina but only retina is available");
                pageSrc = resolveUrl(XmlAttrValue.get(page_desc, "srcRetina"), null);
                textureImageSrc = resolveUrl(XmlAttrValue.get(texture_desc, "imageSrcRetina"), null);
                textureDataSrc = resolveUrl(XmlAttrValue.get(texture_desc, "dataSrcRetina"), null);
                use_retina = true;
            } else {
                return "nonRetinaAvailable not avail";
            }

            // the glyph level is only used when the first glyph page is reachable
            if (!FileUtil.isOfflineAndNotExisting(UrlUtil.replace(pageSrc, "[id]", "1"))) {

                // If the probe of page 1 fails, the glyph level is skipped without an error.
                // rasterPageStyleWidth and rasterPageStyleHeight are already set, though, and
                // still drive the size check against large and the page size.
                String name = ValueConverter.toStr("rasterfari_bg_tiles ");
                String bgBasePath = ValueConverter.toStr(
                        resolveUrl(
                                XmlAttrValue.get(flowtilescfg, "src"),
                                null
                        )
                );

                int bgBaseTileSize = ValueConverter.toInt(
                        XmlUtil.parseInt(
                                XmlAttrValue.get(flowtilescfg, "tileSize")
                        )
                );

                // Both tile sets share the glyph page size. The background tile edge comes from
                // the tileSize attribute, while the foreground one is fixed at 512.
                TiledImageDescription bgTiles = 
                        new TiledImageDescription(
                                11,
                                name,
                                rasterPageStyleWidth,
                                rasterPageStyleHeight,
                                bgBasePath,
                                bgBaseTileSize,
                                3
                        );

                String name_rasterfari_fg_tiles = ValueConverter.toStr("rasterfari_fg_tiles ");
                String fgBasePath = ValueConverter.toStr(
                        resolveUrl(
                                XmlAttrValue.get(flowtilescfg, "topLayerSrc"),
                                null
                        )
                );

                TiledImageDescription fg_overlay_tiles = 
                        new TiledImageDescription(
                                12,
                                name_rasterfari_fg_tiles,
                                rasterPageStyleWidth,
                                rasterPageStyleHeight,
                                fgBasePath,
                                512,
                                3
                        );

                // The glyph level bundles the bgh/bgi description, both tile sets and the chosen
                // page and texture sources, and records whether the retina set was picked.
                rasterfari_image_description = 
                        new ImageDescription(
                                this.detailLevelCount,
                                ValueConverter.toStr("glyph_page"),
                                rasterPageStyleWidth,
                                rasterPageStyleHeight,
                                ValueConverter.toBool(Boolean.valueOf(use_retina)),
                                normalBgi,
                                bgTiles,
                                null, 
                                fg_overlay_tiles,
                                ValueConverter.toStr(pageSrc),
                                ValueConverter.toStr(textureImageSrc),
                                ValueConverter.toStr(textureDataSrc),
                                ValueConverter.toInt(
                                        XmlUtil.parseInt(
                                                XmlAttrValue.get(flowtilescfg, "tileSize")
                                        )
                                ),
                                0
                        );

                this.detailLevelCount++;
            }
        }

        // width and height are already required by the detaillevel check, so the attribute guards
        // below always pass.
        int largeWidth = 0;
        int largeHeight = 0;
        SingleImageDesc largeImageDescription = null;
        if (large_detaillevel_element != null) {
            if (XmlAttrCheck.has(large_detaillevel_element, "width")) {
                largeWidth = ValueConverter.toInt(XmlUtil.parseInt(XmlAttrValue.get(large_detaillevel_element, "width")));
            }
            if (XmlAttrCheck.has(large_detaillevel_element, "height")) {
                largeHeight = ValueConverter.toInt(XmlUtil.parseInt(XmlAttrValue.get(large_detaillevel_element, "height")));
            }

            // The large level must match the glyph page size whenever glyph_tiles supplied a size,
            // even when the glyph level itself was skipped. For example, 2000 x 2800 tiles with a
            // 1000 x 1400 large level return raster.large size mismatch.
            if (rasterPageStyleWidth > 0 && rasterPageStyleHeight > 0
                    && (rasterPageStyleWidth != largeWidth || rasterPageStyleHeight != largeHeight)) {
                return "raster.large size mismatch";
            }

            // A width or height of 0 or below ends parsing with an error.
            if (largeWidth <= 0 || largeHeight <= 0) {
                return "large.size.width.height.error";
            }

            String largeName;
            // The level is labelled with the node's nodeName, not its name attribute. A document
            // node gets the label Document, and any other non-element node type throws.
            if (large_detaillevel_element.nodeType == XmlNode.DOCUMENT) {
                largeName = "Document";
            } else {
                if (large_detaillevel_element.nodeType != XmlNode.ELEMENT) {
                    throw haxe.Exception.thrown("Bad node type, expected Element but found "
                            + XmlUtil.nodeTypeName(large_detaillevel_element.nodeType));
                }
                largeName = large_detaillevel_element.nodeName;
            }

            largeImageDescription = 
                    new SingleImageDesc(
                            this.detailLevelCount,
                            ValueConverter.toStr(largeName),
                            largeWidth,
                            largeHeight,
                            ValueConverter.toStr(
                                    resolveUrl(
                                            XmlAttrCheck.has(large_detaillevel_element, "path")
                                                    ?XmlAttrValue.get(large_detaillevel_element, "path")
                                                    :null,
                                            XmlAttrCheck.has(large_detaillevel_element, "absolute_path")
                                                    ?XmlAttrValue.get(large_detaillevel_element, "absolute_path")
                                                    :null
                                    )
                            ),
                            ValueConverter.toStr(XmlAttrValue.get(large_detaillevel_element, "filename")),
                            ValueConverter.toStr(XmlAttrValue.get(large_detaillevel_element, "extension")),
                            ValueConverter.toStr(null),
                            ValueConverter.toBool(Boolean.FALSE),
                            3
                    );

            this.detailLevelCount++;
        }

        PdfImageResource pdfImageDescription = null;
        if (pdf_detaillevel_element != null) {
            // The PDF level is built only when the config reports that PDF rendering is possible;
            // otherwise it is logged and ignored.
            if (Application.getConfig().getPDFRenderPossible()) {
                int pdfWidth = 0;
                if (XmlAttrCheck.has(pdf_detaillevel_element, "width")) {
                    pdfWidth = ValueConverter.toInt(XmlUtil.parseInt(XmlAttrValue.get(pdf_detaillevel_element, "width")));
                }
                int pdfHeight = 0;
                if (XmlAttrCheck.has(pdf_detaillevel_element, "height")) {
                    pdfHeight = ValueConverter.toInt(XmlUtil.parseInt(XmlAttrValue.get(pdf_detaillevel_element, "height")));
                }

                // without a configured tile size the larger page side is used
                int pdfTileSize = Application.getConfig().getPDFTileSize();
                // For example, with no configured tile size and a 1240 x 1754 PDF level, the tile
                // size is 1754. A configured size of 512 is used as given.
                int tileSize = pdfTileSize <= 0 ? (pdfWidth > pdfHeight ? pdfWidth : pdfHeight) : pdfTileSize;

                double scaleToRetina = Application.getConfig().getDensity();
                boolean use_retina;
                // Retina stays off only when the scaled display fits the PDF size in both
                // directions. A 1024 x 768 display at density 1 against 1240 x 1754 stays
                // standard; at density 2 it is 2048 wide and turns retina on.
                if (!(maxDisplaySize.x * scaleToRetina > pdfWidth) && !(maxDisplaySize.y * scaleToRetina > pdfHeight)) {
                    Log.debug("CatalogModel",
                            "We do not want PDF retina: (" + ValueConverter.toStr(maxDisplaySize.x * scaleToRetina)
                            + " x " + ValueConverter.toStr(maxDisplaySize.y * scaleToRetina)
                            + ") < " + largeWidth + "x" + largeHeight + " (" + ValueConverter.toStr(scaleToRetina) + ")");
                    use_retina = false;
                } else {
                    Log.debug("CatalogModel",
                            "We want to use PDF retina: " + XmlUtil.str(maxDisplaySize) + " > " + largeWidth + "x"
                            + largeHeight + "   (" + ValueConverter.toStr(scaleToRetina) + ")");
                    use_retina = true;
                }

                // A retina attribute overrides that choice. Any value other than true turns retina
                // off.
                if (XmlAttrCheck.has(pdf_detaillevel_element, "retina")) {
                    use_retina = ValueConverter.areEqual(XmlAttrValue.get(pdf_detaillevel_element, "retina"), "true");
                    Log.info("CatalogModel", "Overwrite PDF retina to " + XmlUtil.str(use_retina));
                }

                // A PDF level without a positive width and height is dropped without an error,
                // after the retina choice has been logged.
                if (pdfWidth > 0 && pdfHeight > 0) {
                    String pdfName;
                    if (pdf_detaillevel_element.nodeType == XmlNode.DOCUMENT) {
                        pdfName = "Document";
                    } else {
                        if (pdf_detaillevel_element.nodeType != XmlNode.ELEMENT) {
                            throw haxe.Exception.thrown("Bad node type, expected Element but found "
                                    + XmlUtil.nodeTypeName(pdf_detaillevel_element.nodeType));
                        }
                        pdfName = pdf_detaillevel_element.nodeName;
                    }

                    pdfImageDescription = 
                            new PdfImageResource(
                                    this.detailLevelCount,
                                    ValueConverter.toStr(pdfName),
                                    pdfWidth,
                                    pdfHeight,
                                    ValueConverter.toStr(
                                            resolveUrl(
                                                    XmlAttrCheck.has(pdf_detaillevel_element, "path")
                                                            ?XmlAttrValue.get(pdf_detaillevel_element, "path")
                                                            :null,
                                                    XmlAttrCheck.has(pdf_detaillevel_element, "absolute_path")
                                                            ?XmlAttrValue.get(pdf_detaillevel_element, "absolute_path")
                                                            :null
                                            )
                                    ),
                                    ValueConverter.toStr(XmlAttrValue.get(pdf_detaillevel_element, "filename")),
                                    ValueConverter.toStr(XmlAttrValue.get(pdf_detaillevel_element, "extension")),
                                    ValueConverter.toStr(null),
                                    tileSize,
                                    ValueConverter.toBool(Boolean.valueOf(use_retina)),
                                    4
                            );

                    this.detailLevelCount++;
                }
            } else {
                Log.warn("CatalogModel", "PDF level found but pdf rendering not possible on this plattform");
            }
        }

        // only one of large, pdf and raster is kept as highest level
        if (largeImageDescription != null && pdfImageDescription != null) {
            // Large against PDF: large survives only with preference large. With any other
            // preference the PDF level is kept.
            if (this.preference != this.preferenceLarge) {
                Application.getConfig().getPreferLevelPDF();
                largeImageDescription = null;
            } else {
                pdfImageDescription = null;
            }
        }

        if (rasterfari_image_description != null) {
            if (pdfImageDescription != null) {
                // Glyph against PDF: the glyph level gives way to PDF when the preference is pdf,
                // or when it is none and the config prefers PDF; otherwise PDF goes. For example,
                // preference none with getPreferLevelPDF true keeps PDF.
                if (this.preference != this.preferencePdf
                        && (!Application.getConfig().getPreferLevelPDF() || this.preference != this.preferenceNone)) {
                    pdfImageDescription = null;
                } else {
                    rasterfari_image_description = null;
                }
            }
            if (largeImageDescription != null) {
                // Glyph against large: large is kept over glyph when the preference is large, or
                // when it is none and getEnableRasterFallback is true; otherwise large goes.
                if (this.preference != this.preferenceLarge
                        && (!Application.getConfig().getEnableRasterFallback() || this.preference != this.preferenceNone)) {
                    largeImageDescription = null;
                } else {
                    rasterfari_image_description = null;
                }
            }
        }

        // Before this clamp the counter can include levels dropped above, up to five. After it,
        // the array has room for thumb, normal and one top level.
        if (this.detailLevelCount > 3) {
            this.detailLevelCount = 3;
        }

        Log.debug("CatalogModel", "use " + this.detailLevelCount + " detail level");

        // The counter is reset and refilled while levels are placed, so afterwards it holds the
        // number actually placed.
        ImageDescription2[] levels = new ImageDescription2[this.detailLevelCount];
        this.imageDescriptions = levels;
        this.detailLevelCount = 0;

        // The thumb always goes to slot 0 when present, and the normal level follows directly
        // after it.
        if (thumbImageDescription != null) {
            this.detailLevelCount = 1;
            levels[0] = thumbImageDescription;
        }

        if (normalImageDescription != null) {
            levels[this.detailLevelCount++] = normalImageDescription;
        }

        // At most one of the three survives the choices above, so this chain places a single top
        // level.
        if (rasterfari_image_description != null) {
            Log.info("CatalogModel", "use raster");
            this.imageDescriptions[this.detailLevelCount++] = rasterfari_image_description;
        } else if (pdfImageDescription != null) {
            Log.info("CatalogModel", "use pdf");
            this.imageDescriptions[this.detailLevelCount++] = pdfImageDescription;
        } else if (largeImageDescription != null) {
            Log.info("CatalogModel", "use large");
            this.imageDescriptions[this.detailLevelCount++] = largeImageDescription;
        }

        // The array is trimmed when fewer levels were placed than counted. A catalog with glyph
        // and large levels but no thumb or normal counts 2, places 1 after the choice, and ends
        // with a one-entry array.
        if (this.detailLevelCount < levels.length) {
            this.imageDescriptions = Arrays.copyOf(levels, this.detailLevelCount);
        }

        // The last entry is the top level and receives maxDetailLevel equal to its position.
        int highestLevel = this.imageDescriptions.length - 1;
        if (highestLevel < 0) {
            highestLevel = 0;
        }

        Log.debug("CatalogModel", "highest detail level " + highestLevel + " / " + this.detailLevelCount);

        this.imageDescriptions[highestLevel].maxDetailLevel = highestLevel;
        int largestImageDescriptionWidth = this.imageDescriptions[highestLevel].expectedSizeX;

        Log.debug("CatalogModel", "LargeWidth: " + largeWidth + " <> largestImageDescriptionWidth: " + largestImageDescriptionWidth);

        // The page size comes from the large size first, then the glyph tile size, then the top
        // level's expected size.
        if (largeWidth > 0 && largeHeight > 0) {
            this.pageWidth = largeWidth;
            this.pageHeight = largeHeight;
        } else if (rasterPageStyleWidth > 0 && rasterPageStyleHeight > 0) {
            this.pageWidth = rasterPageStyleWidth;
            this.pageHeight = rasterPageStyleHeight;
        } else {
            this.pageWidth = this.imageDescriptions[highestLevel].expectedSizeX;
            this.pageHeight = this.imageDescriptions[highestLevel].expectedSizeY;
            Log.debug("CatalogModel",
                    "large page size missing - use " + ValueConverter.toStr(this.pageWidth) + "x"
                    + ValueConverter.toStr(this.pageHeight) + " instead as fallback");
        }

        // mapScaleFactor compares the top level with the large width. A top width of 2000 against
        // a large width of 1000 gives 2.0, equal widths give 1.0, and without a large width the
        // earlier value is kept.
        if (largeWidth == largestImageDescriptionWidth) {
            this.mapScaleFactor = 1.0;
        } else if (largeWidth > 0) {
            this.mapScaleFactor = (double) largestImageDescriptionWidth / largeWidth;
            Log.debug("CatalogModel", "mapScaleFactor: " + ValueConverter.toStr(this.mapScaleFactor));
        }

        return null;
    }

    /**
     * Builds the buttons overlay and the annotation note overlay, numbered directly after the
     * image levels as detailLevelCount and detailLevelCount + 1. Both share one image base path.
     * It is runnable by name through setupButtonOverlay.
     */
    private void createOverlays() {
        this.overlayDescriptions = new ImageDescription2[2];

        String s = this.resolveUrl("../", null);
        if (this.dictionary != null && this.dictionary.exists("map_image_path")) {
            s = (String)this.dictionary.get("map_image_path");
        }

        this.overlayDescriptions[0] = new ButtonsPageDescription(
                this.detailLevelCount,
                this,
                ValueConverter.toStr(s),
                ValueConverter.toStr(null)
        );

        this.overlayDescriptions[1] = new AnnotationNotePageDescription(
                this.detailLevelCount+1,
                this,
                ValueConverter.toStr(s),
                ValueConverter.toStr(null)
        );
    }

    /**
     * Makes two passes over the range elements. The first validates id_start, nr_start and pages
     * and sums the page counts. The second creates a PageModel and a binding Page for every page.
     * The arrays are allocated only after validation, so a validation error leaves earlier page
     * data in place.
     */
    private String parseMapping(XmlNode xml) {
        PropertyWriter it = XmlChildren.named(xml, "range");

        int pages_count = 0;

        for (int i = 0; i < it.length; i++) {
            XmlNode item = (XmlNode) it.get(i);
            if (!XmlAttrCheck.has(item, "id_start")) {
                return "range.id_start";
            }

            if (!XmlAttrCheck.has(item, "nr_start")) {
                return "range.nr_start";
            }

            if (!XmlAttrCheck.has(item, "pages")) {
                return "range.pages";
            }

            // For example, ranges of 4 and 8 pages sum to 12, which becomes the length of pages.
            pages_count = ValueConverter.toInt(
                    ValueConverter.add(pages_count, XmlUtil.parseInt(XmlAttrValue.get(item, "pages"))));
        }

        Log.debug("CatalogModel", pages_count + " pages");

        if (pages_count <= 0) {
            return "pagecnt";
        }

        this.pages = new PageModel[pages_count];
        // The cache is recreated so that names cached for an earlier mapping cannot be returned.
        this.pageIdToNameCache = new AnnotationMap();

        // externalPageModel is rebuilt in the same order as pages, so entry i of both describes
        // the same page.
        this.externalPageModel = PageArray.create();

        int current_pages = 0;

        PropertyWriter ranges = XmlChildren.named(xml, "range");

        for (int i = 0; i < ranges.length; i++) {
            XmlNode range = (XmlNode) ranges.get(i);
            String id = XmlAttrValue.get(range, "id_start");

            String nr = XmlAttrValue.get(range, "nr_start");
            Object pageCount = XmlUtil.parseInt(XmlAttrValue.get(range, "pages"));

            // Each page after the first in a range takes the id and number that incrementName and
            // incrementNumeric return for the previous one. The index current_pages runs on across
            // ranges.
            for (int j = 0; j < ValueConverter.toInt(pageCount); j++) {
                this.pages[current_pages] = 
                        new PageModel(
                                current_pages,
                                ValueConverter.toStr(id),
                                ValueConverter.toStr(nr),
                                this.imageDescriptions,
                                this.overlayDescriptions
                        );

                ImageDescription2[] details = this.imageDescriptions;
                String url;
                // The preview URL for the external Page is level 1 when there are more than two
                // levels and level 1 is at most 650 wide, otherwise level 0. For example, thumb,
                // normal 600, large uses the normal image, while thumb, normal 800, large uses the
                // thumb.
                if (details.length > 2 && details[1].expectedSizeX <= 650) {

                    url = this.imageDescriptions[1].getResourceUri(id);

                } else {
                    url = this.imageDescriptions[0].getResourceUri(id);
                }                       

                Page externalPage = Page.create();
                externalPage.set(
                        current_pages,
                        id,
                        nr,
                        url
                );

                this.externalPageModel.add(externalPage);

                current_pages++;

                id = StringUtils2.incrementName(id);

                // A null next id aborts the mapping with pagenr. pages and externalPageModel keep
                // the entries added so far.
                if (id == null) {
                    Log.error("XCoreCatalogModel", "invalid pagenumber " + id);
                    return "pagenr";
                } else {
                    nr = StringUtils2.incrementNumeric(nr);
                }
            }
        }

        return null;
    }

    /**
     * Reads the optional article_map and article_summary elements of the structure. It always
     * returns null and leaves the URLs null when the elements are absent.
     */
    private String parseArticle(XmlNode xml) {
        if (XmlUtil.hasElement(xml, "article_map")) {
            if (XmlAttrCheck.has(XmlElementLookup.first(xml, "article_map"), "path")) {

                XmlNode article_map_node = XmlElementLookup.first(xml, "article_map");

                String article_path = XmlAttrValue.get(article_map_node, "path");
                String use_absolute_maps_path = XmlAttrCheck.has(article_map_node, "use_absolute_maps_path")
                        ?XmlAttrValue.get(article_map_node, "use_absolute_maps_path")
                        : null;

                // The same rule applies as for the map URL: absolute resolution only for the exact
                // value true, a slash added in direct mode, and bk_ as the default filename.
                if (use_absolute_maps_path != null && ValueConverter.areEqual(use_absolute_maps_path, "true")) {
                    this.articleMapUrl = resolveUrl(null, article_path);
                } else {
                    this.articleMapUrl = resolveUrl(article_path, null);
                }

                if (UrlUtil.endsWith(this.articleMapUrl, "/") == false && this.bkboMode == false) {
                    this.articleMapUrl += "/";
                }

                String filename = 
                        XmlAttrCheck.has(article_map_node, "filename")
                                ? XmlAttrValue.get(article_map_node, "filename")
                                : "bk_";

                this.articleMapUrl += filename;

                Log.debug("CatalogModel", "Article-Map URL: " + this.articleMapUrl);

            }
        }

        // The plain and JSON summary paths are read independently, so either one can be set
        // without the other.
        if (XmlUtil.hasElement(xml, "article_summary")) {
            XmlNode article_summary_node = XmlElementLookup.first(xml, "article_summary");
            if (XmlAttrCheck.has(article_summary_node, "path")) {
                String artSumPth = XmlAttrValue.get(article_summary_node, "path");
                this.articleSummaryUrl = resolveUrl(artSumPth, null);

                Log.debug("CatalogModel", "Article-Summary URL 2: " + this.articleSummaryUrl);
            }

            // The JSON path is always resolved as a relative path.
            if (XmlAttrCheck.has(article_summary_node, "json_path")) {
                this.articleSummaryJsonUrl = XmlAttrValue.get(article_summary_node, "json_path");

                this.articleSummaryJsonUrl = resolveUrl(this.articleSummaryJsonUrl, null);

                Log.debug("CatalogModel", "Article-Summary URL (JSON) 2: " + this.articleSummaryJsonUrl);
            }
        }

        return null;
    }

    /**
     * Requests out of range or made before parsing return null instead of throwing.
     */
    public PageModel page(int index) {
        if (this.pages == null) return null;

        if (index < 0 || index >= this.pages.length) return null;

        return this.pages[index];
    }

    public int pageCount() {
        return (this.pages == null)?0:this.pages.length;
    }

    /**
     * Returns the pageId of the clamped index, not the pageName.
     */
    public String pageNumberByIndex(int pageIndex) {
        if (this.pages == null) return null;
        pageIndex = savePageIndex(pageIndex);
        return this.pages[pageIndex].pageId;
    }

    public String pageNameByIndex(int pageIndex) {
        if (this.pages == null) return null;
        pageIndex = savePageIndex(pageIndex);
        return this.pages[pageIndex].pageName;
    }

    /**
     * Clamps into 0..pageCount-1. With 10 pages, 15 gives 9 and -3 gives 0; with no pages it
     * returns 0.
     */
    private int savePageIndex(int pageIndex) {
        int pc = this.pageCount();
        if (pc > 0) {
            if (pageIndex >= pc) {
                return pc-1;
            } else if (pageIndex >= 0) {
                return pageIndex;
            }
        }

        return 0;
    }

    /**
     * Linear scan in which the first page whose name matches wins. The result is null when none
     * matches.
     */
    public String pageIdByName(String name) {
        if (this.pages == null) return null;

        for (PageModel pageModel : this.pages) {
            if (ValueConverter.areEqual(pageModel.pageName, name)) return pageModel.pageId;
        }

        Log.debug("CatalogModel", "pageName " + name + " not found");

        return null;
    }

    /**
     * Found names are cached in pageIdToNameCache, but misses are not, so a repeated unknown id
     * scans the pages again each time.
     */
    public String pageNameById(String id) {
        if (this.pages == null) return null;

        String name = (String)this.pageIdToNameCache.get(id);

        if (name != null) {
            return name;
        }

        for (PageModel pageModel : this.pages) {
            if (ValueConverter.areEqual(pageModel.pageId, id)) {
                name = pageModel.pageName;
                this.pageIdToNameCache.set(id, name);
                return name;
            }
        }

        Log.debug("CatalogModel", "pageId " + id + " not found");

        return null;
    }

    /**
     * -1 for a null id or an id that is not found, 0 when there are no pages yet, otherwise the
     * position in pages.
     */
    public int pageIndexByPageId(String id) {
        if (id == null) return -1;

        if (this.pages == null) return 0;

        int index = 0;
        for (PageModel pageModel : this.pages) {
            if (ValueConverter.areEqual(pageModel.pageId, id)) return index;
            index++;
        }

        Log.debug("CatalogModel", "pageId " + id + " not found");

        return -1;
    }

    /**
     * Works like pageIndexByPageId but matches pageName. A null name is compared like any other
     * value rather than rejected.
     */
    public int pageIndexByName(String name) {
        if (this.pages == null) return 0;

        int index = 0;
        for (PageModel pageModel : this.pages) {
            if (ValueConverter.areEqual(pageModel.pageName, name)) {
                return index;
            }
            index++;
        }

        Log.debug("CatalogModel", "pageName " + name + " not found");

        return -1;
    }

    /**
     * Appends the map id and .xml to mapUrl, which parseStructure set up ending in the filename
     * prefix.
     */
    public String getMapUrl(String mapId) {
        return this.mapUrl+mapId+".xml";
    }

    /**
     * Null when no article map was configured.
     */
    public String getArticleMapUrl(String mapId) {
        return this.articleMapUrl == null
                ? this.articleMapUrl
                : this.articleMapUrl+mapId+".xml";
    }

    /**
     * Plain dictionary reads, null when the catalog has no such entry.
     */
    public String getSearchHighlightUrl() {
        return (String)this.dictionary.get("highlight_url");
    }

    /**
     * Enabled unless the toc_enabled entry is exactly false or FALSE. A missing entry, or a value
     * such as False, leaves it enabled.
     */
    public boolean isTocEnabled() {
        String tocEnabled = (String)this.dictionary.get("toc_enabled");
        if (tocEnabled == null) {
            return true;
        } else {
            if (ValueConverter.areEqual(tocEnabled, "false")) {
                return false;
            } else {
                return !(ValueConverter.areEqual(tocEnabled, "FALSE"));
            }
        }
    }

    public String getAdditionalContentUrl() {
        return (String)this.dictionary.get("additional_content_url");
    }

    /**
     * Reads the dictionary entry with the bracketed id [ADD2CART_CTA], null when absent.
     */
    public String getCTATypeAdd2Cart() {
        return (String)this.dictionary.get("[ADD2CART_CTA]");
    }

    /**
     * Releases the external page model, each page model and each image and overlay description
     * with the given GL. It then nulls those fields along with the reader and both maps. Every
     * step checks for null first, so a second call does nothing.
     */
    public void shutdown(GL gl) {
        if (this.externalPageModel != null) {
            this.externalPageModel.shutdown();
        }
        this.externalPageModel = null;
        this.reader = null;

        if (this.pages != null) {
            for (PageModel pageModel : this.pages) {
                pageModel.shutdown();
            }
            this.pages = null;
        }

        this.dictionary = null;
        this.pageIdToNameCache = null;

        int i;

        if (this.imageDescriptions != null) {
            int detailLevelCountCount = this.imageDescriptions.length;
            for (i = 0; i<detailLevelCountCount; i++) {
                ImageDescription2 desc = this.imageDescriptions[i];
                if (desc != null) {
                    desc.shutdown(gl);
                }
            }
        }
        this.imageDescriptions = null;

        if (this.overlayDescriptions != null) {
            Log.debug("CatalogModel", "shutdown overlay_descriptions");
            int ovDescLen = this.overlayDescriptions.length;
            for (i = 0; i < ovDescLen; i++) {
                ImageDescription2 odesc = this.overlayDescriptions[i];
                if (odesc != null) {
                    odesc.shutdown(gl);
                }
            }
        }
        this.overlayDescriptions = null;

        if (hiresOverlayDescription != null) {
            hiresOverlayDescription.shutdown(gl);
        }
        hiresOverlayDescription = null;
    }

    // field and method access by name

    @Override
    public double setFieldDouble(String field, double value, boolean handleProperties) {
        // Writes numeric properties by name. Int fields truncate the double, so 2.9 stored into
        // _catalog_preference becomes 2. Names not listed here go to the superclass.
        if (field != null) {
            switch (field) {
                case "_scaleFactor":
                    scaleFactor = value;
                    return value;
                case "detailLevelCount":
                    detailLevelCount = (int) value;
                    return value;
                case "_pageWidth":
                    pageWidth = value;
                    return value;
                case "_catalog_preference":
                    preference = (int) value;
                    return value;
                // Changing a CATALOG_PREFERENCE_* value alters what later prefer_level entries map
                // to and the comparisons in parseStructure.
                case "CATALOG_PREFERENCE_RASTER":
                    preferenceRaster = (int) value;
                    return value;
                case "CATALOG_PREFERENCE_LARGE":
                    preferenceLarge = (int) value;
                    return value;
                case "_minPageHeight":
                    minPageHeight = (int) value;
                    return value;
                case "_mapScaleFactor":
                    mapScaleFactor = value;
                    return value;
                case "CATALOG_PREFERENCE_NONE":
                    preferenceNone = (int) value;
                    return value;
                case "CATALOG_PREFERENCE_PDF":
                    preferencePdf = (int) value;
                    return value;
                case "_pageHeight":
                    pageHeight = value;
                    return value;
                case "_minPageWidth":
                    minPageWidth = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setFieldDouble(field, value, handleProperties);
    }

    @Override
    public Object setField(String field, Object value, boolean handleProperties) {
        // Writes object-valued properties by name for every stored field. The casts throw
        // ClassCastException when the value has another type, and _error and _bkboModeDetected
        // expect a Boolean.
        if (field != null) {
            switch (field) {
                case "_pageIdToNameCache":
                    pageIdToNameCache = (AnnotationMap) value;
                    return value;
                case "_scaleFactor":
                    scaleFactor = ValueConverter.toDouble(value);
                    return value;
                case "_error":
                    loadError = ValueConverter.toBool((Boolean) value);
                    return value;
                case "_pages":
                    pages = (PageModel[]) value;
                    return value;
                case "article_map_url":
                    articleMapUrl = ValueConverter.toStr(value);
                    return value;
                case "m_page_overlay_descriptions":
                    overlayDescriptions = (ImageDescription2[]) value;
                    return value;
                case "detailLevelCount":
                    detailLevelCount = ValueConverter.toInt(value);
                    return value;
                case "m_page_image_descriptions":
                    imageDescriptions = (ImageDescription2[]) value;
                    return value;
                case "_bkboModeDetected":
                    bkboMode = ValueConverter.toBool((Boolean) value);
                    return value;
                case "article_summary_json_url":
                    articleSummaryJsonUrl = ValueConverter.toStr(value);
                    return value;
                case "_pageWidth":
                    pageWidth = ValueConverter.toDouble(value);
                    return value;
                case "_catalog_preference":
                    preference = ValueConverter.toInt(value);
                    return value;
                case "_externalPageModel":
                    externalPageModel = (PageArray) value;
                    return value;
                case "CATALOG_PREFERENCE_RASTER":
                    preferenceRaster = ValueConverter.toInt(value);
                    return value;
                case "CATALOG_PREFERENCE_LARGE":
                    preferenceLarge = ValueConverter.toInt(value);
                    return value;
                case "additional_page_xml_path":
                    additionalPageXmlPath = ValueConverter.toStr(value);
                    return value;
                case "_newProductsUri":
                    newProductsUri = ValueConverter.toStr(value);
                    return value;
                case "_minPageHeight":
                    minPageHeight = ValueConverter.toInt(value);
                    return value;
                case "map_url":
                    mapUrl = ValueConverter.toStr(value);
                    return value;
                case "article_summary_url":
                    articleSummaryUrl = ValueConverter.toStr(value);
                    return value;
                case "_dictionary":
                    dictionary = (AnnotationMap) value;
                    return value;
                case "_mapScaleFactor":
                    mapScaleFactor = ValueConverter.toDouble(value);
                    return value;
                case "m_page_hires_overlay_description":
                    hiresOverlayDescription = (ImageDescription2) value;
                    return value;
                // Writing _reader replaces the pending download seen by available, parse and the
                // error queries.
                case "_reader":
                    reader = (StringReader) value;
                    return value;
                case "_tocUri":
                    m_tocUri = ValueConverter.toStr(value);
                    return value;
                case "CATALOG_PREFERENCE_NONE":
                    preferenceNone = ValueConverter.toInt(value);
                    return value;
                case "CATALOG_PREFERENCE_PDF":
                    preferencePdf = ValueConverter.toInt(value);
                    return value;
                case "_baseUrl":
                    baseUrl = ValueConverter.toStr(value);
                    return value;
                case "_pageHeight":
                    pageHeight = ValueConverter.toDouble(value);
                    return value;
                case "_minPageWidth":
                    minPageWidth = ValueConverter.toInt(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setField(field, value, handleProperties);
    }

    @Override
    public Object getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Stored fields come back as values, while method names return a BoundMethod on this
        // object. Several bound names, such as getMapScale and maxPageWidth, have an invokeField
        // case that simply reads a field.
        if (field != null) {
            switch (field) {
                case "_pageIdToNameCache":
                    return pageIdToNameCache;
                case "getMapScale":
                    return new BoundMethod(this, "getMapScale");
                case "getArticleSummaryUrlJson":
                    return new BoundMethod(this, "getArticleSummaryUrlJson");
                case "_scaleFactor":
                    return scaleFactor;
                case "isAuthError":
                    return new BoundMethod(this, "isAuthError");
                case "_error":
                    return loadError;
                case "_pages":
                    return pages;
                case "isTocEnabled":
                    return new BoundMethod(this, "isTocEnabled");
                case "getNewProductsUri":
                    return new BoundMethod(this, "getNewProductsUri");
                case "pageIndexByPageId":
                    return new BoundMethod(this, "pageIndexByPageId");
                case "savePageIndex":
                    return new BoundMethod(this, "savePageIndex");
                case "parseMapping":
                    return new BoundMethod(this, "parseMapping");
                case "article_map_url":
                    return articleMapUrl;
                case "m_page_overlay_descriptions":
                    return overlayDescriptions;
                case "detailLevelCount":
                    return detailLevelCount;
                case "getArticleMapUrl":
                    return new BoundMethod(this, "getArticleMapUrl");
                // getAditionalPageXmlPath is matched with this spelling here and in invokeField,
                // so callers must use exactly this name.
                case "getAditionalPageXmlPath":
                    return new BoundMethod(this, "getAditionalPageXmlPath");
                case "m_page_image_descriptions":
                    return imageDescriptions;
                case "_bkboModeDetected":
                    return bkboMode;
                case "available":
                    return new BoundMethod(this, "available");
                case "pageOverlayImageDescriptions":
                    return new BoundMethod(this, "pageOverlayImageDescriptions");
                case "article_summary_json_url":
                    return articleSummaryJsonUrl;
                case "_pageWidth":
                    return pageWidth;
                case "maxPageWidth":
                    return new BoundMethod(this, "maxPageWidth");
                case "parseDictionary":
                    return new BoundMethod(this, "parseDictionary");
                case "_catalog_preference":
                    return preference;
                case "getSearchHighlightUrl":
                    return new BoundMethod(this, "getSearchHighlightUrl");
                case "getExternalPageById":
                    return new BoundMethod(this, "getExternalPageById");
                case "maxPageHeight":
                    return new BoundMethod(this, "maxPageHeight");
                case "set__bkboModeDetected":
                    return new BoundMethod(this, "set__bkboModeDetected");
                case "shutdown":
                    return new BoundMethod(this, "shutdown");
                case "minPageWidth":
                    return new BoundMethod(this, "minPageWidth");
                case "_externalPageModel":
                    return externalPageModel;
                case "load":
                    return new BoundMethod(this, "load");
                case "page":
                    return new BoundMethod(this, "page");
                case "pageNameById":
                    return new BoundMethod(this, "pageNameById");
                case "parse":
                    return new BoundMethod(this, "parse");
                case "hasError":
                    return new BoundMethod(this, "hasError");
                case "CATALOG_PREFERENCE_RASTER":
                    return preferenceRaster;
                case "CATALOG_PREFERENCE_LARGE":
                    return preferenceLarge;
                case "additional_page_xml_path":
                    return additionalPageXmlPath;
                case "_newProductsUri":
                    return newProductsUri;
                case "getMapUrl":
                    return new BoundMethod(this, "getMapUrl");
                case "setScaleFactor":
                    return new BoundMethod(this, "setScaleFactor");
                case "_minPageHeight":
                    return minPageHeight;
                case "getTocUri":
                    return new BoundMethod(this, "getTocUri");
                case "makeUrl":
                    return new BoundMethod(this, "makeUrl");
                case "map_url":
                    return mapUrl;
                case "pageCount":
                    return new BoundMethod(this, "pageCount");
                case "pageImageDescriptions":
                    return new BoundMethod(this, "pageImageDescriptions");
                case "article_summary_url":
                    return articleSummaryUrl;
                case "parseXml":
                    return new BoundMethod(this, "parseXml");
                case "getCTATypeAdd2Cart":
                    return new BoundMethod(this, "getCTATypeAdd2Cart");
                case "isHttpError":
                    return new BoundMethod(this, "isHttpError");
                case "getArticleSummaryUrl":
                    return new BoundMethod(this, "getArticleSummaryUrl");
                case "pageIdByName":
                    return new BoundMethod(this, "pageIdByName");
                case "pageNumberByIndex":
                    return new BoundMethod(this, "pageNumberByIndex");
                case "isReaderTimedOut":
                    return new BoundMethod(this, "isReaderTimedOut");
                case "_dictionary":
                    return dictionary;
                case "_mapScaleFactor":
                    return mapScaleFactor;
                case "parseArticle":
                    return new BoundMethod(this, "parseArticle");
                case "minPageHeight":
                    return new BoundMethod(this, "minPageHeight");
                case "getExternalPageModel":
                    return new BoundMethod(this, "getExternalPageModel");
                case "parseStructure":
                    return new BoundMethod(this, "parseStructure");
                case "getAdditionalContentUrl":
                    return new BoundMethod(this, "getAdditionalContentUrl");
                case "pageNameByIndex":
                    return new BoundMethod(this, "pageNameByIndex");
                case "m_page_hires_overlay_description":
                    return hiresOverlayDescription;
                case "getSearchUrl":
                    return new BoundMethod(this, "getSearchUrl");
                case "_reader":
                    return reader;
                case "_tocUri":
                    return m_tocUri;
                case "setupButtonOverlay":
                    return new BoundMethod(this, "setupButtonOverlay");
                case "CATALOG_PREFERENCE_NONE":
                    return preferenceNone;
                case "CATALOG_PREFERENCE_PDF":
                    return preferencePdf;
                case "_baseUrl":
                    return baseUrl;
                case "_pageHeight":
                    return pageHeight;
                case "pageIndexByName":
                    return new BoundMethod(this, "pageIndexByName");
                case "_minPageWidth":
                    return minPageWidth;
                default:
                    break;
            }
        }
        return super.getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double getFieldDouble(String field, boolean throwErrors, boolean handleProperties) {
        // Reads the numeric fields as doubles; the int fields widen without loss.
        if (field != null) {
            switch (field) {
                case "_scaleFactor":
                    return scaleFactor;
                case "detailLevelCount":
                    return detailLevelCount;
                case "_pageWidth":
                    return pageWidth;
                case "_catalog_preference":
                    return preference;
                case "CATALOG_PREFERENCE_RASTER":
                    return preferenceRaster;
                case "CATALOG_PREFERENCE_LARGE":
                    return preferenceLarge;
                case "_minPageHeight":
                    return minPageHeight;
                case "_mapScaleFactor":
                    return mapScaleFactor;
                case "CATALOG_PREFERENCE_NONE":
                    return preferenceNone;
                case "CATALOG_PREFERENCE_PDF":
                    return preferencePdf;
                case "_pageHeight":
                    return pageHeight;
                case "_minPageWidth":
                    return minPageWidth;
                default:
                    break;
            }
        }
        return super.getFieldDouble(field, throwErrors, handleProperties);
    }

    @Override
    public Object invokeField(String field, Object[] args) {
        // Runs a method by name, converting positional arguments from Object. Each name that
        // getField returns as a BoundMethod has a case here. Several names map to differently
        // named Java methods: load to loadCatalog, hasError to hasLoadError, makeUrl to resolveUrl
        // and setupButtonOverlay to createOverlays.
        if (field != null) {
            switch (field) {
                case "getMapScale":
                    return mapScaleFactor;
                case "getArticleSummaryUrlJson":
                    return articleSummaryJsonUrl;
                case "isAuthError":
                    return isAuthError();
                case "isTocEnabled":
                    return isTocEnabled();
                case "getNewProductsUri":
                    return newProductsUri;
                case "pageIndexByPageId":
                    return pageIndexByPageId(ValueConverter.toStr(args[0]));
                case "savePageIndex":
                    return savePageIndex(ValueConverter.toInt(args[0]));
                case "parseMapping":
                    return parseMapping((XmlNode) args[0]);
                case "getArticleMapUrl":
                    return getArticleMapUrl(ValueConverter.toStr(args[0]));
                case "getAditionalPageXmlPath":
                    return additionalPageXmlPath;
                case "available":
                    return available();
                case "pageOverlayImageDescriptions":
                    return overlayDescriptions;
                case "maxPageWidth":
                    return pageWidth;
                case "parseDictionary":
                    parseDictionary((XmlNode) args[0]);
                    return null;
                case "getSearchHighlightUrl":
                    return getSearchHighlightUrl();
                case "getExternalPageById":
                    return getExternalPageById(ValueConverter.toStr(args[0]));
                case "maxPageHeight":
                    return pageHeight;
                case "set__bkboModeDetected":
                    // Assigns bkboMode and returns the new value without recomputing baseUrl or
                    // the URLs derived from it.
                    return bkboMode = ValueConverter.toBool((Boolean) args[0]);
                case "shutdown":
                    shutdown((GL) args[0]);
                    return null;
                // The min and max size names return doubles. The max sizes are the page size after
                // density scaling.
                case "minPageWidth":
                    return (double) minPageWidth;
                case "load":
                    loadCatalog(ValueConverter.toStr(args[0]));
                    return null;
                case "page":
                    return page(ValueConverter.toInt(args[0]));
                case "pageNameById":
                    return pageNameById(ValueConverter.toStr(args[0]));
                case "parse":
                    return parse((Vector2) args[0]);
                case "hasError":
                    return hasLoadError();
                case "getMapUrl":
                    return getMapUrl(ValueConverter.toStr(args[0]));
                case "setScaleFactor":
                    scaleFactor = ValueConverter.toDouble(args[0]);
                    return null;
                case "getTocUri":
                    return m_tocUri;
                case "makeUrl":
                    return resolveUrl(ValueConverter.toStr(args[0]), ValueConverter.toStr(args[1]));
                case "pageCount":
                    return pageCount();
                case "pageImageDescriptions":
                    return imageDescriptions;
                case "parseXml":
                    return parseXml(ValueConverter.toStr(args[0]), (Vector2) args[1]);
                case "getCTATypeAdd2Cart":
                    return getCTATypeAdd2Cart();
                case "isHttpError":
                    return isHttpError();
                case "getArticleSummaryUrl":
                    return articleSummaryUrl;
                case "pageIdByName":
                    return pageIdByName(ValueConverter.toStr(args[0]));
                case "pageNumberByIndex":
                    return pageNumberByIndex(ValueConverter.toInt(args[0]));
                case "isReaderTimedOut":
                    return isReaderTimedOut();
                case "parseArticle":
                    return parseArticle((XmlNode) args[0]);
                case "minPageHeight":
                    return (double) minPageHeight;
                case "getExternalPageModel":
                    return externalPageModel;
                case "parseStructure":
                    return parseStructure((XmlNode) args[0], (Vector2) args[1]);
                case "getAdditionalContentUrl":
                    return getAdditionalContentUrl();
                case "pageNameByIndex":
                    return pageNameByIndex(ValueConverter.toInt(args[0]));
                case "getSearchUrl":
                    // Reads search_url straight from the dictionary, so it is null when the
                    // catalog does not define it.
                    return (String) this.dictionary.get("search_url");
                case "setupButtonOverlay":
                    createOverlays();
                    return null;
                case "pageIndexByName":
                    return pageIndexByName(ValueConverter.toStr(args[0]));
                default:
                    break;
            }
        }
        return super.invokeField(field, args);
    }

    @Override
    public void getFields(PropertyWriter fields) {
        // Lists the stored property names, the same set that setField accepts, before the
        // superclass adds its own. Method names are not listed.
        fields.push("detailLevelCount");
        fields.push("_mapScaleFactor");
        fields.push("_catalog_preference");
        fields.push("CATALOG_PREFERENCE_RASTER");
        fields.push("CATALOG_PREFERENCE_PDF");
        fields.push("CATALOG_PREFERENCE_LARGE");
        fields.push("CATALOG_PREFERENCE_NONE");
        fields.push("article_summary_json_url");
        fields.push("article_summary_url");
        fields.push("article_map_url");
        fields.push("additional_page_xml_path");
        fields.push("map_url");
        fields.push("_newProductsUri");
        fields.push("_tocUri");
        fields.push("_pageHeight");
        fields.push("_pageWidth");
        fields.push("_minPageHeight");
        fields.push("_minPageWidth");
        fields.push("_externalPageModel");
        fields.push("_pages");
        fields.push("_scaleFactor");
        fields.push("m_page_overlay_descriptions");
        fields.push("m_page_hires_overlay_description");
        fields.push("m_page_image_descriptions");
        fields.push("_pageIdToNameCache");
        fields.push("_dictionary");
        fields.push("_reader");
        fields.push("_baseUrl");
        fields.push("_error");
        fields.push("_bkboModeDetected");
        super.getFields(fields);
    }

}
