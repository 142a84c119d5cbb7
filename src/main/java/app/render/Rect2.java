/*
 * Represents an axis-aligned rectangle as an origin vector, which gives the left and top edges,
 * plus a size vector, with right and bottom computed as origin plus size. move, grow and center
 * allocate new objects, while the other geometry methods rewrite existing Vector2 objects in
 * place. Each corner getter hands back one reused vector, so a corner read earlier changes on the
 * next call to that getter. The property and invoke overrides map string names onto these fields
 * and methods and pass unknown names to PropertyHolder.
 */
package app.render;

public final class Rect2 extends PropertyHolder {
    public Vector2 origin;
    /**
     * Width in x and height in y; nothing keeps them non-negative, so growing by negative amounts
     * can make them negative.
     */
    public Vector2 size;

    /**
     * One scratch vector per corner, overwritten by its getter on each call so reading corners
     * allocates nothing.
     */
    private Vector2 topLeftCache;
    private Vector2 topRightCache;
    private Vector2 bottomLeftCache;
    private Vector2 bottomRightCache;

    /**
     * Keeps references to both arguments rather than copying them, so later in-place edits such as
     * setValues or moveBy also change the caller's vectors.
     */
    public Rect2(Vector2 origin, Vector2 size) {
        this.origin = origin;
        this.size = size;

        // reused by the corner getters
        this.topLeftCache = new Vector2(0.0, 0.0);
        this.topRightCache = new Vector2(0.0, 0.0);

        this.bottomLeftCache = new Vector2(0.0, 0.0);
        this.bottomRightCache = new Vector2(0.0, 0.0);
    }

    /**
     * Overwrites the components of the existing origin and size objects, so any other holder of
     * those references sees the new values.
     */
    public final void setValues(double x, double y, double width, double height) {
        origin.set(x, y);
        size.set(width, height);
    }

    /**
     * Copies numbers, not references, so this and from stay independent afterwards.
     */
    public final void setValuesFrom(Rect2 from) {
        origin.set(from.origin.x, from.origin.y);
        size.set(from.size.x, from.size.y);
    }

    /**
     * Returns a shifted copy built from fresh vectors: origin (10,20), size (5,5) and move(3,-2)
     * give origin (13,18) and size (5,5), and this is unchanged.
     */
    public final Rect2 move(double x, double y) {
        return new Rect2(new Vector2(origin.x + x, origin.y + y), new Vector2(size.x, size.y));
    }

    /**
     * Writes the shifted rectangle into an existing one without allocating; if into is this, each
     * argument is computed before set runs, so it acts like moveBy.
     */
    public final void moveInto(Rect2 into, double x, double y) {
        into.origin.set(origin.x + x, origin.y + y);
        into.size.set(size.x, size.y);
    }

    public final void moveBy(double x, double y) {
        origin.move(x, y);
    }

    /**
     * Keeps the top-left corner and returns a new rectangle with a larger size; growBy does the
     * same in place.
     */
    public final Rect2 grow(double x, double y) {
        return new Rect2(new Vector2(origin.x, origin.y), new Vector2(size.x + x, size.y + y));
    }

    public final void growBy(double x, double y) {
        size.move(x, y);
    }

    /**
     * Moves the left edge left by byThis and widens by the same amount, so the right edge stays
     * put: origin.x 10 and width 20 become 6 and 24 after growLeft(4), with right still 30.
     */
    private void growLeft(double byThis) {
        origin.addToXY(-byThis, 0);
        size.addToXY(byThis, 0);
    }

    private void growTop(double byThis) {
        origin.addToXY(0, -byThis);
        size.addToXY(0, byThis);
    }

    /**
     * Expands just enough to hold the square reaching radius around point, and never shrinks. Left
     * is handled before right because growLeft keeps right() fixed. Example: origin (0,0), size
     * (10,10), point (12,5), radius 1 leaves x at 0 and sets width to 12-0+1 = 13; y spans 4 to 6,
     * inside 0 to 10, so height stays 10.
     */
    public final void growToContainPoints(Vector2 point, double radius) {
        if (point.x - radius < origin.x) {
            growLeft(origin.x - (point.x - radius));
        }
        if (point.x + radius > right()) {
            size.x = point.x - origin.x + radius;
        }
        if (point.y - radius < origin.y) {
            growTop(origin.y - (point.y - radius));
        }
        if (point.y + radius > bottom()) {
            size.y = point.y - origin.y + radius;
        }
    }

    /**
     * Grows this into the bounding box of both rectangles. Example: this (0,0,10,10) and rect with
     * origin (-5,2) and size (4,20): growLeft(5) gives x -5 and width 15, the right edge -1 and
     * top 2 are already inside, and height becomes 22 - 0 = 22, giving (-5,0,15,22).
     */
    public final void growToContainRect(Rect2 rect) {
        if (rect.origin.x < origin.x) {
            growLeft(origin.x - rect.origin.x);
        }
        if (rect.right() > right()) {
            size.x = (rect.right() - origin.x);

        }
        if (rect.origin.y < origin.y) {
            growTop(origin.y - rect.origin.y);
        }
        if (rect.bottom() > bottom()) {
            size.y = rect.bottom() - origin.y;
        }
    }

    public final Vector2 center() {
        return new Vector2(origin.x + size.x / 2, origin.y + size.y / 2);
    }

    public final double top() {
        return origin.y;
    }

    public final double bottom() {
        return origin.y + size.y;
    }

    public final double left() {
        return origin.x;
    }

    public final double right() {
        return origin.x + size.x;
    }

    public final double width() {
        return size.x;
    }

    public final double height() {
        return size.y;
    }

    /**
     * Returns the shared cache, not a copy; a caller that keeps it must copy it before the next
     * call.
     */
    public final Vector2 topLeft() {
        topLeftCache.set(origin.x, origin.y);
        return topLeftCache;
    }

    /**
     * Reachable from outside only through invoke, which also uses it in the intersects case.
     */
    private Vector2 topRight() {
        topRightCache.set(origin.x + size.x, origin.y);
        return topRightCache;
    }

    public final Vector2 bottomLeft() {
        bottomLeftCache.set(origin.x, origin.y + size.y);
        return bottomLeftCache;
    }

    public final Vector2 bottomRight() {
        bottomRightCache.set(origin.x + size.x, origin.y + size.y);
        return bottomRightCache;
    }

    /**
     * Half-open test: left and top edges count as inside, right and bottom do not. For
     * (0,0,10,10), (0,0) is inside and (10,5) is not; a rectangle with zero width or height
     * contains no point.
     */
    public final boolean contains(Vector2 pos) {
        return (pos.x >= left() &&
                pos.y >= top() &&
                pos.x < right() &&
                pos.y < bottom());
    }

    /**
     * Compares all four edges with those of the integer rectangle x, y, w, h, allowing error e on
     * each. With origin (0.2,0), size (9.9,5), matches(0,0,10,5,0.5) is true because the left edge
     * is off by 0.2 and the right edge by 10.1 - 10 = 0.1.
     */
    public final boolean matches(int x, int y, int w, int h, double e) {
        if (Math.abs(origin.x - x) > e) return false;
        if (Math.abs(origin.y - y) > e) return false;
        if (Math.abs((origin.x + size.x) - x - w) > e) return false;
        if (Math.abs((origin.y + size.y) - y - h) > e) return false;
        return true;
    }

    @Override
    public String toString() {
        // The int casts truncate toward zero, so an origin.x of -1.7 prints as -1.
        return "" + (int) origin.x + "," + (int) origin.y + "  " + (int) size.x + "," + (int) size.y + "";
    }

	/**
	 * Underscored names replace the field reference itself; val must be a Vector2 or the cast
	 * throws ClassCastException.
	 */
	@Override
	public final Object setProperty(String name, Object val, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "_origin": origin = (Vector2)val; return val;
			case "_size": size = (Vector2)val; return val;
			case "_topLeft": topLeftCache = (Vector2)val; return val;
			case "_topRight": topRightCache = (Vector2)val; return val;
			case "_bottomLeft": bottomLeftCache = (Vector2)val; return val;
			case "_bottomRight": bottomRightCache = (Vector2)val; return val;
}
		return super.setProperty(name, val, handleProperties);
	}
	/**
	 * Plain names return a MethodRef bound to this object and the name, and invoke has a case for
	 * each. intersects has no Java method and exists only as an invoke case. Underscored names
	 * return the live field objects.
	 */
	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "origin": return new MethodRef(this, "origin");
			case "size": return new MethodRef(this, "size");
			case "setOrigin": return new MethodRef(this, "setOrigin");
			case "setSize": return new MethodRef(this, "setSize");
			case "setValues": return new MethodRef(this, "setValues");
			case "setValuesFrom": return new MethodRef(this, "setValuesFrom");
			case "move": return new MethodRef(this, "move");
			case "moveInto": return new MethodRef(this, "moveInto");
			case "moveBy": return new MethodRef(this, "moveBy");
			case "grow": return new MethodRef(this, "grow");
			case "growBy": return new MethodRef(this, "growBy");
			case "growLeft": return new MethodRef(this, "growLeft");
			case "growTop": return new MethodRef(this, "growTop");
			case "growToContainPoints": return new MethodRef(this, "growToContainPoints");
			case "growToContainRect": return new MethodRef(this, "growToContainRect");
			case "center": return new MethodRef(this, "center");
			case "intersects": return new MethodRef(this, "intersects");
			case "top": return new MethodRef(this, "top");
			case "bottom": return new MethodRef(this, "bottom");
			case "left": return new MethodRef(this, "left");
			case "right": return new MethodRef(this, "right");
			case "width": return new MethodRef(this, "width");
			case "height": return new MethodRef(this, "height");
			case "topLeft": return new MethodRef(this, "topLeft");
			case "topRight": return new MethodRef(this, "topRight");
			case "bottomLeft": return new MethodRef(this, "bottomLeft");
			case "bottomRight": return new MethodRef(this, "bottomRight");
			case "contains": return new MethodRef(this, "contains");
			case "matches": return new MethodRef(this, "matches");
			case "toString": return new MethodRef(this, "toString");
			case "_origin": return origin;
			case "_size": return size;
			case "_topLeft": return topLeftCache;
			case "_topRight": return topRightCache;
			case "_bottomLeft": return bottomLeftCache;
			case "_bottomRight": return bottomRightCache;
}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Numeric arguments pass through ValueConverter and object arguments are cast directly, so a
	 * wrong type throws ClassCastException and too few arguments throw
	 * ArrayIndexOutOfBoundsException. Mutating cases return null.
	 */
	@Override
	public final Object invoke(String name, Object[] args)
	{
		if (name != null)
		switch(name)
{
			case "setOrigin": origin = (Vector2)args[0]; return null;
			case "setSize": size = (Vector2)args[0]; return null;
			case "setValues": this.setValues(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3])); return null;
			case "setValuesFrom": this.setValuesFrom((Rect2)args[0]); return null;
			case "move": return this.move(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
			case "moveInto": this.moveInto((Rect2)args[0], ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2])); return null;
			case "moveBy": this.moveBy(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
			case "grow": return this.grow(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
			case "growBy": this.growBy(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
			case "growLeft": this.growLeft(ValueConverter.toDouble(args[0])); return null;
			case "growTop": this.growTop(ValueConverter.toDouble(args[0])); return null;
			case "growToContainPoints": this.growToContainPoints((Vector2)args[0], ValueConverter.toDouble(args[1])); return null;
			case "growToContainRect": this.growToContainRect((Rect2)args[0]); return null;
			case "center": return this.center();
			// Tests other's four corners with the half-open contains, then whether the edge
			// ranges overlap on both axes. Each getter call overwrites other's cached corner vector.
			case "intersects": Rect2 other = (Rect2)args[0]; return (this.contains(other.topLeft()) || this.contains(other.topRight()) || this.contains(other.bottomLeft()) || this.contains(other.bottomRight()) || (left() < other.right() && other.left() < right() && top() < other.bottom() && other.top() < bottom()));
			case "top": return this.top();
			case "bottom": return this.bottom();
			case "left": return this.left();
			case "right": return this.right();
			case "width": return this.width();
			case "height": return this.height();
			case "topLeft": return this.topLeft();
			case "topRight": return this.topRight();
			case "bottomLeft": return this.bottomLeft();
			case "bottomRight": return this.bottomRight();
			case "contains": return this.contains((Vector2)args[0]);
			// The first four arguments go through toInt, so fractional edges are converted before
			// the comparison.
			case "matches": return this.matches(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), ValueConverter.toInt(args[3]), ValueConverter.toDouble(args[4]));
			case "toString": return this.toString();
			// Returns the live vectors, so editing them edits this rectangle.
			case "origin": return origin;
			case "size": return size;
		}
		return super.invoke(name, args);
	}

	/**
	 * Declares the six underscored names in reverse field order before the superclass adds its
	 * own.
	 */
	@Override
	public final void registerProperties(PropertyWriter writer) 
	{
		writer.addProperty("_bottomRight");
		writer.addProperty("_bottomLeft");
		writer.addProperty("_topRight");
		writer.addProperty("_topLeft");
		writer.addProperty("_size");
		writer.addProperty("_origin");
		super.registerProperties(writer);
	}}
