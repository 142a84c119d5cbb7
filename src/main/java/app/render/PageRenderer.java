/*
 * Draws one page into a display rectangle through a GL binding. Levels from an image cache are
 * cross-faded by per-slot counters, and an empty page with inner shadow, link areas, search
 * highlights, annotations and overlay images are layered on top. setPage switches the page and
 * resets every helper renderer and counter. Each normal render then looks up the current cache
 * hits, carries fade counters over from the last frame's matching images and draws slots downward,
 * stopping at a fully faded-in slot except in the zoomed-out map case. The annotation pass reads
 * didRenderImage as the latest normal pass left it, so a normal render must come first. The
 * property overrides let callers read, write and invoke fields and methods by string key.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class PageRenderer extends PropertyHolder {
    /**
     * The ten slots of lastDisplayedPageImages come from five times this value, and the draw loop
     * also stops after this many already fully faded-in slots have rendered.
     */
    public static final int MAX_NUM_SIMULTANEOUS_LODS = 2;
    /**
     * Frames a level needs to fade in fully. A counter of 5 gives the slot drawn after it alpha 1
     * - 5/20 = 0.75, and 20 or more gives 0 and normally ends the draw loop.
     */
    public static final int MAX_PAGE_QUALITY_INCREASES = 20;
    /**
     * Keys for the name-based lookups below: FIELD_ keys and did_render_image map to fields, while
     * PROP_ keys map to methods, returned as MethodRef by getProperty and run by invokeMethod.
     */
    public static final String FIELD_M_TOTAL_RENDER_COUNT = "m_total_render_count";
    public static final String PROP_DISPLAY_RECT = "displayRect";
    public static final String FIELD__DISPLAY_RECT = "_displayRect";
    public static final String PROP_RESET_LINK_AREA_RENDERER = "resetLinkAreaRenderer";
    public static final String FIELD__LINK_AREA_RENDERER = "_linkAreaRenderer";
    public static final String PROP_SHUTDOWN = "shutdown";
    public static final String PROP_ON_TAP = "onTap";
    public static final String PROP_SET_ANNOTATION_RENDER_TRANSLATION = "setAnnotationRenderTranslation";
    public static final String PROP_SET_HORIZONTALLY_FLIPPED = "setHorizontallyFlipped";
    public static final String FIELD__H_FLIP = "_h_flip";
    public static final String PROP_RESET_FADING_OVERLAY_ALPHA = "resetFadingOverlayAlpha";
    public static final String PROP_NEEDS_HIGHLIGHTS = "needsHighlights";
    public static final String FIELD__SEARCH_HIGHLIGHTS_FOR_RENDERER = "_searchHighlightsForRenderer";
    public static final String FIELD__SEARCH_HIGHLIGHTS_RENDERER = "_searchHighlightsRenderer";
    public static final String PROP_GET_PAGE = "getPage";
    public static final String FIELD__PAGE = "_page";
    public static final String PROP_FULLY_LOADED = "fullyLoaded";
    public static final String PROP_SET_PAGE = "setPage";
    public static final String FIELD_PAGE = "page";
    public static final String PROP_RENDER = "render";
    public static final String FIELD__ANNOTATION_RENDERER = "_annotationRenderer";
    public static final String FIELD__PAGE_TYPE = "_page_type";
    public static final String PROP_SET_HIGHLIGHTS = "setHighlights";
    public static final String PROP_GET_PAGE_INDEX = "getPageIndex";
    public static final String PROP_IS_RIGHT_PAGE = "isRightPage";
    public static final String PROP_IS_LEFT_PAGE = "isLeftPage";
    public static final String FIELD_M_IMAGE_CACHE = "m_image_cache";
    public static final String PROP_RESET_ANNOTATION_RENDERER = "resetAnnotationRenderer";
    public static final String PROP_RESET_HIGHLIGHTS = "resetHighlights";
    public static final String PROP_SET_DISPLAY_RECT = "setDisplayRect";
    public static final String FIELD_TIMER_STARTED = "timerStarted";
    public static final String FIELD__ANNOTATION_RENDER_TRANSLATION = "_annotationRenderTranslation";
    public static final String FIELD__EMPTY_PAGE_AND_INNER_SHADOW_RENDERER = "_emptyPageAndInnerShadowRenderer";
    public static final String FIELD_M_LAST_DISPLAYED_PAGEIMAGES = "m_last_displayed_pageimages";
    public static final String FIELD_M_LAST_DISPLAYED_OVERLAY_PAGEIMAGES = "m_last_displayed_overlay_pageimages";
    public static final String DID_RENDER_IMAGE = "did_render_image";
    private static boolean tracingEnabled = false;
    private static boolean cacheEnabled = false;
    /**
     * Set only by the normal pass, when any slot drew. The annotation pass and the overlay choice
     * read it without resetting it.
     */
    private boolean didRenderImage;
    /**
     * Highlights waiting for the search highlight renderer's next build; render drops them once
     * handed over.
     */
    private Rect2[] searchHighlights;
    /**
     * Normal passes since the last setPage, capped at 1024. Only zero versus nonzero matters: zero
     * makes levels that can already render show at full strength at once.
     */
    private int totalRenderCount;
    private boolean horizontallyFlipped;
    public PageModel page;
    /**
     * 0 before the page timer starts, 1 while it runs, and 2 once the slot at index 2 has rendered
     * and the timer was stopped. setPage puts it back to 0.
     */
    private int timerStarted = 0;
    /**
     * Display rect saved by setAnnotationRenderTranslation so that a later call with a null rect
     * can restore it.
     */
    private Rect2 annotationRenderTranslation =
        new Rect2(new Vector2(0.0, 0.0), new Vector2(0.0, 0.0));
    public Rect2 displayRect =
        new Rect2(new Vector2(0.0, 0.0), new Vector2(0.0, 0.0));
    private ImageCache imageCache;
    /**
     * Supplies the pixel size of the empty page renderer at construction; it is separate from the
     * current page.
     */
    private PageModel initialPage;
    /**
     * Passed on as the boolean pageType == 0 when the empty page renderer is created or reset. The
     * constructor starts it at 1, which gives false.
     */
    private int pageType;
    /**
     * Ten pairs, each holding an int fade counter in first and a PageImage in second. After each
     * normal pass the valid pairs form a prefix holding that frame's cache hits in lookup order.
     */
    private ValuePair[] lastDisplayedPageImages;
    /**
     * A single slot, so at most one overlay hit can be stored per render call.
     */
    private ValuePair[] lastDisplayedOverlayPageImages;
    private EmptyPageShadowRenderer emptyPageRenderer;
    private LinkAreaRenderer linkAreaRenderer;
    private SearchHighlightsRenderer searchHighlightsRenderer;
    private AnnotationRenderer annotationRenderer;

    /**
     * initialPage must not be null, because its pixel size is read here to size the empty page
     * renderer.
     */
    public PageRenderer(ImageCache imageCache, PageModel initialPage, int i) {
        this.imageCache = imageCache;
        this.initialPage = initialPage;
        pageType = 1;
        // Every slot gets its own pair up front, because later loops call valid(), clear() and
        // copyFrom() on each slot without null checks.
        lastDisplayedPageImages = new ValuePair[5 * MAX_NUM_SIMULTANEOUS_LODS];
        ValuePair[] valuePairs = lastDisplayedPageImages;
        valuePairs[0] = new ValuePair();
        valuePairs[1] = new ValuePair();
        valuePairs[2] = new ValuePair();
        valuePairs[3] = new ValuePair();
        valuePairs[4] = new ValuePair();
        valuePairs[5] = new ValuePair();
        valuePairs[6] = new ValuePair();
        valuePairs[7] = new ValuePair();
        valuePairs[8] = new ValuePair();
        valuePairs[9] = new ValuePair();
        lastDisplayedOverlayPageImages = new ValuePair[1];
        for (int valuePair = 0; valuePair <= 0; ++valuePair) {
            lastDisplayedOverlayPageImages[0] = new ValuePair();
        }
        // This is the only place the page pixel size is handed to this renderer; setPage later
        // passes only the pageType flag to reset.
        emptyPageRenderer = new EmptyPageShadowRenderer(
            this.initialPage.pageSizeInPixelsWidth(),
            this.initialPage.pageSizeInPixelsHeight(),
            Utils.toBoolean(Boolean.valueOf(pageType == 0)));

        linkAreaRenderer = new LinkAreaRenderer();
        searchHighlightsRenderer = new SearchHighlightsRenderer();

        annotationRenderer = new AnnotationRenderer();
    }

    /**
     * Releases the four helper renderers with the given GL and nulls them, so a repeated call
     * skips them. Both slot arrays are nulled too, so no call that walks the slots may follow
     * while a page is set.
     */
    public final void shutdown(GL gl) {
        if (emptyPageRenderer != null) {
            emptyPageRenderer.shutdown(gl);
            emptyPageRenderer = null;
        }
        if (linkAreaRenderer != null) {
            linkAreaRenderer.shutdown(gl);
            linkAreaRenderer = null;
        }
        if (searchHighlightsRenderer != null) {
            searchHighlightsRenderer.shutdown(gl);
            searchHighlightsRenderer = null;
        }
        if (annotationRenderer != null) {
            annotationRenderer.shutdown(gl);
            annotationRenderer = null;
        }

        searchHighlights = null;
        lastDisplayedPageImages = null;
        lastDisplayedOverlayPageImages = null;
    }

    /**
     * Returns false when no page is set, so an empty renderer counts as neither left nor right.
     */
    public final boolean isLeftPage() {
        return page != null && page.isLeftPage();
    }

    public final boolean isRightPage() {
        return page != null && page.isRightPage();
    }

    /**
     * Returns true when no page is set. Otherwise it returns false as soon as any valid slot's
     * image reports it would not render with a null rect, and true when every valid one would or
     * none is valid.
     */
    public final boolean fullyLoaded() {
        if (page == null) {
            return true;
        }
        for (var pageImage : lastDisplayedPageImages) {
            if (pageImage.valid() && !pageImage.second.wouldRender((Rect2) null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With wants_integerRect the origin is rounded by adding 0.5 and truncating, so left 10.4
     * gives 10 and 10.5 gives 11, while -1.7 gives -1 because the cast truncates toward zero. The
     * size is never rounded, and values are copied into displayRect rather than keeping the
     * caller's rect.
     */
    public final void setDisplayRect(Rect2 rect, boolean wants_integerRect) {
        if (wants_integerRect) {
            var x = rect.left() + 0.5;
            var y = rect.top() + 0.5;

            displayRect.setValues((int)x, (int)y, rect.size.x, rect.size.y);
        } else {
            displayRect.setValues(rect.origin.x, rect.origin.y, rect.size.x, rect.size.y);
        }
    }

    /**
     * pageType is stored even for the same page, but the reset only runs for a different page. In
     * that case every slot is hidden and cleared, and the render count is zeroed so the next
     * render shows ready levels at full strength. The helper renderers and the new page's fading
     * overlay alpha are reset as well.
     */
    public final void setPage(PageModel pageModel, int pageType) {
        this.pageType = pageType;
        if (page == pageModel) {
            return;
        }
        timerStarted = 0;
        page = pageModel;
        // Images shown for the old page are told they go invisible before their slot is cleared;
        // otherwise, once cleared, render could no longer reach them to do it.
        for (var valuePair : lastDisplayedPageImages) {
            if (valuePair.valid()) {
                valuePair.second.goesInvisible();
            }
            valuePair.clear();
        }
        for (var valuePair : lastDisplayedOverlayPageImages) {
            if (valuePair.valid()) {
                valuePair.second.goesInvisible();
            }
            valuePair.clear();
        }
        totalRenderCount = 0;
        emptyPageRenderer.reset(pageType == 0);
        resetLinkAreaRenderer();
        // Marking the search renderer unbuilt lets needsHighlights ask again. Highlights that are
        // already pending are kept and used on the next build.
        searchHighlightsRenderer._initialized = false;
        resetAnnotationRenderer();
        // Runs after page is assigned, so it zeroes the new page's alpha rather than the old
        // one's.
        resetFadingOverlayAlpha();
    }

    public final void resetAnnotationRenderer() {
        if (annotationRenderer != null) {
            annotationRenderer.reset();
        }
    }

    public final void resetLinkAreaRenderer() {
        if (linkAreaRenderer != null) {
            linkAreaRenderer.reset();
        }
    }

    public final void resetFadingOverlayAlpha() {
        if (page != null) {
            // Acts on the current page model only, so with no page set it does nothing.
            page.fadingOverlayAlpha = 0.0;
        }
    }

    /**
     * Forwards the tap to each visible image in a valid page slot and to any visible overlay
     * image. The overlay loop checks only that an image is present, not valid().
     */
    public final void onTap(double x, double y) {
        for (var valuePair : lastDisplayedPageImages) {
            if (valuePair.valid()) {
                var pageImage = valuePair.second;
                if (pageImage != null && pageImage.m_visible) {
                    pageImage.getSizeX();
                    displayRect.width();
                    pageImage.getSizeY();
                    displayRect.height();
                    pageImage.onTap();
                }
            }
        }
        for (ValuePair valuePair : lastDisplayedOverlayPageImages) {
            var pageImage = valuePair.second;
            if (pageImage != null && pageImage.m_visible) {
                pageImage.getSizeX();
                displayRect.width();
                pageImage.getSizeY();
                displayRect.height();
                pageImage.onTap();
            }
        }
    }

    /**
     * Returns 1 with no page and 2 for an annotation pass on a page without annotations, both
     * before any matrix is pushed. Otherwise it returns 403 if a looked-up level reported error
     * 403, else 0. Each of the three nested pushes below is matched by a pop before the return.
     */
    public final int render(
        GL gl, RenderShaderSet renderShaderSet, boolean wantsLowQuality,
        boolean wantsNoOverlays, boolean wantsHiddenSearchHighlights,
        boolean wants_annotationRender, double extraScale) {

        GL.getTime();
        if (page == null) {
            return 1;
        }
        if (wants_annotationRender && !page.hasAnnotation()) {
            return 2;
        }
        // The timer starts on the first render after setPage and stops when the slot at index 2
        // first renders. setPage sets the state back to 0 for the next page.
        if (timerStarted == 0) {
            gl.startTimer("RenderPage " + page.pageIndex);
            timerStarted = 1;
        }
        var config = Application.getConfig();
        int statusCode = 0;
        gl.glPushMatrix();
        // Everything below is drawn relative to the display rect's origin.
        gl.glTranslatef(displayRect.origin.x, displayRect.origin.y);
        gl.checkGLErrorDebugOnly("PageRenderer.render.start");
        var pageWidth = page.pageSizeInPixelsWidth();
        var pageHeight = page.pageSizeInPixelsHeight();
        // Read only for the slot 1 alpha floor and for letting the draw walk continue past a fully
        // faded-in slot.
        var mapCoordScaling = page.mapCoordScaling(displayRect);
        if (!wants_annotationRender) {
            var imageDescriptions = page.imageLodDescriptions;

            // Set when any level description is an ImageDescription. It turns on the slot 1 alpha
            // floor and the longer draw walk below.
            var hasMaps = false;
            for (var imageDescription : imageDescriptions) {
                if (XmlUtil.isInstance(imageDescription, ImageDescription.class)) {
                    hasMaps = true;
                    break;
                }
            }

            // Reset on each normal pass only. The annotation pass keeps the value the last normal
            // pass left.
            didRenderImage = false;
            horizontallyFlipped = false;

            // number of leading valid entries kept from the previous frame
            int count = 0;
            for (var valuePair : lastDisplayedPageImages) {
                if (!valuePair.valid()) {
                    break;
                }
                ++count;
            }
            // New hits are appended after the old prefix, so old and new hits together must fit in
            // ten slots. With the same number of hits each frame, that allows five.
            int next = count;
            for (var imageDescription : imageDescriptions) {
                ImageCache cache = imageCache;
                PageModel pageModel = page;
                var uniqueId = imageDescription.detailLevel;
                // A null lookup adds no slot. A level reporting error 403 sets the return code;
                // any other error still takes a slot.
                var cachedResource = cache.lookup(gl, pageModel, uniqueId);
                if (cachedResource != null) {
                    var pageImage = (PageImage)cachedResource;
                    if (pageImage.hasError() && pageImage.getErrorCode() == 403) {
                        statusCode = 403;
                    }
                    // New hits start with a fade counter of 0 unless the carry-over below finds
                    // the same image in the last frame.
                    lastDisplayedPageImages[next++].set(0, pageImage);
                }
            }
            // Each old entry passes its counter to the first new entry showing the same page
            // image, so a level that has already faded in stays faded in. An old image with no
            // match is told it goes invisible.
            for (var k = 0; k < count; ++k) {
                var find = lastDisplayedPageImages[k];
                ValuePair oldPair = null;
                for (var oldIndex = count; oldIndex < lastDisplayedPageImages.length; ++oldIndex) {
                    if (lastDisplayedPageImages[oldIndex].valid()) {
                        var a = find.second;
                        var b = lastDisplayedPageImages[oldIndex].second;
                        if (a.isSamePage(b)) {
                            oldPair = lastDisplayedPageImages[oldIndex];
                            break;
                        }
                    }
                }
                if (oldPair == null) {
                    find.second.goesInvisible();
                } else {
                    oldPair.first = find.first;
                }
            }
            // Shifts the new hits to the front and empties the rest. With 2 old and 3 new entries,
            // slots 2 to 4 move to 0 to 2 and slots 3 to 9 end empty.
            for (var k = 0; k < lastDisplayedPageImages.length; k++) {
                if (k + count < lastDisplayedPageImages.length) {
                    lastDisplayedPageImages[k].copyFrom(lastDisplayedPageImages[k + count]);
                } else {
                    lastDisplayedPageImages[k].clear();
                }
            }
            // On the first pass after construction or setPage, levels that can already render
            // start at 20, so they show at full strength with no fade-in.
            if (totalRenderCount == 0) {
                for (var index = 0; index < lastDisplayedPageImages.length; index++) {
                    if (lastDisplayedPageImages[index].valid() &&
                        lastDisplayedPageImages[index].second.wouldRender((Rect2) null)) {
                        lastDisplayedPageImages[index].first = MAX_PAGE_QUALITY_INCREASES;
                    }
                }
            }

            // Walks the slots from the last one down. positiveIndex marks the first valid slot
            // met, and positiveCounter counts rendered slots that were already at 20, ending the
            // walk at two.
            int positiveCounter = 0;
            int positiveIndex = -1;
            for (var slot = lastDisplayedPageImages.length; slot > 0; --slot) {
                if (positiveCounter >= MAX_NUM_SIMULTANEOUS_LODS) {
                    break;
                }
                var slotPair = lastDisplayedPageImages[slot - 1];
                if (!slotPair.valid()) {
                    continue;
                }
                if (positiveIndex == -1) {
                    positiveIndex = slot - 1;
                }
                var pageImage = slotPair.second;
                // Fits the image to the display rect; a 1600 px wide image in an 800 px wide rect
                // gets 0.5.
                double scaleX = displayRect.width() / pageImage.getSizeX();
                double scaleY = displayRect.height() / pageImage.getSizeY();
                gl.glPushMatrix();
                gl.glScalef(scaleX, scaleY);
                gl.checkGLErrorDebugOnly("PageRenderer.render.lod");

                double alpha;
                // The first slot drawn always gets 1.0. Each slot after it uses the counter of the
                // slot just above, which was drawn earlier this pass; because valid slots form a
                // prefix, that slot holds an image. A counter of 5 gives 0.75, and 20 or more
                // gives 0.
                if ((slot - 1) == positiveIndex) {
                    alpha = 1.0 - Math.min(0, (double)MAX_PAGE_QUALITY_INCREASES) / (double)MAX_PAGE_QUALITY_INCREASES;
                } else {
                    var pageQualityIncreases = lastDisplayedPageImages[slot].first;
                    alpha = 1.0 - Math.min(pageQualityIncreases, (double)MAX_PAGE_QUALITY_INCREASES) / (double)MAX_PAGE_QUALITY_INCREASES;
                }
                // On pages with maps, slot 1 gets at least 1 - mapCoordScaling when zoomed out; 0.25 gives
                // 0.75.
                if (hasMaps && (slot - 1) == 1 && mapCoordScaling < 1.0) {
                    var minAlpha = 1.0 - Math.min(mapCoordScaling, 1.0);
                    if (alpha < minAlpha) {
                        alpha = minAlpha;
                    }
                }
                // The sixth argument is always false here, whereas overlays pass wantsLowQuality
                // in that place. A slot that does not render keeps its counter, so its fade waits
                // for it.
                var rendered = pageImage.render(gl, renderShaderSet, displayRect, scaleX, scaleY, false, alpha);
                if (rendered) {
                    didRenderImage = true;
                    // Only the slot at index 2 stops the timer; with fewer than three hits the
                    // state stays at 1.
                    if ((slot - 1) == 2 && timerStarted == 1) {
                        timerStarted = 2;
                        gl.stopTimer("RenderPage " + page.pageIndex);
                    }
                }
                gl.checkGLErrorDebugOnly("Pagerenderer.render.page_image.render");
                gl.glPopMatrix();
                // The counter is tested before it is bumped, so a slot counts toward the two-slot
                // limit only from the frame after it reached 20.
                if (rendered && slotPair.first >= MAX_PAGE_QUALITY_INCREASES) {
                    ++positiveCounter;
                }
                if (rendered) {
                    // Counters rise by one per rendered frame and cap at 1024, far above the 20
                    // that any test here needs.
                    slotPair.first = (int) Math.min(slotPair.first + 1, 1024.0);
                }
                // A slot at 20 or more hides the ones below, so the walk ends. The exception is
                // maps with mapCoordScaling below 1: slots at index 2 and above then let the walk
                // go on, so slot 1 still draws with its floor alpha.
                if (!hasMaps || (slot - 1) < 2 || mapCoordScaling >= 1.0) {
                    if (slotPair.first >= MAX_PAGE_QUALITY_INCREASES) {
                        break;
                    }
                }
            }
            // Capped so the int cannot overflow; it is only ever compared with zero.
            totalRenderCount = (int) Math.min(totalRenderCount + 1, 1024.0);
        }

        // Later layers are drawn in page pixel units; an 800 px wide rect over a 1600 px page
        // gives 0.5.
        var pageScaleX = displayRect.width() / pageWidth;
        var pageScaleY = displayRect.height() / pageHeight;

        gl.glPushMatrix();
        gl.glScalef(pageScaleX, pageScaleY);
        // GL_BLEND
        gl.glEnable(3042);
        // Standard alpha blending, result = src * alpha + dst * (1 - alpha), so an alpha of 0.75
        // keeps a quarter of what was drawn before.
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
        if (!wants_annotationRender) {
            // The empty page renderer is initialized on first use. The blank page is drawn only
            // when no slot rendered this pass, while the inner shadow is drawn on every normal
            // pass.
            if (!emptyPageRenderer.initialized) {
                emptyPageRenderer.initialize(gl);
            }
            if (!didRenderImage) {
                emptyPageRenderer.render(gl, renderShaderSet, 0);
            }
            emptyPageRenderer.renderInnerShadow(gl, renderShaderSet);
        }
        gl.glPushMatrix();
        // extraScale applies only to links, search highlights and annotations; it is popped before
        // overlays are drawn.
        gl.glScalef(extraScale, extraScale);
        if (!wants_annotationRender) {
            // Links need both config switches, a rendered slot, and a map that is done without
            // error. The buffer is built from the map areas whenever the link renderer reports
            // itself uninitialized.
            var hasLoadedMap =
                page.hasMap() && page.map.isDone() && !page.map.hasError();
            if (config.drawLinks && didRenderImage && config.linksEnabled && hasLoadedMap) {
                if (!linkAreaRenderer.initialized) {
                    linkAreaRenderer.buildBuffer(gl, page.map.mapAreas);
                }
                linkAreaRenderer.render(gl, renderShaderSet);
            }
            // Pending highlights are handed over only while the renderer is marked unbuilt and are
            // then dropped. The renderer draws whether or not it received any.
            if (!wantsNoOverlays && wantsHiddenSearchHighlights) {
                if (!searchHighlightsRenderer._initialized) {
                    if (searchHighlights != null) {
                        searchHighlightsRenderer.initialize(gl, searchHighlights);
                        searchHighlights = null;
                    }
                }
                searchHighlightsRenderer.render(gl, renderShaderSet);
            }
        }
        // Depends on didRenderImage from the preceding normal pass, because this pass never sets
        // it.
        if (wants_annotationRender) {
            var annotationModel = page.annotationModel;
            var hasAnnotations = annotationModel != null && annotationModel.hasAnnotations();
            if (config.showAnnotationDrawings && didRenderImage && hasAnnotations) {
                if (!annotationRenderer.initialized) {
                    annotationRenderer.initialize(gl, annotationModel);
                }
                annotationRenderer.updateBuffer(gl, annotationModel, false);
                var markerOverlap = config.annotationMarkerOverlap;
                annotationRenderer.render(gl, renderShaderSet, annotationModel,
                    page.advanceFadingOverlayAlpha());
            }
        }
        gl.glPopMatrix();
        gl.checkGLErrorDebugOnly("pagerender.render.done");
        // Skipped entirely when wantsNoOverlays is set or the page has no overlay descriptions,
        // which leaves the overlay slot as the last call left it.
        if (!wantsNoOverlays && page.overlayImageDescriptions != null) {
            boolean drawOverlays;
            // Needs config.drawButtons and a slot rendered by the latest normal pass.
            if (!config.drawButtons || !didRenderImage) {
                drawOverlays = false;
            } else {
                drawOverlays = true;
            }
            int overlayCount = 0;
            var overlayImageDescriptions = page.overlayImageDescriptions;
            for (var ad : overlayImageDescriptions) {
                // The annotation pass takes only AnnotationNotePageDescription entries and needs a
                // rendered slot. The normal pass takes every other entry and needs drawOverlays.
                if (wants_annotationRender ? didRenderImage && XmlUtil.isInstance(ad, AnnotationNotePageDescription.class) : drawOverlays && !XmlUtil.isInstance(ad, AnnotationNotePageDescription.class)) {
                    var cachedResource =
                        imageCache.lookup(gl, page, ad.detailLevel);
                    if (cachedResource != null) {
                        var pageImage = (PageImage)cachedResource;
                        // At most one matching hit may occur per call, since the overlay array has
                        // a single slot.
                        lastDisplayedOverlayPageImages[overlayCount++].set(0, pageImage);
                    }
                }
            }
            // Clears the slot when nothing matched, so an overlay from an earlier call is not
            // drawn again.
            for (var k = overlayCount; k < lastDisplayedOverlayPageImages.length; k++) {
                lastDisplayedOverlayPageImages[k].clear();
            }
            // Together the two tests draw in the annotation pass when a slot rendered, and in the
            // normal pass when drawOverlays is set.
            if (!wants_annotationRender || didRenderImage) {
                if (wants_annotationRender || drawOverlays) {
                    for (ValuePair overlayPair : lastDisplayedOverlayPageImages) {
                        if (overlayPair.valid()) {
                            var overlayImage = overlayPair.second;
                            var overlayWidth = overlayImage.getSizeX();
                            var overlayHeight = overlayImage.getSizeY();
                            double overlayScaleX = displayRect.width() / overlayWidth;
                            double overlayScaleY = displayRect.height() / overlayHeight;
                            // Each overlay is fitted to the display rect like the levels, and
                            // advanceFadingOverlayAlpha is called once for every valid overlay
                            // drawn.
                            var overlayRendered = overlayImage.render(gl, renderShaderSet, displayRect, overlayScaleX, overlayScaleY, wantsLowQuality, page.advanceFadingOverlayAlpha());
                            if (overlayRendered) {
                                overlayPair.first = (int) Math.min(overlayPair.first + 1, 1024.0);
                            }
                        }
                    }
                }
            }
        }
        // Pops the page-scale matrix. The final pop below removes the origin translation after the
        // GL state changes.
        gl.glPopMatrix();
        // GL_BLEND
        gl.glDisable(3042);
        // GL_DEPTH_TEST
        gl.glEnable(2929);
        gl.glPopMatrix();
        return statusCode;
    }

    /**
     * Marks the search renderer unbuilt and drops pending highlights, so needsHighlights returns
     * true and the next setHighlights is accepted.
     */
    public final void resetHighlights() {
        if (searchHighlightsRenderer != null) {
            searchHighlightsRenderer._initialized = false;
        }

        searchHighlights = null;
    }

    /**
     * Returns true only when nothing is pending and the renderer is not built. Passing a null
     * array to setHighlights therefore leaves it true.
     */
    public final boolean needsHighlights() {
        if (searchHighlights != null) {
            return false;
        }
        return !searchHighlightsRenderer._initialized;
    }

    /**
     * Ignored once the renderer is marked built, so resetHighlights must come first to replace
     * highlights. A second call before render overwrites the pending array.
     */
    public final void setHighlights(Rect2[] highlights) {
        if (!searchHighlightsRenderer._initialized) {
            searchHighlights = highlights;
        }
    }

    /**
     * Numeric writes truncate toward zero, so 2.9 stores 2. The unconverted double is returned.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case FIELD_TIMER_STARTED: {
                    timerStarted = (int)(value);
                    return value;
                }
                case FIELD__PAGE_TYPE: {
                    pageType = (int)(value);
                    return value;
                }
                case FIELD_M_TOTAL_RENDER_COUNT: {
                    totalRenderCount = (int)(value);
                    return value;
                }
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    /**
     * Assigns fields directly by key, bypassing the resets in setPage and the rounding in
     * setDisplayRect.
     */
    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case FIELD__PAGE_TYPE: {
                    pageType = Utils.toInt(value);
                    return value;
                }
                case DID_RENDER_IMAGE: {
                    didRenderImage = Utils.toBoolean((Boolean)value);
                    return value;
                }
                case FIELD_M_TOTAL_RENDER_COUNT: {
                    totalRenderCount = Utils.toInt(value);
                    return value;
                }
                // The "page" key sets initialPage, which only sized the empty page renderer at
                // construction. The current page is the "_page" key.
                case FIELD_PAGE: {
                    initialPage = (PageModel)value;
                    return value;
                }
                case FIELD_TIMER_STARTED: {
                    timerStarted = Utils.toInt(value);
                    return value;
                }
                case FIELD__H_FLIP: {
                    horizontallyFlipped = Utils.toBoolean((Boolean)value);
                    return value;
                }
                case FIELD_M_IMAGE_CACHE: {
                    imageCache = (ImageCache)value;
                    return value;
                }
                case FIELD__PAGE: {
                    page = (PageModel)value;
                    return value;
                }
                case FIELD__DISPLAY_RECT: {
                    displayRect = (Rect2)value;
                    return value;
                }
                case FIELD__ANNOTATION_RENDERER: {
                    annotationRenderer = (AnnotationRenderer)value;
                    return value;
                }
                case FIELD__ANNOTATION_RENDER_TRANSLATION: {
                    annotationRenderTranslation = (Rect2)value;
                    return value;
                }
                case FIELD__SEARCH_HIGHLIGHTS_RENDERER: {
                    searchHighlightsRenderer = (SearchHighlightsRenderer)value;
                    return value;
                }
                case FIELD__SEARCH_HIGHLIGHTS_FOR_RENDERER: {
                    searchHighlights = (Rect2[])value;
                    return value;
                }
                case FIELD_M_LAST_DISPLAYED_PAGEIMAGES: {
                    lastDisplayedPageImages = (ValuePair[])value;
                    return value;
                }
                case FIELD_M_LAST_DISPLAYED_OVERLAY_PAGEIMAGES: {
                    lastDisplayedOverlayPageImages = (ValuePair[])value;
                    return value;
                }
                case FIELD__LINK_AREA_RENDERER: {
                    linkAreaRenderer = (LinkAreaRenderer)value;
                    return value;
                }
                case FIELD__EMPTY_PAGE_AND_INNER_SHADOW_RENDERER: {
                    emptyPageRenderer = (EmptyPageShadowRenderer)value;
                    return value;
                }
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    /**
     * Field keys return the stored object itself. Method keys return a new MethodRef bound to this
     * object and the key.
     */
    @Override
    public final Object getProperty(
        String name,
        boolean throwErrors,
        boolean isCheck,
        boolean handleProperties) {

        if (name != null) {
            switch (name) {
                case PROP_GET_PAGE: {
                    return new MethodRef(this, name);
                }
                case PROP_SET_PAGE: {
                    return new MethodRef(this, name);
                }
                case FIELD__PAGE_TYPE: {
                    return pageType;
                }
                case DID_RENDER_IMAGE: {
                    return didRenderImage;
                }
                case PROP_RENDER: {
                    return new MethodRef(this, name);
                }
                case PROP_SET_DISPLAY_RECT: {
                    return new MethodRef(this, name);
                }
                case PROP_SET_HORIZONTALLY_FLIPPED: {
                    return new MethodRef(this, name);
                }
                case PROP_NEEDS_HIGHLIGHTS: {
                    return new MethodRef(this, name);
                }
                case PROP_SHUTDOWN: {
                    return new MethodRef(this, name);
                }
                case FIELD_M_TOTAL_RENDER_COUNT: {
                    return totalRenderCount;
                }
                case PROP_FULLY_LOADED: {
                    return new MethodRef(this, name);
                }
                case PROP_RESET_HIGHLIGHTS: {
                    return new MethodRef(this, name);
                }
                case FIELD_PAGE: {
                    return initialPage;
                }
                case PROP_RESET_LINK_AREA_RENDERER: {
                    return new MethodRef(this, name);
                }
                case FIELD_M_IMAGE_CACHE: {
                    return imageCache;
                }
                case PROP_SET_HIGHLIGHTS: {
                    return new MethodRef(this, name);
                }
                case PROP_RESET_ANNOTATION_RENDERER: {
                    return new MethodRef(this, name);
                }
                case PROP_GET_PAGE_INDEX: {
                    return new MethodRef(this, name);
                }
                case PROP_RESET_FADING_OVERLAY_ALPHA: {
                    return new MethodRef(this, name);
                }
                case FIELD__DISPLAY_RECT: {
                    return displayRect;
                }
                case PROP_SET_ANNOTATION_RENDER_TRANSLATION: {
                    return new MethodRef(this, name);
                }
                // "displayRect" is a method key, while "_displayRect" returns the field;
                // invokeMethod for this key returns the same rect.
                case PROP_DISPLAY_RECT: {
                    return new MethodRef(this, name);
                }
                case FIELD_M_LAST_DISPLAYED_PAGEIMAGES: {
                    return lastDisplayedPageImages;
                }
                case PROP_IS_LEFT_PAGE: {
                    return new MethodRef(this, name);
                }
                case FIELD__SEARCH_HIGHLIGHTS_FOR_RENDERER: {
                    return searchHighlights;
                }
                case PROP_IS_RIGHT_PAGE: {
                    return new MethodRef(this, name);
                }
                case FIELD_M_LAST_DISPLAYED_OVERLAY_PAGEIMAGES: {
                    return lastDisplayedOverlayPageImages;
                }
                case FIELD_TIMER_STARTED: {
                    return timerStarted;
                }
                case FIELD__LINK_AREA_RENDERER: {
                    return linkAreaRenderer;
                }
                case FIELD__ANNOTATION_RENDERER: {
                    return annotationRenderer;
                }
                case PROP_ON_TAP: {
                    return new MethodRef(this, name);
                }
                case FIELD__EMPTY_PAGE_AND_INNER_SHADOW_RENDERER: {
                    return emptyPageRenderer;
                }
                case FIELD__H_FLIP: {
                    return horizontallyFlipped;
                }
                case FIELD__SEARCH_HIGHLIGHTS_RENDERER: {
                    return searchHighlightsRenderer;
                }
                case FIELD__PAGE: {
                    return page;
                }
                case FIELD__ANNOTATION_RENDER_TRANSLATION: {
                    return annotationRenderTranslation;
                }
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case FIELD_M_TOTAL_RENDER_COUNT: {
                    return totalRenderCount;
                }
                case FIELD_TIMER_STARTED: {
                    return timerStarted;
                }
                case FIELD__PAGE_TYPE: {
                    return pageType;
                }
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    /**
     * Unpacks args by position with casts and Utils conversions, so each array must carry the
     * count and types its case reads. render, for example, takes a GL, a shader set, four Booleans
     * and a number, in that order.
     */
    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                // -1 stands for no page being set.
                case PROP_GET_PAGE_INDEX: {
                    return page != null ? page.pageIndex : -1;
                }
                case PROP_IS_RIGHT_PAGE: {
                    return isRightPage();
                }
                case PROP_RESET_FADING_OVERLAY_ALPHA: {
                    resetFadingOverlayAlpha();
                    return null;
                }
                case PROP_NEEDS_HIGHLIGHTS: {
                    return needsHighlights();
                }
                case PROP_SET_PAGE: {
                    setPage(
                        (PageModel)args[0],
                        Utils.toInt(args[1]));
                    return null;
                }
                case PROP_SHUTDOWN: {
                    shutdown((GL)args[0]);
                    return null;
                }
                case PROP_RESET_HIGHLIGHTS: {
                    resetHighlights();
                    return null;
                }
                case PROP_RESET_LINK_AREA_RENDERER: {
                    resetLinkAreaRenderer();
                    return null;
                }
                // A non-null rect saves the current display rect, then replaces it with rect moved
                // by (dx, dy); null restores the saved rect. Two non-null calls in a row save the
                // already moved rect.
                case PROP_SET_ANNOTATION_RENDER_TRANSLATION: {
                    var rect = (Rect2)args[0];
                    var dx = Utils.toDouble(args[1]);
                    var dy = Utils.toDouble(args[2]);
                    if (rect == null) {
                        displayRect.setValuesFrom(annotationRenderTranslation);
                    } else {
                        annotationRenderTranslation.setValuesFrom(displayRect);
                        displayRect.setValuesFrom(rect);
                        displayRect.moveBy(dx, dy);
                    }
                    return null;
                }
                case PROP_IS_LEFT_PAGE: {
                    return isLeftPage();
                }
                case PROP_FULLY_LOADED: {
                    return fullyLoaded();
                }
                case PROP_SET_HIGHLIGHTS: {
                    setHighlights((Rect2[])args[0]);
                    return null;
                }
                case PROP_ON_TAP: {
                    onTap(
                        (Utils.toDouble(args[0])),
                        (Utils.toDouble(args[1])));
                    return null;
                }
                case PROP_DISPLAY_RECT: {
                    return displayRect;
                }
                case PROP_RENDER: {
                    return render(
                        (GL)args[0],
                        (RenderShaderSet)args[1],
                        Utils.toBoolean((Boolean)args[2]),
                        Utils.toBoolean((Boolean)args[3]),
                        Utils.toBoolean((Boolean)args[4]),
                        Utils.toBoolean((Boolean)args[5]),
                        (Utils.toDouble(args[6])));
                }
                case PROP_GET_PAGE: {
                    return page;
                }
                case PROP_SET_HORIZONTALLY_FLIPPED: {
                    Utils.toBoolean((Boolean)args[0]);
                    return null;
                }
                case PROP_SET_DISPLAY_RECT: {
                    setDisplayRect((Rect2)args[0], Utils.toBoolean((Boolean)args[1]));
                    return null;
                }
                case PROP_RESET_ANNOTATION_RENDERER: {
                    resetAnnotationRenderer();
                    return null;
                }
            }
        }
        return super.invokeMethod(name, args);
    }

    /**
     * Registers only field keys, never method keys, before the base class adds its own.
     */
    @Override
    public final void registerProperties(PropertyWriter writer) {
        writer.register(FIELD_TIMER_STARTED);
        writer.register(FIELD_M_TOTAL_RENDER_COUNT);
        writer.register(FIELD_M_LAST_DISPLAYED_OVERLAY_PAGEIMAGES);
        writer.register(FIELD_M_LAST_DISPLAYED_PAGEIMAGES);
        writer.register(FIELD__ANNOTATION_RENDERER);
        writer.register(FIELD__SEARCH_HIGHLIGHTS_FOR_RENDERER);
        writer.register(FIELD__SEARCH_HIGHLIGHTS_RENDERER);
        writer.register(FIELD__LINK_AREA_RENDERER);
        writer.register(DID_RENDER_IMAGE);
        writer.register(FIELD__EMPTY_PAGE_AND_INNER_SHADOW_RENDERER);
        writer.register(FIELD__PAGE);
        writer.register(FIELD__DISPLAY_RECT);
        writer.register(FIELD__ANNOTATION_RENDER_TRANSLATION);
        writer.register(FIELD__PAGE_TYPE);
        writer.register(FIELD_PAGE);
        writer.register(FIELD_M_IMAGE_CACHE);
        writer.register(FIELD__H_FLIP);
        super.registerProperties(writer);
    }
}
