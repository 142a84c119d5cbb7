package de.syritia.blaetterkatalog.xcore.binding;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bytes one at a time from a given InputStream, or from a byte array that is kept in data
 * and wrapped in a ByteArrayInputStream.
 */
public class JavaInputStream {
    InputStream stream;
    byte[] data;

    public JavaInputStream(final InputStream stream) {
        super();
        this.stream = stream;
    }

    public JavaInputStream(final byte[] stream) {
        super();
        this.data = stream;
        this.stream = new ByteArrayInputStream(stream);
    }

    public int readByte() {
        try {
            // Returns 0..255 for a byte and -1 at end of stream; an IOException also yields -1, so
            // failure and end look the same.
            return stream.read();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Skips a null stream and swallows any exception from close.
     */
    public void close() {
        if (stream != null)
        {
            try {
                stream.close();
            } catch (Exception e) {}
        }

    }
}
