package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Holds an OpenGL shader id given at construction, returned unchanged by the getter.
 */
public class OpenGLShader {
    int _shaderId;

    public OpenGLShader(int shaderId) {
        _shaderId = shaderId;
    }

    public int getOpenGLShaderId() {
        return _shaderId;
    }
}
