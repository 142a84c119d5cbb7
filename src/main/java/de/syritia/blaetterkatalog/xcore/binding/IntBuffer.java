/*
 * Copies an array of boxed numbers into a direct java.nio.IntBuffer in native byte order and
 * exposes it, its length and a space-separated text form.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.Buffer;
import java.nio.ByteOrder;

public class IntBuffer {   
    private java.nio.IntBuffer intBuffer = null;

    public IntBuffer(Object[] javaIntBuffer) {
        java.nio.ByteBuffer byteBuffer;
        // Four bytes per int, so 3 input elements give 12 bytes and an int capacity of 3.
        byteBuffer= java.nio.ByteBuffer.allocateDirect(javaIntBuffer.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        intBuffer= byteBuffer.asIntBuffer();
        for (int i=0;i<javaIntBuffer.length;i++) {
            // Null entries keep the zero that direct buffers start with; other values go through
            // Number.intValue, so 2.9 becomes 2 and a non-Number throws ClassCastException.
            if (javaIntBuffer[i] != null ) {
                intBuffer.put(i, ((Number) javaIntBuffer[i]).intValue());
            }
        }
        ((Buffer) intBuffer).position(0);
    }

    public java.nio.IntBuffer getNativeIntBuffer()
    {
        return intBuffer;
    }

    public int length() { return (intBuffer != null) ? intBuffer.capacity() : 0;}

    public String toString()
    {
        String output = "";
        // For contents 1, 2, 3 this builds "1 2 3".
        for (int i=0;i<intBuffer.capacity();i++)
        {
            if (i > 0) output += " ";
            output +=  intBuffer.get(i);
        }
        return output;
    }
}
