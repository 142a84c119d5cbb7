/*
 * Takes the annotation and page-curl events with the parameters of the matching XCoreListener
 * methods. A move first names the annotation to delete (deletePageId, deleteAnnotationId), then
 * carries the same fields a save does.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

public interface XCoreAnnotationHandler {
    void onAnnotationSave(int annotationType, String pageId, String annotationId, String data, int x, int y,
                          boolean showNoteTextDialog);

    void onAnnotationMove(String deletePageId, String deleteAnnotationId, int annotationType, String pageId,
                          String annotationId, String data, int x, int y, boolean showDialog);

    void onAnnotationStrokeStart();

    void onAnnotationStrokeFinished();

    void onAnnotationTap(int annotationType, String pageId, String annotationId, int x, int y);

    void onPageCurlEvent(int pageCurlType);
}
