package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Holds an OpenGL buffer object id given at construction; no GL calls are made here.
 */
public class OpenGLBuffer {
    int _bufferId;

    public OpenGLBuffer(int bufId) {
        _bufferId = bufId;
    }

    public int getOpenGlBufferId() {
        return _bufferId;
    }
}
