/*
 * Holds one recorded position and the GL.getTime tick at which PointHistory stored it, with both
 * fields also readable and writable by string name.
 */
package app.render;

public final class PointSample extends PropertyHolder
{

	/**
	 * Shared reference to the caller's vector, not a copy.
	 */
	public Vector2 point;
	/**
	 * Only "timestamp" is served by the double accessors; "point" goes through the object
	 * accessors because it is a Vector2.
	 */
	public int timestamp;

	@Override
	public final double setDoubleProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "timestamp":
				this.timestamp = (int) value;
				return value;
			default:
				break;
			}
		}
		return super.setDoubleProperty(name, value, handleProperties);
	}

	@Override
	public final Object setProperty(String name, Object value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			// value must be a Vector2 or null; any other type fails the cast with a
			// ClassCastException.
			case "point":
				this.point = (Vector2) value;
				return value;
			case "timestamp":
				this.timestamp = ValueConverter.asInt(value);
				return value;
			default:
				break;
			}
		}
		return super.setProperty(name, value, handleProperties);
	}

	@Override
	public final double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "timestamp":
				return this.timestamp;
			default:
				break;
			}
		}
		return super.getDoubleProperty(name, throwErrors, handleProperties);
	}

	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "point":
				return this.point;
			case "timestamp":
				return this.timestamp;
			default:
				break;
			}
		}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final void collectPropertyNames(PropertyWriter names)
	{
		names.push("timestamp");
		names.push("point");
		super.collectPropertyNames(names);
	}
}
