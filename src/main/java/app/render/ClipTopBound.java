/*
 * Top-edge test for clipping against a rectangle. compare decides whether a point's y is smaller
 * than the rectangle's origin y, and intersect hands the crossing on that edge to
 * PositionColor.interpolate. clipRect must be assigned through the "clip_rect" property or the
 * "set" method before either one runs. The remaining methods expose these operations to the
 * runtime by name.
 */
package app.render;

public final class ClipTopBound
        extends PropertyHolder implements ClipOperations
{

    public Rect2 clipRect;

    @Override
    public final boolean compare(PositionColor coord)
    {
        // True only for y strictly less than origin.y. With origin.y = 20, y = 19 gives true,
        // while y = 20 gives false, so a point lying on the edge is not reported.
        return (coord.position.y < clipRect.origin.y);
    }

    @Override
    public final void intersect(PositionColor in_edge_min, PositionColor in_edge_max, PositionColor intersect)
    {
        // This bound works on y values: the edge y is the cut value, passed with both edge
        // endpoints and the output point.
        PositionColor.interpolate(in_edge_min, in_edge_max, intersect,
                clipRect.origin.y,
                in_edge_max.position.y, intersect.position.y);
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) switch (key) {
            case "clip_rect":
                clipRect = (Rect2) (value);
                return value;
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "set":
                return new MethodRef(this, "set");
            case "clip_rect":
                return clipRect;
            case "intersect":
                return new MethodRef(this, "intersect");
            case "compare":
                return new MethodRef(this, "compare");
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object callMethod(String name, Object[] args) {
        if (name != null) switch (name) {
            case "set":
                // Same assignment as the "clip_rect" property, taking the rectangle from the first
                // argument.
                clipRect = (Rect2) (args[0]);
                return null;
            case "intersect":
                intersect((PositionColor) (args[0]), (PositionColor) (args[1]), (PositionColor) (args[2]));
                return null;
            case "compare":
                return compare((PositionColor) (args[0]));
        }
        return super.callMethod(name, args);
    }

    @Override
    public final void writeState(PropertyWriter writer) {
        // The clip rectangle key is registered ahead of the inherited keys.
        writer.add("clip_rect");
        super.writeState(writer);
    }
}
