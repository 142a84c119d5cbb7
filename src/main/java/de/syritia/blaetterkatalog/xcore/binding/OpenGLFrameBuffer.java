package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Holds an OpenGL framebuffer id, where -1 means none has been assigned yet. The no-argument
 * constructor starts at -1 and available reports whether a real id is set; _error starts false in
 * both constructors.
 */
public class OpenGLFrameBuffer {
    int _fboId;
    boolean _error;

    public OpenGLFrameBuffer() {
        _fboId = -1;
        _error = false;
    }

    public OpenGLFrameBuffer(int id) {
        _error = false;
        _fboId = id;
    }

    public boolean hasError() {
        return _error;
    }

    public boolean available() {
        return (_fboId != -1);
    }

    /**
     * Despite the texture name, this replaces the framebuffer id.
     */
    public void setOpenGLTextureId(int id) {
        _fboId = id;
    }

    public int getOpenGLFrameBufferId() {
        return _fboId;
    }

    public String  toString() { return "GL FrameBuffer ID " + _fboId; }
}
