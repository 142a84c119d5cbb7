package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Holds an OpenGL texture id, where -1 means none has been assigned yet. The no-argument
 * constructor starts at -1, and setOpenGLTextureId can fill it in later.
 */
public class OpenGLTexture {
    int _textureId;
    boolean _error;

    public OpenGLTexture() {
        _textureId = -1;
        _error = false;
    }

    public OpenGLTexture(int id) {
        _error = false;
        _textureId = id;
    }

    public boolean hasError() {
        return _error;
    }

    /**
     * True once the id differs from -1, so texture id 0 also counts as available.
     */
    public boolean available() {
        return (_textureId != -1);
    }

    public void setOpenGLTextureId(int id) {
        _textureId = id;
    }

    public int getOpenGLTextureId() {
        return _textureId;
    }

    public String  toString() { return "GL Texture ID " + _textureId; }
}
