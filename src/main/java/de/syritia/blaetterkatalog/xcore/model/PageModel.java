/*
 * Holds the state of one catalog page (its index, id, name, image level and overlay descriptions,
 * an optional map model and an optional annotation model) and forwards page-level requests to
 * those two models. When a model is absent, the forwarding methods return neutral values (null,
 * false, or true for "done") instead of failing. The same members can also be reached by string
 * name: getProperty, setProperty and their double variants read and write fields, getProperty
 * returns a MethodRef for method names, and invokeMethod sends those names to the Java methods.
 * Map and annotation models start null and are attached later, through
 * setMapModel/setAnnotationModel or the "_map"/"_annotationModel" properties. shutdown releases
 * both models and the image arrays, after which the page behaves as one with nothing attached.
 */
package de.syritia.blaetterkatalog.xcore.model;

import app.render.ImageDescription2;
import app.render.AnnotationModel;
import app.render.MapModel;
import app.render.MethodRef;
import app.render.PropertyHolder;
import app.render.PropertyWriter;
import app.render.ResourceKey;
import app.render.ValueConverter;
import app.render.Vector2;
import app.render.Rect2;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class PageModel extends PropertyHolder implements ResourceKey {
    /**
     * The parity of this value decides isLeftPage/isRightPage, and this value alone decides
     * isSamePage; it is also writable by name, so a property write can move a page to the other
     * side.
     */
    public int pageIndex;
    public String pageId;
    public String pageName;
    /**
     * Only the last entry is read here, for the expected pixel size used by
     * pageSizeInPixelsWidth/Height and mapCoordScaling; a null or empty array makes those getters
     * log an error and return 0.0.
     */
    public ImageDescription2[] imageLodDescriptions;
    public ImageDescription2[] overlayImageDescriptions;
    public MapModel map;
    public AnnotationModel annotationModel;
    /**
     * No logic in this class reads this flag; it is only stored and returned through the "_zoomed"
     * property.
     */
    private boolean zoomed;
    /**
     * Raised by advanceFadingOverlayAlpha (also reached through the "getFadingOverlayAlpha" method
     * name) and set back to 0.0 by "resetFadingOverlayAlpha"; the advance caps it at 1.0, but a
     * direct property write can store any value.
     */
    public double fadingOverlayAlpha;

    public PageModel(int pindex, String pid, String pname,
            ImageDescription2[] img_lod_desc,
            ImageDescription2[] ol_desc) {
        pageIndex = pindex;
        pageId = pid;
        pageName = pname;
        imageLodDescriptions = img_lod_desc;
        overlayImageDescriptions = ol_desc;
        // Both optional models start absent, so loadMapIsDone and loadAnnotationIsDone return true
        // and the forwarding methods return their neutral values until a model is attached.
        map = null;
        annotationModel = null;
        zoomed = false;
        fadingOverlayAlpha = 0.0;
    }

    /**
     * helper to interpolate from 0.0 to 1.0
     *
     * @return current alpha
     */
    public final double advanceFadingOverlayAlpha() {
        // Each call adds the configured step, so reaching full opacity takes 1.0 divided by the
        // step, rounded up; with a step of 0.4 the calls return 0.4, 0.8, then 1.0 (clamped from
        // about 1.2), and 1.0 on every call after that.
        fadingOverlayAlpha += Application.getConfig().getOverlayFadeSpeed();

        // Only the upper bound is enforced here; nothing in this method keeps the value from going
        // below 0.0.
        if (fadingOverlayAlpha > 1.0) {
            fadingOverlayAlpha = 1.0;
        }

        return fadingOverlayAlpha;
    }

    public final boolean hasMap() {
        return map != null;
    }

    /**
     * Odd indices are left pages and even ones are right pages, so 3 is left and 4 is right;
     * because Java's % keeps the sign of the dividend, a negative odd index gives -1 and counts as
     * neither.
     */
    public final boolean isLeftPage() {
        return pageIndex % 2 == 1;
    }

    public final boolean isRightPage() {
        return pageIndex % 2 == 0;
    }

    public final boolean loadMapIsDone() {
        // A page without a map reports done, so a loop that polls this together with
        // loadAnnotationIsDone only waits on models that exist.
        if (map == null) {
            return true;
        }
        return map.isDone();
    }

    public final void continueLoadMap() {
        if (map == null) {
            return;
        }
        // parse runs only when the map reports available; otherwise the call does nothing, so
        // callers keep calling continueLoadMap and check loadMapIsDone to learn when loading has
        // finished.
        if (map.available()) {
            map.parse();
        }
    }

    /**
     * The annotation methods below share one pattern: with no annotation model they return null or
     * false, or do nothing, instead of throwing.
     */
    public final Annotation getCurrentAnnotation() {
        if (annotationModel == null) {
            return null;
        }
        return annotationModel.currentAnnotation;
    }

    public final Annotation getAnnotation(String annoid) {
        if (annotationModel == null) {
            return null;
        }
        return annotationModel.getAnnotation(annoid);
    }

    public final void unselectAnnotation() {
        if (annotationModel != null) {
            annotationModel.unselectAnnotation(null, true);
        }
    }

    public final boolean hasAnnotation() {
        return annotationModel != null;
    }

    public final boolean hasNoteAnnotations() {
        if (annotationModel == null) {
            return false;
        }
        return annotationModel.hasNoteAnnotations();
    }

    public final Annotation checkAnnotationTap(Vector2 pt) {
        if (annotationModel == null) {
            return null;
        }
        return annotationModel.checkAnnotationTap(pt);
    }

    public final boolean loadAnnotationIsDone() {
        // As with loadMapIsDone, an absent annotation model counts as finished loading.
        if (annotationModel == null) {
            return true;
        }
        return annotationModel.isDone();
    }

    public final void continueLoadAnnotation() {
        if (annotationModel == null) {
            return;
        }
        // Loads in the same stepwise way as continueLoadMap: parse runs only when the model
        // reports available, and callers poll loadAnnotationIsDone.
        if (annotationModel.available()) {
            annotationModel.parse();
        }
    }

    public final void cancelDrawAnnotation() {
        if (annotationModel != null) {
            annotationModel.cancelDrawAnnotation();
        }
    }

    /**
     * Returns whatever the model returns from saving, or null when no model is attached, so a null
     * result can also mean that there is no model.
     */
    public final Annotation saveCurrentAnnotation() {
        if (annotationModel != null) {
            return annotationModel.saveCurrentAnnotation();
        }
        return null;
    }

    public final boolean isAnnotationUndoPossible() {
        // Without a model this returns false, which matches undoLastAnnotationStroke doing nothing
        // in that case; the redo pair below behaves the same way.
        if (annotationModel != null) {
            return annotationModel.isAnnotationUndoPossible();
        }
        return false;
    }

    public final void undoLastAnnotationStroke() {
        if (annotationModel != null) {
            annotationModel.undoLastAnnotationStroke();
        }
    }

    public final boolean isAnnotationRedoPossible() {
        if (annotationModel != null) {
            return annotationModel.isAnnotationRedoPossible();
        }
        return false;
    }

    public final void redoLastAnnotationStroke() {
        if (annotationModel != null) {
            annotationModel.redoLastAnnotationStroke();
        }
    }

    public final void deleteAnnotation(String annoid) {
        // Unlike the other forwarding methods, a delete without a model is not silent: it logs a
        // warning and nothing is deleted.
        if (annotationModel != null) {
            annotationModel.deleteAnnotation(annoid);
        } else {
            Log.warn("PageModel", "unable to delete annotation - no model");
        }
    }

    public final void handleAnnotationEvent(int evt, Vector2 pt, int touchcnt, boolean isGesture) {
        if (annotationModel == null) {
            // Events that arrive before a model is attached are logged and dropped, not queued, so
            // they are not replayed once a model is set.
            Log.warn("PageModel", "handleAnnotationEvent IGNORE -> still no annotationmodel");
            return;
        }

        annotationModel.handleEvent(evt, pt, touchcnt, isGesture);
    }

    /* the argument cv denotes the canvas in which the map will be drawn.
     * this function calculates the scale from map coordinates to the canvas,
     * keeping the aspect ratio. */
    public final double mapCoordScaling(Rect2 cv) {
        // calculate with expected image dimensions
        double sx = cv.size.x / pageSizeInPixelsWidth();
        // sx and sy are the canvas-to-page ratios on each axis, and the smaller one is returned so
        // the whole page fits at one uniform scale. For example, an 800x600 canvas and a 1600x1000
        // page give sx 0.5 and sy 0.6, so 0.5 is used and the page fills 800x500. With no image
        // descriptions both sizes are 0.0, and the division follows double rules instead of
        // throwing.
        double sy = cv.size.y / pageSizeInPixelsHeight();
        if (sx < sy) {
            return sx;
        } else {
            return sy;
        }
    }

    /**
     * get page dimensions in pixels from the last image level description
     */
    public final double pageSizeInPixelsWidth() {
        // The last element supplies the page's pixel size; a null or empty array is logged as an
        // error and gives 0.0, which mapCoordScaling then divides by.
        if (imageLodDescriptions != null && imageLodDescriptions.length != 0) {
            return imageLodDescriptions[imageLodDescriptions.length - 1].expectedSizeX;
        } else {
            Log.error("PageModel", "pageSizeInPixel unknown - no imagedescriptions");
            return 0.0;
        }
    }

    public final double pageSizeInPixelsHeight() {
        if (imageLodDescriptions != null && imageLodDescriptions.length != 0) {
            // Uses the same source and fallback as the width, but reads expectedSizeY of the last
            // description.
            return imageLodDescriptions[imageLodDescriptions.length - 1].expectedSizeY;
        } else {
            Log.error("PageModel", "pageSizeInPixel unknown - no imagedescriptions");
            return 0.0;
        }
    }

    @Override
    public String toString() {
        // Used both directly and through the "toString" method name; a null id or name prints as
        // "null" through string concatenation.
        return "page " + pageIndex + " (" + pageId + " / " + pageName + ")";
    }

    public final void shutdown() {
        // Each model is shut down before its reference is cleared, and the null checks make a
        // second shutdown call do nothing.
        if (map != null) {
            map.shutdown();
            map = null;
        }
        if (annotationModel != null) {
            annotationModel.shutdown();
            annotationModel = null;
        }
        // After this, the page-size getters log errors and return 0.0, and the "m_image_lod_desc"
        // and "imageLevelDescriptions" lookups return null.
        imageLodDescriptions = null;
        overlayImageDescriptions = null;
    }

    /**
     * Handles only the two numeric fields directly; any other name, or a null one, goes to the
     * superclass.
     */
    @Override
    public final double setDoubleProperty(String property, double value, boolean handleProperties) {
        if (property != null) {
            // The hash code only narrows the choice; each case confirms the name with equals
            // because different strings can share a hash, and a mismatch breaks out to the
            // superclass call.
            switch (property.hashCode()) {
                case -625536508:
                    if (property.equals("_pageIndex")) {
                        // The cast truncates toward zero, so 3.9 stores 3, yet the method returns
                        // the original 3.9 rather than the stored value.
                        pageIndex = (int) value;
                        return value;
                    }
                    break;
                case 1239482470:
                    if (property.equals("_fadingOverlayAlpha")) {
                        fadingOverlayAlpha = value;
                        return value;
                    }
                    break;
            }
        }
        return super.setDoubleProperty(property, value, handleProperties);
    }

    @Override
    public final Object setProperty(String property, Object value, boolean handleProperties) {
        // A Java string switch throws NullPointerException on null, so null names skip it and go
        // straight to the superclass.
        if (property != null) {
            // Each case returns the value it was given, not the converted one. The array and model
            // cases cast directly and throw ClassCastException for other types, while null passes
            // those casts and clears the field.
            switch (property) {
                case "_pageIndex": {
                    pageIndex = ValueConverter.toInt(value);
                    return value;
                }
                case "_pageName": {
                    pageName = ValueConverter.asString(value);
                    return value;
                }
                case "_pageId": {
                    pageId = ValueConverter.asString(value);
                    return value;
                }
                case "m_image_lod_desc": {
                    imageLodDescriptions = (ImageDescription2[]) value;
                    return value;
                }
                case "m_overlay_desc": {
                    overlayImageDescriptions = (ImageDescription2[]) value;
                    return value;
                }
                case "_map": {
                    map = (MapModel) value;
                    return value;
                }
                case "_annotationModel": {
                    annotationModel = (AnnotationModel) value;
                    return value;
                }
                case "_zoomed": {
                    // The value is cast to Boolean before conversion, so a value of any other type
                    // throws ClassCastException instead of being converted.
                    zoomed = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "_fadingOverlayAlpha": {
                    fadingOverlayAlpha = ValueConverter.toDouble(value);
                    return value;
                }
            }
        }
        // Names not matched above, including every method name, are handled by the superclass.
        return super.setProperty(property, value, handleProperties);
    }

    @Override
    public final Object getProperty(String property, boolean throwErrors,
                                    boolean isCheck, boolean handleProperties) {
        // Field names return the current value, boxed for primitives; method names return a new
        // MethodRef bound to this page and the name. Each method name here also has a case in
        // invokeMethod, so a new method needs entries in both switches.
        if (property != null) {
            switch (property) {
                case "_pageIndex": {
                    return pageIndex;
                }
                case "_pageName": {
                    return pageName;
                }
                case "_pageId": {
                    return pageId;
                }
                case "m_image_lod_desc": {
                    return imageLodDescriptions;
                }
                case "m_overlay_desc": {
                    return overlayImageDescriptions;
                }
                case "_map": {
                    return map;
                }
                case "_annotationModel": {
                    return annotationModel;
                }
                case "_zoomed": {
                    return zoomed;
                }
                case "_fadingOverlayAlpha": {
                    return fadingOverlayAlpha;
                }
                case "shutdown": {
                    return new MethodRef(this, "shutdown");
                }
                case "getPageNumber": {
                    return new MethodRef(this, "getPageNumber");
                }
                case "getPageIndex": {
                    return new MethodRef(this, "getPageIndex");
                }
                case "getPageName": {
                    return new MethodRef(this, "getPageName");
                }
                case "index": {
                    return new MethodRef(this, "index");
                }
                case "imageLevelDescriptions": {
                    return new MethodRef(this, "imageLevelDescriptions");
                }
                case "overlayImageDescriptions": {
                    return new MethodRef(this, "overlayImageDescriptions");
                }
                case "setMapModel": {
                    return new MethodRef(this, "setMapModel");
                }
                case "setAnnotationModel": {
                    return new MethodRef(this, "setAnnotationModel");
                }
                case "loadAnnotationIsDone": {
                    return new MethodRef(this, "loadAnnotationIsDone");
                }
                case "continueLoadAnnotation": {
                    return new MethodRef(this, "continueLoadAnnotation");
                }
                case "cancelDrawAnnotation": {
                    return new MethodRef(this, "cancelDrawAnnotation");
                }
                case "saveCurrentAnnotation": {
                    return new MethodRef(this, "saveCurrentAnnotation");
                }
                case "isAnnotationUndoPossible": {
                    return new MethodRef(this, "isAnnotationUndoPossible");
                }
                case "undoLastAnnotationStroke": {
                    return new MethodRef(this, "undoLastAnnotationStroke");
                }
                case "isAnnotationRedoPossible": {
                    return new MethodRef(this, "isAnnotationRedoPossible");
                }
                case "redoLastAnnotationStroke": {
                    return new MethodRef(this, "redoLastAnnotationStroke");
                }
                case "deleteAnnotation": {
                    return new MethodRef(this, "deleteAnnotation");
                }
                case "getAnnotation": {
                    return new MethodRef(this, "getAnnotation");
                }
                case "unselectAnnotation": {
                    return new MethodRef(this, "unselectAnnotation");
                }
                case "hasAnnotation": {
                    return new MethodRef(this, "hasAnnotation");
                }
                case "hasNoteAnnotations": {
                    return new MethodRef(this, "hasNoteAnnotations");
                }
                case "getCurrentAnnotation": {
                    return new MethodRef(this, "getCurrentAnnotation");
                }
                case "checkAnnotationTap": {
                    return new MethodRef(this, "checkAnnotationTap");
                }
                case "handleAnnotationEvent": {
                    return new MethodRef(this, "handleAnnotationEvent");
                }
                case "loadMapIsDone": {
                    return new MethodRef(this, "loadMapIsDone");
                }
                case "continueLoadMap": {
                    return new MethodRef(this, "continueLoadMap");
                }
                case "isLeftPage": {
                    return new MethodRef(this, "isLeftPage");
                }
                case "isRightPage": {
                    return new MethodRef(this, "isRightPage");
                }
                case "getMap": {
                    return new MethodRef(this, "getMap");
                }
                case "hasMap": {
                    return new MethodRef(this, "hasMap");
                }
                case "getAnnotationModel": {
                    return new MethodRef(this, "getAnnotationModel");
                }
                case "pageSizeInPixelsWidth": {
                    return new MethodRef(this, "pageSizeInPixelsWidth");
                }
                case "pageSizeInPixelsHeight": {
                    return new MethodRef(this, "pageSizeInPixelsHeight");
                }
                case "mapCoordScaling": {
                    return new MethodRef(this, "mapCoordScaling");
                }
                case "resetFadingOverlayAlpha": {
                    return new MethodRef(this, "resetFadingOverlayAlpha");
                }
                case "getFadingOverlayAlpha": {
                    return new MethodRef(this, "getFadingOverlayAlpha");
                }
                case "toString": {
                    return new MethodRef(this, "toString");
                }
                case "equals": {
                    return new MethodRef(this, "equals");
                }
            }
        }
        // Unmatched names go to the superclass along with the throwErrors and isCheck flags, which
        // this class does not use itself.
        return super.getProperty(property, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getDoubleProperty(String property, boolean throwErrors, boolean handleProperties) {
        // Uses the same hash-then-equals lookup as setDoubleProperty; pageIndex is widened to
        // double, so 7 comes back as 7.0.
        if (property != null) {
            switch (property.hashCode()) {
                case -625536508:
                    if (property.equals("_pageIndex")) {
                        return pageIndex;
                    }
                    break;
                case 1239482470:
                    if (property.equals("_fadingOverlayAlpha")) {
                        return fadingOverlayAlpha;
                    }
                    break;
            }
        }
        return super.getDoubleProperty(property, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMethod(String method, Object[] args) {
        // As in setProperty, the null check keeps the string switch from throwing; null or
        // unmatched names go to the superclass.
        if (method != null) {
            // Arguments are read by position with no length check, so a call with too few
            // arguments throws ArrayIndexOutOfBoundsException, and the casts throw
            // ClassCastException for wrong types.
            switch (method) {
                case "shutdown": {
                    shutdown();
                    return null;
                }
                case "getPageNumber": {
                    // "getPageNumber" returns the pageId string, while "getPageIndex" and its
                    // alias "index" return the int pageIndex.
                    return pageId;
                }
                case "getPageIndex":
                case "index": {
                    return pageIndex;
                }
                case "getPageName": {
                    return pageName;
                }
                case "imageLevelDescriptions": {
                    return imageLodDescriptions;
                }
                case "overlayImageDescriptions": {
                    return overlayImageDescriptions;
                }
                case "setMapModel": {
                    // Replaces the reference directly; passing null detaches the map, after which
                    // hasMap returns false and loadMapIsDone returns true.
                    map = (MapModel) args[0];
                    return null;
                }
                case "setAnnotationModel": {
                    annotationModel = (AnnotationModel) args[0];
                    return null;
                }
                case "loadAnnotationIsDone": {
                    return loadAnnotationIsDone();
                }
                case "continueLoadAnnotation": {
                    continueLoadAnnotation();
                    return null;
                }
                case "cancelDrawAnnotation": {
                    cancelDrawAnnotation();
                    return null;
                }
                case "saveCurrentAnnotation": {
                    return saveCurrentAnnotation();
                }
                case "isAnnotationUndoPossible": {
                    return isAnnotationUndoPossible();
                }
                case "undoLastAnnotationStroke": {
                    undoLastAnnotationStroke();
                    return null;
                }
                case "isAnnotationRedoPossible": {
                    return isAnnotationRedoPossible();
                }
                case "redoLastAnnotationStroke": {
                    redoLastAnnotationStroke();
                    return null;
                }
                case "deleteAnnotation": {
                    deleteAnnotation(ValueConverter.asString(args[0]));
                    return null;
                }
                case "getAnnotation": {
                    return getAnnotation(ValueConverter.asString(args[0]));
                }
                case "unselectAnnotation": {
                    unselectAnnotation();
                    return null;
                }
                case "hasAnnotation": {
                    return hasAnnotation();
                }
                case "hasNoteAnnotations": {
                    return hasNoteAnnotations();
                }
                case "getCurrentAnnotation": {
                    return getCurrentAnnotation();
                }
                case "checkAnnotationTap": {
                    return checkAnnotationTap((Vector2) args[0]);
                }
                case "handleAnnotationEvent": {
                    // args[3] must be a Boolean for the cast, while the two int arguments go
                    // through ValueConverter.toInt.
                    handleAnnotationEvent(ValueConverter.toInt(args[0]), (Vector2) args[1],
                            ValueConverter.toInt(args[2]), ValueConverter.toBoolean((Boolean) args[3]));
                    return null;
                }
                case "loadMapIsDone": {
                    return loadMapIsDone();
                }
                case "continueLoadMap": {
                    continueLoadMap();
                    return null;
                }
                case "isLeftPage": {
                    return isLeftPage();
                }
                case "isRightPage": {
                    return isRightPage();
                }
                case "getMap": {
                    return map;
                }
                case "hasMap": {
                    return hasMap();
                }
                case "getAnnotationModel": {
                    return annotationModel;
                }
                case "pageSizeInPixelsWidth": {
                    return pageSizeInPixelsWidth();
                }
                case "pageSizeInPixelsHeight": {
                    return pageSizeInPixelsHeight();
                }
                case "mapCoordScaling": {
                    return mapCoordScaling((Rect2) args[0]);
                }
                case "resetFadingOverlayAlpha": {
                    // Puts the fade back at its start, so the following advances run from 0.0
                    // again.
                    fadingOverlayAlpha = 0.0;
                    return null;
                }
                case "getFadingOverlayAlpha": {
                    // Unlike reading the "_fadingOverlayAlpha" property, this name advances the
                    // value one step before returning it, so each call changes state.
                    return advanceFadingOverlayAlpha();
                }
                case "toString": {
                    return toString();
                }
                case "equals": {
                    // The "equals" name compares through isSamePage, that is by pageIndex only;
                    // args[0] must be a PageModel or null.
                    return isSamePage((PageModel) args[0]);
                }
            }
        }
        return super.invokeMethod(method, args);
    }

    public final boolean isSamePage(PageModel other) {
        // Two pages count as the same when their indices match, even if their ids or names differ;
        // null is never the same page.
        if (other == null) {
            return false;
        }

        if (pageIndex == other.pageIndex) {
            return true;
        }

        return false;
    }

    @Override
    public final void collectPropertyNames(PropertyWriter out) {
        // Lists the nine field-backed names that getProperty and setProperty handle directly, so a
        // new field-backed property must be added here as well as in both accessors.
        out.add("_fadingOverlayAlpha");
        out.add("_annotationModel");
        out.add("_map");
        out.add("m_overlay_desc");
        out.add("m_image_lod_desc");
        out.add("_zoomed");
        out.add("_pageName");
        out.add("_pageId");
        out.add("_pageIndex");
        // The superclass names are appended after this class's own.
        super.collectPropertyNames(out);
    }
}
