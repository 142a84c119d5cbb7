/*
 * Reads numbers in sequence from a byte array, using one cursor, pos, that every read advances.
 * Multi-byte integers and floats are big-endian: readUInt16 on bytes 0x12 0x34 returns 0x1234.
 * Reading past the end makes readByte return -1 and drop the array, after which available is
 * false. The error code is 0 until a caller sets it with setErrorCode.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public
class ByteReader {

    // error codes
    public static final int URL_ERROR = -1;
    public static final int OFFLINE_IO_ERROR = -2;
    public static final int OFFLINE_FILE_NOT_FOUND = -3;
    public static final int SERVER_RESPONSE_FAILED = -4;

    boolean _error;
    int _errorCode;

    byte[] data;
    int pos;

    /**
     * A null array is marked as an error at once; the default constructor leaves data null without
     * marking an error.
     */
    public ByteReader(final byte[] data) {
        _errorCode = 0;
        this.data = data;
        pos = 0;
        if (data != null) {
            _error = false;
        } else {
            _error = true;
        }
    }

    public ByteReader() {
        _error = false;

    }

    /**
     * Unlike the constructor, this treats an empty array as an error too; pos is not reset.
     */
    public void setData(byte[] data) {
        this.data = data;
        if (data == null || data.length == 0) {
            _error = true;
        } else {
            _error = false;
        }
    }

    public boolean hasError() {
        return _error;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public void setErrorCode(int _ec) {
        this._errorCode = _ec;
    }

    public boolean available() {
        return (this.data != null);
    }

    public void clear() {
        this.data = null;
        pos = 0;
    }

    public void rewind() {
        pos = 0;
    }

    /**
     * Copies up to bytes bytes from the cursor into buf at offset with absolute writes and returns
     * the count, or -1 when no data is left. Example: with 10 bytes and pos at 8, a request for 5
     * copies 2.
     */
    public int read(ByteBuffer buf, int offset, int bytes) {
        int res, avail;
        if (data == null) return -1;
        avail = pos + bytes < data.length ? bytes : data.length - pos;
        if (avail <= 0) return -1;
        for (int i = 0; i < avail; i++) {
            buf.setByte(offset + i, data[pos++]);
        }
        res = avail;
        return res;
    }

    public int readByteDebug() {
        int i = readByte(false);
        return i;
    }

    /**
     * Java bytes range from -128 to 127, so an unsigned read turns 0xFF, stored as -1, into 255.
     */
    public int readByte(final boolean _signed) {
        if (data != null && pos < data.length) {
            int i = data[pos++];
            if (_signed && i >= 128) {
                i -= 256;
            } else if (!_signed && i < 0) {
                i += 256;
            }
            return i;
        }
        // Clearing at the end makes later reads return -1 at once and makes available return
        // false.
        clear();
        return -1;
    }

    public int readByte() {
        return readByte(false);
    }

    public int readInt8() {
        return readByte(true);
    }

    public int readUInt8() {
        return readByte(false);
    }

    public int readInt16() {
        // The high byte is read signed and the low byte unsigned before they are combined; bytes
        // 0xFF 0x34 give -204.
        return (int) readByte(true) << 8 | readByte();
    }

    public int readUInt16() {
        return (int) readByte() << 8 | readByte();
    }

    /**
     * Four unsigned bytes are shifted into place; a top byte of 0x80 or more gives a negative int.
     */
    public int readInt32() {
        return (int) readByte() << 24 | (int) readByte() << 16 | (int) readByte() << 8 | readByte();
    }

    /**
     * Reads the 4 bytes at the cursor as a big-endian float and advances pos by 4.
     */
    public double readFloat() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(data, pos, 4);
        buffer.order(ByteOrder.BIG_ENDIAN);
        float f = buffer.getFloat();
        pos += 4;
        return f;
    }

}
