/*
 * Declares one callback per core event. Parameters are the binding types (PageArray, IntArray,
 * StringMap, SearchResult and others) and plain values, with no Android types; a handler that
 * needs a Context gets it elsewhere.
 */
package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Events of the xcore: the core calls them on its registered listeners (XCoreListenerArray); the
 * renderer hands them on to the UI.
 */
public interface XCoreListener {

    void onInitialized(PageArray pageList);

    void onPageChanged(IntArray pageIndex);

    void onInitError(String errorCode);

    void onZoomChanged(boolean zoomedIn);

    void onTocLoaded(TocElement toc);

    void onSearchFinished(SearchResult result);

    void onGotoLink(String url, String type);

    void onJump2Page(int pageIndex);

    /**
     * Gets the article number, its StringMap of link values, and whether the press was a long one.
     */
    void onAdd2Cart(String artno, StringMap map, boolean longPress);

    void onImageGallery(ImageGalleryPictureArray pictures, int width, int height, String tooltip);

    void onPopupVideo(PopupVideo popupVideo);

    void onCustomLinkClickBehaviour(String clickBehaviour, StringMap map);

    void onArticleLink(String id, String url, String jsonUrl, String dataUrl);

    void onYouTube(String videoUrl);

    void onAnnotationSave(int annotationType, String pageId, String annotationId, String data, int x, int y, boolean showNoteTextDialog);

    /**
     * The first two ids name the annotation to delete; the parameters after them match
     * onAnnotationSave's, except that the last flag is named showDialog.
     */
    void onAnnotationMove(String deletePageId, String deleteAnnotationId, int annotationType, String pageId, String annotationId, String data, int x, int y, boolean showDialog);

    void onAnnotationStrokeStart();

    void onAnnotationStrokeFinished();

    void onAnnotationTap(int annotationType, String pageId, String annotationId, int x, int y);

    void onPageCurlEvent(int pageCurlType);
}
