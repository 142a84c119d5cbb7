package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Provides float buffer instance.
 */
public class FloatBuffer {
	private java.nio.FloatBuffer floatBuffer = null;

	/**
	 * Create float buffer instance of given size.
	 * @param size number of float numbers
	 */
	private FloatBuffer(int size) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(size * Float.BYTES);
		// Order must be set before asFloatBuffer, since the view keeps the byte order in effect
		// when it is created; native order lets native code read the floats directly. For size 10
		// this allocates 40 bytes.
		buffer.order(ByteOrder.nativeOrder());
		floatBuffer = buffer.asFloatBuffer();
	}

	/**
	 * Create float buffer instance of given size.
	 * @param size number of float numbers
	 * @return float buffer instance
	 */
	public static FloatBuffer create(int size) {
		return new FloatBuffer(size);
	}

	/**
	 * Set float value at given position.
	 * @param pos buffer position
	 * @param val float value
	 */
	public void set(int pos, double val) {
		// Absolute put leaves the buffer position unchanged; the double is narrowed to float
		// precision.
		floatBuffer.put(pos, (float) val);
	}

	/**
	 * Get float value from given buffer position.
	 * @param pos buffer position
	 * @return float value
	 */
	public double get(int pos) {
		return (double) floatBuffer.get(pos);
	}

	/**
	 * Get native float buffer instance.
	 * @return float buffer instance
	 */
	public java.nio.FloatBuffer getNativeFloatBuffer() {
		return floatBuffer;
	}

    public int size() {
        if (floatBuffer != null) {
            return floatBuffer.capacity();
        }
        return 0;
    }

    public void clear() {
        if (floatBuffer != null) {
            floatBuffer.clear();
            // Afterwards size() reports 0.
            floatBuffer = null;
        }
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String s = "";
		for(int i = 0; i<size(); i++) {
			if(i>0) {s = s + " ";}
			s = s + floatBuffer.get(i);
		}
		return s;
	}
}
