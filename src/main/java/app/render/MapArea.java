/*
 * Holds the geometry and colors of a map region: a vertex list in area, built either from a rect
 * (initAreaForRect) or from a comma-split coordinate list (initAreaForPoly), plus an optional rect
 * used for hit tests. The no-argument constructor and initDefaults read link, active and fill
 * colors from the application config and set lineWidth to 1.8; the byte constructor skips this.
 * Hit tests via containsPoint only succeed once valid is set, and they use rect rather than the
 * polygon whenever rect exists. getColor and getDrawCommand derive drawing choices from
 * touchActive, fillRect, polygon and lineWidth, and name-keyed accessors expose fields and methods
 * by string.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Allgemeiner Area-Typ, kann polygon oder rect sein; beides wird als Punktliste in area abgelegt.
 *
 * Poly-Koordinaten kommen kommagetrennt, z.B. "214,339,213,367,233,388,202,387".
 */
public class MapArea extends PropertyHolder {

    /**
     * Vertex list for drawing and polygon tests; null until built or after a failed build, and
     * empty when lineWidth is 0 or less.
     */
    public Vector2[] area;
    /**
     * When non-null, containsPoint tests against it instead of area.
     */
    public Rect2 rect;
    /**
     * Set to 1.8 by initDefaults; it is also the offset used to thicken rect outlines in
     * initAreaForRect.
     */
    public double lineWidth;

    /**
     * Set true only by a successful initAreaForPoly; makes getDrawCommand return 2.
     */
    public boolean polygon;
    /**
     * False after initDefaults; isValid returns it, and containsPoint refuses every hit while it
     * is false.
     */
    public boolean valid;

    public Color color;
    private Color activeColor;
    private Color fillRectColor;

    /**
     * When true, getColor returns activeColor ahead of any fill color.
     */
    public boolean touchActive;

    public boolean visible;

    /**
     * Source of the three colors read in initDefaults.
     */
    private ApplicationConfig applicationConfig;

    /**
     * Changing it through setFillRect rebuilds area from rect.
     */
    private boolean fillRect;

    /**
     * Priority: touchActive first, then fillRect, then the plain link color.
     */
    public final Color getColor() {
        if (touchActive) {
            return activeColor;
        } else if (fillRect) {
            return fillRectColor;
        }
        return color;
    }

    /**
     * Logs each call at warn level, stores the flag and rebuilds area only when the value changed,
     * returning whether it did. With rect null the rebuild leaves area null.
     */
    public final boolean setFillRect(boolean fillRect) {
        Log.warn("MapArea", "setFillRect " + Conversions.stringOf(fillRect));
        boolean fillRectChanged = (fillRect != this.fillRect);
        this.fillRect = fillRect;
      
        if (fillRectChanged) {
            this.initAreaForRect(rect);
        }
        return fillRectChanged;
    }

    /**
     * The polygon path runs only when rect is null; it receives area as built, which for polygons
     * holds the start point again at the end.
     */
    public final boolean containsPoint(Vector2 point) {
        if (!isValid()) {
            return false;
        }

        if (rect != null) {
            return rect.contains(point);
        }

        return PropertyHolder.polygonContains(area, point);
    }

    public boolean isValid() {
        return valid;
    }

    public void shutdown() {
    }

    public boolean isMap() {
        return true;
    }

    /**
     * Length of area, or 0 when area is null; exposed by name as "points".
     */
    public final int pointCount() {
        if (area != null) {
            return area.length;
        }
        return 0;
    }

    /**
     * Returns 2 for polygons and for unfilled rects with lineWidth exactly 1 (the four-corner
     * outline), otherwise 4; with the default 1.8 an unfilled rect gets 4.
     */
    public final int getDrawCommand() {
        if (this.polygon) {
            return 2;
        }
        if (this.lineWidth == 1 && !fillRect) {
            return 2;
        }
        return 4;
    }

    /**
     * Rebuilds area from the rect's edges; a null rect clears area with a warning. Branch order
     * matters: a non-positive lineWidth wins over fillRect, and fillRect wins over the thin
     * outline.
     */
    public final void initAreaForRect(Rect2 rect2)  {
        double minX, minY, maxX, maxY, width;
        this.area = null;

        if (rect2 == null) {
            Log.warn("MapArea", "initforrect failed - no rect");
            return;
        }

        minX = rect2.left();
        minY = rect2.top();
        maxX = rect2.right();
        maxY = rect2.bottom();

        width = this.lineWidth;

        if (width <= 0) {
            this.area = new Vector2[0];
        } else if (fillRect) {
            // Two triples of corners sharing the diagonal from (minX, minY) to (maxX, maxY),
            // together covering the whole box.
            this.area = new Vector2[6];
            this.area[0] = new Vector2(minX, maxY);
            this.area[1] = new Vector2(maxX, maxY);
            this.area[2] = new Vector2(minX, minY);
            this.area[3] = new Vector2(minX, minY);
            this.area[4] = new Vector2(maxX, maxY);
            this.area[5] = new Vector2(maxX, minY);
        } else if (width == 1) {
            // The four corners in order around the box, starting at (minX, minY).
            this.area = new Vector2[4];
            this.area[0] = new Vector2(minX, minY);
            this.area[1] = new Vector2(maxX, minY);
            this.area[2] = new Vector2(maxX, maxY);
            this.area[3] = new Vector2(minX, maxY);
        } else {
            // 24 entries read in triples, built from corners shifted by lineWidth; several slots
            // reuse earlier Vector2 instances instead of new copies. For a box from 10 to 20 on
            // both axes with lineWidth 1.8, entry 0 is (8.2, 18.2) and entry 2 is (21.8, 21.8).
            this.area = new Vector2[24];
            this.area[0] = new Vector2(minX - lineWidth, maxY -lineWidth);
            this.area[1] = new Vector2(minX - lineWidth, maxY + lineWidth);
            this.area[2] = new Vector2(maxX + lineWidth, maxY + lineWidth);
            this.area[3] = this.area[0];
            this.area[4] = this.area[2];
            this.area[5] = new Vector2(maxX + lineWidth, maxY - lineWidth);
            this.area[6] = this.area[5];
            this.area[7] = new Vector2(maxX + lineWidth, minY - lineWidth);
            this.area[8] = new Vector2(maxX  - lineWidth, minY - lineWidth);
            this.area[9] = this.area[8];
            this.area[10] = new Vector2(maxX - lineWidth, maxY - lineWidth);
            this.area[11] = this.area[6];
            this.area[12] = this.area[8];
            this.area[13] = new Vector2(minX - lineWidth, minY - lineWidth);
            this.area[14] = new Vector2(minX - lineWidth, minY + lineWidth);
            this.area[15] = this.area[14];
            this.area[16] = new Vector2(maxX  - lineWidth, minY + lineWidth);
            this.area[17] = this.area[12];
            this.area[18] = this.area[14];
            this.area[19] = new Vector2(minX - lineWidth, maxY - lineWidth);
            this.area[20] = new Vector2(minX + lineWidth, maxY - lineWidth);
            this.area[21] = this.area[14];
            this.area[22] = this.area[20];
            this.area[23] = new Vector2(minX + lineWidth, minY + lineWidth);
        }
    }

    /**
     * Expects alternating x,y strings; fewer than four values (two points) leave area null.
     * numPoints is size/2 rounded down, so a trailing odd value is ignored. The array holds
     * 2*numPoints-1 entries: the first point, each middle point twice, the last point, then the
     * first point again. For "214,339,213,367,233,388,202,387" that gives 7 entries
     * p0,p1,p1,p2,p2,p3,p0.
     */
    public final void initAreaForPoly(PropertyWriter pointString) {
        double startX, startY, endX, endY;
        this.area = null;
        Log.debug("MapArea", "initAreaForPoly");
        if (pointString == null) {
            return;
        }
        int size = pointString.length;
        if (size < 4) {
            return;
        }

        int numPoints = (int) ((double) size / 2.0f);


        this.area = new Vector2[numPoints * 2 - 1];

        startX = Conversions.parseNumber((String) pointString.get(0));
        startY = Conversions.parseNumber((String) pointString.get(1));
        Log.debug("MapArea", "initAreaForPoly start " + ClassUtil.asString(startX) + " x " + ClassUtil.asString(startY));

        // Unparseable values come back as NaN; any such value clears area and returns without
        // setting polygon.
        if (Double.isNaN(startX) || Double.isNaN(startY)) {
            Log.debug("LinkArea", "invalid poly coord: " + (String) pointString.get(0) + "," + (String) pointString.get(1));
            this.area = null;
            return;
        }

        
        Vector2 s = new Vector2(startX, startY);
        int areaIndex = 1;

        this.area[0] = s;
        // Middle points only: indexes 1 to numPoints-2, each written to two consecutive slots.
        for (int i = 1; i < numPoints - 1; i++) {
            endX = Conversions.parseNumber((String) pointString.get(i * 2));
            endY = Conversions.parseNumber((String) pointString.get(i * 2 + 1));
            if (Double.isNaN(endX) || Double.isNaN(endY)) {
                Log.debug("LinkArea", "invalid poly coord: " + (String) pointString.get(i * 2) + "," + (String) pointString.get(i * 2 + 1));
                this.area = null;
                return;
            }
            this.area[areaIndex] = new Vector2(endX, endY);
            this.area[areaIndex + 1] = new Vector2(endX, endY);
            areaIndex += 2;
        }

        // After the loop areaIndex is 2*numPoints-3 (1 for two points), so the last point and the
        // closing copy of the first fill the final two slots.
        endX = Conversions.parseNumber((String) pointString.get((numPoints - 1) * 2));
        endY = Conversions.parseNumber((String) pointString.get((numPoints - 1) * 2 + 1));
        if (Double.isNaN(endX) || Double.isNaN(endY)) {
            Log.debug("LinkArea", "invalid poly coord end: " + (String) pointString.get(numPoints * 2) + "," + (String) pointString.get(numPoints * 2 + 1));
            this.area = null;
            return;
        }
            this.area[areaIndex] = new Vector2(endX, endY);

        
        // Reuses the first Vector2 instance to close the outline.
        this.area[areaIndex + 1] = this.area[0];
        Log.debug("MapArea", "initAreaForPoly done with " + (areaIndex + 1));

        this.polygon = true;
    }

    /**
     * Leaves all fields at Java defaults without reading the config; LinkArea's constructors call
     * it before their own setup.
     */
    public MapArea(byte zim) {
    }
    
    public MapArea() {
        initDefaults(this);
    }

    /**
     * Called from the no-argument constructor and from LinkArea.reset; it leaves rect unchanged.
     */
    protected static void initDefaults(MapArea mapArea) {
        mapArea.applicationConfig = Application.getConfig();
        mapArea.valid = false;
        mapArea.area = null;
        mapArea.polygon = false;
        mapArea.lineWidth = 1.8;

        // These getters run on the config unconditionally, so a null config from
        // Application.getConfig() throws NullPointerException.
        mapArea.color = mapArea.applicationConfig.getLinkColor();
        mapArea.activeColor = mapArea.applicationConfig.getLinkActiveColor();
        mapArea.fillRectColor = mapArea.applicationConfig.getFillRectColor();
        mapArea.touchActive = false;

        mapArea.visible = true;
        
        mapArea.fillRect = false;
    }

    // Dynamischer Feldzugriff ueber den Feldnamen
    @Override
    public double setFieldFloat(String name, double value, boolean handleProperties) {
        if (name != null && name.equals("_lineWidth")) {
            this.lineWidth = value;
            return value;
        }
        return super.setFieldFloat(name, value, handleProperties);
    }

    @Override
    public Object setField(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_fillRectColor":
                    fillRectColor = (Color) value;
                    return value;
                case "_activeColor":
                    activeColor = (Color) value;
                    return value;
                case "_color":
                    color = (Color) value;
                    return value;
                case "_valid":
                    valid = ClassUtil.isTrue((Boolean) value);
                    return value;
                case "_applicationConfig":
                    applicationConfig = (ApplicationConfig) value;
                    return value;
                case "_fillRect":
                    fillRect = ClassUtil.isTrue((Boolean) value);
                    return value;
                case "_area":
                    area = (Vector2[]) value;
                    return value;
                case "_rect":
                    rect = (Rect2) value;
                    return value;
                case "visible":
                    visible = ClassUtil.isTrue((Boolean) value);
                    return value;
                case "_lineWidth":
                    lineWidth = ClassUtil.asDouble(value);
                    return value;
                case "touchActive":
                    touchActive = ClassUtil.isTrue((Boolean) value);
                    return value;
                case "_polygon":
                    polygon = ClassUtil.isTrue((Boolean) value);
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
                case "containsPoint":
                    return new MethodClosure(this, "containsPoint");
                case "_fillRectColor":
                    return fillRectColor;
                case "_activeColor":
                    return activeColor;
                case "_color":
                    return color;
                case "_valid":
                    return valid;
                case "_applicationConfig":
                    return applicationConfig;
                case "points":
                    return new MethodClosure(this, "points");
                case "_fillRect":
                    return fillRect;
                case "getDrawCommand":
                    return new MethodClosure(this, "getDrawCommand");
                case "initAreaForPoly":
                    return new MethodClosure(this, "initAreaForPoly");
                case "initAreaForRect":
                    return new MethodClosure(this, "initAreaForRect");
                case "setLineWidth":
                    return new MethodClosure(this, "setLineWidth");
                case "shutdown":
                    return new MethodClosure(this, "shutdown");
                case "_area":
                    return area;
                case "_rect":
                    return rect;
                case "isMap":
                    return new MethodClosure(this, "isMap");
                case "visible":
                    return visible;
                case "getPoints":
                    return new MethodClosure(this, "getPoints");
                case "_lineWidth":
                    return lineWidth;
                case "touchActive":
                    return touchActive;
                case "setFillRect":
                    return new MethodClosure(this, "setFillRect");
                case "setColor":
                    return new MethodClosure(this, "setColor");
                case "setValid":
                    return new MethodClosure(this, "setValid");
                case "getColor":
                    return new MethodClosure(this, "getColor");
                case "_polygon":
                    return polygon;
                case "getPoint":
                    return new MethodClosure(this, "getPoint");
                case "isValid":
                    return new MethodClosure(this, "isValid");
                default:
                    break;
            }
        }
        return super.getField(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double getFieldFloat(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null && name.equals("_lineWidth")) {
            return lineWidth;
        }
        return super.getFieldFloat(name, throwErrors, handleProperties);
    }

    @Override
    public Object invokeField(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "containsPoint":
                    return containsPoint((Vector2) args[0]);
                case "points":
                    return pointCount();
                case "getDrawCommand":
                    return getDrawCommand();
                case "initAreaForPoly":
                    initAreaForPoly((PropertyWriter) args[0]);
                    return null;
                case "initAreaForRect":
                    initAreaForRect((Rect2) args[0]);
                    return null;
                case "setLineWidth":
                    lineWidth = ClassUtil.asDouble(args[0]);
                    return null;
                case "shutdown":
                    shutdown();
                    return null;
                case "isMap":
                    return isMap();
                case "getPoints":
                    return area;
                case "setFillRect":
                    return setFillRect(ClassUtil.isTrue((Boolean) args[0]));
                case "setColor":
                    color = (Color) args[0];
                    return null;
                case "setValid":
                    valid = ClassUtil.isTrue((Boolean) args[0]);
                    return null;
                case "getColor":
                    return getColor();
                case "getPoint":
                    {
                        // There is no bounds or null check on area: an index outside the array
                        // throws ArrayIndexOutOfBoundsException, and a null area throws
                        // NullPointerException.
                        int index = ClassUtil.asInt(args[0]);
                        return area[index];
                    }
                case "isValid":
                    return isValid();
                default:
                    break;
            }
        }
        return super.invokeField(name, args);
    }

    @Override
    public void getFields(PropertyWriter fields) {
        fields.push("_fillRectColor");
        fields.push("_fillRect");
        fields.push("visible");
        fields.push("touchActive");
        fields.push("_applicationConfig");
        fields.push("_activeColor");
        fields.push("_color");
        fields.push("_lineWidth");
        fields.push("_polygon");
        fields.push("_area");
        fields.push("_rect");
        fields.push("_valid");
        super.getFields(fields);
    }
}
