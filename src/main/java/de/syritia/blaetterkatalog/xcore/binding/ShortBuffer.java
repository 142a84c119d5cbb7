/*
 * Fixed-size buffer of 16-bit values held in a direct NIO buffer in the platform byte order, with
 * absolute get and set and a space-separated text dump.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public class ShortBuffer {

	private java.nio.ShortBuffer shortBuffer = null;

	private ShortBuffer(int size) {
		java.nio.ByteBuffer byteBuffer = java.nio.ByteBuffer.allocateDirect(size * 2);
		// The order must be set before asShortBuffer, because the view takes its byte order when
		// it is created.
		byteBuffer.order(ByteOrder.nativeOrder());
		this.shortBuffer = byteBuffer.asShortBuffer();
	}

	public static ShortBuffer create(int size) {
		return new ShortBuffer(size);
	}

	public int size() {
		if (shortBuffer != null) {
			return shortBuffer.capacity();
		} else {
			return 0;
		}
	}

	public String toString() {
		String result = "";
		for (int i = 0; i < shortBuffer.capacity(); i++) {
			if (i > 0) {
				result += " ";
			}
			result += shortBuffer.get(i);
		}
		return result;
	}

	public void set(int pos, int val) {
		// The int is cut to 16 bits; for example, 70000 is stored as 4464.
		shortBuffer.put(pos, (short) val);
	}

	public int get(int pos) {
		return shortBuffer.get(pos);
	}

	public java.nio.ShortBuffer getNativeShortBuffer() {
		return shortBuffer;
	}

	public void clear() {
		if (shortBuffer != null) {
			shortBuffer.clear();
			shortBuffer = null;
		}
	}

}
