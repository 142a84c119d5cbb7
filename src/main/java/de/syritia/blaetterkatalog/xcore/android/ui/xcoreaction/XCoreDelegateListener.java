/*
 * Receives every XCore engine callback and forwards each one to a handler object registered
 * through chained setters. Most callbacks hand their arguments, usually along with the injected
 * Context, to the matching handler. If that handler is null, they log a Timber warning and drop
 * the event. The go-to-link and custom-link callbacks first check network availability; when
 * offline they show a translated toast instead of dispatching. The annotation and page-curl
 * callbacks call the annotation handler with no null test, so it has to be registered before such
 * events arrive. Article-link events with no handler are dropped without a log entry.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;
import android.widget.Toast;

import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import javax.inject.Inject;

import timber.log.Timber;

public class XCoreDelegateListener implements XCoreListener {

    /**
     * The injected context, passed to most handlers and used for the network checks and the
     * offline toasts.
     */
    private final Context context;

    /**
     * Read from the app settings once in the constructor, so later changes to the settings are not
     * seen by this instance.
     */
    private final String add2cartTarget;
    /**
     * Supplies the localized offline message shown by onGotoLink and onCustomLinkClickBehaviour.
     */
    private final XCoreTranslator xCoreTranslator;

    /**
     * One slot per event family, each null until its setter runs. Every callback below tests its
     * slot before dispatching, except the ones routed to xCoreAnnotationHandler.
     */
    private XCoreInitHandler xCoreInitHandler;
    private XCorePageHandler xCorePageHandler;
    private XCoreImageGalleryHandler xCoreImageGalleryHandler;
    private XCorePopupVideoHandler xCorePopupVideoHandler;
    private XCoreInitErrorHandler xCoreInitErrorHandler;
    private XCoreZoomChangedHandler xCoreZoomChangedHandler;
    private XCoreTocLoadedHandler xCoreTocLoadedHandler;
    private XCoreSearchFinishedHandler xCoreSearchFinishedHandler;
    private XCoreGotoLinkHandler xCoreGotoLinkHandler;
    private XCoreJump2PageHandler xCoreJump2PageHandler;
    private XCoreCartHandler xCoreCartHandler;
    private XCoreCustomLinkClickBehaviourHandler xCoreCustomLinkClickBehaviourHandler;
    private XCoreArticleLinkHandler xCoreArticleLinkHandler;
    private XCoreAnnotationHandler xCoreAnnotationHandler;
    private XCoreYouTubeHandler xCoreYouTubeHandler;

    /**
     * Built through injection; the settings object is used only here, to read the cart target, and
     * is not kept.
     */
    @Inject
    public XCoreDelegateListener(XCoreTranslator xCoreTranslator, Context context, XCoreAppSettings xCoreAppSettings){
        this.xCoreTranslator = xCoreTranslator;
        this.context = context;
        this.add2cartTarget = xCoreAppSettings.getAdd2CartTarget();
    }


    /**
     * onInitialized - is called after initialization of XCore.
     *
     * @param pageList the list of pages.
     */
    @Override
    public void onInitialized(PageArray pageList) {
        if(xCoreInitHandler != null){
            // The page list goes straight to the handler together with the context; nothing is
            // stored in this listener.
            xCoreInitHandler.handleInit(pageList, getContext());
        } else {
            Timber.w("XCore issues 'onInitialized'-Event but no handler is registered.");
        }
    }

    /**
     * onPageChanged - is called if the currently viewed page changes.
     *
     * @param pageIndex the indices of the currently viewed pages.
     */
    @Override
    public void onPageChanged(IntArray pageIndex) {
        if(xCorePageHandler != null){
            xCorePageHandler.handlePageChanged(pageIndex, getContext());
        } else {
            Timber.w("XCore issues 'onPageChanged'-Event but no handler is registered.");
        }
    }

    /**
     * onInitError - is called if an error occurs during initialization.
     *
     * @param errorCode string describing which error has occurred.
     */
    @Override
    public void onInitError(String errorCode) {
        if(xCoreInitErrorHandler != null){
            // The error code string is passed through unchanged; no interpretation happens here.
            xCoreInitErrorHandler.handleInitError(errorCode, getContext());
        } else {
            Timber.w("XCore issued 'onInitError'-Event but no handler is registered.");
        }
    }

    /**
     * onZoomChanged - is called if the current zoom level of XCore changes.
     *
     * @param zoom the zoom state.
     */
    @Override
    public void onZoomChanged(boolean zoom) {
        if(xCoreZoomChangedHandler != null){
            xCoreZoomChangedHandler.handleZoomChanged(zoom, getContext());
        } else {
            Timber.w("XCore issued 'onZoomChanged'-Event but no handler is registered.");
        }
    }

    /**
     * onTocLoaded - is called if the toc has been loaded.
     *
     * @param toc object which represents the current table of content.
     */
    @Override
    public void onTocLoaded(TocElement toc) {
        // A null toc is logged and never reaches the handler, so a registered handler always
        // receives a non-null table of contents.
        if(toc != null){
            if(xCoreTocLoadedHandler != null){
                xCoreTocLoadedHandler.handleTocLoaded(toc, getContext());
            } else {
                Timber.w("XCore issued 'onTocLoaded'-Event but no handler is registered.");
            }
        } else {
            Timber.w("XCore issued 'onTocLoaded'-Event with null.");
        }
    }

    /**
     * onSearchFinished - is called if the search has finished.
     *
     * @param searchResult the search result.
     */
    @Override
    public void onSearchFinished(SearchResult searchResult) {
        if(xCoreSearchFinishedHandler != null){
            xCoreSearchFinishedHandler.handleSearchFinished(searchResult, getContext());
        } else {
            Timber.w("XCore issued 'onSearchFinished'-Event but no handler is registered.");
        }
    }

    /**
     * onGotoLink - is called if a hotspot with a goto type is clicked.
     *
     * @param url  string value of the goto url
     * @param type the link type
     */
    @Override
    public void onGotoLink(String url, String type) {
        // The network check comes before the handler lookup. When offline, only the toast appears
        // and the event is consumed, even if a handler is registered.
        if(!NetworkUtil.networkIsAvailable(getContext())){
            Toast.makeText(getContext(), xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
        } else {
            if(xCoreGotoLinkHandler != null){
                xCoreGotoLinkHandler.handleGotoLink(url, type, getContext());
            } else {
                Timber.w("XCore issued 'onGotoLink'-Event but no handler is registered.");
            }
        }
    }

    /**
     * onJump2Page - is called when a jump to a page is requested.
     *
     * @param pageIndex int value of the page
     */
    @Override
    public void onJump2Page(int pageIndex) {
        if(xCoreJump2PageHandler != null){
            xCoreJump2PageHandler.handleJump2Page(pageIndex, getContext());
        } else {
            Timber.w("XCore issued 'onJump2Page'-Event but no handler is registered.");
        }
    }

    /**
     * onAdd2Cart - is called if the user clicks on an add to cart hotspot.
     *
     * @param pItemNo      passed to the cart system
     * @param pDataSet     all key-value pairs saved at the hotspot
     * @param pIsLongPress indicates if the hotspot was long pressed
     */
    @Override
    public void onAdd2Cart(String pItemNo, StringMap pDataSet, boolean pIsLongPress) {
        if(xCoreCartHandler != null){
           // Unlike most other handlers, the cart handler is given no Context, only the item
           // number, the hotspot data and the long-press flag.
           xCoreCartHandler.handleAdd2Cart(pItemNo, pDataSet, pIsLongPress);
        } else {
            Timber.w("XCore issued 'onAdd2Cart'-Event but no handler is registered.");
        }
    }

    /**
     * True only for a non-null map with at least one key, so an empty map yields false.
     */
    private boolean dataSetValid(StringMap dataSet){
        return dataSet != null && dataSet.getKeys().size() > 0;
    }

    /**
     * onImageGallery - is called if the user clicked on an image gallery hotspot.
     *
     * @param pGalleryInfos the gallery pictures
     * @param pViewWidth    the width of the image gallery window
     * @param pViewHeight   the height of the image gallery window
     * @param pToolTip      the tooltip of the image gallery hotspot
     */
    @Override
    public void onImageGallery(ImageGalleryPictureArray pGalleryInfos, int pViewWidth, int pViewHeight, String pToolTip) {
        if(xCoreImageGalleryHandler != null){
            xCoreImageGalleryHandler.handleImageGallery(pGalleryInfos, pViewWidth, pViewHeight, pToolTip, getContext());
        } else {
            Timber.w("XCore issued 'onImageGallery'-Event but no handler is registered.");
        }
    }

    /**
     * onPopupVideo - is called for a popup video.
     *
     * @param popupVideo an object which contains all information.
     */
    @Override
    public void onPopupVideo(PopupVideo popupVideo) {
        if(xCorePopupVideoHandler != null){
            xCorePopupVideoHandler.handlePopupVideo(popupVideo, getContext());
        } else {
            Timber.w("XCore issued 'onPopupVideo'-Event but no handler is registered.");
        }
    }

    /**
     * onCustomLinkClickBehaviour - is called when a custom hotspot is clicked.
     *
     * @param pID              string identifying this specific element
     * @param pAdditionalInfos map containing additional parameters
     */
    @Override
    public void onCustomLinkClickBehaviour(String pID, StringMap pAdditionalInfos) {
        // Same offline gating as onGotoLink: when there is no network, a toast is shown in place
        // of the custom handler call.
        if(!NetworkUtil.networkIsAvailable(getContext())){
            Toast.makeText(getContext(), xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
        } else {
            if(xCoreCustomLinkClickBehaviourHandler != null){
                xCoreCustomLinkClickBehaviourHandler.handleCustomLinkClickBehaviour(pID, pAdditionalInfos, getContext());
            } else {
                Timber.w("XCore issued 'onCustomLinkClickBehaviour'-Event but no handler is registered.");
            }
        }
    }

    @Override
    public void onArticleLink(String article_id, String article_url, String article_json_url,
            String article_data_url) {
        // When no handler is registered, the event is ignored with no warning, unlike the other
        // guarded callbacks.
        if (xCoreArticleLinkHandler != null) {
            xCoreArticleLinkHandler.handleArticleLink(article_id, article_url, article_json_url, article_data_url);
        }
    }

    @Override
    public void onAnnotationSave(int annotation_type, String annotation_page_id,
            String annotation_id, String annotation_data, int annotation_x, int annotation_y,
            boolean showNoteTextDialog) {
        // Forwards the full annotation state unchanged. The annotation handler methods receive no
        // Context from this listener.
        xCoreAnnotationHandler.onAnnotationSave(annotation_type, annotation_page_id, annotation_id, annotation_data,
                annotation_x, annotation_y, showNoteTextDialog);
    }

    @Override
    public void onAnnotationMove(String annotation_delete_page_id, String annotation_delete_id,
            int annotation_type, String annotation_page_id, String annotation_id,
            String annotation_data, int annotation_x, int annotation_y, boolean showDialog) {
        // A move is reported as one call carrying the page and id to delete together with the new
        // annotation's type, page, id, data and coordinates.
        xCoreAnnotationHandler.onAnnotationMove(annotation_delete_page_id, annotation_delete_id,
                annotation_type, annotation_page_id, annotation_id, annotation_data,
                annotation_x, annotation_y, showDialog);
    }

    @Override
    public void onAnnotationStrokeStart() {
        // Stroke start and stroke finish are forwarded as separate calls with no arguments, in the
        // order the engine raises them.
        xCoreAnnotationHandler.onAnnotationStrokeStart();
    }

    @Override
    public void onAnnotationStrokeFinished() {
        xCoreAnnotationHandler.onAnnotationStrokeFinished();
    }

    @Override
    public void onAnnotationTap(int annotationType, String pageId, String annotationId, int x,
            int y) {
        // The tap type, page id, annotation id and x/y position reach the annotation handler
        // exactly as received.
        xCoreAnnotationHandler.onAnnotationTap(annotationType, pageId, annotationId, x, y);
    }

    @Override
    public void onPageCurlEvent(int curlEvent) {
        // Page-curl events go to the annotation handler as well, since there is no separate slot
        // for them.
        xCoreAnnotationHandler.onPageCurlEvent(curlEvent);
    }

    @Override
    public void onYouTube(String videoUrl) {
        // Only the video URL is passed on, with no Context.
        if (xCoreYouTubeHandler != null) {
            xCoreYouTubeHandler.handleYouTube(videoUrl);
        } else {
            Timber.w("XCore issue 'onYouTube'-Event but no handler is registered.");
        }
    }

    /**
     * Each setter returns this so registrations can be chained. Passing null clears a slot, after
     * which events for it are logged and dropped, or for the annotation slot, no longer guarded.
     */
    public XCoreDelegateListener setXCoreInitHandler(XCoreInitHandler xCoreInitHandler) {
        this.xCoreInitHandler = xCoreInitHandler;
        return this;
    }

    public XCoreDelegateListener setXCorePageHandler(XCorePageHandler xCorePageHandler) {
        this.xCorePageHandler = xCorePageHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreInitErrorHandler(XCoreInitErrorHandler xCoreInitErrorHandler) {
        this.xCoreInitErrorHandler = xCoreInitErrorHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreZoomChangedHandler(XCoreZoomChangedHandler xCoreZoomChangedHandler) {
        this.xCoreZoomChangedHandler = xCoreZoomChangedHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreTocLoadedHandler(XCoreTocLoadedHandler xCoreTocLoadedHandler) {
        this.xCoreTocLoadedHandler = xCoreTocLoadedHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreSearchFinishedHandler(XCoreSearchFinishedHandler xCoreSearchFinishedHandler) {
        this.xCoreSearchFinishedHandler = xCoreSearchFinishedHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreGotoLinkHandler(XCoreGotoLinkHandler xCoreGotoLinkHandler) {
        this.xCoreGotoLinkHandler = xCoreGotoLinkHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreJump2PageHandler(XCoreJump2PageHandler xCoreJump2PageHandler) {
        this.xCoreJump2PageHandler = xCoreJump2PageHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreImageGalleryHandler(XCoreImageGalleryHandler xCoreImageGalleryHandler) {
        this.xCoreImageGalleryHandler = xCoreImageGalleryHandler;
        return this;
    }

    public XCoreDelegateListener setXCorePopupVideoHandler(XCorePopupVideoHandler xCorePopupVideoHandler) {
        this.xCorePopupVideoHandler = xCorePopupVideoHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreCustomLinkClickBehaviourHandler(
            XCoreCustomLinkClickBehaviourHandler xCoreCustomLinkClickBehaviourHandler) {
        this.xCoreCustomLinkClickBehaviourHandler = xCoreCustomLinkClickBehaviourHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreArticleLinkHandler(XCoreArticleLinkHandler xCoreArticleLinkHandler) {
        this.xCoreArticleLinkHandler = xCoreArticleLinkHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreAnnotationHandler(XCoreAnnotationHandler xCoreAnnotationHandler) {
        this.xCoreAnnotationHandler = xCoreAnnotationHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreYouTubeHandler(XCoreYouTubeHandler xCoreYouTubeHandler) {
        this.xCoreYouTubeHandler = xCoreYouTubeHandler;
        return this;
    }

    public XCoreDelegateListener setXCoreCartHandler(XCoreCartHandler xCoreCartHandler) {
        this.xCoreCartHandler = xCoreCartHandler;
        return this;
    }

    /**
     * Each getter returns the current slot value, which is null when nothing is registered.
     */
    public XCoreInitHandler getXCoreInitHandler() {
        return xCoreInitHandler;
    }

    public XCorePageHandler getXCorePageHandler() {
        return xCorePageHandler;
    }

    public XCoreInitErrorHandler getXCoreInitErrorHandler() {
        return xCoreInitErrorHandler;
    }

    public XCoreZoomChangedHandler getXCoreZoomChangedHandler() {
        return xCoreZoomChangedHandler;
    }

    public XCoreTocLoadedHandler getXCoreTocLoadedHandler() {
        return xCoreTocLoadedHandler;
    }

    public XCoreSearchFinishedHandler getXCoreSearchFinishedHandler() {
        return xCoreSearchFinishedHandler;
    }

    public XCoreGotoLinkHandler getXCoreGotoLinkHandler() {
        return xCoreGotoLinkHandler;
    }

    public XCoreJump2PageHandler getXCoreJump2PageHandler() {
        return xCoreJump2PageHandler;
    }

    public XCoreImageGalleryHandler getXCoreImageGalleryHandler() {
        return xCoreImageGalleryHandler;
    }

    public XCorePopupVideoHandler getXCorePopupVideoHandler() {
        return xCorePopupVideoHandler;
    }

    public XCoreCustomLinkClickBehaviourHandler getXCoreCustomLinkClickBehaviourHandler() {
        return xCoreCustomLinkClickBehaviourHandler;
    }

    public XCoreYouTubeHandler getXCoreYouTubeHandler() {
        return xCoreYouTubeHandler;
    }

    public XCoreCartHandler getxCoreCartHandler() {
        return xCoreCartHandler;
    }

    public XCoreArticleLinkHandler getXCoreArticleLinkHandler() {
        return xCoreArticleLinkHandler;
    }

    public XCoreAnnotationHandler getXCoreAnnotationHandler() {
        return xCoreAnnotationHandler;
    }

    /**
     * Every handler call in this class that takes a Context receives this same injected instance.
     */
    public Context getContext(){
        return context;
    }
}
