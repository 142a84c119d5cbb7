/*
 * Provides a mutable 3D vector of doubles with in-place set, scaled add and normalize, plus the
 * same string-based property and invoke layer as Vector2. In invoke, add, sub, mul, mulTo and norm
 * return new vectors, while set, the setters, addPointAndMul and normMe change this one. Unlike
 * Vector2, constructions are not counted.
 */
package app.render;

final public class Vector3 extends PropertyHolder {
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Adds b scaled by f to each component: (1,1,1) with b (0,2,0) and f 3 becomes (1,7,1).
     */
    public final void addPointAndMul(Vector3 b, double f) {
        x += f * b.x;
        y += f * b.y;
        z += f * b.z;
    }

    /**
     * Private, but reachable by name through the square and sqrt invoke cases.
     */
    private double lengthSquared() {
        return x * x + y * y + z * z;
    }

    /**
     * Scales to unit length in place: (0,3,4) has length 5 and becomes (0,0.6,0.8). A length at or
     * below 1e-11 sets every component to 0 instead of dividing.
     */
    public final void normalize() {
        final double length = Math.sqrt(this.lengthSquared());
        if (length > 0.00000000001) {
            x /= length;
            y /= length;
            z /= length;
        }
        else {
            x = y = z = 0;
        }
    }

    @Override
    public final String toString()
    {
        // Truncates each component toward zero at two decimals before formatting, so 2.678 becomes
        // 2.67.
        return "(" + ValueConverter.formatNumber((int) (x * 100) / 100.0) + " , " + ValueConverter.formatNumber((int) (y * 100) / 100.0) + " , " + ValueConverter.formatNumber((int) (z * 100) / 100.0) + ")";
    }

	/**
	 * Number-typed path for the underscored names; returns the value just stored.
	 */
	@Override
	public final double setNumberProperty(String name, double val, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "_x": return x = val;
			case "_y": return y = val;
			case "_z": return z = val;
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
			case "_z": z = ValueConverter.toDouble(val); return val;
}
		return super.setProperty(name, val, handleProperties);
	}
	/**
	 * Plain names give a MethodRef for this object and name, handled in invoke; underscored names
	 * give the current numbers.
	 */
	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		switch(name)
{
			case "x": return new MethodRef(this, "x");
			case "y": return new MethodRef(this, "y");
			case "z": return new MethodRef(this, "z");
			case "set": return new MethodRef(this, "set");
			case "mulToFloat": return new MethodRef(this, "mulToFloat");
			case "addPointAndMul": return new MethodRef(this, "addPointAndMul");
			case "add": return new MethodRef(this, "add");
			case "sub": return new MethodRef(this, "sub");
			case "mul": return new MethodRef(this, "mul");
			case "mulTo": return new MethodRef(this, "mulTo");
			case "setX": return new MethodRef(this, "setX");
			case "setY": return new MethodRef(this, "setY");
			case "setZ": return new MethodRef(this, "setZ");
			case "sqrt": return new MethodRef(this, "sqrt");
			case "square": return new MethodRef(this, "square");
			case "toString": return new MethodRef(this, "toString");
			case "norm": return new MethodRef(this, "norm");
			case "normMe": return new MethodRef(this, "normMe");
			case "_x": return x;
			case "_y": return y;
			case "_z": return z;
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
			case "_z": return z;
}
		return super.getNumberProperty(name, throwErrors, handleProperties);
	}

	@Override
	public final Object invoke(String name, Object[] args)
	{
		if (name != null)
		switch(name)
{
			case "x": return x;
			case "y": return y;
			case "z": return z;
			case "set": this.set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2])); return null;
			case "mulToFloat": Vector3 other = (Vector3)args[0]; return x * other.x + y * other.y + z * other.z;
			case "addPointAndMul": this.addPointAndMul((Vector3)args[0], ValueConverter.toDouble(args[1])); return null;
			case "add": Vector3 addend = (Vector3)args[0]; return new Vector3(x + addend.x, y + addend.y, z + addend.z);
			case "sub": Vector3 subtrahend = (Vector3)args[0]; return new Vector3(x - subtrahend.x, y - subtrahend.y, z - subtrahend.z);
			case "mul": double factor = ValueConverter.toDouble(args[0]); return new Vector3(x * factor, y * factor, z * factor);
			case "mulTo": Vector3 multiplier = (Vector3)args[0]; return new Vector3(x * multiplier.x, y * multiplier.y, z * multiplier.z);
			case "setX": this.x = ValueConverter.toDouble(args[0]); return null;
			case "setY": this.y = ValueConverter.toDouble(args[0]); return null;
			case "setZ": this.z = ValueConverter.toDouble(args[0]); return null;
			case "sqrt": return Math.sqrt(this.lengthSquared());
			case "square": return this.lengthSquared();
			case "toString": return this.toString();
			// Uses the same threshold as normalize, but builds a new vector and leaves this
			// unchanged; normMe is the in-place form.
			case "norm": double a = Math.sqrt(this.lengthSquared()); if (a > 0.00000000001) { return new Vector3(x / a, y / a, z / a); } else { return new Vector3(0, 0, 0); } 
			case "normMe": this.normalize(); return null;
		}
		return super.invoke(name, args);
	}

	/**
	 * Declares the three underscored names in reverse order before the superclass adds its own.
	 */
	@Override
	public final void registerProperties(PropertyWriter writer) 
	{
		writer.addProperty("_z");
		writer.addProperty("_y");
		writer.addProperty("_x");
		super.registerProperties(writer);
	}}
