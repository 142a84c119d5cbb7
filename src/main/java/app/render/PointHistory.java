/*
 * Keeps the last eight positions and the tick at which each was recorded, in a fixed ring of
 * reused PointSample objects, and derives smoothed positions from them. putPoint overwrites the
 * slot at the write position, stamps it with GL.getTime and advances the position, wrapping to
 * zero, while count grows until it stops at eight. getLastPoint walks back from the newest sample,
 * getAvgPoint takes a plain mean and getAvgPointTicks a mean weighted by age. The property and
 * invoke overrides expose the same state and methods by string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;

public final class PointHistory extends PropertyHolder
{

	/**
	 * The constructor fills exactly eight slots one by one, so changing this constant means
	 * changing the constructor too.
	 */
	private static final int buffer_size = 8;

	/**
	 * Filled with eight instances in the constructor; samples are changed in place and never
	 * replaced, so a reference returned by getLastPoint sees later writes.
	 */
	private PointSample[] buffer;
	/**
	 * Index of the slot the next putPoint writes; the newest sample sits one before it, modulo
	 * eight.
	 */
	private int writeIndex;
	private int count;

	/**
	 * Stores only the reference to point, so a caller that later changes that Vector2 also changes
	 * the stored sample.
	 */
	public final void putPoint(Vector2 point)
	{
		// The write position can be set from outside through the "wr_pos" property, so
		// out-of-range values turn the call into a no-op instead of indexing past the array.
		if (this.writeIndex < 0)
		{
			return;
		}
		if (this.writeIndex >= buffer_size)
		{
			return;
		}
		PointSample sample = this.buffer[this.writeIndex++];
		sample.point = point;
		sample.timestamp = GL.getTime();
		// ring buffer: wrap the write position
		if (this.writeIndex == buffer_size)
			this.writeIndex = 0;
		// Example: after ten calls count is eight and writeIndex is two, with slot two holding the
		// oldest sample.
		if (++this.count > buffer_size)
			this.count = buffer_size;
	}

	/**
	 * The sample objects and their contents stay; only the counters drop, so old data is ignored
	 * rather than cleared.
	 */
	public final void reset()
	{
		this.count = 0;
		this.writeIndex = 0;
	}

	/**
	 * lastIndex 0 asks for the newest sample, -1 for the one before, and so on; a positive index
	 * or an empty history yields a fresh sample at default_pos with timestamp 0.
	 */
	public final PointSample getLastPoint(Vector2 default_pos, int lastIndex)
	{
		if (this.isEmpty() || lastIndex > 0)
		{
			PointSample ps = new PointSample();
			ps.point = default_pos;
			ps.timestamp = 0;
			return ps;
		}
		// Example: with count 3 and lastIndex -5, five is more than the two older samples, so c
		// becomes 2 and lastIndex -2, the oldest stored one.
		int c = this.count;
		// clamp to the oldest stored sample
		if (-lastIndex > c - 1)
		{
			c--;
			lastIndex = -c;
		}
		// Example: writeIndex 1 and lastIndex -2 give -2, which wraps to slot 6.
		int index = this.writeIndex - 1 + lastIndex;
		if (index < 0)
			index += buffer_size;
		if (index < 0)
			return null;
		if (index >= buffer_size)
			return null;
		// Returns the live buffer entry, not a copy.
		PointSample s = this.buffer[index];
		return s;
	}

	public final Vector2 getAvgPoint()
	{
		Vector2 result = new Vector2(0.0, 0.0);
		int c = this.count;
		if (c == 0)
			return result;
		// Sums slots 0 to count-1 directly, without using the write position; once the ring is
		// full those are all eight samples.
		for (int i = 0; i < c; i++)
		{
			result.addTo(this.buffer[i].point);
		}
		result.divide(this.count);
		return result;
	}

	/**
	 * Example with max_age 10: a sample 4 ticks old weighs 0.6, one exactly 10 ticks old weighs 0,
	 * and older ones are skipped, so recent points pull the result harder.
	 */
	public final Vector2 getAvgPointTicks(int max_age)
	{
		int current_tick = GL.getTime();
		Vector2 result = new Vector2(0.0, 0.0);
		double factor = 1.0 / max_age;
		double weight;
		double totalWeight = 0.0;
		int age;
		int c = this.count;
		for (int i = 0; i < c; i++)
		{
			age = current_tick - this.buffer[i].timestamp;
			if (age > max_age)
				continue;
			// newer samples weigh more
			weight = 1.0 - age * factor;
			totalWeight += weight;
			result.addPointAndMul(this.buffer[i].point, weight);
		}
		// When no sample is young enough the zero vector is returned instead of dividing by zero.
		if (totalWeight <= 0.0)
			return result;
		result.divide(totalWeight);
		return result;
	}

	private boolean isEmpty()
	{
		return this.count == 0;
	}

	/**
	 * Creating every slot up front lets putPoint write fields without a null check.
	 */
	public PointHistory()
	{
		super();
		this.buffer = new PointSample[buffer_size];
		this.buffer[0] = new PointSample();
		this.buffer[1] = new PointSample();
		this.buffer[2] = new PointSample();
		this.buffer[3] = new PointSample();
		this.buffer[4] = new PointSample();
		this.buffer[5] = new PointSample();
		this.buffer[6] = new PointSample();
		this.buffer[7] = new PointSample();
	}

	/**
	 * Numeric values are truncated by the int cast, e.g. 3.9 for "count" stores 3; unknown names
	 * fall through to the base class.
	 */
	@Override
	public final double setDoubleProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "count":
				this.count = (int) value;
				return value;
			case "wr_pos":
				this.writeIndex = (int) value;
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
			case "buffer":
				this.buffer = (PointSample[]) value;
				return value;
			case "wr_pos":
				this.writeIndex = ValueConverter.asInt(value);
				return value;
			case "count":
				this.count = ValueConverter.asInt(value);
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
			case "wr_pos":
				return this.writeIndex;
			case "count":
				return this.count;
			default:
				break;
			}
		}
		return super.getDoubleProperty(name, throwErrors, handleProperties);
	}

	/**
	 * Method names resolve to MethodRef objects bound to this instance, which callers can then run
	 * through invoke.
	 */
	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "buffer":
				return this.buffer;
			case "reset":
				return new MethodRef(this, "reset");
			case "wr_pos":
				return this.writeIndex;
			case "getAvgPoint":
				return new MethodRef(this, "getAvgPoint");
			case "putPoint":
				return new MethodRef(this, "putPoint");
			case "count":
				return this.count;
			case "isEmpty":
				return new MethodRef(this, "isEmpty");
			case "getAvgPointTicks":
				return new MethodRef(this, "getAvgPointTicks");
			case "getLastPoint":
				return new MethodRef(this, "getLastPoint");
			default:
				break;
			}
		}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final Object invoke(String name, Object[] args)
	{
		if (name != null)
		{
			switch (name)
			{
			case "reset":
				{
					this.reset();
					return null;
				}
			case "getAvgPoint":
				{
					return this.getAvgPoint();
				}
			case "putPoint":
				{
					// args[0] must be a Vector2; getLastPoint likewise needs a Vector2 and a value
					// ValueConverter.asInt can convert.
					this.putPoint((Vector2) args[0]);
					return null;
				}
			case "isEmpty":
				{
					return this.isEmpty();
				}
			case "getAvgPointTicks":
				{
					return this.getAvgPointTicks(ValueConverter.asInt(args[0]));
				}
			case "getLastPoint":
				{
					return this.getLastPoint((Vector2) args[0], ValueConverter.asInt(args[1]));
				}
			default:
				break;
			}
		}
		return super.invoke(name, args);
	}

	/**
	 * Only stored fields are listed; the method names answered by getProperty are not.
	 */
	@Override
	public final void collectPropertyNames(PropertyWriter names)
	{
		names.push("buffer");
		names.push("wr_pos");
		names.push("count");
		super.collectPropertyNames(names);
	}
}
