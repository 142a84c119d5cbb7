/*
 * Wraps a direct java.nio.ByteBuffer in native byte order, either as a plain byte store or as an
 * image of a given width and height at 4 bytes per pixel. Some methods address bytes absolutely
 * and leave the position alone. setBytesData, copyBytes, fill and clear set the position, and
 * setFromArray and copy then write relatively from wherever it was left. copyBytes passes its
 * bytes through the _nativeBitmapRow scratch array.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.Buffer;
import java.nio.ByteOrder;

public
class ByteBuffer {

    /**
     * Null after free; size then reports 0, while the other methods expect it to be non-null.
     */
    private java.nio.ByteBuffer byteBuffer = null;
    /**
     * Scratch array for copyBytes: as long as the buffer for create(size), and one row of w*4
     * bytes for createSize.
     */
    byte[] _nativeBitmapRow;
    int height;
    int width;
    int _nativeBitmapRowCount;
    int _nativeBitmapRowX;
    int _nativeBitmapRowY;

    private ByteBuffer(int size) {
        this.byteBuffer = java.nio.ByteBuffer.allocateDirect(size);
        this.byteBuffer.order(ByteOrder.nativeOrder());
        _nativeBitmapRow = new byte[size];
    }

    private ByteBuffer(int w, int h) {
        this.byteBuffer = java.nio.ByteBuffer.allocateDirect(w * 4 * h);
        this.byteBuffer.order(ByteOrder.nativeOrder());
        this.width = w;
        this.height = h;
        _nativeBitmapRow = new byte[w * 4];
        _nativeBitmapRowCount = -1;
        _nativeBitmapRowX = -1;
        _nativeBitmapRowY = -1;
    }

    public static ByteBuffer create(int size) {
        return new ByteBuffer(size);
    }

    public static ByteBuffer createSize(int w, int h) {
        return new ByteBuffer(w, h);
    }

    public int size() {
        if (byteBuffer != null) {
            return byteBuffer.capacity();
        }
        return 0;
    }

    public void set(int pos, int val) {
        byteBuffer.put(pos, (byte) val);
    }

    /**
     * The byte offset is (y*width+x)*4; with width 10, pixel (3,2) is at byte 92. The int is
     * written in native order, and the position does not move.
     */
    public void setPixel(int x, int y, int c) {
        byteBuffer.putInt((y * width + x) << 2, c);
    }

    public void setBytesData(final Object data, int offset, int len, int dstPos) {
        byte[] buf = (byte[]) data;
        ((Buffer) byteBuffer).position(dstPos);
        byteBuffer.put(buf, offset, len);
    }

    public void setByte(int pos, int val) {
        byteBuffer.put(pos, (byte) val);
    }

    public void setFromArray(byte[] buf, int off, int len) {
        byteBuffer.put(buf, off, len);
    }

    public int get(int pos) {
        return byteBuffer.get(pos);
    }

    /**
     * Relative put: copies the bytes src has remaining from its current position into this buffer
     * at its current position, and advances both.
     */
    public void copy(ByteBuffer src) {
        java.nio.ByteBuffer srcBuffer = src.getNativeByteBuffer();
        byteBuffer.put(srcBuffer);
    }

    public void copyByte(ByteBuffer src, int srcOffs, int dstOffs) {
        java.nio.ByteBuffer _src = src.getNativeByteBuffer();

        byteBuffer.put(dstOffs, _src.get(srcOffs));
    }

    /**
     * Moves the position of both buffers: afterwards src stands at srcOffs+numBytes and this
     * buffer at dstOffs+numBytes.
     */
    public void copyBytes(ByteBuffer src, int srcOffs, int numBytes, int dstOffs) {
        final java.nio.ByteBuffer _src = src.getNativeByteBuffer();
        ((Buffer) _src).position(srcOffs);
        // The source is read from position srcOffs into the start of the scratch row, so numBytes
        // must fit within the row length.
        _src.get(_nativeBitmapRow, 0, numBytes);

        ((Buffer) byteBuffer).position(dstOffs);
        byteBuffer.put(_nativeBitmapRow, 0, numBytes);
    }

    /**
     * w is the row stride in pixels, and each of the _h rows gets _w pixels of color. Example:
     * w=100, x0=2 and y0=3 start at byte (3*100+2)*4=1208 and step 400 bytes per row.
     */
    public void fill(int w, int x0, int y0, int _w, int _h, int color) {
        byte[] row = new byte[_w * 4];
        for(int i = 0; i < row.length; i+=4) {
            // The highest byte goes first, so 0xAARRGGBB is stored as A, R, G, B whatever the
            // buffer's native order is.
            row[i] = (byte)(color >> 24);
            row[i+1] = (byte)(color >> 16);
            row[i+2] = (byte)(color >> 8);
            row[i+3] = (byte)color;
        }
        for (int i = 0, pos = (y0 * w + x0) * 4; i < _h; i++, pos += w * 4) {
            ((Buffer) byteBuffer).position(pos);
            byteBuffer.put(row);
        }
    }

    /**
     * Resets the position to 0, then zeroes the buffer one int at a time with relative puts, which
     * leaves the position at the capacity rounded down to a multiple of 4.
     */
    public void clear() {
        ((Buffer) byteBuffer).clear();
        for(int i = 0; i < (byteBuffer.capacity() / 4); i++) {
            byteBuffer.putInt(0);
        }
    }

    /**
     * Drops the buffer so that size reports 0; the scratch array is kept.
     */
    public void free() {
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
            byteBuffer = null;
        }
    }

    public java.nio.ByteBuffer getNativeByteBuffer() {
        return byteBuffer;
    }
}
