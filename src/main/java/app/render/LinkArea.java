/*
 * Describes one clickable link region of a map, adding to MapArea's geometry a click behaviour
 * ("gotolink", "jump2page" or "add2cart") with its target, optional extra key/value data and an
 * optional visibility window. Coordinates arrive through setCoords, which builds the rect or
 * polygon vertex list in MapArea and, for rects, widens the hit rect by touchSizeFactor times
 * lineWidth. checkValid must run before hit tests can succeed, because it is what sets valid, and
 * it also applies the visibility window. The name-keyed getField, setField, invokeField,
 * getFieldFloat and setFieldFloat overrides expose the same fields and methods by string and pass
 * unknown names on to MapArea.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

/**
 * Möglicher typ von map area.
 * Behaviours: "gotolink", "jump2page", "add2cart"
 */
public class LinkArea extends MapArea {

    /**
     * Set through the "_id" field name or the "setId" case of invokeField; no other code here
     * reads it.
     */
    public String areaId;

    public String page;
    public String artNr;
    /**
     * Stored lowercased by setClickBehaviour but as given by setField; checkValid and toString
     * compare it against lowercase literals.
     */
    public String clickBehaviour;

    public String url;

    /**
     * Lowercased by its setter; here it is only read back through getField.
     */
    private String highlightBehaviour;

    /**
     * Created lazily by addAdditionalData; null means there is no extra data, and both toStringMap
     * variants then skip copying.
     */
    public AnnotationMap additionalData;

    /**
     * Both bounds are compared in checkValid against the current time in milliseconds; a value of
     * 0 or below, as set by reset, disables that bound.
     */
    private double visibleFrom;
    private double visibleTo;

    /**
     * Runs reset after the no-op MapArea(byte) constructor, so defaults come from
     * MapArea.initDefaults plus a touch factor of 2 and an empty visibility window.
     */
    public LinkArea() {
        super((byte) 0);
        reset(this);
    }

    /**
     * Returns a message naming the first missing piece, or null when the area is usable. An error
     * return leaves valid as it was, so an area that was never validated stays invalid. A
     * behaviour outside the three known values passes without any target check.
     */
    public final String checkValid() {
        boolean visibleCurrently;
        if (area == null) {
            return "coords missing";
        }
        if (ClassUtil.areEqual(this.clickBehaviour, "gotolink")) {
            if (url == null || url.length() == 0) {
                return "gotolink url missing";
            }
        } else if (ClassUtil.areEqual(this.clickBehaviour, "jump2page")) {
            if (page == null || page.length() == 0) {
                return "jump2page page missing";
            }
        } else if (ClassUtil.areEqual(this.clickBehaviour, "add2cart")) {
            if (artNr == null || artNr.length() == 0) {
                return "add2cart artnr missing";
            }
        }

        // Coordinates and target are present; from here valid depends only on the visibility
        // window.
        this.valid = true;

        // Example: visibleFrom 1000, visibleTo 0 and now 500 gives valid false because the start
        // is still ahead; with now 1500 the area is valid, since the unset end bound is skipped.
        if ((visibleFrom > 0 || visibleTo > 0)) {
            visibleCurrently = true;

            // Taken as a double so it compares directly with the stored bounds.
            double now = DateTime.now().calendar.getTimeInMillis();

            if (visibleFrom > 0 && now < visibleFrom) {
                visibleCurrently = false;
                Log.debug("LinkArea", "Link not yet visible");
            }

            if (visibleTo > 0 && now > visibleTo) {
                visibleCurrently = false;
                Log.debug("LinkArea", "Link not visible any more");
            }
            if (visibleCurrently) {
                Log.debug("LinkArea", "Link visible currently");
            }
            this.valid = visibleCurrently;
        }
        // null signals success even when the window made the area invalid, so callers must check
        // isValid separately.
        return null;
    }

    

    /**
     * Lowercasing lets mixed-case input match the literals in checkValid and toString; a null
     * argument throws NullPointerException.
     */
    public final void setClickBehaviour(String clickBehaviour) {
        this.clickBehaviour = clickBehaviour.toLowerCase();
    }

    public final void setHighlightBehaviour(String highlightBehaviour) {
        this.highlightBehaviour = highlightBehaviour.toLowerCase();
    }

    /**
     * Both bound setters use the same parse routine and store its result unchanged; a result of 0
     * or below leaves the bound disabled in checkValid.
     */
    public final void setVisibleFrom(String visibleFromTimeStamp) {
        visibleFrom = GlyphPageCache.parseVisibleTo(visibleFromTimeStamp);
    }

    public final void setVisibleTo(String visibleToTimeStamp) {
        visibleTo = GlyphPageCache.parseVisibleTo(visibleToTimeStamp);
    }

    /**
     * Lowercases type (a null type throws), then for "rect" parses the string into rect and builds
     * the vertex list before enlarging the hit rect, so the drawn vertices use the unenlarged box
     * while matchesRect uses the enlarged one. A null parse result leaves rect null and area
     * unchanged, and skips the enlargement. For "poly" the string is split on commas for
     * initAreaForPoly; any other type changes nothing.
     */
    public final void setCoords(String coordString, String type)  {
        type = type.toLowerCase();

        if (ClassUtil.areEqual("rect", type))  {
            rect = CoordRectParser.parse(coordString);
            if (rect != null)  {
                this.initAreaForRect(rect);
            } else {
                return;
            }
            this.increaseRectHitArea();
        } else if (ClassUtil.areEqual("poly", type)) {
            StringUtil2.split(coordString, ",");
            // Each comma-separated value becomes one coordinate string, alternating x and y.
            initAreaForPoly(StringUtil2.split(coordString, ","));
        }

    }

    /**
     * Ignores the call when key or value is null.
     */
    public final void addAdditionalData(String key, String value) {
        if (key != null && value != null) {
            if (additionalData == null) {
                additionalData = new AnnotationMap();
            }
            additionalData.set(key, value);
        }
    }

    /**
     * Multiplier on lineWidth for the touch margin; reset sets it to 2, and it can be changed
     * through "_INCREASE_TOUCH_SIZE_FACTOR".
     */
    private int touchSizeFactor;

    /**
     * Any behaviour other than the three known ones yields "unknown linkarea".
     */
    @Override
    public String toString() {
        if (ClassUtil.areEqual(this.clickBehaviour, "gotolink")) {
            return "gotolink " + url;
        } else if (ClassUtil.areEqual(this.clickBehaviour, "jump2page")) {
            return "jump2page " + page;
        } else if (ClassUtil.areEqual(this.clickBehaviour, "add2cart")) {
            return "add2cart " + artNr;

        }

        return "unknown linkarea";
    }

    /**
     * Copies additionalData into a new map, walking the keys through dynamic hasNext/next calls;
     * values are cast to String, so a non-String value throws ClassCastException. Without
     * additionalData the result is empty, and art_nr is added only when additionalData exists.
     */
    public final StringMap toStringMap() {
        StringMap sm = StringMap.create();

        if (additionalData != null) {
            sm = StringMap.create();

            // Schluessel werden ueber dynamische Aufrufe durchlaufen
            AnnotationMapKeys keys = new AnnotationMapKeys(additionalData);
            while (ClassUtil.isTrue((Boolean) ClassUtil.callMethod(keys, "hasNext", null))) {
                String key = ClassUtil.asString(ClassUtil.callMethod(keys, "next", null));
                String val = (String) additionalData.get(key);
                sm.put(key, val);
            }
            if (artNr != null) {
                sm.put("art_nr", artNr);
            }
        }

        return sm;
    }

    /**
     * Same copy as toStringMap, except that art_nr is added whenever artNr is set, so an area with
     * only an article number still yields a one-entry map.
     */
    public final StringMap toStringMapComplete() {
        StringMap sm = StringMap.create();

        if (additionalData != null) {
            sm = StringMap.create();

            AnnotationMapKeys keys = new AnnotationMapKeys(additionalData);
            while (ClassUtil.isTrue((Boolean) ClassUtil.callMethod(keys, "hasNext", null))) {
                String key = ClassUtil.asString(ClassUtil.callMethod(keys, "next", null));
                String val = (String) additionalData.get(key);
                sm.put(key, val);
            }
        }
        if (artNr != null) {
            sm.put("art_nr", artNr);
        }

        return sm;
    }

    
    /**
     * Passes -touchSizeFactor*lineWidth on both axes to move and twice the positive amount to
     * grow; with the defaults 2 and 1.8 that is -3.6 and 7.2. Each call enlarges again, and the
     * "decreaseRectHitArea" case of invokeField applies the opposite offsets. rect must be
     * non-null here.
     */
    private void increaseRectHitArea() {
        rect = rect.move(-touchSizeFactor * this.lineWidth, -touchSizeFactor * this.lineWidth);
        rect = rect.grow(touchSizeFactor * 2 * this.lineWidth, touchSizeFactor * 2 * this.lineWidth);
    }

    /**
     * Returns false for an invalid area or when rect is null; otherwise passes a tolerance of
     * touchSizeFactor*lineWidth+2 to Rect2.matches, e.g. 2*1.8+2 = 5.6 with the defaults.
     */
    public final boolean matchesRect(int x1, int y1, int x2, int y2) {
        if (!isValid())  {
            return false;
        }
        if (rect == null) {
            return false;
        }
        double lineWidth = (touchSizeFactor * this.lineWidth)+2;
        return rect.matches(x1, y1, x2, y2, lineWidth);
    }

    /**
     * Sets touchSizeFactor, applies the MapArea defaults (which also make the area invalid), then
     * clears the extra data and both visibility bounds; the link targets and behaviours are left
     * untouched.
     */
    protected static void reset(LinkArea linkArea) {
        linkArea.touchSizeFactor = 2;
        MapArea.initDefaults(linkArea);
        linkArea.additionalData = null;
        linkArea.visibleFrom = 0;
        linkArea.visibleTo = 0;
    }

    /**
     * Skips reset, leaving every field at its Java default (touchSizeFactor 0, colors and config
     * null) until reset is applied.
     */
    public LinkArea(byte zim) {
        super((byte) 0);
    }

    // Dynamischer Feldzugriff ueber den Feldnamen
    @Override
    public final double setFieldFloat(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_visibleFromTimeStamp":
                    this.visibleFrom = value;
                    return value;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    touchSizeFactor = (int) value;
                    return value;
                case "_visibleToTimeStamp":
                    visibleTo = value;
                    return value;
                default:
                    break;
            }
        }
        return super.setFieldFloat(name, value, handleProperties);
    }

    @Override
    public Object setField(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_clickBehaviour":
                    clickBehaviour = ClassUtil.asString(value);
                    return value;
                case "_visibleToTimeStamp":
                    visibleTo = ClassUtil.asDouble(value);
                    return value;
                case "_artnr":
                    artNr = ClassUtil.asString(value);
                    return value;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    touchSizeFactor = ClassUtil.asInt(value);
                    return value;
                case "_id":
                    areaId = ClassUtil.asString(value);
                    return value;
                case "_url":
                    url = ClassUtil.asString(value);
                    return value;
                case "_page":
                    page = ClassUtil.asString(value);
                    return value;
                case "_additionalData":
                    additionalData = (AnnotationMap) value;
                    return value;
                case "_visibleFromTimeStamp":
                    visibleFrom = ClassUtil.asDouble(value);
                    return value;
                case "_highlightBehaviour":
                    highlightBehaviour = ClassUtil.asString(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setField(name, value, handleProperties);
    }

    @Override
    public Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "matchesRect":
                    return new MethodClosure(this, "matchesRect");
                case "_clickBehaviour":
                    return clickBehaviour;
                case "_visibleToTimeStamp":
                    return visibleTo;
                case "toString":
                    return new MethodClosure(this, "toString");
                case "setHighlightBehaviour":
                    return new MethodClosure(this, "setHighlightBehaviour");
                case "_artnr":
                    return artNr;
                case "increaseRectHitArea":
                    return new MethodClosure(this, "increaseRectHitArea");
                case "setUrl":
                    return new MethodClosure(this, "setUrl");
                case "setVisibleTo":
                    return new MethodClosure(this, "setVisibleTo");
                case "toStringMap":
                    return new MethodClosure(this, "toStringMap");
                case "decreaseRectHitArea":
                    return new MethodClosure(this, "decreaseRectHitArea");
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    return touchSizeFactor;
                case "checkValid":
                    return new MethodClosure(this, "checkValid");
                case "setClickBehaviour":
                    return new MethodClosure(this, "setClickBehaviour");
                case "_id":
                    return areaId;
                case "_url":
                    return url;
                case "_page":
                    return page;
                case "setId":
                    return new MethodClosure(this, "setId");
                case "setCoords":
                    return new MethodClosure(this, "setCoords");
                case "toStringMapComplete":
                    return new MethodClosure(this, "toStringMapComplete");
                case "_additionalData":
                    return additionalData;
                case "_visibleFromTimeStamp":
                    return visibleFrom;
                case "_highlightBehaviour":
                    return highlightBehaviour;
                case "addAdditionalData":
                    return new MethodClosure(this, "addAdditionalData");
                case "setArtNr":
                    return new MethodClosure(this, "setArtNr");
                case "setPage":
                    return new MethodClosure(this, "setPage");
                case "setVisibleFrom":
                    return new MethodClosure(this, "setVisibleFrom");
                default:
                    break;
            }
        }
        return super.getField(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getFieldFloat(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_visibleFromTimeStamp":
                    return visibleFrom;
                case "_INCREASE_TOUCH_SIZE_FACTOR":
                    return touchSizeFactor;
                case "_visibleToTimeStamp":
                    return visibleTo;
                default:
                    break;
            }
        }
        return super.getFieldFloat(name, throwErrors, handleProperties);
    }

    @Override
    public Object invokeField(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "matchesRect":
                    return matchesRect(ClassUtil.asInt(args[0]), ClassUtil.asInt(args[1]), ClassUtil.asInt(args[2]), ClassUtil.asInt(args[3]));
                case "toString":
                    return toString();
                case "setHighlightBehaviour":
                    setHighlightBehaviour(ClassUtil.asString(args[0]));
                    return null;
                case "increaseRectHitArea":
                    increaseRectHitArea();
                    return null;
                case "setUrl":
                    url = ClassUtil.asString(args[0]);
                    return null;
                case "setVisibleTo":
                    setVisibleTo(ClassUtil.asString(args[0]));
                    return null;
                case "toStringMap":
                    return toStringMap();
                case "decreaseRectHitArea":
                    // Applies the opposite offsets of increaseRectHitArea: a move by
                    // +touchSizeFactor*lineWidth and a grow by the negative doubled amount; rect
                    // must be non-null.
                    rect = rect.move(touchSizeFactor * this.lineWidth, touchSizeFactor * this.lineWidth);
                    rect = rect.grow(touchSizeFactor * -2 * this.lineWidth, touchSizeFactor * -2 * this.lineWidth);
                    return null;
                case "checkValid":
                    return checkValid();
                case "setClickBehaviour":
                    setClickBehaviour(ClassUtil.asString(args[0]));
                    return null;
                case "setId":
                    areaId = ClassUtil.asString(args[0]);
                    return null;
                case "setCoords":
                    setCoords(ClassUtil.asString(args[0]), ClassUtil.asString(args[1]));
                    return null;
                case "toStringMapComplete":
                    return toStringMapComplete();
                case "addAdditionalData":
                    addAdditionalData(ClassUtil.asString(args[0]), ClassUtil.asString(args[1]));
                    return null;
                case "setArtNr":
                    artNr = ClassUtil.asString(args[0]);
                    return null;
                case "setPage":
                    page = ClassUtil.asString(args[0]);
                    return null;
                case "setVisibleFrom":
                    setVisibleFrom(ClassUtil.asString(args[0]));
                    return null;
                default:
                    break;
            }
        }
        return super.invokeField(name, args);
    }

    @Override
    public void getFields(PropertyWriter fields) {
        fields.push("_visibleToTimeStamp");
        fields.push("_visibleFromTimeStamp");
        fields.push("_additionalData");
        fields.push("_artnr");
        fields.push("_page");
        fields.push("_url");
        fields.push("_highlightBehaviour");
        fields.push("_clickBehaviour");
        fields.push("_INCREASE_TOUCH_SIZE_FACTOR");
        fields.push("_id");
        super.getFields(fields);
    }
}
