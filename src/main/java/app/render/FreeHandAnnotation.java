/*
 * Holds one freehand stroke as a list of points and turns it into a renderable mesh. A stroke is
 * either drawn live or restored. For a live stroke, initialize takes pencil or marker settings
 * from the application config, handleDraw adds or replaces points, and handleDrawEnd seals the
 * stroke. For a restored stroke, loadFromObject parses colour, thickness and x,y point data. Each
 * path change recomputes bounds and clears meshUptodate, so updateMesh rebuilds through the
 * StrokeBuilder only when needed. getData writes the points back in the same x,y; format.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class FreeHandAnnotation extends PropertyHolder {
    /**
     * Set once the stroke is complete, by handleDrawEnd or loadFromObject. After that, handleDraw
     * logs an error and returns false.
     */
    private boolean finalized = false;
    /**
     * Cleared whenever the path or thickness source changes. updateMesh returns at once while it
     * is true.
     */
    private boolean meshUptodate = false;
    /**
     * updateMesh sets its m_thickness to this stroke's thickness just before each build.
     */
    private StrokeBuilder extruder;
    public Mesh mesh;
    /**
     * These counts are copied from the mesh's vertex and triangle lists after each build.
     */
    public int meshVertexCount;
    public int meshIndexCount;
    public Color color;
    public double thickness;
    private MiterCalculator miterUtil;
    /**
     * An axis-aligned box around all points, padded by thickness on every side. It stays a
     * zero-sized box at the origin while the path is empty.
     */
    public Rect2 bounds;
    /**
     * The last point appended by handleDraw, which serves as the anchor for the minimum-distance
     * test. initialize and loadFromObject never set it.
     */
    private Vector2 lastPoint;
    /**
     * Holds Vector2 points in drawing order.
     */
    private PropertyWriter path;

    public FreeHandAnnotation(StrokeBuilder extruder) {
        this.extruder = extruder;
        this.mesh = null;
        this.meshVertexCount = 0;
        this.meshIndexCount = 0;
        // A new stroke starts with pencil colour and thickness, and initialize or loadFromObject
        // may replace them.
        this.color = Application.getConfig().getAnnotationConfigPencilColor();
        this.thickness = Application.getConfig().getAnnotationConfigPencilThickness();
        this.miterUtil = new MiterCalculator();
        this.bounds = new Rect2(new Vector2(0, 0), new Vector2(0, 0));
        this.lastPoint = null;
        this.path = new PropertyWriter();
    }

    public final void initialize(int drawtype, Vector2 pos) {
        Log.debug("FreeHandDrawing", "start draw of type " + drawtype + " at pos " + XmlUtil.toPointString(pos));
        // An unknown drawtype logs an error and falls back to the pencil values. So every branch
        // sets color and thickness from the config.
        if (drawtype == ButtonAnimationStates.MODE_ONE) {
            this.color = Application.getConfig().getAnnotationConfigPencilColor();
            this.thickness = Application.getConfig().getAnnotationConfigPencilThickness();
        } else if (drawtype == ButtonAnimationStates.MODE_TWO) {
            this.color = Application.getConfig().getAnnotationConfigMarkerColor();
            this.thickness = Application.getConfig().getAnnotationConfigMarkerThickness();
        } else {
            Log.error("FreeHandDrawing",
                    "unsupported drawtype " + drawtype + " - fallback to pencil");
            this.color = Application.getConfig().getAnnotationConfigPencilColor();
            this.thickness = Application.getConfig().getAnnotationConfigPencilThickness();
        }
        // The start point is appended, but lastPoint stays null. As a result, the first handleDraw
        // call also appends its point, whatever its distance from this one.
        this.path.add(pos);
        this.updateBounds();
    }

    public final void loadFromObject(Object xml_stroke) {
        // A null input returns early, so the stroke is not marked finalized.
        if (xml_stroke == null) return;

        if (PropertyHolder.hasProperty(xml_stroke, "color")) {
            String colorStr = ValueConverter.asString(ValueConverter.getValue(xml_stroke, "color", false));
            // If the colour cannot be parsed, the current colour is kept (the pencil default
            // unless changed) and a warning is logged.
            Color c = Color.fromHex(colorStr);
            if (c != null) {
                this.color = c;
            } else {
                Log.warn("AnnotationStroke",
                        "unable to parse color " + colorStr);
            }
        }

        if (PropertyHolder.hasProperty(xml_stroke, "thickness")) {
            String thickness = ValueConverter.asString(ValueConverter.getValue(xml_stroke, "thickness", false));
            this.thickness = XmlUtil.parseDouble(thickness);
        }

        if (PropertyHolder.hasProperty(xml_stroke, "data")) {
            String dataStr = ValueConverter.asString(ValueConverter.getValue(xml_stroke, "data", false));
            // Data is a list of 'x,y' entries separated by ';'. For example, '10,20;30,40;' yields
            // the points (10,20) and (30,40), and any empty entry, such as one after a trailing
            // ';', is skipped. Points are appended to whatever the path already holds.
            PropertyWriter lines = StringUtil2.split(dataStr, ";");

            for (int i = 0; i < lines.count; i++) {
                String lineStr = (String) lines.get(i);
                if (lineStr.length() > 0) {
                    PropertyWriter xy = StringUtil2.split(lineStr, ",");
                    // An entry that does not split into exactly two parts, such as '5' or '1,2,3',
                    // is logged and dropped. The remaining entries are still read.
                    if (xy.count == 2) {
                        Vector2 point = new Vector2(XmlUtil.parseDouble((String) xy.get(0)), XmlUtil.parseDouble((String) xy.get(1)));
                        this.path.add(point);

                    } else {
                        Log.error("AnnotationStroke",
                                "stroke data parse error: " + lineStr);
                    }
                }
            }

            // Bounds are recomputed only when data was read. A load without data keeps the
            // existing bounds, even though thickness may have changed.
            this.updateBounds();
        }

        // The stroke is marked finalized even when there was no data, so a loaded stroke can never
        // be extended by handleDraw. meshUptodate is cleared so that the next updateMesh builds.
        this.finalized = true;
        this.meshUptodate = false;
    }

    public final void updateMesh() {
        if (this.meshUptodate) return;
        this.extruder.m_thickness = this.thickness;

        // The mesh is replaced, not updated in place, and both counts are taken from the new mesh.
        this.mesh = this.extruder.buildStroke(this.path);
        this.meshVertexCount = this.mesh.vertices.count;
        this.meshIndexCount = this.mesh.triangles.count;

        this.meshUptodate = true;
    }

    public final boolean handleDraw(Vector2 pos) {
        if (this.finalized) {
            Log.error("FreeHandDrawing", "drawing is already finalized");
            return false;
        }

        // This logs on every hundredth point, and also on the very first call, when the count is
        // 0.
        if (this.path.count % 100 == 0) {
            Log.debug("FreeHandDrawing", "# " + this.path.count);
        }

        // The first point of a live stroke (lastPoint null) is always appended and becomes the
        // anchor.
        if (lastPoint == null) {
            this.lastPoint = pos;
            this.path.add(pos);
        } else {
            // Points farther than the configured minimum distance from the anchor are appended and
            // become the new anchor. Nearer points overwrite the last path entry, so the tip
            // follows the pointer without growing the list. For example, with a minimum of 5 and
            // an anchor at (0,0), pos (3,0) replaces the tail, while pos (6,0) is appended and
            // becomes the anchor.
            if (Vector2.distance(lastPoint, pos) > Application.getConfig().getAnnotationConfigMinPointDist()) {
                this.path.add(pos);
                this.lastPoint = pos;
            } else {
                this.path.set(this.path.count - 1, pos);
            }
        }

        this.updateBounds();
        this.meshUptodate = false;
        return true;
    }

    public final void handleDrawEnd() {
        // Calling this again after finalizing does nothing, and so does calling it on a loaded
        // stroke.
        if (this.finalized) return;

        this.updateBounds();
        this.meshUptodate = false;
        this.finalized = true;
    }

    /**
     * Each stored point is shifted in place, and an existing mesh is shifted by the same amount
     * instead of being rebuilt. meshUptodate keeps its current value.
     */
    public final void move(double dx, double dy) {
        for (int i = 0; i < this.path.count; i++) {
            Vector2 point = (Vector2) this.path.get(i);
            point.addToXY(dx, dy);
        }
        this.updateBounds();
        if (this.mesh != null) {
            this.mesh.move(dx, dy);
        }
    }

    private void updateBounds() {
        if (this.path == null) {
            Log.warn("AnnotationStroke", "updateBounds - no path");
            return;
        }

        // The box is reset first, so an empty path leaves a zero-sized box at the origin.
        this.bounds.setValues(0, 0, 0, 0);

        boolean is_first = true;
        for (int i = 0; i < this.path.count; i++) {
            Vector2 point = (Vector2) this.path.get(i);
            if (is_first) {
                is_first = false;
                // The first point seeds a square of side 2 × thickness centred on it. For example,
                // point (100,50) with thickness 4 gives x 96, y 46, width 8 and height 8. Later
                // points grow the box, with the thickness as padding.
                this.bounds.setValues(point.x - this.thickness,
                        point.y - this.thickness,
                        this.thickness * 2,
                        this.thickness * 2);
            } else {
                this.bounds.growToContainPoints(point, this.thickness);
            }
        }
    }

    public final String getData() {
        PathStringWriter pathBuilder = new PathStringWriter();

        for (int i = 0; i < this.path.count; i++) {
            Vector2 point = (Vector2) this.path.get(i);
            // The int cast truncates toward zero, so (12.7, -3.4) is written as '12,-3;'. The
            // output matches the format loadFromObject parses, without the fractions.
            pathBuilder.add(ValueConverter.asString(((int) point.x) + "," + ((int) point.y) + ";"));
        }

        return pathBuilder.toString();
    }

    public final double getZPosition() {
        // Strokes thinner than 30 sit at depth 0.2, and strokes of 30 or more sit at 0.4. For
        // example, thickness 29.9 gives 0.2.
        return thickness < 30 ? 0.2 : 0.4;
    }


    @Override
    public final double setDoubleProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_meshIndexCount":
                    meshIndexCount = (int) value;
                    return value;
                case "_meshVertexCount":
                    meshVertexCount = (int) value;
                    return value;
                case "_thickness":
                    return thickness = value;
            }
        }
        return super.setDoubleProperty(name, value, handleProperties);
    }


    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_meshIndexCount":
                    meshIndexCount = ValueConverter.asInt(value);
                    return value;
                case "_meshVertexCount":
                    meshVertexCount = ValueConverter.asInt(value);
                    return value;
                case "_thickness":
                    thickness = ValueConverter.asDouble(value);
                    return value;
                case "_finalized":
                    finalized = ValueConverter.asBoolean(((Boolean) value));
                    return value;
                case "_meshUptodate":
                    meshUptodate = ValueConverter.asBoolean(((Boolean) value));
                    return value;
                case "_extruder":
                    return extruder = (StrokeBuilder) value;
                case "_mesh":
                    return mesh = (Mesh) value;
                case "_color":
                    return color = (Color) value;
                case "_miterUtil":
                    return miterUtil = (MiterCalculator) value;
                case "_bounds":
                    return bounds = (Rect2) value;
                case "_lastPoint":
                    return lastPoint = (Vector2) value;
                case "_path":
                    return path = (PropertyWriter) value;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }


    @Override
    public final double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_meshIndexCount":
                    return meshIndexCount;
                case "_meshVertexCount":
                    return meshVertexCount;
                case "_thickness":
                    return thickness;
            }
        }
        return super.getDoubleProperty(name, throwErrors, handleProperties);
    }


    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "initialize":
                    return new MethodRef(this, name);
                case "loadFromObject":
                    return new MethodRef(this, name);
                case "updateMesh":
                    return new MethodRef(this, name);
                case "handleDraw":
                    return new MethodRef(this, name);
                case "handleDrawEnd":
                    return new MethodRef(this, name);
                case "move":
                    return new MethodRef(this, name);
                case "updateBounds":
                    return new MethodRef(this, name);
                case "getData":
                    return new MethodRef(this, name);
                case "getZPosition":
                    return new MethodRef(this, name);
                case "getMeshIndexCount":
                    return new MethodRef(this, name);
                case "getMeshVertexCount":
                    return new MethodRef(this, name);
                case "getMesh":
                    return new MethodRef(this, name);
                case "getThickness":
                    return new MethodRef(this, name);
                case "getBounds":
                    return new MethodRef(this, name);
                case "getColor":
                    return new MethodRef(this, name);
                case "_meshIndexCount":
                    return this.meshIndexCount;
                case "_meshVertexCount":
                    return this.meshVertexCount;
                case "_finalized":
                    return this.finalized;
                case "_meshUptodate":
                    return this.meshUptodate;
                case "_extruder":
                    return this.extruder;
                case "_mesh":
                    return this.mesh;
                case "_color":
                    return this.color;
                case "_miterUtil":
                    return this.miterUtil;
                case "_bounds":
                    return this.bounds;
                case "_lastPoint":
                    return this.lastPoint;
                case "_path":
                    return this.path;
                case "_thickness":
                    return this.thickness;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }


    @Override
    public final Object invoke(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "initialize":
                    this.initialize(ValueConverter.asInt(args[0]), (Vector2) args[1]);
                    return null;
                case "loadFromObject":
                    this.loadFromObject(args[0]);
                    return null;
                case "updateMesh":
                    this.updateMesh();
                    return null;
                case "handleDraw":
                    return this.handleDraw((Vector2) args[0]);
                case "handleDrawEnd":
                    this.handleDrawEnd();
                    return null;
                case "move":
                    this.move(ValueConverter.asDouble(args[0]), ValueConverter.asDouble(args[1]));
                    return null;
                case "updateBounds":
                    this.updateBounds();
                    return null;
                case "getData":
                    return this.getData();
                case "getZPosition":
                    return this.getZPosition();
                case "getMeshIndexCount":
                    return this.meshIndexCount;
                case "getMeshVertexCount":
                    return this.meshVertexCount;
                case "getMesh":
                    return this.mesh;
                case "getThickness":
                    return this.thickness;
                case "getBounds":
                    return this.bounds;
                case "getColor":
                    return this.color;
            }
        }
        return super.invoke(name, args);
    }


    @Override
    public final void registerProperties(PropertyWriter names) {
        names.add("_finalized");
        names.add("_bounds");
        names.add("_meshUptodate");
        names.add("_meshIndexCount");
        names.add("_meshVertexCount");
        names.add("_mesh");
        names.add("_extruder");
        names.add("_miterUtil");
        names.add("_lastPoint");
        names.add("_thickness");
        names.add("_color");
        names.add("_path");
        super.registerProperties(names);
    }
}
