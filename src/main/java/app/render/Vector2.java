/*
 * Provides a mutable 2D vector of doubles, used by Rect2 for its origin, size and corners. Most
 * operations change this vector in place or write into a caller-supplied result so that no object
 * is allocated, while minus, copy, rotated and several invoke cases return new vectors. Every
 * construction, including copy and clone, increments a static counter shared by all instances. The
 * property and invoke overrides expose x, y and the operations under string names, some different
 * from the Java names, such as mulToFloat for dot and subsqrt for distanceTo.
 */
package app.render;

public class Vector2 extends PropertyHolder {
    public double x;
    public double y;

    /**
     * Goes through copy and therefore the constructor, not Object.clone.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Counts constructor calls across all instances; resetInstanceCount sets it back to 0.
     */
    private static int instanceCount = 0;

    public static void resetInstanceCount() {
        instanceCount = 0;
    }

    public Vector2(double x, double y) {
        instanceCount++;
        this.x = x;
        this.y = y;
    }

    public final void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    // leaves result unchanged when base has zero length
    public static Vector2 setNormalized(Vector2 result, Vector2 base) {
        double a = base.x * base.x + base.y * base.y;
        if (a > 0.0) {
            a = 1.0 / Math.sqrt(a);
            result.set(base.x * a, base.y * a);
        }
        return result;
    }

    /**
     * Stores moved + dir × scale in result and returns it: moved (1,1), dir (0,1) and scale 2 give
     * (1,3).
     */
    public static Vector2 setSumScaled(Vector2 result, Vector2 moved, Vector2 dir, double scale) {
        result.set(moved.x + dir.x * scale, moved.y + dir.y * scale);
        return result;
    }

    public static Vector2 setCopy(Vector2 a, Vector2 b) {
        a.set(b.x, b.y);
        return a;
    }


    /**
     * Same effect as addToXY.
     */
    public final void move(double x, double y) {
        this.x += x;
        this.y += y;
    }

    /**
     * A null source is ignored and this stays unchanged; addTo follows the same rule.
     */
    public final void setFrom(Vector2 b) {
        if (b == null)
            return;
        x = b.x;
        y = b.y;
    }

    public final void addTo(Vector2 b) {
        if (b == null)
            return;
        x += b.x;
        y += b.y;
    }

    /**
     * Adds b scaled by f; unlike addTo, b is not checked for null.
     */
    public final void addPointAndMul(Vector2 b, double f) {
        x += f * b.x;
        y += f * b.y;
    }

    public final void addToXY(double x, double y) {
        this.x += x;
        this.y += y;
    }

    /**
     * Division by 0 follows double arithmetic and gives infinities, or NaN for a zero component.
     */
    public final void divide(double fac) {
        x /= fac;
        y /= fac;
    }

    public final double dot(Vector2 v2) {
        return (x * v2.x + y * v2.y);
    }

    public static double dotProduct(Vector2 vec1, Vector2 vec2) {
        return vec1.x * vec2.x + vec1.y * vec2.y;
    }

    public final Vector2 minus(Vector2 v2) {
        return new Vector2(x - v2.x, y - v2.y);
    }

    public final double lengthSquared() {
        return x * x + y * y;
    }

    public final double distanceTo(Vector2 b) {
        return Math.sqrt((x - b.x) * (x - b.x) + (y - b.y) * (y - b.y));
    }

    public final Vector2 copy() {
        return new Vector2(x, y);
    }

    /**
     * Sets this to the unit direction from b to a: a (4,6) and b (1,2) give difference (3,4),
     * length 5, result (0.6,0.8). A length at or below 1e-11 yields (0,0), whereas setNormalized
     * keeps its old result.
     */
    public final void setNormalizedDifference(Vector2 a, Vector2 b) {
        x = a.x - b.x;
        y = a.y - b.y;
        final double length = Math.sqrt(this.lengthSquared());
        if (length > 0.00000000001) {
            x /= length;
            y /= length;
        }
        else {
            x = y = 0;
        }

    }

    /**
     * Normalizes first and then scales, so the previous example with factor 10 gives (6,8); a
     * degenerate difference stays (0,0).
     */
    public final void setScaledNormalizedDifference(Vector2 a, Vector2 b, double factor) {
        this.setNormalizedDifference(a, b);
        x *= factor;
        y *= factor;
    }

    public static double distance(Vector2 v1, Vector2 v2) {
        double dx = v2.x - v1.x;
        double dy = v2.y - v1.y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns a new vector; because of the signs on the sine terms, (1,0) rotated by π/2 gives
     * about (0,-1).
     */
    public final Vector2 rotated(double rad) {
        final double s = Math.sin(rad);
        final double c = Math.cos(rad);

        return new Vector2(c * x + s * y,
                -s * x + c * y);
    }


    @Override
    public String toString()
    {
        // Truncates each component toward zero at two decimals before formatting, so 1.239 and
        // -1.239 become 1.23 and -1.23.
        return "(" + ValueConverter.formatNumber((int) (x * 100) / 100.0) + " , " + ValueConverter.formatNumber((int) (y * 100) / 100.0) + ")";
    }

	@Override
	public final double setNumberProperty(String name, double val, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "_x": return x = val;
			case "_y": return y = val;
}
		return super.setNumberProperty(name, val, handleProperties);
	}

	@Override
	public final Object setProperty(String name, Object val, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "_x": x = ValueConverter.toDouble(val); return val;
			case "_y": y = ValueConverter.toDouble(val); return val;
}
		return super.setProperty(name, val, handleProperties);
	}
	/**
	 * Plain names return a MethodRef for this object and name, matched by invoke cases; _x and _y
	 * return the current numbers.
	 */
	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "x": return new MethodRef(this, "x");
			case "y": return new MethodRef(this, "y");
			case "set": return new MethodRef(this, "set");
			case "addToXY": return new MethodRef(this, "addToXY");
			case "setX": return new MethodRef(this, "setX");
			case "setY": return new MethodRef(this, "setY");
			case "setFrom": return new MethodRef(this, "setFrom");
			case "clone": return new MethodRef(this, "clone");
			case "addTo": return new MethodRef(this, "addTo");
			case "addMul": return new MethodRef(this, "addMul");
			case "sub": return new MethodRef(this, "sub");
			case "div": return new MethodRef(this, "div");
			case "move": return new MethodRef(this, "move");
			case "add___": return new MethodRef(this, "add___");
			case "mul___": return new MethodRef(this, "mul___");
			case "norm___": return new MethodRef(this, "norm___");
			case "mulTo___": return new MethodRef(this, "mulTo___");
			case "rotate": return new MethodRef(this, "rotate");
			case "addPointAndMul": return new MethodRef(this, "addPointAndMul");
			case "setSubNorm": return new MethodRef(this, "setSubNorm");
			case "setSubNormMul": return new MethodRef(this, "setSubNormMul");
			case "subsqrt": return new MethodRef(this, "subsqrt");
			case "mulToFloat": return new MethodRef(this, "mulToFloat");
			case "square": return new MethodRef(this, "square");
			case "sqrt": return new MethodRef(this, "sqrt");
			case "toString": return new MethodRef(this, "toString");
			case "equals": return new MethodRef(this, "equals");
			case "_x": return x;
			case "_y": return y;
}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "_x": return x;
			case "_y": return y;
}
		return super.getNumberProperty(name, throwErrors, handleProperties);
	}

	/**
	 * Mutating cases return null, sub and the cases ending in ___ return new vectors, and the rest
	 * return numbers or strings.
	 */
	@Override
	public final Object invoke(String name, Object[] args)
	{
		if (name != null)
		switch(name)
{
			case "x": return x;
			case "y": return y;
			case "set": this.set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
			case "addToXY": this.addToXY(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
			case "setX": this.x = ValueConverter.toDouble(args[0]); return null;
			case "setY": this.y = ValueConverter.toDouble(args[0]); return null;
			case "setFrom": this.setFrom((Vector2)args[0]); return null;
			case "clone": return this.copy();
			case "addTo": this.addTo((Vector2)args[0]); return null;
			// Scales this in place by the single argument; nothing is added.
			case "addMul": double f = ValueConverter.toDouble(args[0]); x *= f; y *= f; return null;
			case "sub": Vector2 subtrahend = (Vector2)args[0]; return new Vector2(x - subtrahend.x, y - subtrahend.y);
			case "div": this.divide(ValueConverter.toDouble(args[0])); return null;
			case "move": this.move(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
			case "add___": Vector2 addend = (Vector2)args[0]; return new Vector2(x + addend.x, y + addend.y);
			case "mul___": double factor = ValueConverter.toDouble(args[0]); return new Vector2(x * factor, y * factor);
			// Uses the same zero threshold as setNormalizedDifference, but returns a new vector
			// and leaves this unchanged.
			case "norm___": double a = Math.sqrt(this.lengthSquared()); if (a > 0.00000000001) { return new Vector2(x / a, y / a); } else { return new Vector2(0, 0); } 
			case "mulTo___": Vector2 multiplier = (Vector2)args[0]; return new Vector2(x * multiplier.x, y * multiplier.y);
			case "rotate": return this.rotated(ValueConverter.toDouble(args[0]));
			case "addPointAndMul": this.addPointAndMul((Vector2)args[0], ValueConverter.toDouble(args[1])); return null;
			case "setSubNorm": this.setNormalizedDifference((Vector2)args[0], (Vector2)args[1]); return null;
			case "setSubNormMul": this.setScaledNormalizedDifference((Vector2)args[0], (Vector2)args[1], ValueConverter.toDouble(args[2])); return null;
			case "subsqrt": return this.distanceTo((Vector2)args[0]);
			case "mulToFloat": return this.dot((Vector2)args[0]);
			case "square": return this.lengthSquared();
			case "sqrt": return Math.sqrt(this.lengthSquared());
			case "toString": return this.toString();
			// Compares both components exactly; null gives false, and a non-Vector2 argument
			// throws ClassCastException.
			case "equals": Vector2 other = (Vector2)args[0]; return (other != null && (x == other.x && y == other.y)) ;
		}
		return super.invoke(name, args);
	}

	@Override
	public final void registerProperties(PropertyWriter writer) 
	{
		writer.addProperty("_y");
		writer.addProperty("_x");
		super.registerProperties(writer);
	}}
