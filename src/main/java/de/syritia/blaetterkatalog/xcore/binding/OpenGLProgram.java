package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Holds an OpenGL program id given at construction, returned unchanged by the getter.
 */
public class OpenGLProgram {
    int _programId;

    public OpenGLProgram(int progId) {
        _programId = progId;
    }

    public int getOpenGLProgramId() {
        return _programId;
    }
}
