package de.syritia.blaetterkatalog.xcore;

import app.render.CatalogModel;
import app.render.ImageCache;
import app.render.ImageDescription2;
import app.render.LinkArea;
import app.render.MapArea;
import app.render.MapModel;
import app.render.PageRenderer;
import app.render.Rect2;
import app.render.RenderShaderSet;
import app.render.SearchModel;
import app.render.Vector2;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.LinkArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The catalogue viewer's core for one catalogue: it loads and parses the catalogue, keeps the
 * pages on show (one page, or in landscape a spread of two with the first page alone on the
 * right), draws them each frame, turns swipes into page turns, pinches into zoom and taps into
 * link events (on the links of the page maps, loaded as the pages come on show), and runs searches and the
 * annotation tools. What happens is told to the listeners.
 * The renderer's classes read the configuration of the core made last through getConfig.
 */
public class Application {

   /** Display modes: one page at a time, or two pages side by side. */
   public static final int LAYOUT_PORTRAIT = 0;
   public static final int LAYOUT_LANDSCAPE = 1;

   private static final String TAG = "Application";
   /** A swipe turns the page when it crosses this share of the view's width. */
   private static final double SWIPE_SHARE = 0.15;
   /** A touch that moves less than this many pixels is a tap. */
   private static final double TAP_SLOP = 20;
   private static final double MAX_ZOOM = 4.0;

   private static ApplicationConfig config;

   private final List<XCoreListener> listeners = new ArrayList<>();
   private CatalogModel catalogModel;
   private boolean initialized;
   private boolean initErrorReported;
   private int layout = LAYOUT_PORTRAIT;
   private int currentPageIndex;

   private RenderShaderSet shaderSet;
   private ImageCache imageCache;
   private final PageRenderer[] pageRenderers = new PageRenderer[2];
   private int viewWidth;
   private int viewHeight;

   private double zoom = 1.0;
   private double panX;
   private double panY;
   private double touchStartX;
   private double touchStartY;
   private double touchLastX;
   private double touchLastY;
   private double pinchStartDistance;
   private double pinchStartZoom;

   private SearchModel searchModel;
   private boolean searchRunning;
   /** The link maps still loading, by page index (pages turn on the UI thread, frames poll on the GL thread). */
   private final Map<Integer, MapModel> loadingMaps = new ConcurrentHashMap<>();

   private int drawAnnotationType;
   private boolean drawAnnotationsActive;
   private PageModel annotationPage;

   public Application(ApplicationConfig cfg) {
      config = cfg;
   }

   /** The configuration of the core made last. */
   public static ApplicationConfig getConfig() {
      return config;
   }

   public void addListener(XCoreListener listener) {
      listeners.add(listener);
   }

   /** Starts loading the catalogue at the URL (a folder, or "/" for the files directory). */
   public void loadCatalog(String url) {
      catalogModel = new CatalogModel();
      catalogModel.loadCatalog(url);
   }

   // ---- frames

   /** Takes in what finished loading: the catalogue, and a running search. */
   public void beginFrame() {
      if (catalogModel != null && !initialized && !initErrorReported) {
         pollCatalog();
      }
      if (searchRunning) {
         pollSearch();
      }
      pollMaps();
   }

   /** Takes in the link maps that finished loading: each becomes its page's map. */
   private void pollMaps() {
      for (Iterator<Map.Entry<Integer, MapModel>> it = loadingMaps.entrySet().iterator(); it.hasNext(); ) {
         Map.Entry<Integer, MapModel> loading = it.next();
         if (!loading.getValue().isDone()) {
            loading.getValue().parse();
         }
         if (loading.getValue().isDone()) {
            it.remove();
            catalogModel.page(loading.getKey()).map = loading.getValue();
         }
      }
   }

   private void pollCatalog() {
      if (catalogModel.hasLoadError()) {
         reportInitError(catalogModel.isAuthError() ? "auth" : catalogModel.isHttpError() ? "http" : "load");
         return;
      }
      if (!catalogModel.available()) {
         return;
      }
      String error = catalogModel.parse(new Vector2(viewWidth, viewHeight));
      if (error != null) {
         reportInitError(error);
         return;
      }
      initialized = true;
      searchModel = new SearchModel(catalogModel);
      currentPageIndex = Math.max(0, Math.min(currentPageIndex, catalogModel.pageCount() - 1));
      for (XCoreListener l : new ArrayList<>(listeners)) {
         l.onInitialized(catalogModel.externalPageModel);
      }
      firePageChanged();
   }

   private void reportInitError(String error) {
      initErrorReported = true;
      Log.error(TAG, "catalogue could not be loaded: " + error);
      for (XCoreListener l : new ArrayList<>(listeners)) {
         l.onInitError(error);
      }
   }

   /**
    * Draws the pages on show into the view (width, height at x, y) of a surface of the given size, the order in which
    * XCoreRenderer hands them.
    */
   public void renderFrame(GL gl, int width, int height, int x, int y, int surfaceWidth, int surfaceHeight) {
      viewWidth = width;
      viewHeight = height;
      if (shaderSet == null) {
         shaderSet = new RenderShaderSet();
         if (!shaderSet.initialize(gl)) {
            Log.error(TAG, "shaders could not be set up");
         }
      }
      if (shaderSet.initialized) {
         shaderSet.setRenderSize(width, height, x, y, surfaceWidth, surfaceHeight);
      }
      gl.glClearColor(1.0, 1.0, 1.0, 1.0);
      gl.glClear(GL.GL_COLOR_BUFFER_BIT);
      if (!initialized || !shaderSet.initialized) {
         return;
      }
      ensureRenderers();
      int[] pages = visiblePages();
      for (int i = 0; i < pages.length; i++) {
         PageModel page = catalogModel.page(pages[i]);
         if (page == null) {
            continue;
         }
         PageRenderer renderer = pageRenderers[i];
         renderer.setPage(page, pageType(pages, i));
         renderer.setDisplayRect(pageRect(pages, i), true);
         renderer.render(gl, shaderSet, false, false, false, false, 1.0);
         if (config.showAnnotationDrawings) {
            renderer.render(gl, shaderSet, false, false, false, true, 1.0);
         }
      }
   }

   /** Clears the caches' marks of what this frame used, so the next frame marks what it needs. */
   public void endFrame() {
      if (imageCache != null) {
         imageCache.resetCurrentlyNeededMarker();
      }
   }

   private void ensureRenderers() {
      if (imageCache != null) {
         return;
      }
      imageCache = new ImageCache();
      ImageDescription2[] levels = catalogModel.imageDescriptions;
      for (int i = 0; levels != null && i < levels.length; i++) {
         if (levels[i] != null) {
            imageCache.addLevel(levels[i], 4, 0);
         }
      }
      PageModel first = catalogModel.page(0);
      for (int i = 0; i < pageRenderers.length; i++) {
         pageRenderers[i] = new PageRenderer(imageCache, first, i);
      }
   }

   /** Releases the GL resources when the surface goes away; the catalogue stays loaded. */
   public void pause() {
      imageCache = null;
      shaderSet = null;
      pageRenderers[0] = pageRenderers[1] = null;
   }

   public void destroy(GL gl) {
      for (PageRenderer renderer : pageRenderers) {
         if (renderer != null) {
            renderer.shutdown(gl);
         }
      }
      if (imageCache != null) {
         imageCache.discardAll(gl);
      }
      if (shaderSet != null) {
         shaderSet.shutdown(gl);
      }
      if (searchModel != null) {
         searchModel.shutdown();
      }
      if (catalogModel != null) {
         catalogModel.shutdown(gl);
      }
      pause();
      listeners.clear();
   }

   // ---- layout

   public void onLayoutChange(int newLayout) {
      if (layout == newLayout) {
         return;
      }
      layout = newLayout;
      if (initialized) {
         firePageChanged();
      }
   }

   /** The indices of the pages on show: one, or in landscape a spread (page 0 stands alone). */
   private int[] visiblePages() {
      int count = catalogModel.pageCount();
      if (layout == LAYOUT_PORTRAIT || currentPageIndex == 0) {
         return new int[] {currentPageIndex};
      }
      int left = currentPageIndex % 2 == 1 ? currentPageIndex : currentPageIndex - 1;
      return left + 1 < count ? new int[] {left, left + 1} : new int[] {left};
   }

   /** 0 for a page alone, 1 for the left and 2 for the right page of a spread. */
   private static int pageType(int[] pages, int i) {
      return pages.length == 1 ? 0 : i + 1;
   }

   /** Where the page i of those on show lies in the view, fitted to it, zoomed and panned. */
   private Rect2 pageRect(int[] pages, int i) {
      double spreadWidth = catalogModel.pageWidth * (layout == LAYOUT_LANDSCAPE ? 2 : 1);
      double scale = Math.min(viewWidth / spreadWidth, viewHeight / catalogModel.pageHeight) * zoom;
      double w = catalogModel.pageWidth * scale;
      double h = catalogModel.pageHeight * scale;
      double left = (viewWidth - spreadWidth * scale) / 2 + panX;
      if (layout == LAYOUT_LANDSCAPE) {
         left += pages.length == 1 && pages[0] == 0 ? w : i * w;
      }
      double top = (viewHeight - h) / 2 + panY;
      return new Rect2(new Vector2(left, top), new Vector2(w, h));
   }

   // ---- pages

   public void setPageByIndex(int index) {
      if (catalogModel == null || !initialized) {
         currentPageIndex = index;
         return;
      }
      int clamped = Math.max(0, Math.min(index, catalogModel.pageCount() - 1));
      if (clamped == currentPageIndex) {
         return;
      }
      currentPageIndex = clamped;
      zoom = 1.0;
      panX = panY = 0;
      firePageChanged();
   }

   public void setPageById(String pageId) {
      int index = catalogModel.pageIndexByPageId(pageId);
      if (index >= 0) {
         setPageByIndex(index);
      }
   }

   public void setPageByName(String name) {
      int index = catalogModel.pageIndexByName(name);
      if (index >= 0) {
         setPageByIndex(index);
      }
   }

   public void setFirstPage() {
      setPageByIndex(0);
   }

   public void setLastPage() {
      setPageByIndex(catalogModel.pageCount() - 1);
   }

   public void setNextPage() {
      int[] pages = visiblePages();
      setPageByIndex(pages[pages.length - 1] + 1);
   }

   public void setPreviousPage() {
      int[] pages = visiblePages();
      setPageByIndex(layout == LAYOUT_LANDSCAPE ? pages[0] - 2 : pages[0] - 1);
   }

   public String getCurrentPageName() {
      return catalogModel == null ? null : catalogModel.pageNameByIndex(currentPageIndex);
   }

   private void firePageChanged() {
      int[] pages = visiblePages();
      for (int index : pages) {
         if (!catalogModel.page(index).hasMap() && !loadingMaps.containsKey(index)) {
            MapModel map = new MapModel(catalogModel, index);
            map.load();
            loadingMaps.put(index, map);
         }
      }
      IntArray indices = IntArray.create(pages.length);
      for (int i = 0; i < pages.length; i++) {
         indices.set(i, pages[i]);
      }
      for (XCoreListener l : new ArrayList<>(listeners)) {
         l.onPageChanged(indices);
      }
   }

   // ---- touch

   public void onTouchDown(float x, float y) {
      touchStartX = touchLastX = x;
      touchStartY = touchLastY = y;
      if (drawAnnotationsActive) {
         annotationEvent(1, x, y);
      }
   }

   public void onTouchMove(float x, float y) {
      if (drawAnnotationsActive) {
         annotationEvent(2, x, y);
      } else if (zoom > 1.0) {
         panX += x - touchLastX;
         panY += y - touchLastY;
      }
      touchLastX = x;
      touchLastY = y;
   }

   public void onTouchUp(float x, float y) {
      if (!initialized) {
         return;
      }
      if (drawAnnotationsActive) {
         annotationEvent(3, x, y);
         return;
      }
      double dx = x - touchStartX;
      double dy = y - touchStartY;
      if (Math.abs(dx) < TAP_SLOP && Math.abs(dy) < TAP_SLOP) {
         onTap(x, y);
      } else if (zoom <= 1.0 && Math.abs(dx) > viewWidth * SWIPE_SHARE) {
         if (dx < 0) {
            setNextPage();
         } else {
            setPreviousPage();
         }
      }
   }

   public void onPinchDown(float x1, float y1, float x2, float y2) {
      pinchStartDistance = Math.hypot(x2 - x1, y2 - y1);
      pinchStartZoom = zoom;
   }

   public void onPinchMove(float x1, float y1, float x2, float y2) {
      if (pinchStartDistance <= 0) {
         // a pinch begun finger by finger: the view tells of it first by a move of the two fingers
         onPinchDown(x1, y1, x2, y2);
         return;
      }
      double newZoom = pinchStartZoom * Math.hypot(x2 - x1, y2 - y1) / pinchStartDistance;
      setZoom(Math.max(1.0, Math.min(MAX_ZOOM, newZoom)));
   }

   public void onPinchUp() {
      pinchStartDistance = 0;
      if (zoom <= 1.0) {
         panX = panY = 0;
      }
   }

   private void setZoom(double newZoom) {
      boolean wasZoomed = zoom > 1.0;
      zoom = newZoom;
      if (wasZoomed != zoom > 1.0) {
         for (XCoreListener l : new ArrayList<>(listeners)) {
            l.onZoomChanged(zoom > 1.0);
         }
      }
   }

   /** The page on show at the view point, and the point in that page's pixels. */
   private PageModel pageAt(double x, double y, Vector2 pagePoint) {
      int[] pages = visiblePages();
      for (int i = 0; i < pages.length; i++) {
         Rect2 rect = pageRect(pages, i);
         if (rect.contains(new Vector2(x, y))) {
            PageModel page = catalogModel.page(pages[i]);
            pagePoint.set((x - rect.origin.x) / rect.size.x * page.pageSizeInPixelsWidth(),
                  (y - rect.origin.y) / rect.size.y * page.pageSizeInPixelsHeight());
            return page;
         }
      }
      return null;
   }

   private void onTap(double x, double y) {
      Vector2 point = new Vector2(0, 0);
      PageModel page = pageAt(x, y, point);
      if (page == null) {
         return;
      }
      de.syritia.blaetterkatalog.xcore.model.Annotation tapped = page.hasAnnotation() ? page.checkAnnotationTap(point) : null;
      if (tapped != null) {
         for (XCoreListener l : new ArrayList<>(listeners)) {
            l.onAnnotationTap(tapped.type, page.pageId, tapped.annotationId, (int) point.x, (int) point.y);
         }
         return;
      }
      if (!page.hasMap() || page.map.mapAreas == null) {
         return;
      }
      for (MapArea area : page.map.mapAreas) {
         if (area instanceof LinkArea && area.containsPoint(point)) {
            fireLink((LinkArea) area);
            return;
         }
      }
   }

   private void fireLink(LinkArea link) {
      for (XCoreListener l : new ArrayList<>(listeners)) {
         if (link.clickBehaviour != null) {
            l.onCustomLinkClickBehaviour(link.clickBehaviour, link.toStringMapComplete());
         } else if (link.page != null) {
            int index = catalogModel.pageIndexByName(link.page);
            l.onJump2Page(index >= 0 ? index : catalogModel.pageIndexByPageId(link.page));
         } else if (link.artNr != null) {
            l.onAdd2Cart(link.artNr, link.toStringMap(), false);
         } else if (link.url != null) {
            l.onGotoLink(link.url, "url");
         }
      }
   }

   /** The links of the page, each as its values by name. */
   public LinkArray getPageLinks(int pageIndex) {
      LinkArray links = LinkArray.create(0);
      PageModel page = catalogModel == null ? null : catalogModel.page(pageIndex);
      if (page == null || !page.hasMap() || page.map.mapAreas == null) {
         return links;
      }
      for (MapArea area : page.map.mapAreas) {
         if (area instanceof LinkArea) {
            links.add(((LinkArea) area).toStringMapComplete());
         }
      }
      return links;
   }

   // ---- catalogue URLs

   public String getArticleSummaryUrl() {
      return catalogModel == null ? null : catalogModel.articleSummaryUrl;
   }

   public String getArticleSummaryUrlJson() {
      return catalogModel == null ? null : catalogModel.articleSummaryJsonUrl;
   }

   public String getAdditionalContentUrl() {
      return catalogModel == null ? null : catalogModel.getAdditionalContentUrl();
   }

   // ---- search

   /** Searches for the query at the search URL (with the query appended to it if append). */
   public void search(String query, String searchUrl, boolean append) {
      if (searchModel == null) {
         return;
      }
      searchModel.load(query, searchUrl, append);
      searchRunning = true;
   }

   public void stopSearch() {
      searchRunning = false;
   }

   private void pollSearch() {
      if (!searchModel.availableOrOnlineError()) {
         return;
      }
      searchModel.parseOnlineOrTryOffline();
      if (!searchModel.isDone()) {
         return;
      }
      searchRunning = false;
      for (XCoreListener l : new ArrayList<>(listeners)) {
         l.onSearchFinished(searchModel.hasError() ? null : searchModel.searchResult);
      }
   }

   // ---- annotations

   /** Turns the drawing tool of the type on or off; touches then draw instead of turning pages. */
   public void setDrawAnnotationsActive(int type, boolean active) {
      drawAnnotationType = type;
      drawAnnotationsActive = active;
   }

   private void annotationEvent(int event, double x, double y) {
      Vector2 point = new Vector2(0, 0);
      PageModel page = pageAt(x, y, point);
      if (page == null) {
         return;
      }
      if (event == 1) {
         annotationPage = page;
         for (XCoreListener l : new ArrayList<>(listeners)) {
            l.onAnnotationStrokeStart();
         }
      }
      if (annotationPage != page) {
         return;
      }
      page.handleAnnotationEvent(drawAnnotationType, point, event, false);
      if (event == 3) {
         for (XCoreListener l : new ArrayList<>(listeners)) {
            l.onAnnotationStrokeFinished();
         }
      }
   }

   /** Keeps the annotation being drawn and tells the listeners what to store. */
   public void saveDrawAnnotation() {
      if (annotationPage == null) {
         return;
      }
      de.syritia.blaetterkatalog.xcore.model.Annotation saved = annotationPage.saveCurrentAnnotation();
      if (saved != null) {
         for (XCoreListener l : new ArrayList<>(listeners)) {
            l.onAnnotationSave(saved.type, annotationPage.pageId, saved.annotationId, saved.getJson(),
                  (int) saved.position.x, (int) saved.position.y, false);
         }
      }
      drawAnnotationsActive = false;
   }

   public void cancelDrawAnnotation() {
      if (annotationPage != null) {
         annotationPage.cancelDrawAnnotation();
      }
      drawAnnotationsActive = false;
   }

   public boolean isAnnotationUndoPossible() {
      return annotationPage != null && annotationPage.isAnnotationUndoPossible();
   }

   public boolean isAnnotationRedoPossible() {
      return annotationPage != null && annotationPage.isAnnotationRedoPossible();
   }

   public void undoLastAnnotationStroke() {
      if (annotationPage != null) {
         annotationPage.undoLastAnnotationStroke();
      }
   }

   public void redoLastAnnotationStroke() {
      if (annotationPage != null) {
         annotationPage.redoLastAnnotationStroke();
      }
   }

   private PageModel pageById(String pageId) {
      int index = catalogModel == null ? -1 : catalogModel.pageIndexByPageId(pageId);
      return index < 0 ? null : catalogModel.page(index);
   }

   public void deleteAnnotation(String pageId, String annotationId) {
      PageModel page = pageById(pageId);
      if (page != null) {
         page.deleteAnnotation(annotationId);
      }
   }

   public void selectAnnotation(String pageId, String annotationId) {
      PageModel page = pageById(pageId);
      if (page != null && page.annotationModel != null) {
         page.annotationModel.selectAnnotation(annotationId);
      }
   }

   public void updateAnnotationNoteText(String pageId, String annotationId, String text) {
      PageModel page = pageById(pageId);
      de.syritia.blaetterkatalog.xcore.model.Annotation annotation = page == null ? null : page.getAnnotation(annotationId);
      if (annotation != null) {
         annotation.updateNoteText(text);
      }
   }
}
