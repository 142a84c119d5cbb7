/*
 * Clips segments of PositionColor points against the bottom edge of a rectangle. compare tells
 * whether a point lies past that edge, and intersect builds the point where a segment crosses it.
 * clipRect must be set, through the clip_rect property or the set call, before either method runs.
 */
package app.render;

public final class ClipRectOperator extends ModelBase implements ClipOperations {
    public Rect2 clipRect;


    @Override
    public final void intersect(PositionColor result, PositionColor a, PositionColor b) {
        // Only the bottom edge and the y values of both ends are passed, so the crossing is found
        // along the vertical axis alone.
        PositionColor.interpolate(result, a, b, clipRect.bottom(), a.position.y, b.position.y);
    }

    @Override
    public final boolean compare(PositionColor a) {
        // Strictly greater, so a point exactly on the bottom edge counts as inside; larger y
        // counts as outside.
        return a.position.y > clipRect.bottom();
    }

    @Override
    public final void declareProperties(PropertyRegistry registry) {

        registry.push("clip_rect");
        super.declareProperties(registry);
    }

    @Override
    public final Object setProperty(String inName, Object inValue, boolean handleProperties) {
        if (inName == null) {
            return super.setProperty(inName, inValue, handleProperties);
        }
        switch (inName) {
            case "clip_rect":
                // Returns the assigned value; a value that is not a Rect2 throws
                // ClassCastException.
                return this.clipRect = (Rect2) inValue;
            default:
                return super.setProperty(inName, inValue, handleProperties);
        }
    }

    @Override
    public final Object getProperty(String inName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (inName == null) {
            return super.getProperty(inName, throwErrors, isCheck, handleProperties);
        }
        switch (inName) {
            case "clip_rect":
                return this.clipRect;
            case "set":
                return new MethodRef(this, "set");
            case "intersect":
                return new MethodRef(this, "intersect");
            case "compare":
                return new MethodRef(this, "compare");
            default:
                return super.getProperty(inName, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public final Object callFunction(String name, Object[] args) {
        if (name == null) {
            return super.callFunction(name, args);
        }
        switch (name) {
            // set is a method-style way of writing clipRect and is not registered as a property.
            case "set":
                this.clipRect = (Rect2) args[0];
                return null;
            case "intersect":
                intersect((PositionColor) args[0], (PositionColor) args[1], (PositionColor) args[2]);
                return null;
            case "compare":
                return compare((PositionColor) args[0]);
            default:
                return super.callFunction(name, args);
        }
    }


}
