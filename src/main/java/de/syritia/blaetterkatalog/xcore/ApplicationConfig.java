/*
 * Holds the viewer's runtime settings (catalog location, page rendering, background color fade,
 * link and search highlighting, annotation drawing and cache sizes) in plain fields with typed
 * getters and setters. The same values can also be reached by string name through the overridden
 * PropertyHolder hooks. setDoubleField and setField write, getDoubleField and getMember read,
 * callMethod runs a named method and collectFieldNames lists the field names. Any name not matched
 * there falls through to the superclass. callMethod converts its Object arguments with
 * ValueConverter before calling the typed Java method, and getMember hands out MethodRef objects
 * for method names. The background color is the one piece of moving state: setters fill a current
 * and a destination RGBA set, and each updateCurrentBackgroundColor call moves current one step
 * toward destination.
 */
package de.syritia.blaetterkatalog.xcore;

import app.render.AnnotationMap;
import app.render.GlyphPageCache;
import app.render.IntPoint2D;
import app.render.ListIterator2;
import app.render.MethodRef;
import app.render.PropertyHolder;
import app.render.PropertyWriter;
import app.render.ValueConverter;
import app.render.Vector2;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Extends PropertyHolder so that code working with names can reach each setting as well as the
 * Java accessors can; the name-based overrides below are final, so a subclass cannot change which
 * names map to which fields.
 */
public class ApplicationConfig extends PropertyHolder {

	/**
	 * All state comes from the field initializers; the constructor adds nothing, so until a setter
	 * or a write by name runs, the defaults below apply.
	 */
	public ApplicationConfig() {
	}

	/**
	 * Null until setOnlineCatalogURL or a write by name sets it; the property name used for it by
	 * name is "_currentOnlineCatalogURL", not the field name.
	 */
	private String onlineCatalogURL;
	/**
	 * Has no typed setter; only setField with "_catalogXmlName" writes it, and while it is null
	 * callMethod("catalogXmlName") answers "catalog.xml".
	 */
	private String catalogXmlName;
	private String filesDirectory;
	/**
	 * Has no typed accessor at all: it is written and read only under the name "_screenSize", and
	 * setField stores the passed IntPoint2D object itself.
	 */
	private IntPoint2D screenSize;
	/**
	 * Scale factor. setDensity refuses values below 0.5, but writes by name through setField or
	 * setDoubleField store any value.
	 */
	private double density = 1.0;
	/**
	 * Holds 0 or 1 when set through setInitialLayout, but writes by name store the raw int, so
	 * other values can appear here; getInitialLayout folds them back to 0 or 1.
	 */
	private int initialLayout = 1;

	/**
	 * Public and read directly; callMethod("applicationType") and the "_appType" lookups return
	 * it.
	 */
	public int appType = 0;
	
	/**
	 * Target RGBA of the background fade, each component in 0..1 after
	 * setDestinationBackgroundColor; the default is a 0.75 gray with alpha 0, so with no setup the
	 * fade runs toward a fully transparent gray.
	 */
	private double destinationBackgroundColorA = 0, 
				   destinationBackgroundColorB = 0.75,
				   destinationBackgroundColorG = 0.75, 
				   destinationBackgroundColorR = 0.75;
	
	/**
	 * RGBA currently in effect; starts as opaque white and is moved toward the destination
	 * components by updateCurrentBackgroundColor, one step per call.
	 */
	private double currentBackgroundColorA = 1, 
				   currentBackgroundColorB = 1,
				   currentBackgroundColorG = 1, 
				   currentBackgroundColorR = 1;
	
	/**
	 * Annotation drawing settings. Each is also exposed under an upper-case name such as
	 * "ANNOTATION_PENCIL_COLOR" in the name-based hooks, and none of the setters below checks
	 * ranges.
	 */
	private int annotationExtruderMiterLimit = 50;
	private Color annotationSelectionLineColor = new Color(1.0, 1.0, 0, 0.5);
	private double annotationSelectionLineWidth = 3;
	private double annotationMarkerThickness = 35;
	private Color annotationMarkerColor = new Color(1.0, 1.0, 0.0, 0.3);
	private double annotationPencilThickness = 3;
	private Color annotationPencilColor = new Color(1.0, 0.0, 0.0, 0.8);
	private double annotationMinPointDist = 5;
	private int annotationPageBorderSafeArea = 5;	
	/**
	 * setOverlayFadeSpeed keeps this within 0..1, but the write by name under "OVERLAY_FADE_SPEED"
	 * does not check.
	 */
	private double overlayFadeSpeed = 0.02;
	
	// maximum acceptable distance from long press to actually show the button on zoomed pages
	private int maxZoomedLongpressDistance = 3;
	
	// minimum drag distance before start of page curler animation
	private int minStartCurlDistance = 20;
	
	/**
	 * Values that resetShadow copies back into pageInnerEdgeShadowWidth and pageInnerEdgeShadow;
	 * they can be changed by name, and a later reset then uses the new values.
	 */
	private double pageInnerEdgeShadowWidthDefault = 0.075;
	private double pageInnerEdgeShadowDefault = 0.1;
	/**
	 * Stored and returned unchanged; no unit or range is applied in this class.
	 */
	private double flyInTime = 30;
	
	/**
	 * Packed color int kept for reads by name; writing it by name leaves the
	 * destinationBackgroundColor R, G, B and A components as they are, which only
	 * setDestinationBackgroundColor fills.
	 */
	private int destinationBackgroundColor = 0x777777;
	/**
	 * -1 has every bit set, which setInitialBackgroundColor would decode to 1.0 in each channel,
	 * the same opaque white the current components start with.
	 */
	private int initialBackgroundColor = -1;
	/**
	 * Amount added to or taken from each current color component per updateCurrentBackgroundColor
	 * call; at 0.01 a gap of 0.25 takes about 25 calls to close.
	 */
	private double backgroundColorFadeInSpeed = 0.01;
	/**
	 * Stored only; the "_maxMemoryHint" lookups read it back, and getMaxTexturesInCache does not
	 * consult it.
	 */
	private int maxMemoryHint = 0;
	/**
	 * A start page can be given by id or by index; both are stored independently here, and this
	 * class does not decide which one wins.
	 */
	private String startPageId = null;
	private int startPageIndex = 0;
	/**
	 * The public flags below are read directly by other code and also through the name-based
	 * hooks, for example "_isPageCurlEnabled" and callMethod("isPageCurlingEnabled") for this one.
	 */
	public boolean pageCurlingEnabled = true;
	public double pageInnerEdgeShadow = 0.1;
	public double pageInnerEdgeShadowWidth = 0.075;
	public boolean linksEnabled = true;
	public boolean drawLinks = true;
	public boolean drawButtons = true;
	public boolean showLinksOnTapOnly = false;
	/**
	 * Defaults used until the String setters replace them; those setters parse the hex text and
	 * then force alpha to 0.5.
	 */
	private Color searchHighlightColor = new Color(1,1,0, 0.5);
	private Color fillRectColor = new Color(1,1,0, 0.5);
	
	/**
	 * Read back by callMethod("isShowAnnotations"); setShowAnnotations writes it under a different
	 * name.
	 */
	public boolean showAnnotationDrawings = false;
	public boolean annotationMarkerOverlap = true;
	
	/**
	 * The active annotation tool and its color and thickness, stored as given with no range check;
	 * the tool number is also logged when set through setAnnotationTool.
	 */
	private int annotationTool = 0;
	private Color annotationDrawColor = null;
	private double annotationDrawThickness = 0;
	private String annotationSymbolResourceUrl = null;
	/**
	 * One shared Vector2. setAnnotationConfigPlaceSymbolOffset changes it in place, so a reference
	 * obtained from the getter sees later changes, while a write by name under
	 * "ANNOTATION_PLACE_SYMBOL_OFFSET" swaps in a different object.
	 */
	private Vector2 annotationPlaceSymbolOffset = new Vector2(0, 0);
	
	// disable my own page scrolling code
	public boolean pageScrollerDisabled = false;
	// the width the page images are made for; nothing sets it
	public int targetWidth;
	
	/**
	 * Template with placeholder tokens written between parentheses and asterisks; this class
	 * stores and returns it unchanged and performs no substitution itself.
	 */
	private String searchHighlightUrl = "details.php?jsessionid=(*search_session*)&pageid=(*page_id*)";

	
	/**
	 * File name only; combining it with a directory or URL happens outside this class.
	 */
	private String tocFilename = "toc.xml";
	
	private boolean tocUsesPageName = false;
	
	
	/**
	 * Keeps its trailing slash; there is no typed setter, only the "_multimediaImagePath" write by
	 * name.
	 */
	private String multimediaImagePath = "mm/";

	/**
	 * Marker-to-value map created lazily by setAdditionalPageXmlMarkerValue or set by name; while
	 * it is null, insertAdditionalPageXmlMarkers returns its input untouched.
	 */
	private AnnotationMap additionalArtnoXmlMarker = null;
	
	/**
	 * Link colors default to a low alpha of 0.3, and the String setters for them force that same
	 * alpha.
	 */
	private Color linkColor = new Color(0.5, 0.5, 0.5, 0.3);
	private Color linkActiveColor = new Color(0.8, 0.8, 0.0, 0.3);
	
	
	private boolean forcePostOnAdditionalPageXml = false;
	private boolean disableAdditionalPageXmlLoading = false;
	
	/**
	 * Stored as given; setPDFTileSize and the by-name writes apply no bounds.
	 */
	private int pdfTileSize = 1024;
	private boolean preferLevelPDF = false;
	private boolean pdfRenderPossible = false;
	
	private boolean enableRasterFallback = false;
	
	/**
	 * Free text stored as given; getArtnoIdListSeparator supplies "|" as a separator, but nothing
	 * in this class splits this string.
	 */
	private String additionalArticleNumbersToHighlight = null;
	
	/**
	 * Cache limits as plain counts, with no lower or upper bound applied by any of their setters.
	 */
	private int cacheSizeButtonPageImages = 24;
	private int cacheSizeButtonPageAnimations = 12;
	private int cacheSizeAnnotationImages = 24;
	
	/**
	 * Key name handed to other code on request; this class only stores and returns it.
	 */
	private String add2CartStockKey = "stock";
	
	
	public void setSearchHighlightUrl(String url) {
		searchHighlightUrl = url;
	}
	public String getSearchHighlightUrl() {
		return searchHighlightUrl;
	}
	
	public void setTocFilename(String tocFilename) {
		this.tocFilename = tocFilename;
	}
	
	public String getTocFilename() {
		return this.tocFilename;
	}
	
	public void setTocUsesPageName(boolean tocUsesPageName) {
		this.tocUsesPageName = tocUsesPageName;
	}
	
	public boolean getTocUsesPageName() {
		return this.tocUsesPageName;
	}
	
	/**
	 * Clamps each argument into 0..1 independently before storing it. For example setShadow(1.5,
	 * -0.2) stores shadow 1 and width 0, while values already inside the range are kept exactly.
	 */
	public void setShadow(double shadow, double width) {
		if (shadow < 0) {
			shadow = 0;
		}
		if (shadow > 1) {
			shadow = 1;
		}
		if (width < 0) {
			width = 0;
		}
		if (width > 1) {
			width = 1;
		}
		this.pageInnerEdgeShadow = shadow;
		this.pageInnerEdgeShadowWidth = width;
	}
	
	/**
	 * Restores the two live shadow fields from their defaults; since those defaults can be changed
	 * by name, a reset gives whatever they hold at that moment.
	 */
	public void resetShadow() {
		this.pageInnerEdgeShadow = pageInnerEdgeShadowDefault;
		this.pageInnerEdgeShadowWidth = pageInnerEdgeShadowWidthDefault;
	}

	public void setStartPageIndex(int startPageIndex) {
		this.startPageIndex = startPageIndex;
	}

	public int getStartPageIndex() {
		return this.startPageIndex;
	}
	
	public void setStartPageId(String startPageId) {
		this.startPageId = startPageId;
	}
	
	public String getStartPageId() {
		return this.startPageId;
	}
	
	/**
	 * Stored as given; only the "_maxMemoryHint" lookups in getMember and getDoubleField read it
	 * back.
	 */
	public void setMaxMemoryHint(int maxMemoryHint) {
		this.maxMemoryHint = maxMemoryHint;
	}
	
	/**
	 * Decodes a packed ARGB int into the current color components, so the initial color takes
	 * effect at once and is not faded in; the int itself is kept in initialBackgroundColor as
	 * well.
	 */
	public void setInitialBackgroundColor(int color) {
		this.initialBackgroundColor = color;
		// Each channel takes one byte of the int through a shift and a 0xff mask, then divides by
		// 255 to get 0..1; red is the third byte from the bottom, green the second and blue the
		// lowest.
		currentBackgroundColorR = ((color >> 16) & 0xff) / 255.0; 
		currentBackgroundColorG = ((color >> 8 ) & 0xff) / 255.0;
		currentBackgroundColorB = ((color)       & 0xff) / 255.0;
		// The unsigned shift >>> keeps alpha positive for ints whose top bit is set. For example
		// 0x80FF0000 is negative as an int, yet gives alpha 128/255 (about 0.502) with red 1.0 and
		// green and blue 0. A value without an alpha byte, such as 0x777777, gets alpha 0 here.
		currentBackgroundColorA = ((color >>> 24)     ) / 255.0;
	}
	
	
	public void setFlyInTime(double flyInTime) {
		this.flyInTime = flyInTime;
	}

	public double getFlyInTime() {
		return this.flyInTime;
	}

	
	/**
	 * No check is applied: with 0 the current color never moves, because each step then adds or
	 * subtracts nothing.
	 */
	public void setBackgroundColorFadeInSpeed(double backgroundColorFadeInSpeed) {
		this.backgroundColorFadeInSpeed = backgroundColorFadeInSpeed;
	}
	
	/**
	 * Reads currentBackgroundColorR, the component that updateCurrentBackgroundColor steps, so
	 * repeated reads during a fade show the intermediate values; the G, B and A getters below read
	 * their current components in the same way.
	 */
	public double getDestinationBackgroundColorR() {
		return currentBackgroundColorR;
	}

	public double getDestinationBackgroundColorG() {
		return currentBackgroundColorG;
	}

	public double getDestinationBackgroundColorB() {
		return currentBackgroundColorB;
	}

	public double getDestinationBackgroundColorA() {
		return currentBackgroundColorA;
	}

	
	/**
	 * Moves each of the four current components one step of backgroundColorFadeInSpeed toward its
	 * destination, each channel on its own, and leaves a component alone once it is within one
	 * step of its target. Repeated calls produce the fade. Example with the defaults: red starts
	 * at 1.0 with target 0.75 and step 0.01. Each call subtracts 0.01 until red is no more than
	 * 0.76, which takes about 24 or 25 calls depending on floating-point rounding. The final value
	 * can therefore differ from the target by up to one step.
	 */
	public final void updateCurrentBackgroundColor() {
		double r = currentBackgroundColorR;
		double dr = destinationBackgroundColorR;
		double spd = backgroundColorFadeInSpeed;
		// The dead band of one step on each side keeps a component from jumping back and forth
		// across the target when the remaining gap is smaller than a step.
		if (r > dr + spd) {
			currentBackgroundColorR -= spd;
		} else if (r < dr - spd) {
			currentBackgroundColorR += spd;
		}
		
		// r and dr are reused for green, blue and alpha, and the one spd applies to every channel,
		// so channels with larger gaps finish their fade later than the others.
		r = currentBackgroundColorG;
		dr = destinationBackgroundColorG;
		if (r > dr + spd) {
			currentBackgroundColorG -= spd;
		} else if (r < dr - spd) {
			currentBackgroundColorG += spd;
		}
		
		r = currentBackgroundColorB;
		dr = destinationBackgroundColorB;
		if (r > dr + spd) {
			currentBackgroundColorB -= spd;
		} else if (r < dr - spd) {
			currentBackgroundColorB += spd;
		}
		
		// Alpha fades the same way; with the defaults it falls from 1 toward 0 and stops within
		// 0.01 of it, roughly 100 calls at 0.01 per call.
		r = currentBackgroundColorA;
		dr = destinationBackgroundColorA;
		if (r > dr + spd) {
			currentBackgroundColorA -= spd;
		} else if (r < dr - spd) {
			currentBackgroundColorA += spd;
		}
	}
	
	/**
	 * Decodes a packed ARGB int into the four destination components in the same way
	 * setInitialBackgroundColor fills the current ones. The current color is left alone, so the
	 * change shows only as updateCurrentBackgroundColor is called. For 0x777777, R, G and B each
	 * become 0x77/255 (about 0.467) and alpha becomes 0.
	 */
	public void setDestinationBackgroundColor(int color) {
		destinationBackgroundColorR = ((color >> 16) & 0xff) / 255.0; 
		destinationBackgroundColorG = ((color >> 8 ) & 0xff) / 255.0;
		destinationBackgroundColorB = ((color)       & 0xff) / 255.0;
		destinationBackgroundColorA = ((color >>> 24)     ) / 255.0;;
	}
	
	/**
	 * Values under 0.5 are logged as errors and dropped, keeping the previous density.
	 * setDensity(0.4) therefore leaves the default 1.0 in place, while setDensity(2.0) stores 2.0
	 * and logs it at info level.
	 */
	public void setDensity(double dp) {
		if (dp < 0.5) {
			Log.error("ApplicationConfig", "ignore invalid density " + ValueConverter.asString(dp));
			return;
		}
		density = dp;
		Log.info("ApplicationConfig", "set density " + ValueConverter.asString(dp));
	}
	
	public double getDensity() {
		return density;
	}
	

	public void setFilesDirectory(String path) {
		filesDirectory = path;
	}
	
	public String getFilesDirectory() {
		return filesDirectory;
	}
	
	
	
	public void setOnlineCatalogURL(String url) {
		onlineCatalogURL = url;
	}
	
	public String getOnlineCatalogURL() {
		return onlineCatalogURL;
	}
	
	
	
	/**
	 * The path is only ever changed by the "_multimediaImagePath" write by name, so this returns
	 * "mm/" unless that write happened.
	 */
	public String getMultimediaImagePath() {
		return multimediaImagePath;
	}

	
	public void setPageCurlingEnabled(boolean enabled) {
		pageCurlingEnabled = enabled;
	}
	
	/**
	 * Builds a fresh 40 by 30 IntPoint2D on every call, so a caller that changes the returned
	 * point does not affect later callers; callMethod("pageCurlGridSize") delegates here.
	 */
	public static IntPoint2D pageCurlGridSize() {
		return new IntPoint2D(40,30);
	}


	// allow actual disabling of link rendering and interaction
	public void setLinksEnabled(boolean linksEnabled) {
		this.linksEnabled = linksEnabled;
	}
	
	
	public void setDrawLinks(boolean drawLinks) {
		this.drawLinks = drawLinks;
	}
	
	public void setDrawButtons(boolean drawButtons) {
		this.drawButtons = drawButtons;
	}
	
	
	public void setShowLinksOnTapOnly(boolean showLinksOnTapOnly) {
		this.showLinksOnTapOnly = showLinksOnTapOnly;
	}
	
	
	/**
	 * Parses the hex text with Color.fromHex and then forces alpha to 0.5, so any alpha given in
	 * the string is overridden. When fromHex yields null, the field becomes null and the alpha
	 * step is skipped.
	 */
	public void setSearchHighlightColor(String hexColor) {
		searchHighlightColor = Color.fromHex(hexColor);
		if (searchHighlightColor != null) {
			searchHighlightColor.alpha = 0.5;
		}
	}
	
	public Color getSearchHighlightColor() {
		return this.searchHighlightColor;
	}
	
	
	/**
	 * Fixed separator, also reachable by name through getMember and callMethod.
	 */
	public String getArtnoIdListSeparator() {
		return "|";
	}
	
	
	public void setAdditionalArticleNumbersToHighlight(String more) {
		additionalArticleNumbersToHighlight = more;
	}
	
	public String getAdditionalArticleNumbersToHighlight() {
		return additionalArticleNumbersToHighlight;
	}
	
	/**
	 * Same pattern as setSearchHighlightColor: parse, then force alpha 0.5 unless the parse gave
	 * null, in which case null is stored.
	 */
	public void setFillRectColor(String hexColor) {
		fillRectColor = Color.fromHex(hexColor);
		if (fillRectColor != null) {
			fillRectColor.alpha = 0.5;
		}
	}
	
	public Color getFillRectColor() {
		return this.fillRectColor;
	}
	
	
	
	/**
	 * Creates the marker map on first use and stores the value under the marker name;
	 * insertAdditionalPageXmlMarkers later replaces "[marker]" with it. callMethod converts both
	 * arguments to strings before calling this.
	 */
	public void setAdditionalPageXmlMarkerValue(String marker, String value) {
		if (additionalArtnoXmlMarker == null) {
			additionalArtnoXmlMarker = new AnnotationMap();
		}
		additionalArtnoXmlMarker.put(marker, (Object)value);
	}

	
	// replaces every "[marker]" in the text by the value stored for that marker
	public final String insertAdditionalPageXmlMarkers(String xml) {
		// No markers were ever registered: the input comes back as is, including a null input.
		if (additionalArtnoXmlMarker == null) {
			return xml;
		}
		// The iterator is driven through ValueConverter.invoke by method name rather than by
		// direct calls; each item it yields is treated as a marker name and looked up in the same
		// map.
		ListIterator2 it = new ListIterator2(additionalArtnoXmlMarker);
		while (ValueConverter.asBool((Boolean)ValueConverter.invoke(it, "hasNext", null))) {
			String marker = ValueConverter.asString(ValueConverter.invoke(it, "next", null));
			String value = (String)additionalArtnoXmlMarker.get(marker);
			// String.replace swaps every occurrence, and a marker whose stored value is null is
			// replaced by an empty string. Example: with marker shop mapped to de,
			// "<x>[shop]</x>[shop]" becomes "<x>de</x>de". Replacements run in iteration order, so
			// a value that itself contains "[other]" is expanded only if the marker other is
			// visited after it.
			xml = xml.replace("[" + marker + "]", value != null ? value : "");
		}
		return xml;
	}
	
	
	/**
	 * Writes showAnnotationDrawings, which is read back under the name "isShowAnnotations" in
	 * callMethod and "_showAnnotationDrawings" in getMember.
	 */
	public void setShowAnnotations(boolean showAnnotations) {
		this.showAnnotationDrawings = showAnnotations;
	}


	/**
	 * Writes annotationMarkerOverlap; callMethod("isAnnotationsMarkerOverlap") reads it back.
	 */
	public void setAnnotationsMarkerOverlap(boolean overlap) {
		this.annotationMarkerOverlap = overlap;
	}

	
	/**
	 * Logs the new tool number at info level and stores it with no range check.
	 */
	public void setAnnotationTool(int tool) {
		Log.info("ApplicationConfig", "setAnnotationTool to pen " + tool);
		this.annotationTool = tool;
	}
	
	public int getAnnotationTool() {
		return this.annotationTool;
	}

	public void setAnnotationToolColor(Color color) {
		Log.implement("ApplicationConfig", "setAnnotationToolColor not yet implemented");
		this.annotationDrawColor = color;
	}
	
	public void setAnnotationToolThickness(double thickness) {
		Log.implement("ApplicationConfig", "setAnnotationToolThickness not yet implemented");
		this.annotationDrawThickness = thickness; 
	}

	public void setAnnotationConfigMinPointDist(double minPointDist) {
		this.annotationMinPointDist = minPointDist;
	}
	
	
	
	/**
	 * Unlike the highlight and link color setters, no alpha is forced here: the parsed color is
	 * stored as is, or null if fromHex yields null.
	 */
	public void setAnnotationConfigPencilColor(String color) {
		this.annotationPencilColor = Color.fromHex(color);
	}
	
	public void setAnnotationConfigPencilThickness(double thickness) {
		this.annotationPencilThickness = thickness;
	}
	
	
	/**
	 * Stores the parsed color unchanged, with no alpha override; a failed parse stores null.
	 */
	public void setAnnotationConfigMarkerColor(String color) {
		this.annotationMarkerColor = Color.fromHex(color);
	}
	
	public void setAnnotationConfigMarkerThickness(double thickness) {
		this.annotationMarkerThickness = thickness;
	}
	

	public void setAnnotationConfigSelectionLineWidth(double width) {
		this.annotationSelectionLineWidth = width;
	}
	
	/**
	 * Same as the other annotation color setters: parsed color or null, with its own alpha kept.
	 */
	public void setAnnotationConfigSelectionLineColor(String color) {
		this.annotationSelectionLineColor = Color.fromHex(color);
	}
	

	
	public void setAnnotationConfigExtruderMiterLimit(int miterLimit) {
		this.annotationExtruderMiterLimit = miterLimit;
	}

	public void setAnnotationConfigPageBorderSafeArea(int safeArea) {
		this.annotationPageBorderSafeArea = safeArea;
	}
	
	/**
	 * Changes the existing Vector2 in place rather than replacing it, so every holder of the
	 * object returned by getAnnotationConfigPlaceSymbolOffset sees the new x and y.
	 */
	public void setAnnotationConfigPlaceSymbolOffset(int x, int y) {
		annotationPlaceSymbolOffset.set(x, y);
	}
	
	/**
	 * Silently ignores values outside 0..1, with both ends allowed: 0 and 1 are stored, while 1.2
	 * or -0.1 leave the old speed unchanged.
	 */
	public void setOverlayFadeSpeed(double fadeSpeed) {
		if (fadeSpeed < 0 || fadeSpeed > 1) {
			return;
		}
		this.overlayFadeSpeed = fadeSpeed;
	}
	
	public double getOverlayFadeSpeed() {
		return this.overlayFadeSpeed;
	}
	
	
	/**
	 * Returns the shared object itself, not a copy, so changes made by a caller show up in this
	 * configuration.
	 */
	public Vector2 getAnnotationConfigPlaceSymbolOffset() {
		return annotationPlaceSymbolOffset;
	}
	
	public int getAnnotationConfigPageBorderSafeArea() {
		return annotationPageBorderSafeArea;
	}

	public double getAnnotationConfigMinPointDist() {
		return annotationMinPointDist;
	}


	public Color getAnnotationConfigPencilColor() {
		return annotationPencilColor;
	}

	public double getAnnotationConfigPencilThickness() {
		return annotationPencilThickness;
	}

	
	
	public Color getAnnotationConfigMarkerColor() {
		return this.annotationMarkerColor;
	}
	
	public double getAnnotationConfigMarkerThickness() {
		return annotationMarkerThickness;
	}

	
	public double getAnnotationConfigSelectionLineWidth() {
		return annotationSelectionLineWidth;
	}
	
	public Color getAnnotationConfigSelectionLineColor() {
		return annotationSelectionLineColor;
	}


	/**
	 * Returns the int limit widened to double while the setter takes an int, so the default 50
	 * reads back as 50.0.
	 */
	public double getAnnotationConfigExtruderMiterLimit() {
		return annotationExtruderMiterLimit;
	}


	public void setAnnotationSymbolResourceUrl(String url) {
		this.annotationSymbolResourceUrl = url;
	}
	
	public String getAnnotationSymbolResourceUrl() {
		return this.annotationSymbolResourceUrl;		
	}
	
	
	
	/**
	 * Returns annotationDrawThickness, the value setAnnotationToolThickness and the
	 * "_annotationDrawThickness" writes fill.
	 */
	public double getAnnotationToolThickness() {
		return annotationDrawThickness;
	}

	/**
	 * Keeps the caller's alpha, whereas setLinkColorString forces 0.3.
	 */
	public void setLinkColor(double r, double g, double b, double a) {
		linkColor = new Color(r,g,b,a);
	}

	/**
	 * Parses the hex text and then forces alpha 0.3; a failed parse leaves linkColor null.
	 */
	public void setLinkColorString(String hexColor) {
		linkColor = Color.fromHex(hexColor);
		if (linkColor != null) {
			linkColor.alpha = 0.3;
		}
	}

	
	public Color getLinkColor() {
		return linkColor;
	}


	/**
	 * Keeps the caller's alpha, whereas setLinkActiveColorString forces 0.3.
	 */
	public void setLinkActiveColor(double r, double g, double b, double a) {
		linkActiveColor = new Color(r,g,b,a);
	}

	/**
	 * Same as setLinkColorString: parse, then alpha 0.3 unless the result is null.
	 */
	public void setLinkActiveColorString(String hexColor) {
		linkActiveColor = Color.fromHex(hexColor);
		if (linkActiveColor != null) {
			linkActiveColor.alpha = 0.3;
		}
	}
	
	public Color getLinkActiveColor() {
		return linkActiveColor;
	}

	
	public boolean getForcePostOnAdditionalPageXml() {
		return forcePostOnAdditionalPageXml;
	}
	
	public void setForcePostOnAdditionalPageXml(boolean force) {
		this.forcePostOnAdditionalPageXml = force;
	}

	public boolean getDisableAdditionalPageXmlLoading() {
		return disableAdditionalPageXmlLoading;
	}
	
	public void setDisableAdditionalPageXmlLoading(boolean disable) {
		this.disableAdditionalPageXmlLoading = disable;
	}


	public boolean getPDFRenderPossible() {
		return pdfRenderPossible;		
	}
	
	public void setPDFRenderPossible(boolean pdfRenderPossible) {
		this.pdfRenderPossible = pdfRenderPossible;		
	}

	
	public int getPDFTileSize() {
		return pdfTileSize;
	}
	
	public void setPDFTileSize(int tilesize) {
		this.pdfTileSize = tilesize;
	}


	public boolean getPreferLevelPDF() {
		return preferLevelPDF;
	}
	
	public void setPreferLevelPDF(boolean preferLevelPDF) {
		this.preferLevelPDF = preferLevelPDF;
	}

	
	public boolean getEnableRasterFallback() {
		return enableRasterFallback;
	}
	
	public void setEnableRasterFallback(boolean enableRasterFallback) {
		this.enableRasterFallback = enableRasterFallback;
	}


	/**
	 * Folds the stored value to 0 or 1, so zero and negatives give 0, for example -3 reads as 0
	 * and 5 as 1. The field can hold other values because setField and setDoubleField store it
	 * raw, and the getMember and getDoubleField lookups return that raw value.
	 */
	public int getInitialLayout() {
		if (initialLayout <= 0) {
			return 0;
		} else {
			return 1; // DOUBLE
		}
	}
	
	// allow SINGLE and DOUBLE layout
	public void setInitialLayout(int layout) {
		if (layout <= 0) {
			initialLayout = 0;
		} else {
			initialLayout = 1;
		}
	}

	public void setCatalogIdentifier(String catalogIdentifier) {
		this.catalogIdentifier = catalogIdentifier;
	}
	
	public String getCatalogIdentifier() {
		return this.catalogIdentifier;
	}
	/**
	 * Declared after its accessors; null until set by setCatalogIdentifier or by name.
	 */
	private String catalogIdentifier;
	
	public void setMinStartCurlDistance(int distance) {
		this.minStartCurlDistance = distance;
	}
	
	public int getMinStartCurlDistance() {
		return minStartCurlDistance;
	}
	
	/**
	 * Stored as given, with no lower bound; the name-based writes store the same field the same
	 * way.
	 */
	public void setCacheSizeButtonPageImages(int size) {
		this.cacheSizeButtonPageImages = size;
	}
	
	public int getCacheSizeButtonPageImages() {
		return cacheSizeButtonPageImages;
	}

	public void setCacheSizeButtonPageAnimations(int size) {
		this.cacheSizeButtonPageAnimations = size;
	}
	
	public int getCacheSizeButtonPageAnimations() {
		return cacheSizeButtonPageAnimations;
	}
	
	public void setCacheSizeAnnotationImages(int size) {
		this.cacheSizeAnnotationImages = size;
	}
	
	public int getCacheSizeAnnotationImages() {
		return cacheSizeAnnotationImages;
	}
	
	public void setMaxZoomedLongpressDistance(int distance) {
		this.maxZoomedLongpressDistance = distance;
	}
	
	public int getMaxZoomedLongpressDistance() {
		return this.maxZoomedLongpressDistance;
	}
	
	
	public void setAdd2CartStockKey(String key) {
		this.add2CartStockKey = key;
	}
	
	public String getAdd2CartStockKey() {
		return this.add2CartStockKey;
	}
	
	
	public String getAdditionalDataUrl() {
		return additionalDataUrl;
	}

	public void setAdditionalDataUrl(String additionalDataUrl) {
		this.additionalDataUrl = additionalDataUrl;
	}
	

	public String getAdditionalDataHeaderKey() {
		return additionalDataHeaderKey;
	}

	public void setAdditionalDataHeaderKey(String additionalDataHeaderKey) {
		this.additionalDataHeaderKey = additionalDataHeaderKey;
	}

	
	public String getAdditionalDataUserAgent() {
		return additionalDataUserAgent;
	}

	public void setAdditionalDataUserAgent(String additionalDataUserAgent) {
		this.additionalDataUserAgent = additionalDataUserAgent;
	}
	
	
	public String getAdditionalDataHeaderValue() {
		return additionalDataHeaderValue;
	}

	public void setAdditionalDataHeaderValue(String additionalDataHeaderValue) {
		this.additionalDataHeaderValue = additionalDataHeaderValue;
	}

	
	/**
	 * The four values for the additional data request are only stored and returned here; each
	 * stays null until set directly or by name.
	 */
	private String additionalDataUrl = null;
	
	private String additionalDataUserAgent = null;
	private String additionalDataHeaderKey = null;
	private String additionalDataHeaderValue = null;
	
	
	// overridden methods of property holder
	
	@Override
	public final double setDoubleField(final String name, double value, final boolean handleProperties) { 
		// Numeric write by name: each known name assigns its field and returns the value, and
		// unknown or null names go to PropertyHolder. For int fields the double is cast, which
		// truncates toward zero, yet the original double is returned, so writing 3.7 to
		// "_pdfTileSize" stores 3 and returns 3.7.
		if (name != null) {
			switch (name) {
				// Stores directly, without the 0.5 lower bound that setDensity applies and without
				// its log line.
				case "_density":
					return density = value;
				case "_currentBackgroundColorA":
					return currentBackgroundColorA = value;  
				case "_currentBackgroundColorB":
					return currentBackgroundColorB = value;
				case "_currentBackgroundColorG":
					return currentBackgroundColorG = value;
				case "_currentBackgroundColorR":
					return currentBackgroundColorR = value;
				// Writing single components by name skips the decoding done by
				// setDestinationBackgroundColor, so the value must already be in the 0..1 scale
				// the fade uses.
				case "_destinationBackgroundColorA":
					return destinationBackgroundColorA = value;
				case "_destinationBackgroundColorB":
					return destinationBackgroundColorB = value;
				case "_destinationBackgroundColorG":
					return destinationBackgroundColorG = value;
				case "_destinationBackgroundColorR":
					return destinationBackgroundColorR = value;
					
				case "_flyInTime":
					return flyInTime = value;
				case "_colorFadeInSpeed":
					return backgroundColorFadeInSpeed = value;
					
				// Changing a default affects only later resetShadow calls; the live shadow fields
				// keep their values until then.
				case "_pageInnerEdgeShadowDefault":
					return pageInnerEdgeShadowDefault = value;																		
				case "_pageInnerEdgeShadowWidthDefault":
					return pageInnerEdgeShadowWidthDefault = value;
				case "_pageInnerEdgeShadowWidth":
					return pageInnerEdgeShadowWidth = value;
				case "_pageInnerEdgeShadow":
					return pageInnerEdgeShadow = value;
					
					
				case "_pdfTileSize":
					pdfTileSize = (int)value;
					return value;
				// Stored raw; getInitialLayout still folds it to 0 or 1 when read through the Java
				// getter.
				case "_initialLayout":
					initialLayout = (int)value;
					return value;
				case "_maxZoomedLongpressDistance":
					maxZoomedLongpressDistance = (int)value;
					return value;
				case "_minStartCurlDistance":
					minStartCurlDistance = (int)value;
					return value;
				case "_maxMemoryHint":
					maxMemoryHint = (int)value;
					return value;
				case "_cacheSizeButtonPageImages":
					cacheSizeButtonPageImages = (int)value;
					return value;
				case "_cacheSizeButtonPageAnimations":
					cacheSizeButtonPageAnimations = (int)value;
					return value;
				case "_cacheSizeAnnotationImages":
					cacheSizeAnnotationImages = (int)value;
					return value;
					
				// Only the packed int changes here; the destination component fields keep their
				// values.
				case "_destinationBackgroundColor":
					destinationBackgroundColor = (int)value;
					return value;
				case "_initialBackgroundColor":
					initialBackgroundColor = (int)value;
					return value;
					
				case "_startPageIndex":
					startPageIndex = (int)value;
					return value;
					
				case "_annotationDrawThickness":
					return annotationDrawThickness = value;
				case "_annotationTool":
					annotationTool = (int)value;
					return value;
				// The upper-case names are the annotation keys shared with setField, getMember,
				// getDoubleField and collectFieldNames.
				case "ANNOTATION_MIN_POINT_DIST":
					return annotationMinPointDist = value;
				
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH":
					return annotationSelectionLineWidth = value;
				case "ANNOTATION_MARKER_THICKNESS":
					return annotationMarkerThickness = value;
				case "ANNOTATION_PENCIL_THICKNESS":
					return annotationPencilThickness = value;

				case "ANNOTATION_EXTRUDER_MITER_LIMIT":
					annotationExtruderMiterLimit = (int)value;
					return value;
				case "ANNOTATION_PAGE_BORDER_SAFE_AREA":
					annotationPageBorderSafeArea = (int)value;
					return value;
				// No 0..1 check here, unlike setOverlayFadeSpeed.
				case "OVERLAY_FADE_SPEED":
					return overlayFadeSpeed = value;
					
				case "_appType":
					appType = (int)value;
					return value;
			}
		} 
		// Reached for a null name and for any name without a case above, passing the same value
		// and flag on.
		return super.setDoubleField(name, value, handleProperties);
	}


	/**
	 * Object write by name: converts the value with ValueConverter, or casts it for Color,
	 * IntPoint2D, Vector2 and AnnotationMap fields, and returns the value as passed, not the
	 * converted one; unknown names go to the superclass. Boolean fields cast the value to Boolean
	 * first, so a value of another type, such as the String "true", makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public final Object setField(final String name, Object value, final boolean handleProperties) { 
		if (name != null) {
			switch (name) {
					
				case "_tocUsesPageName":
					tocUsesPageName = ValueConverter.asBool((Boolean)value);
					return value;
				case "_tocFilename":
					tocFilename = ValueConverter.asString(value);
					return value;
				case "_searchHighlightUrl":
					searchHighlightUrl = ValueConverter.asString(value);
					return value;
				// Stored without the 0..1 clamp that setShadow applies.
				case "_pageInnerEdgeShadow":
					pageInnerEdgeShadow = ValueConverter.asDouble(value);
					return value;
				case "_pageInnerEdgeShadowWidth":
					pageInnerEdgeShadowWidth = ValueConverter.asDouble(value);
					return value;
				// Also bypasses the 0.5 lower bound of setDensity.
				case "_density":
					density = ValueConverter.asDouble(value);
					return value;
				// Keeps the passed object itself, so later changes to it made through another
				// reference show here as well.
				case "_screenSize":
					return screenSize = (IntPoint2D)value;
				case "_drawButtons":
					drawButtons = ValueConverter.asBool((Boolean)value);
					return value;
				case "_filesDirectory":
					filesDirectory = ValueConverter.asString(value);
					return value;
				
				case "_additionalArticleNumbersToHighlight":
					additionalArticleNumbersToHighlight = ValueConverter.asString(value);
					return value;

				case "_add2CartStockKey":
					add2CartStockKey = ValueConverter.asString(value);
					return value;
					
				case "_cacheSizeButtonPageImages":
					cacheSizeButtonPageImages = ValueConverter.asInt(value);
					return value;
				case "_cacheSizeButtonPageAnimations":
					cacheSizeButtonPageAnimations = ValueConverter.asInt(value);
					return value;
				case "_cacheSizeAnnotationImages":
					cacheSizeAnnotationImages = ValueConverter.asInt(value);
					return value;
					
				case "_currentBackgroundColorA":
					currentBackgroundColorA = ValueConverter.asDouble(value);
					return value;
				// Replaces the whole marker map; null here makes insertAdditionalPageXmlMarkers
				// return its input unchanged again.
				case "_additionalArtnoXmlMarker":
					return additionalArtnoXmlMarker = (AnnotationMap)value;
				case "_currentBackgroundColorB":
					currentBackgroundColorB = ValueConverter.asDouble(value);
					return value;
				case "_currentBackgroundColorG":
					currentBackgroundColorG = ValueConverter.asDouble(value);
					return value;
				case "_currentBackgroundColorR":
					currentBackgroundColorR = ValueConverter.asDouble(value);
					return value;
				case "_destinationBackgroundColorA":
					destinationBackgroundColorA = ValueConverter.asDouble(value);
					return value;
				case "_destinationBackgroundColorB":
					destinationBackgroundColorB = ValueConverter.asDouble(value);
					return value;
				case "_destinationBackgroundColorG":
					destinationBackgroundColorG = ValueConverter.asDouble(value);
					return value;
				case "_destinationBackgroundColorR":
					destinationBackgroundColorR = ValueConverter.asDouble(value);
					return value;
				// Unlike setLinkColorString, the given Color keeps its own alpha.
				case "_linkColor":
					return linkColor = (Color)value;
				case "_linkActiveColor":
					return linkActiveColor = (Color)value;				
					
				case "_multimediaImagePath":
					multimediaImagePath = ValueConverter.asString(value);
					return value;
				case "_catalogXmlName":
					this.catalogXmlName = ValueConverter.asString(value);
					return value;
					
				// The name differs from the field; this is the write path for onlineCatalogURL.
				case "_currentOnlineCatalogURL":
					onlineCatalogURL = ValueConverter.asString(value);
					return value;
					
				case "_drawLinks":
					drawLinks = ValueConverter.asBool((Boolean)value);
					return value;
				case "_showLinksOnTapOnly":
					showLinksOnTapOnly = ValueConverter.asBool((Boolean)value);
					return value;
				
				case "_isPageCurlEnabled":
					pageCurlingEnabled = ValueConverter.asBool((Boolean)value);
					return value;
				case "_isPageScrollerDisabled":
					pageScrollerDisabled = ValueConverter.asBool((Boolean)value);
					return value;
				case "_linksEnabled":
					linksEnabled = ValueConverter.asBool((Boolean)value);
					return value;
				case "_isPDFRenderPossible":
					pdfRenderPossible = ValueConverter.asBool((Boolean)value);
					return value;
					
				case "_flyInTime":
					flyInTime = ValueConverter.asDouble(value);
					return value;
				case "_colorFadeInSpeed":
					backgroundColorFadeInSpeed = ValueConverter.asDouble(value);
					return value;
					
				case "_pageInnerEdgeShadowDefault":
					pageInnerEdgeShadowDefault = ValueConverter.asDouble(value);
					return value;
				case "_pageInnerEdgeShadowWidthDefault":
					pageInnerEdgeShadowWidthDefault = ValueConverter.asDouble(value);
					return value;
				
					
				case "_pdfTileSize":
					pdfTileSize = ValueConverter.asInt(value);
					return value;
				// Stored raw, as in setDoubleField.
				case "_initialLayout":
					initialLayout = ValueConverter.asInt(value);
					return value;
				case "_maxZoomedLongpressDistance":
					maxZoomedLongpressDistance = ValueConverter.asInt(value);
					return value;
				case "_minStartCurlDistance":
					minStartCurlDistance = ValueConverter.asInt(value);
					return value;
				case "_maxMemoryHint":
					maxMemoryHint = ValueConverter.asInt(value);
					return value;
					
				case "_destinationBackgroundColor":
					destinationBackgroundColor = ValueConverter.asInt(value);
					return value;
				case "_initialBackgroundColor":
					initialBackgroundColor = ValueConverter.asInt(value);
					return value;
					
				case "_startPageIndex":
					startPageIndex = ValueConverter.asInt(value);
					return value;
				case "_startPageId":
					startPageId = ValueConverter.asString(value);
					return value;
					
				case "_appType":
					appType = ValueConverter.asInt(value);
					return value;
					
				case "_forcePostOnAdditionalPageXml":
					forcePostOnAdditionalPageXml = ValueConverter.asBool((Boolean)value);
					return value;
					
				case "_enableRasterFallback":
					enableRasterFallback = ValueConverter.asBool((Boolean)value);
					return value;
					
				case "_disableAdditionalPageXmlLoading":
					disableAdditionalPageXmlLoading = ValueConverter.asBool((Boolean)value);
					return value;
				
				case "_catalogIdentifier":
					catalogIdentifier = ValueConverter.asString(value);
					return value;
					
				case "_additionalDataHeaderValue":
					additionalDataHeaderValue = ValueConverter.asString(value);
					return value;
					
				case "_additionalDataUrl":
					additionalDataUrl = ValueConverter.asString(value);
					return value;
					
				case "_additionalDataUserAgent":
					additionalDataUserAgent = ValueConverter.asString(value);
					return value;
					
				case "_additionalDataHeaderKey":
					additionalDataHeaderKey = ValueConverter.asString(value);
					return value;
					
				case "_preferLevelPDF":
					preferLevelPDF = ValueConverter.asBool((Boolean)value);
					return value;

				
				case "_showAnnotationDrawings": 
					showAnnotationDrawings = ValueConverter.asBool((Boolean)value);
					return value;
				case "_annotationMarkerOverlap": 
					annotationMarkerOverlap = ValueConverter.asBool((Boolean)value);
					return value;
				case "_annotationTool":
					annotationTool = ValueConverter.asInt(value);
					return value;
				
				case "_annotationDrawThickness":
					annotationDrawThickness = ValueConverter.asDouble(value);
					return value;
				case "_annotationDrawColor":
					return annotationDrawColor = (Color)value;
					
				case "_annotationSymbolResourceUrl":
					annotationSymbolResourceUrl = ValueConverter.asString(value);
					return value;

				case "ANNOTATION_MIN_POINT_DIST":
					annotationMinPointDist = ValueConverter.asDouble(value);
					return value;
				
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH":
					annotationSelectionLineWidth = ValueConverter.asDouble(value);
					return value;
				case "ANNOTATION_MARKER_THICKNESS":
					annotationMarkerThickness = ValueConverter.asDouble(value);
					return value;
				case "ANNOTATION_PENCIL_THICKNESS":
					annotationPencilThickness = ValueConverter.asDouble(value);
					return value;

				case "ANNOTATION_PAGE_BORDER_SAFE_AREA":
					annotationPageBorderSafeArea = ValueConverter.asInt(value);
					return value;
				// No 0..1 check here, unlike setOverlayFadeSpeed.
				case "OVERLAY_FADE_SPEED":
					overlayFadeSpeed = ValueConverter.asDouble(value);
					return value;
					
				// Color objects are stored as passed, with their own alpha and no parsing.
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR":
					return annotationSelectionLineColor = (Color)value;
				case "ANNOTATION_MARKER_COLOR":
					return annotationMarkerColor = (Color)value;
				case "ANNOTATION_PENCIL_COLOR":
					return annotationPencilColor = (Color)value;					
				case "ANNOTATION_EXTRUDER_MITER_LIMIT":
					annotationExtruderMiterLimit = ValueConverter.asInt(value);
					return value;

				// Replaces the offset object; references fetched earlier keep the old Vector2 and
				// no longer track this configuration.
				case "ANNOTATION_PLACE_SYMBOL_OFFSET":
					return annotationPlaceSymbolOffset = (Vector2)value;

					
				// No alpha override here, unlike setSearchHighlightColor.
				case "_searchHighlightColor":
					return searchHighlightColor = (Color)value;
					
				case "_fillRectColor":
					return fillRectColor = (Color)value;
			}
		}
		return super.setField(name, value, handleProperties);
	}


	/**
	 * Name lookup: underscore and upper-case names return the field's current value, boxed for
	 * primitives, while plain method names return a new MethodRef holding this object and the
	 * name. Unknown names go to the superclass with the same flags.
	 */
	@Override
	public final Object getMember(final String name, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) { 
		if (name != null) {
			switch (name) {
				case "_isPageCurlEnabled":
					return pageCurlingEnabled;
				case "isPageCurlingEnabled":
					// Method names get a fresh MethodRef on each lookup; the ref stores only the
					// target and the name.
					return new MethodRef(this, "isPageCurlingEnabled");
				case "setPageCurlingEnabled":
					return new MethodRef(this, "setPageCurlingEnabled");
					
				case "_isPageScrollerDisabled":
					return pageScrollerDisabled;
				case "isPageScrollerDisabled":
					return new MethodRef(this, "isPageScrollerDisabled");
					
				case "_screenSize":
					return screenSize;
					
				case "_drawButtons":
					return drawButtons;
					
				case "_showAnnotationDrawings":	
					return showAnnotationDrawings;
				case "_annotationMarkerOverlap":	
					return annotationMarkerOverlap;
				case "_annotationTool":	
					return annotationTool;
				case "_annotationDrawThickness":	
					return annotationDrawThickness;
				case "_annotationDrawColor":	
					return annotationDrawColor;
						
				case "_annotationSymbolResourceUrl":	
					return annotationSymbolResourceUrl;
				
				case "_multimediaImagePath":
					return multimediaImagePath;
				case "getMultimediaImagePath":
					return new MethodRef(this, "getMultimediaImagePath");
				case "_catalogXmlName":
					return catalogXmlName;
					
				// The name differs from the field; this is the read path for onlineCatalogURL.
				case "_currentOnlineCatalogURL":	
					return onlineCatalogURL;

				case "_linksEnabled": 
					return linksEnabled;
				case "setLinksEnabled":
					return new MethodRef(this, "setLinksEnabled");
				case "areLinksEnabled":
					return new MethodRef(this, "areLinksEnabled");
				case "_drawLinks": 
					return drawLinks;
				case "_showLinksOnTapOnly": 
					return showLinksOnTapOnly;
					
				case "_searchHighlightUrl":
					return searchHighlightUrl;
				case "_additionalArtnoXmlMarker":
					return additionalArtnoXmlMarker;
				case "_searchHighlightColor":
					return searchHighlightColor;
					
				case "_fillRectColor":
					return fillRectColor;
				case "_pageInnerEdgeShadow":
					return pageInnerEdgeShadow;
				case "pageInnerEdgeShadow":
					return new MethodRef(this, "pageInnerEdgeShadow");
				case "_pageInnerEdgeShadowWidth":
					return pageInnerEdgeShadowWidth;
				case "pageInnerEdgeShadowWidth":
					return new MethodRef(this, "pageInnerEdgeShadowWidth");
				case "_flyInTime":
					return flyInTime;
				case "getFlyInTime":
					return new MethodRef(this, "getFlyInTime");
				case "setFlyInTime":
					return new MethodRef(this, "setFlyInTime");
				case "_colorFadeInSpeed":
					return backgroundColorFadeInSpeed;
					
				case "_destinationBackgroundColorA":
					return destinationBackgroundColorA;
				case "_destinationBackgroundColorB":
					return destinationBackgroundColorB;
				case "_destinationBackgroundColorG":
					return destinationBackgroundColorG;
				case "_destinationBackgroundColorR":
					return destinationBackgroundColorR;

				case "getDestinationBackgroundColorR":
					return new MethodRef(this, "getDestinationBackgroundColorR");
				case "getDestinationBackgroundColorG":
					return new MethodRef(this, "getDestinationBackgroundColorG");
				case "getDestinationBackgroundColorB":
					return new MethodRef(this, "getDestinationBackgroundColorB");
				case "getDestinationBackgroundColorA":
					return new MethodRef(this, "getDestinationBackgroundColorA");
				case "updateCurrentBackgroundColor": 
					return new MethodRef(this, "updateCurrentBackgroundColor");
					
				case "_currentBackgroundColorA":
					return currentBackgroundColorA;
				case "_currentBackgroundColorB":
					return currentBackgroundColorB;
				case "_currentBackgroundColorG":
					return currentBackgroundColorG;
				case "_currentBackgroundColorR":
					return currentBackgroundColorR;
					
				case "_filesDirectory":
					return filesDirectory;

				case "_pdfTileSize":
					return pdfTileSize;
				case "_enableRasterFallback":
					return enableRasterFallback;
				case "_forcePostOnAdditionalPageXml":
					return forcePostOnAdditionalPageXml;
				case "_disableAdditionalPageXmlLoading":
					return disableAdditionalPageXmlLoading;
					
				case "_isPDFRenderPossible":
					return pdfRenderPossible;
					
				case "_linkActiveColor":
					return linkActiveColor;
				case "_linkColor":
					return linkColor;
					
				case "_startPageIndex":
					return startPageIndex;
				case "_startPageId":
					return startPageId;
					
				case "_appType":
					return appType;
					
				case "_add2CartStockKey":
					return add2CartStockKey;
					
				case "_additionalDataUrl":
					return additionalDataUrl;
					
				case "_additionalDataHeaderValue":
					return additionalDataHeaderValue;
					
				case "_additionalDataUserAgent":
					return additionalDataUserAgent;
					
				case "_additionalDataHeaderKey":
					return additionalDataHeaderKey;
				
				case "_additionalArticleNumbersToHighlight":
					return additionalArticleNumbersToHighlight;
				
					
				case "_maxMemoryHint":
					return maxMemoryHint;
				case "_cacheSizeButtonPageImages":
					return cacheSizeButtonPageImages;
				case "_cacheSizeButtonPageAnimations":
					return cacheSizeButtonPageAnimations;
				case "_cacheSizeAnnotationImages":
					return cacheSizeAnnotationImages;
				// Returns the raw stored value, which may be other than 0 or 1; the
				// "getInitialLayout" method name below gives the folded value.
				case "_initialLayout":
					return initialLayout;
				case "getInitialLayout":
					return new MethodRef(this, "getInitialLayout");
				case "_catalogIdentifier":
					return catalogIdentifier;
					
				case "_preferLevelPDF":
					return preferLevelPDF;
                            
				case "_pageInnerEdgeShadowDefault":
					return pageInnerEdgeShadowDefault;
				case "_pageInnerEdgeShadowWidthDefault":
					return pageInnerEdgeShadowWidthDefault;
					
				case "_maxZoomedLongpressDistance":
					return maxZoomedLongpressDistance;
				case "_minStartCurlDistance":
					return minStartCurlDistance;
				case "_destinationBackgroundColor":
					return destinationBackgroundColor;
				case "_initialBackgroundColor":
					return initialBackgroundColor;
					
				case "_density":
					return density;
					
				case "_tocUsesPageName":
					return tocUsesPageName;
				case "_tocFilename":
					return tocFilename;
					
					
				case "ANNOTATION_EXTRUDER_MITER_LIMIT":
					return annotationExtruderMiterLimit;
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR":
					return annotationSelectionLineColor;
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH":
					return annotationSelectionLineWidth;
				case "ANNOTATION_MARKER_THICKNESS":
					return annotationMarkerThickness;
				case "ANNOTATION_MARKER_COLOR":
					return annotationMarkerColor;
				case "ANNOTATION_PENCIL_THICKNESS":
					return annotationPencilThickness;
				case "ANNOTATION_PENCIL_COLOR":
					return annotationPencilColor;
				case "ANNOTATION_MIN_POINT_DIST":
					return annotationMinPointDist;
				case "ANNOTATION_PAGE_BORDER_SAFE_AREA":
					return annotationPageBorderSafeArea;
				case "OVERLAY_FADE_SPEED":
					return overlayFadeSpeed;
				case "ANNOTATION_PLACE_SYMBOL_OFFSET":
					return annotationPlaceSymbolOffset;
					
					
				// The offline search names only produce refs here; the values come from the
				// constant getters at the end of the class.
				case "getOfflineSearchUseLeadingWildcard":
					return new MethodRef(this, "getOfflineSearchUseLeadingWildcard");
				case "getOfflineSearchUseTrailingWildcard":
					return new MethodRef(this, "getOfflineSearchUseTrailingWildcard");
				case "getOfflineSearchCleanTokens":
					return new MethodRef(this, "getOfflineSearchCleanTokens");
					
				case "getOfflineSearchStopAndCombineToEmpty":
					return new MethodRef(this, "getOfflineSearchStopAndCombineToEmpty");
					
				case "getOfflineSearchAdditionalUnfilteredSearch":
					return new MethodRef(this, "getOfflineSearchAdditionalUnfilteredSearch");
				case "getOfflineSearchUseWildcardForArtno":
					return new MethodRef(this, "getOfflineSearchUseWildcardForArtno");
				case "getOfflineSearchMode":
					return new MethodRef(this, "getOfflineSearchMode");
				case "getOfflineSearchEnableArtnoSearch":
					return new MethodRef(this, "getOfflineSearchEnableArtnoSearch");
				case "getOfflineResultPagesSearchLimit":
					return new MethodRef(this, "getOfflineResultPagesSearchLimit");
				case "getOfflineDatabaseSearchLimit":
					return new MethodRef(this, "getOfflineDatabaseSearchLimit");
				
				case "getTocFilename":
					return new MethodRef(this, "getTocFilename");
				case "getTocUsesPageName":
					return new MethodRef(this, "getTocUsesPageName");
				case "getStartPageId":
					return new MethodRef(this, "getStartPageId");
				case "getStartPageIndex":
					return new MethodRef(this, "getStartPageIndex");
					
				// Names of fixed values such as the curl and zoom settings also get MethodRefs;
				// callMethod is where their numbers are supplied.
				case "applicationType":
					return new MethodRef(this, "applicationType");
				case "catalogXmlName":
					return new MethodRef(this, "catalogXmlName");
					
				case "pageCurlFollowSpeed":
					return new MethodRef(this, "pageCurlFollowSpeed");
				case "pageCurlAutoCurlDuration":
					return new MethodRef(this, "pageCurlAutoCurlDuration");
				case "isPageCurlEdgeAAEnabled":
					return new MethodRef(this, "isPageCurlEdgeAAEnabled");
				case "pageCurlEdgeAAStrength":
					return new MethodRef(this, "pageCurlEdgeAAStrength");
				case "pageCurlGridSize":
					return new MethodRef(this, "pageCurlGridSize");
				case "pageCurlMaxAngle":
					return new MethodRef(this, "pageCurlMaxAngle");
				case "pageCurlAutoCurlRadius":
					return new MethodRef(this, "pageCurlAutoCurlRadius");
				case "maxZoom":
					return new MethodRef(this, "maxZoom");
				case "zoomTargetDoubleTap":
					return new MethodRef(this, "zoomTargetDoubleTap");
					
				case "getMinStartCurlDistance":
					return new MethodRef(this, "getMinStartCurlDistance");
					
				case "setMinStartCurlDistance":
					return new MethodRef(this, "setMinStartCurlDistance");
					
				case "getMaxTexturesInCache":
					return new MethodRef(this, "getMaxTexturesInCache");
					
				case "setMaxMemoryHint":
					return new MethodRef(this, "setMaxMemoryHint");
				case "setInitialBackgroundColor":
					return new MethodRef(this, "setInitialBackgroundColor");
				case "setStartPageIndex":
					return new MethodRef(this, "setStartPageIndex");
				case "setStartPageId":
					return new MethodRef(this, "setStartPageId");
					
				case "setOnlineCatalogURL":
					return new MethodRef(this, "setOnlineCatalogURL");
				case "getOnlineCatalogURL":
					return new MethodRef(this, "getOnlineCatalogURL");
					
				case "setShadow":
					return new MethodRef(this, "setShadow");
				case "resetShadow":
					return new MethodRef(this, "resetShadow");
					
				case "drawLinks":
					return new MethodRef(this, "drawLinks");
				case "drawButtons":
					return new MethodRef(this, "drawButtons");
				case "setDrawButtons":
					return new MethodRef(this, "setDrawButtons");
					
				case "showLinksOnTapOnly":
					return new MethodRef(this, "showLinksOnTapOnly");

					
				case "setPDFTileSize":
					return new MethodRef(this, "setPDFTileSize");
				case "getPDFTileSize":
					return new MethodRef(this, "getPDFTileSize");
					
				case "setPDFRenderPossible":
					return new MethodRef(this, "setPDFRenderPossible");
					
				case "setFilesDirectory":
					return new MethodRef(this, "setFilesDirectory");
				case "getFilesDirectory":
					return new MethodRef(this, "getFilesDirectory");
					
				case "setAdditionalArticleNumbersToHighlight":
					return new MethodRef(this, "setAdditionalArticleNumbersToHighlight");
					
				case "getAdditionalArticleNumbersToHighlight":
					return new MethodRef(this, "getAdditionalArticleNumbersToHighlight");
					
					
				case "setAdditionalPageXmlMarkerValue":
					return new MethodRef(this, "setAdditionalPageXmlMarkerValue");
					
				case "setEnableRasterFallback":
					return new MethodRef(this, "setEnableRasterFallback");
				case "getEnableRasterFallback":
					return new MethodRef(this, "getEnableRasterFallback");
					
					
				case "setDisableAdditionalPageXmlLoading":
					return new MethodRef(this, "setDisableAdditionalPageXmlLoading");
				case "getDisableAdditionalPageXmlLoading":
					return new MethodRef(this, "getDisableAdditionalPageXmlLoading");
					
				case "setForcePostOnAdditionalPageXml":
					return new MethodRef(this, "setForcePostOnAdditionalPageXml");
				case "getForcePostOnAdditionalPageXml":
					return new MethodRef(this, "getForcePostOnAdditionalPageXml");
					
					
				case "setFillRectColor":
					return new MethodRef(this, "setFillRectColor");
				case "getFillRectColor":
					return new MethodRef(this, "getFillRectColor");
					
				case "setSearchHighlightColor":
					return new MethodRef(this, "setSearchHighlightColor");
					
				case "getSearchHighlightColor":
					return new MethodRef(this, "getSearchHighlightColor");
				
				case "setSearchHighlightUrl":
					return new MethodRef(this, "setSearchHighlightUrl");
				case "getSearchHighlightUrl":
					return new MethodRef(this, "getSearchHighlightUrl");
					
				case "setAnnotationConfigPencilThickness":
					return new MethodRef(this, "setAnnotationConfigPencilThickness");
				case "getAnnotationConfigPencilThickness":
					return new MethodRef(this, "getAnnotationConfigPencilThickness");
				case "setAnnotationConfigPencilColor":
					return new MethodRef(this, "setAnnotationConfigPencilColor");
				case "getAnnotationConfigPencilColor":
					return new MethodRef(this, "getAnnotationConfigPencilColor");

				case "setAnnotationToolThickness":
					return new MethodRef(this, "setAnnotationToolThickness");
				case "getAnnotationToolThickness":
					return new MethodRef(this, "getAnnotationToolThickness");
				
				case "setAnnotationToolColor":
					return new MethodRef(this, "setAnnotationToolColor");
				case "getAnnotationToolColor":
					return new MethodRef(this, "getAnnotationToolColor");

				case "setAnnotationConfigMarkerThickness":
					return new MethodRef(this, "setAnnotationConfigMarkerThickness");
				case "getAnnotationConfigMarkerThickness":
					return new MethodRef(this, "getAnnotationConfigMarkerThickness");
					
				case "setAnnotationConfigMarkerColor":
					return new MethodRef(this, "setAnnotationConfigMarkerColor");
					
				case "getAnnotationConfigMarkerColor":
					return new MethodRef(this, "getAnnotationConfigMarkerColor");
										
				case "setAnnotationConfigSelectionLineWidth":
					return new MethodRef(this, "setAnnotationConfigSelectionLineWidth");
				case "getAnnotationConfigSelectionLineWidth":
					return new MethodRef(this, "getAnnotationConfigSelectionLineWidth");
					
				
				case "setAnnotationConfigSelectionLineColor":
					return new MethodRef(this, "setAnnotationConfigSelectionLineColor");
				case "getAnnotationConfigSelectionLineColor":
					return new MethodRef(this, "getAnnotationConfigSelectionLineColor");
					
				
				case "setAnnotationConfigMinPointDist":
					return new MethodRef(this, "setAnnotationConfigMinPointDist");
				case "getAnnotationConfigMinPointDist":
					return new MethodRef(this, "getAnnotationConfigMinPointDist");
					
				case "setAnnotationConfigExtruderMiterLimit":
					return new MethodRef(this, "setAnnotationConfigExtruderMiterLimit");
				case "getAnnotationConfigExtruderMiterLimit":
					return new MethodRef(this, "getAnnotationConfigExtruderMiterLimit");
					
				case "setAnnotationConfigPageBorderSafeArea":
					return new MethodRef(this, "setAnnotationConfigPageBorderSafeArea");
				case "getAnnotationConfigPageBorderSafeArea":
					return new MethodRef(this, "getAnnotationConfigPageBorderSafeArea");

				case "setAnnotationsMarkerOverlap":
					return new MethodRef(this, "setAnnotationsMarkerOverlap");
				case "isAnnotationsMarkerOverlap":
					return new MethodRef(this, "isAnnotationsMarkerOverlap");

					
				case "setAnnotationConfigPlaceSymbolOffset":
					return new MethodRef(this, "setAnnotationConfigPlaceSymbolOffset");
				case "getAnnotationConfigPlaceSymbolOffset":
					return new MethodRef(this, "getAnnotationConfigPlaceSymbolOffset");
				case "setOverlayFadeSpeed":
					return new MethodRef(this, "setOverlayFadeSpeed");
					
				case "setAnnotationSymbolResourceUrl":
					return new MethodRef(this, "setAnnotationSymbolResourceUrl");
				case "getAnnotationSymbolResourceUrl":
					return new MethodRef(this, "getAnnotationSymbolResourceUrl");

					
				case "setAnnotationTool":
					return new MethodRef(this, "setAnnotationTool");
				case "getAnnotationTool":
					return new MethodRef(this, "getAnnotationTool");
				case "setShowAnnotations":
					return new MethodRef(this, "setShowAnnotations");
				case "isShowAnnotations":
					return new MethodRef(this, "isShowAnnotations");
					
				case "setCatalogIdentifier":
					return new MethodRef(this, "setCatalogIdentifier");
				case "setAdditionalDataHeaderValue":
					return new MethodRef(this, "setAdditionalDataHeaderValue");
				case "getAdditionalDataHeaderValue":
					return new MethodRef(this, "getAdditionalDataHeaderValue");
					
				case "setAdditionalDataUrl":
					return new MethodRef(this, "setAdditionalDataUrl");
				case "getAdditionalDataUrl":
					return new MethodRef(this, "getAdditionalDataUrl");

				case "setAdditionalDataUserAgent":
					return new MethodRef(this, "setAdditionalDataUserAgent");
				case "getAdditionalDataUserAgent":
					return new MethodRef(this, "getAdditionalDataUserAgent");

				case "setAdditionalDataHeaderKey":
					return new MethodRef(this, "setAdditionalDataHeaderKey");
				case "getAdditionalDataHeaderKey":
					return new MethodRef(this, "getAdditionalDataHeaderKey");

					
				case "getCatalogIdentifier":
					return new MethodRef(this, "getCatalogIdentifier");
				case "setTocFilename":
					return new MethodRef(this, "setTocFilename");
				case "setTocUsesPageName":
					return new MethodRef(this, "setTocUsesPageName");
					
				case "setCacheSizeButtonPageImages":
					return new MethodRef(this, "setCacheSizeButtonPageImages");
				case "getCacheSizeButtonPageImages":
					return new MethodRef(this, "getCacheSizeButtonPageImages");
					
				case "setCacheSizeButtonPageAnimations":
					return new MethodRef(this, "setCacheSizeButtonPageAnimations");
				case "getCacheSizeButtonPageAnimations":
					return new MethodRef(this, "getCacheSizeButtonPageAnimations");
				case "setCacheSizeAnnotationImages":
					return new MethodRef(this, "setCacheSizeAnnotationImages");
				case "getCacheSizeAnnotationImages":
					return new MethodRef(this, "getCacheSizeAnnotationImages");

				case "setAdd2CartStockKey":
					return new MethodRef(this, "setAdd2CartStockKey");
				case "getAdd2CartStockKey":
					return new MethodRef(this, "getAdd2CartStockKey");
					
				case "setMaxZoomedLongpressDistance":
					return new MethodRef(this, "setMaxZoomedLongpressDistance");
				case "getMaxZoomedLongpressDistance":
					return new MethodRef(this, "getMaxZoomedLongpressDistance");
				case "setLinkColorString":
					return new MethodRef(this, "setLinkColorString");
				case "setLinkColor":
					return new MethodRef(this, "setLinkColor");

				case "setLinkActiveColor":
					return new MethodRef(this, "setLinkActiveColor");
				case "setLinkActiveColorString":
					return new MethodRef(this, "setLinkActiveColorString");

					
				case "setDrawLinks":
					return new MethodRef(this, "setDrawLinks");
					
				case "setShowLinksOnTapOnly":
					return new MethodRef(this, "setShowLinksOnTapOnly");
					
					
				case "setDensity":
					return new MethodRef(this, "setDensity");
				case "getDensity":
					return new MethodRef(this, "getDensity");

				case "setDestinationBackgroundColor":
					return new MethodRef(this, "setDestinationBackgroundColor");
				case "setInitialLayout":
					return new MethodRef(this, "setInitialLayout");
					
				case "setBackgroundColorFadeInSpeed":
					return new MethodRef(this, "setBackgroundColorFadeInSpeed");

				case "setPreferLevelPDF":
					return new MethodRef(this, "setPreferLevelPDF");
					
				case "getPreferLevelPDF":
					return new MethodRef(this, "getPreferLevelPDF");
					
					
				case "getPDFRenderPossible":
					return new MethodRef(this, "getPDFRenderPossible");
					
				case "getLinkColor":
					return new MethodRef(this, "getLinkColor");
				case "getLinkActiveColor":
					return new MethodRef(this, "getLinkActiveColor");
					
				case "getOverlayFadeSpeed":
					return new MethodRef(this, "getOverlayFadeSpeed");
					
				case "getArtnoIdListSeparator":
					return new MethodRef(this, "getArtnoIdListSeparator");
				case "insertAdditionalPageXmlMarkers":
					return new MethodRef(this, "insertAdditionalPageXmlMarkers");
			}
			
		}
		return super.getMember(name, throwErrors, isCheck, handleProperties);
	}


	/**
	 * Numeric read by name; int fields are widened to double, so "_pdfTileSize" at its default
	 * reads 1024.0. Only numeric fields appear in this switch, and everything else goes to the
	 * superclass.
	 */
	@Override
	public final double getDoubleField(final String name, final boolean throwErrors, final boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "ANNOTATION_EXTRUDER_MITER_LIMIT":
					return annotationExtruderMiterLimit;
				case "_pageInnerEdgeShadowDefault":
					return pageInnerEdgeShadowDefault;
				case "ANNOTATION_PENCIL_THICKNESS":
					return annotationPencilThickness;
				case "_cacheSizeAnnotationImages":
					return cacheSizeAnnotationImages;
				case "_pageInnerEdgeShadowWidthDefault":
					return pageInnerEdgeShadowWidthDefault;
				case "_minStartCurlDistance":
					return minStartCurlDistance;
				case "_annotationTool":
					return annotationTool;
				case "_currentBackgroundColorA":
					return currentBackgroundColorA;
				case "_currentBackgroundColorB":
					return currentBackgroundColorB;
				case "_currentBackgroundColorG":
					return currentBackgroundColorG;
				case "_currentBackgroundColorR":
					return currentBackgroundColorR;
				// The raw stored layout, not the folded 0 or 1 of getInitialLayout.
				case "_initialLayout":
					return initialLayout;
				case "_initialBackgroundColor":
					return initialBackgroundColor;
				case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH":
					return annotationSelectionLineWidth;
				case "OVERLAY_FADE_SPEED":
					return overlayFadeSpeed;
				case "_cacheSizeButtonPageAnimations":
					return cacheSizeButtonPageAnimations;
				case "ANNOTATION_MARKER_THICKNESS":
					return annotationMarkerThickness;
				case "ANNOTATION_MIN_POINT_DIST":
					return annotationMinPointDist;
				case "_maxZoomedLongpressDistance":
					return maxZoomedLongpressDistance;
				case "_density":
					return density;
				case "_maxMemoryHint":
					return maxMemoryHint;
				case "_pdfTileSize":
					return pdfTileSize;
				case "_annotationDrawThickness":
					return annotationDrawThickness;
				case "_flyInTime":
					return flyInTime;
				case "_destinationBackgroundColor":
					return destinationBackgroundColor;
				case "_pageInnerEdgeShadowWidth":
					return pageInnerEdgeShadowWidth;
				case "ANNOTATION_PAGE_BORDER_SAFE_AREA":
					return annotationPageBorderSafeArea;
				case "_cacheSizeButtonPageImages":
					return cacheSizeButtonPageImages;
				case "_colorFadeInSpeed":
					return backgroundColorFadeInSpeed;
				case "_destinationBackgroundColorA":
					return destinationBackgroundColorA;
				case "_destinationBackgroundColorB":
					return destinationBackgroundColorB;
				case "_destinationBackgroundColorG":
					return destinationBackgroundColorG;
				case "_destinationBackgroundColorR":
					return destinationBackgroundColorR;
				case "_appType":
					return appType;
				case "_pageInnerEdgeShadow":
					return pageInnerEdgeShadow;
				case "_startPageIndex":
					return startPageIndex;
			}
		}
		return super.getDoubleField(name, throwErrors, handleProperties);
	}
	
	
	/**
	 * Runs a named method with Object arguments: setters convert args[0], and args[1] to args[3]
	 * where needed, through ValueConverter and return null, while getters return the boxed result.
	 * Callers must pass at least as many arguments as the method reads, or the array access
	 * throws. Unknown names go to PropertyHolder.callMethod.
	 */
	@Override
	final public Object callMethod(final String name, Object[] args) {
		if (name != null) {
			switch (name) {
				     
					// Meant to be called repeatedly; each call moves the current background color
					// one step, as described on the method.
					case "updateCurrentBackgroundColor": {
						updateCurrentBackgroundColor();
						return null;
					}
					
					
					case "setFilesDirectory": {
						setFilesDirectory(ValueConverter.asString(args[0]));
						return null;
					}
					case "getFilesDirectory": {
						return getFilesDirectory();
					}
					
					
					case "getArtnoIdListSeparator": {
						return this.getArtnoIdListSeparator();
					}					
					
					
					case "getAdditionalDataUrl": {
						return this.getAdditionalDataUrl();
					}
					case "setAdditionalDataUrl": {
						this.setAdditionalDataUrl(ValueConverter.asString(args[0]));
						return null;
					}

					case "getAdditionalDataHeaderKey": {
						return this.getAdditionalDataHeaderKey();
					}
					case "setAdditionalDataHeaderKey": {
						this.setAdditionalDataHeaderKey(ValueConverter.asString(args[0]));
						return null;
					}

					
					case "getAdditionalDataUserAgent": {
						return this.getAdditionalDataUserAgent();
					}
					case "setAdditionalDataUserAgent": {
						this.setAdditionalDataUserAgent(ValueConverter.asString(args[0]));
						return null;
					}
					
					case "getAdditionalDataHeaderValue": {
						return this.getAdditionalDataHeaderValue();
					}
					case "setAdditionalDataHeaderValue": {
						this.setAdditionalDataHeaderValue(ValueConverter.asString(args[0]));
						return null;
					}

					case "setAdditionalArticleNumbersToHighlight": {
						setAdditionalArticleNumbersToHighlight(ValueConverter.asString(args[0]));
						return null;
					}
					case "getAdditionalArticleNumbersToHighlight": {
						return getAdditionalArticleNumbersToHighlight();
					}
					
					
					// Returns the text with every registered "[marker]" replaced, or the converted
					// argument unchanged when no markers exist.
					case "insertAdditionalPageXmlMarkers": {
						return insertAdditionalPageXmlMarkers(ValueConverter.asString(args[0]));
					}					

					
					
					case "setTocFilename": {
						setTocFilename(ValueConverter.asString(args[0]));
						return null;
					}					
					case "getTocFilename": {
						return getTocFilename();
					}
					
					
					case "setTocUsesPageName": {
						// The argument must be a Boolean or null, since it is cast before
						// conversion; other types throw ClassCastException. The other Boolean
						// setters below follow the same rule.
						setTocUsesPageName(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					case "getTocUsesPageName": {
						return getTocUsesPageName();
					}
					
					case "setFlyInTime": {
						setFlyInTime(ValueConverter.asDouble(args[0]));
						return null;
					}
					case "getFlyInTime": {
						return getFlyInTime();
					}
					
					
					// Reads the field directly, since there is no Java getter for the tool color.
					case "getAnnotationToolColor": {
						return annotationDrawColor;
					}
					case "getAnnotationToolThickness": {
						return this.getAnnotationToolThickness();
					}
					case "setAnnotationToolColor": {
						this.setAnnotationToolColor((Color)args[0]);
						return null;
					}
					case "setAnnotationToolThickness": {
						this.setAnnotationToolThickness(ValueConverter.asDouble(args[0]));
						return null;
					}	
					
					
					case "isPageScrollerDisabled": {
						return this.pageScrollerDisabled;
					}

					
					case "setStartPageIndex": {
						this.setStartPageIndex(ValueConverter.asInt(args[0]));
						return null;
					}
					case "getStartPageIndex": {
						return this.getStartPageIndex();
					}
					case "setStartPageId": {
						this.setStartPageId(ValueConverter.asString(args[0]));
						return null;
					}
					case "getStartPageId": {
						return this.getStartPageId();
					}
					
					
					case "setMaxMemoryHint": {
						setMaxMemoryHint(ValueConverter.asInt(args[0]));
						return null;
					}
					
					// Returns the constant 10 from the getter at the end of the class.
					case "getMaxTexturesInCache": {
						return getMaxTexturesInCache();
					}
					
					case "setInitialBackgroundColor": {
						setInitialBackgroundColor(ValueConverter.asInt(args[0]));
						return null;
					}
					
					case "getMinStartCurlDistance": {
						return this.getMinStartCurlDistance();
					}
					case "setMinStartCurlDistance": {
						this.setMinStartCurlDistance(ValueConverter.asInt(args[0]));
						return null;
					}
					

					// Plain-name calls read the public shadow fields; the underscore names are the
					// field lookups for the same values.
					case "pageInnerEdgeShadowWidth": {
						return this.pageInnerEdgeShadowWidth; 
					}
					case "pageInnerEdgeShadow": {
						return this.pageInnerEdgeShadow; 
					}
					
					
					case "setCacheSizeButtonPageImages": {
						this.setCacheSizeButtonPageImages(ValueConverter.asInt(args[0]));
						return null;
					}
					case "getCacheSizeButtonPageImages": {
						return this.getCacheSizeButtonPageImages();
					}
					case "setCacheSizeButtonPageAnimations": {
						this.setCacheSizeButtonPageAnimations(ValueConverter.asInt(args[0]));
						return null;
					}
					case "getCacheSizeButtonPageAnimations": {
						return this.getCacheSizeButtonPageAnimations();
					}
					case "setCacheSizeAnnotationImages": {
						this.setCacheSizeAnnotationImages(ValueConverter.asInt(args[0]));
						return null;
					}
					case "getCacheSizeAnnotationImages": {
						return this.getCacheSizeAnnotationImages();
					}
					
					
					case "getPDFTileSize": {
						return this.getPDFTileSize();
					}
					case "setPDFTileSize": {
						this.setPDFTileSize(ValueConverter.asInt(args[0]));
						return null;
					}
					case "setPDFRenderPossible": {
						setPDFRenderPossible(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					
					case "setOverlayFadeSpeed": {
						setOverlayFadeSpeed(ValueConverter.asDouble(args[0]));
						return null;
					}
					case "getOverlayFadeSpeed": {
						return getOverlayFadeSpeed();
					}	
					// Needs two arguments, converted to ints, for x and y.
					case "setAnnotationConfigPlaceSymbolOffset": {
						this.setAnnotationConfigPlaceSymbolOffset(ValueConverter.asInt(args[0]), ValueConverter.asInt(args[1]));
						return null;
					}
					case "getAnnotationConfigPlaceSymbolOffset": {
						return getAnnotationConfigPlaceSymbolOffset();
					}	
					
					
					case "setAnnotationConfigPageBorderSafeArea": {
						this.setAnnotationConfigPageBorderSafeArea(ValueConverter.asInt(args[0]));
						return null;
					}
					case "getAnnotationConfigPageBorderSafeArea": {
						return getAnnotationConfigPageBorderSafeArea();
					}
					
					
					case "isAnnotationsMarkerOverlap": {
						return this.annotationMarkerOverlap;
					}
					case "isShowAnnotations": {
						return this.showAnnotationDrawings;
					}
					
					case "setDisableAdditionalPageXmlLoading": {
						this.setDisableAdditionalPageXmlLoading(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					case "getDisableAdditionalPageXmlLoading": {
						return this.getDisableAdditionalPageXmlLoading();
					}
					
					
					case "getAnnotationTool": {
						return this.getAnnotationTool();
					}
					case "setAnnotationTool": {
						this.setAnnotationTool(ValueConverter.asInt(args[0]));
						return null;
					}
					
					
					case "setFillRectColor": {
						this.setFillRectColor(ValueConverter.asString(args[0]));
						return null;
					}
					case "getFillRectColor": {
						return this.getFillRectColor();
					}
					
					
					case "setAdd2CartStockKey": {
						this.setAdd2CartStockKey(ValueConverter.asString(args[0]));
						return null;
					}
					case "getAdd2CartStockKey": {
						return this.getAdd2CartStockKey();
					}
					
					
					case "getAnnotationConfigPencilThickness": {
						return this.getAnnotationConfigPencilThickness();
					}
					case "setAnnotationConfigPencilThickness": {
						this.setAnnotationConfigPencilThickness(ValueConverter.asDouble(args[0]));
						return null;
					}		
					case "getAnnotationConfigPencilColor": {
						return this.getAnnotationConfigPencilColor();
					}
					case "setAnnotationConfigPencilColor": {
						this.setAnnotationConfigPencilColor(ValueConverter.asString(args[0]));
						return null;
					}		
					
					
					case "setAnnotationsMarkerOverlap": {
						this.setAnnotationsMarkerOverlap(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}	
					
					
					case "setShowAnnotations": {
						this.setShowAnnotations(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}	
					case "setAnnotationConfigMinPointDist": {
						this.setAnnotationConfigMinPointDist(ValueConverter.asDouble(args[0]));
						return null;
					}
					case "getAnnotationConfigMinPointDist": {
						return this.getAnnotationConfigMinPointDist();
					}
					
					
					case "getPDFRenderPossible": {
						return this.getPDFRenderPossible();
					}

					case "setPreferLevelPDF": {
						this.setPreferLevelPDF(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					case "getPreferLevelPDF": {
						return this.getPreferLevelPDF();
					}
					
					
					case "getDestinationBackgroundColorA": {
						return getDestinationBackgroundColorA();
					}
					case "getDestinationBackgroundColorB": {
						return getDestinationBackgroundColorB();
					}
					case "getDestinationBackgroundColorG": {
						return getDestinationBackgroundColorG();
					}
					case "getDestinationBackgroundColorR": {
						return getDestinationBackgroundColorR();
					}
					
					
					case "showLinksOnTapOnly": {
						return this.showLinksOnTapOnly;
					}
					case "setShowLinksOnTapOnly": {
						this.setShowLinksOnTapOnly(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}

					case "setEnableRasterFallback": {
						this.setEnableRasterFallback(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					case "getEnableRasterFallback": {
						return this.getEnableRasterFallback();
					}

					
					case "getInitialLayout": {
						return this.getInitialLayout();
					}
					
					
					case "getOnlineCatalogURL": {
						return this.getOnlineCatalogURL();
					}
					case "setOnlineCatalogURL": {
						this.setOnlineCatalogURL(ValueConverter.asString(args[0]));
						return null;
					}
					
										
					case "getForcePostOnAdditionalPageXml": {
						return getForcePostOnAdditionalPageXml();
					}
					
					case "setForcePostOnAdditionalPageXml": {
						setForcePostOnAdditionalPageXml(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					
					case "getAnnotationConfigSelectionLineColor": {
						return getAnnotationConfigSelectionLineColor();
					}
					case "getAnnotationConfigSelectionLineWidth": {
						return getAnnotationConfigSelectionLineWidth();
					}
					case "getAnnotationConfigMarkerThickness": {
						return getAnnotationConfigMarkerThickness();
					}
					case "setAnnotationConfigSelectionLineColor": {
						setAnnotationConfigSelectionLineColor(ValueConverter.asString(args[0]));
						return null;
					}
					case "setAnnotationConfigSelectionLineWidth": {
						setAnnotationConfigSelectionLineWidth(ValueConverter.asDouble(args[0]));
						return null;
					}
					case "setAnnotationConfigMarkerThickness": {
						setAnnotationConfigMarkerThickness(ValueConverter.asDouble(args[0]));
						return null;
					}
					
					
					case "setSearchHighlightColor": {
						setSearchHighlightColor(ValueConverter.asString(args[0]));
						return null;
					}
					case "getSearchHighlightColor": {
						return getSearchHighlightColor();
					}
					
					case "setSearchHighlightUrl": {
						setSearchHighlightUrl(ValueConverter.asString(args[0]));
						return null;
					}
					case "getSearchHighlightUrl": {
						return getSearchHighlightUrl();
					}
					
					
					case "setAnnotationConfigMarkerColor": {
						setAnnotationConfigMarkerColor(ValueConverter.asString(args[0]));
						return null;
					}
					case "getAnnotationConfigMarkerColor": {
						return getAnnotationConfigMarkerColor();
					}
					
					
					case "getAnnotationConfigExtruderMiterLimit": {
						return getAnnotationConfigExtruderMiterLimit();
					}
					case "setAnnotationConfigExtruderMiterLimit": {
						setAnnotationConfigExtruderMiterLimit(ValueConverter.asInt(args[0]));
						return null;
					}
					
					
					case "setMaxZoomedLongpressDistance": {
						setMaxZoomedLongpressDistance(ValueConverter.asInt(args[0]));
						return null;
					}
					
					case "getMaxZoomedLongpressDistance": {
						return this.getMaxZoomedLongpressDistance();
					}
					
					
					// Needs four arguments converted to doubles, in red, green, blue, alpha order,
					// as setLinkColor passes them to the Color constructor.
					case "setLinkColor": {
						setLinkColor(
								ValueConverter.asDouble(args[0]),
								ValueConverter.asDouble(args[1]), 
								ValueConverter.asDouble(args[2]), 
								ValueConverter.asDouble(args[3]));
								
						return null;
					}
					
					case "setLinkColorString": {
						setLinkColorString(ValueConverter.asString(args[0]));
						return null;
					}
					
					case "getLinkColor": {
						return getLinkColor();
					}
					
					// Same four-argument form as setLinkColor, for the active link color.
					case "setLinkActiveColor": {
						setLinkActiveColor(
							ValueConverter.asDouble(args[0]),
							ValueConverter.asDouble(args[1]), 
							ValueConverter.asDouble(args[2]), 
							ValueConverter.asDouble(args[3]));
						return null;
					}
					
					case "setLinkActiveColorString": {
						setLinkActiveColorString(ValueConverter.asString(args[0]));
						return null;
					}
					
					case "getLinkActiveColor": {
						return getLinkActiveColor();
					}
					
					
					case "getCatalogIdentifier": {
						return getCatalogIdentifier();
					}
					case "setCatalogIdentifier": {
						setCatalogIdentifier(ValueConverter.asString(args[0]));
						return null;
					}
					
					
					case "getAnnotationSymbolResourceUrl": {
						return getAnnotationSymbolResourceUrl();
					}
					case "setAnnotationSymbolResourceUrl": {
						setAnnotationSymbolResourceUrl(ValueConverter.asString(args[0]));
						return null;
					}
					
					case "drawButtons": {
						return this.drawButtons;
					}
					case "drawLinks": {
						return this.drawLinks;
					}
					
					
					case "setDrawButtons": {
						this.setDrawButtons(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					
					case "setDrawLinks": {
						this.setDrawLinks(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					
					case "setPageCurlingEnabled": {
						this.setPageCurlingEnabled(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					case "setInitialLayout": {
						this.setInitialLayout(ValueConverter.asInt(args[0]));
						return null;
					}

					
					case "setLinksEnabled": {
						this.setLinksEnabled(ValueConverter.asBool((Boolean)args[0]));
						return null;
					}
					
					
					case "resetShadow": {
						this.resetShadow();
						return null;
					}
					
					
					case "setDensity": {
						this.setDensity(ValueConverter.asDouble(args[0]));
						return null;
					}
					
					
					case "setBackgroundColorFadeInSpeed": {
						this.setBackgroundColorFadeInSpeed(ValueConverter.asDouble(args[0]));
						return null;
					}
					
					
					case "getDensity": {
						return this.getDensity();
					}
					
					
					// Needs two arguments: the marker name and its replacement text, both
					// converted to strings.
					case "setAdditionalPageXmlMarkerValue": {
						setAdditionalPageXmlMarkerValue(ValueConverter.asString(args[0]), ValueConverter.asString(args[1]));
						return null;
					}
					
					
					case "getMultimediaImagePath": {
						return getMultimediaImagePath();
					}

					
					case "setDestinationBackgroundColor": {
						this.setDestinationBackgroundColor(ValueConverter.asInt(args[0]));
						return null;
					}
					
					case "setShadow": {
						this.setShadow(ValueConverter.asDouble(args[0]), ValueConverter.asDouble(args[1]));
						return null;
					}
					
					
					case "areLinksEnabled": {
						return this.linksEnabled;
					}
					
					
					// Falls back to "catalog.xml" while no name has been set through
					// "_catalogXmlName".
					case "catalogXmlName": {
						return this.catalogXmlName != null ? this.catalogXmlName : "catalog.xml";
					}
					
					
					// Returns the public appType, boxed as an Integer.
					case "applicationType": {
						return this.appType; 
					}
					
					
					// curl setup:
					case "pageCurlFollowSpeed": {
						// These curl and zoom values are fixed in code and have no fields or
						// setters; changing one means editing the literal here.
						return 1.0;
					}
					
					case "pageCurlAutoCurlDuration": {
						// Returned as an Integer, while the neighbouring values are Doubles.
						return 300;
					}
					
					// Reads the public flag set by setPageCurlingEnabled or by
					// "_isPageCurlEnabled".
					case "isPageCurlingEnabled": {
						return this.pageCurlingEnabled;
					}
					
					case "isPageCurlEdgeAAEnabled": {
						return false;
					}
					
					case "pageCurlEdgeAAStrength": {
						return 1.0;
					}
					
					// Delegates to the static method, so each call yields a new 40 by 30 point.
					case "pageCurlGridSize": {
						return ApplicationConfig.pageCurlGridSize();
					}
					
					case "pageCurlMaxAngle": {
						return 50.0;										// max curl angle
					}
					
					// Fixed zoom limits; no field stores them, so they cannot be changed at
					// runtime.
					case "maxZoom": {
						return 2.0;
					}
					
					case "zoomTargetDoubleTap": {
						return 1.0;
					}
					
					case "pageCurlAutoCurlRadius": {
						return 0.25;
					}
					
					
					// The offline search settings delegate to the constant getters at the end of
					// the class.
					case "getOfflineSearchUseLeadingWildcard": {
						return getOfflineSearchUseLeadingWildcard();
					}
					case "getOfflineSearchUseTrailingWildcard": {
						return getOfflineSearchUseTrailingWildcard();
					}
					case "getOfflineSearchCleanTokens": {
						return getOfflineSearchCleanTokens();
					}
					case "getOfflineSearchStopAndCombineToEmpty": {
						return getOfflineSearchStopAndCombineToEmpty();
					}
					case "getOfflineSearchAdditionalUnfilteredSearch": {
						return getOfflineSearchAdditionalUnfilteredSearch();
					}
					case "getOfflineSearchUseWildcardForArtno": {
						return getOfflineSearchUseWildcardForArtno();
					}
					case "getOfflineSearchMode": {
						return getOfflineSearchMode();
					}
					case "getOfflineSearchEnableArtnoSearch": {
						return getOfflineSearchEnableArtnoSearch();
					}
					case "getOfflineResultPagesSearchLimit": {
						return getOfflineResultPagesSearchLimit();
					}
					case "getOfflineDatabaseSearchLimit": {
						return getOfflineDatabaseSearchLimit();
					}
			}
		}
		return super.callMethod(name, args);
	}
	
	
	/**
	 * Registers the field names this class handles, then lets the superclass add its own. A new
	 * field needs its name listed here as well as in the set and get switches to appear in this
	 * listing.
	 */
	@Override
	final public void collectFieldNames(PropertyWriter names) {
		
		
		names.addField("_additionalDataHeaderValue");
		names.addField("_additionalDataHeaderKey");
		names.addField("_additionalDataUserAgent");
		names.addField("_additionalDataUrl");
		
		names.addField("_add2CartStockKey");
		
		names.addField("_cacheSizeAnnotationImages"); 
		names.addField("_cacheSizeButtonPageAnimations");
		names.addField("_cacheSizeButtonPageImages");

		names.addField("_fillRectColor");
		names.addField("_additionalArticleNumbersToHighlight");
		names.addField("_catalogIdentifier");
		
		names.addField("_initialLayout");
		names.addField("_enableRasterFallback");
		names.addField("_preferLevelPDF");
		names.addField("_pdfTileSize");	
		names.addField("_isPDFRenderPossible");
		names.addField("_disableAdditionalPageXmlLoading");
		names.addField("_forcePostOnAdditionalPageXml");
		
		names.addField("_linkActiveColor");
		names.addField("_linkColor");
		names.addField("_additionalArtnoXmlMarker");
		names.addField("_filesDirectory");
		names.addField("_density");
		
		names.addField("_screenSize");
		names.addField("_isPageScrollerDisabled");
		names.addField("_isPageCurlEnabled");
		
		names.addField("_pageInnerEdgeShadowWidth");
		names.addField("_pageInnerEdgeShadow");
		
		names.addField("_catalogXmlName");
		names.addField("_multimediaImagePath");
		names.addField("_currentOnlineCatalogURL");
		names.addField("_appType");
		names.addField("_destinationBackgroundColorA");
		names.addField("_destinationBackgroundColorB");
		names.addField("_destinationBackgroundColorG");
		names.addField("_destinationBackgroundColorR");
		
		names.addField("_currentBackgroundColorA");
		names.addField("_currentBackgroundColorB");
		names.addField("_currentBackgroundColorG");
		names.addField("_currentBackgroundColorR");
		
		names.addField("_tocUsesPageName");
		names.addField("_tocFilename");
		
		names.addField("_searchHighlightUrl");
		names.addField("ANNOTATION_EXTRUDER_MITER_LIMIT");
		names.addField("ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR");
		names.addField("ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH");
		names.addField("ANNOTATION_MARKER_THICKNESS");
		names.addField("ANNOTATION_MARKER_COLOR");
		names.addField("ANNOTATION_PENCIL_THICKNESS");
		names.addField("ANNOTATION_PENCIL_COLOR");
		names.addField("ANNOTATION_MIN_POINT_DIST");
		names.addField("ANNOTATION_PAGE_BORDER_SAFE_AREA");
		names.addField("ANNOTATION_PLACE_SYMBOL_OFFSET");
		names.addField("OVERLAY_FADE_SPEED");
		
		names.addField("_annotationSymbolResourceUrl");
		names.addField("_annotationDrawThickness");
		names.addField("_annotationDrawColor");
		names.addField("_annotationTool");
		names.addField("_annotationMarkerOverlap");
		names.addField("_showAnnotationDrawings");
		names.addField("_searchHighlightColor");
		names.addField("_showLinksOnTapOnly");
		
		names.addField("_drawButtons");
		names.addField("_drawLinks");
		names.addField("_linksEnabled");
		names.addField("_maxZoomedLongpressDistance");
		names.addField("_minStartCurlDistance");
		names.addField("_pageInnerEdgeShadowWidthDefault");
		names.addField("_pageInnerEdgeShadowDefault");
		names.addField("_flyInTime");
		
		names.addField("_destinationBackgroundColor");
		names.addField("_initialBackgroundColor");
		
		names.addField("_colorFadeInSpeed");
		names.addField("_maxMemoryHint");
		names.addField("_startPageId");
		names.addField("_startPageIndex");
		// Called last, so the names of this class come before those of the superclass.
		super.collectFieldNames(names);
	}
	
	/**
	 * Fixed at 10; maxMemoryHint is not consulted.
	 */
	public int getMaxTexturesInCache() {
		return 10;
	}
	
	/**
	 * Fixed limits for offline search, returned as is to callMethod.
	 */
	public int getOfflineDatabaseSearchLimit() {
		return 1000;
	}
	
	public int getOfflineResultPagesSearchLimit() {
		return 100;
	}
	
	public boolean getOfflineSearchAdditionalUnfilteredSearch() {
		return false;
	}
	
	public boolean getOfflineSearchCleanTokens() {
		return true;
	}
	
	public boolean getOfflineSearchEnableArtnoSearch() {
		return true;
	}
	
	/**
	 * Fixed mode value returned as is; this class gives it no further meaning.
	 */
	public int getOfflineSearchMode() {
		return 1;
	}
	
	public boolean getOfflineSearchStopAndCombineToEmpty() {
		return false;
	}
	
	/**
	 * Fixed wildcard settings; there are no setters, so callers always get these constants.
	 */
	public boolean getOfflineSearchUseLeadingWildcard() {
		return true;
	}
	
	public boolean getOfflineSearchUseTrailingWildcard() {
		return true;
	}
	
	public boolean getOfflineSearchUseWildcardForArtno() {
		return true;
	}
	
}
