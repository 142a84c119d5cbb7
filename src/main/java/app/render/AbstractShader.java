/*
 * Compiles a vertex and fragment shader pair supplied by subclasses into one GL program and looks
 * up the four uniforms every program here must expose: u_resolution, u_translation,
 * u_global_translation and u_scale. Each time the shader is activated, it pushes the current
 * render area into those uniforms. The expected order is setupShaderProgram once with a current GL
 * context, then setRenderSize whenever the target area changes, then setActive or setActive3f
 * before drawing, and finally shutdown to delete the program. The property, callFunction and
 * declareProperties overrides expose the same fields and methods by string name to the ModelBase
 * lookup.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLProgram;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLShader;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Not abstract in the Java sense, but the base methods return null sources and false from the
 * handle hook, so setupShaderProgram succeeds only through a subclass that overrides all three.
 */
public class AbstractShader extends ModelBase {
    /**
     * Null until a link succeeds. It is assigned even when a later uniform lookup fails, so a
     * false return from setupShaderProgram can leave a linked program here, which shutdown still
     * deletes.
     */
    public OpenGLProgram program;

    /**
     * Render area from setRenderSize: the offsets go to u_global_translation, and width and
     * height, each multiplied by its scale, go to u_resolution.
     */
    private int renderOffsetX, renderOffsetY, renderWidth, renderHeight;
    /**
     * Logical size divided by render size on each axis, computed by setRenderSize or written
     * directly through the property setters.
     */
    private double globalRenderScaleX, globalRenderScaleY;

    /**
     * Looked up by setupShaderProgram but never uploaded by this class; callers write
     * u_translation themselves through this public handle.
     */
    public OpenGLUniformLocation shaderTranslationHandle;
    private OpenGLUniformLocation shaderGlobalTranslationHandle;
    /**
     * Like the translation handle, u_scale is looked up here but left to callers to upload.
     */
    public OpenGLUniformLocation shaderScaleHandle;
    private OpenGLUniformLocation shaderResolutionHandle;


    /**
     * Clears every field without any GL call, so a program still alive in GL is only forgotten
     * here; shutdown is the path that actually deletes it.
     */
    protected static void resetState(AbstractShader shader) {
        shader.program = null;

        shader.shaderTranslationHandle = null;
        shader.shaderGlobalTranslationHandle = null;
        shader.shaderScaleHandle = null;
        shader.shaderResolutionHandle = null;


        shader.globalRenderScaleX = shader.globalRenderScaleY = 0;
        shader.renderOffsetX = shader.renderOffsetY = 0;
        shader.renderWidth = shader.renderHeight = 0;
    }


    /**
     * Returns true only when both shaders compile, the program links, GL reports it as a program,
     * all four shared uniforms resolve and the subclass hook succeeds. Each failing step logs and
     * returns false. A current GL context is required, and this must run before setActive, whose
     * uniform calls use the handles found here.
     */
    public final boolean setupShaderProgram(GL gl) {
        OpenGLProgram program = null;

        String vertexShaderSrc = getVertexShaderSource();
        String fragementShaderSrc = getFragementShaderSource();


        OpenGLShader vertexShader = null;
        OpenGLShader fragmentShader = null;

        // load, compile, link shaders
        {

            // 35633 = GL_VERTEX_SHADER
            vertexShader = AnnotationImageArea.compileShader(gl, 35633, vertexShaderSrc);
            // The fragment shader is compiled only after the vertex shader compiles. If either
            // compile returns null, no program is created and the local stays null, which the
            // check after this block reports.
            if (vertexShader != null) {
                // 35632 = GL_FRAGMENT_SHADER
                fragmentShader = AnnotationImageArea.compileShader(gl, 35632, fragementShaderSrc);
                if (fragmentShader != null) {

                    program = gl.glCreateProgram();        // create empty OpenGL ES Program
                    if (program != null) {

                        gl.glAttachShader(program, vertexShader);   // add the vertex shader to program
                        gl.glAttachShader(program, fragmentShader); // add the fragment shader to program

                        gl.glLinkProgram(program);                  // creates OpenGL ES program executables

                        int linkStatus[] = new int[1];
                        // On a failed link the info log is written out, the program is deleted and
                        // the local is nulled, so the shared failure path below handles it.
                        linkStatus[0] = gl.glGetProgramLinkStatus(program);
                        // 1 = GL_TRUE
                        if (linkStatus[0] != 1) {
                            Log.error("Shader", "Could not link program: ");
                            Log.error("Shader", gl.glGetProgramInfoLog(program));
                            gl.glDeleteProgram(program);
                            program = null;
                        }
                    }

                    // free memory
                    gl.glDeleteShader(vertexShader);
                    // Both shader objects are deleted after linking, whether the link succeeded or
                    // not. GL keeps attached shader code alive inside the program, so only the
                    // standalone shader objects go away.
                    gl.glDeleteShader(fragmentShader);

                }
            }
        }

        // The field is assigned before the null check, so after a failed compile or link it
        // becomes null here.
        this.program = program;
        if (this.program == null) {
            Log.error("AbstractShader", "createProgram failed");
            return false;
        }

        // activate program
        gl.glUseProgram(this.program);
        // glUseProgram is issued first, then glIsProgram confirms the handle names a valid program
        // object before any uniform lookup.
        if (!gl.glIsProgram(this.program)) {
            // the program creation failed
            Log.error("AbstractShader", "setup program failed - no program");
            return false;
        }

        // Uniform lookups run in a fixed order and stop at the first name the program does not
        // expose. The handles found before the failure stay set.
        this.shaderResolutionHandle = gl.glGetUniformLocation(this.program, "u_resolution");
        if (this.shaderResolutionHandle == null) {
            // the uniform is missing in the program
            Log.error("AbstractShader", "Could not get attrib location for u_resolution");
            return false;
        }

        this.shaderTranslationHandle = gl.glGetUniformLocation(this.program, "u_translation");
        if (this.shaderTranslationHandle == null) {
            // the uniform is missing in the program
            Log.error("AbstractShader", "Could not get attrib location for u_translation");
            return false;
        }

        this.shaderGlobalTranslationHandle = gl.glGetUniformLocation(this.program, "u_global_translation");
        if (this.shaderGlobalTranslationHandle == null) {
            // the uniform is missing in the program
            Log.error("AbstractShader", "Could not get attrib location for u_global_translation");
            return false;
        }

        this.shaderScaleHandle = gl.glGetUniformLocation(this.program, "u_scale");
        if (this.shaderScaleHandle == null) {
            // the uniform is missing in the program
            Log.error("AbstractShader", "Could not get attrib location for u_scale");
            return false;
        }

        // Subclass hook for its own handles, called with the program already in use. The base
        // version returns false, so without an override setup fails here after all shared handles
        // are set.
        if (!getAdditionalShaderHandles(gl)) return false;

        gl.checkGLError("AbstractShader");
        return true;
    }

    /**
     * the coordinate system for the shader must match the logical image size.
     */

    public final void setRenderSize(int logicalWidth, int logicalHeight, int x, int y, int x2, int y2) {
        // x and y become the global translation. x2 and y2 are stored as the render width and
        // height as given, not as end corner minus start.
        renderOffsetX = x;
        renderOffsetY = y;
        renderWidth = x2;
        renderHeight = y2;

        // Example: logicalWidth 800 with x2 400 gives a scale of 2.0, and setActive later uploads
        // 400 * 2.0 = 800. So u_resolution carries the logical size while the stored width stays
        // the render size. x2 and y2 must be non-zero, because a zero makes the double division
        // produce infinity.
        globalRenderScaleX = (double) logicalWidth / renderWidth;
        globalRenderScaleY = (double) logicalHeight / renderHeight;


    }


    /**
     * Override point for the vertex shader text handed to AnnotationImageArea.compileShader.
     */
    public String getVertexShaderSource() {
        return null;
    }

    ;

    /**
     * Override point for the fragment shader text, which is compiled only after the vertex shader
     * succeeds.
     */
    public String getFragementShaderSource() {
        return null;
    }

    ;


    /**
     * Called last in setupShaderProgram, so overrides can look up their own uniform locations on
     * this.program. Returning false fails the whole setup.
     */
    public boolean getAdditionalShaderHandles(GL gl) {
        return false;
    }

    ;

    /**
     * Binds the program and uploads the render area as two-component uniforms. It is overridable,
     * so subclasses can add their own per-draw uniforms. The handles must come from a successful
     * setupShaderProgram.
     */
    public void setActive(GL gl) {
        gl.glUseProgram(this.program);

        // After setRenderSize this product equals the logical size. Values written through the
        // property setters can make it differ.
        gl.glUniform2f(shaderResolutionHandle, renderWidth * globalRenderScaleX, renderHeight * globalRenderScaleY);
        gl.glUniform2f(shaderGlobalTranslationHandle, renderOffsetX, renderOffsetY);
    }

    /**
     * Same as setActive, but for shaders that declare these two uniforms as three-component
     * vectors, with 1.0 as the third component. GL requires the upload call to match the declared
     * uniform type.
     */
    public final void setActive3f(GL gl) {
        gl.glUseProgram(this.program);

        gl.glUniform3f(shaderResolutionHandle, renderWidth * globalRenderScaleX, renderHeight * globalRenderScaleY, 1.0);
        gl.glUniform3f(shaderGlobalTranslationHandle, renderOffsetX, renderOffsetY, 1.0);

    }

    /**
     * Deletes the GL program if one exists and drops all four handles, since they are only valid
     * for that program. The render area and scales are kept, so setupShaderProgram can run again
     * without a new setRenderSize.
     */
    public void shutdown(GL gl) {
        if (program != null) {
            gl.glDeleteProgram(program);
            Log.debug("AbstractShader", "program deleted");
            program = null;
        }

        shaderTranslationHandle = null;
        shaderGlobalTranslationHandle = null;
        shaderScaleHandle = null;
        shaderResolutionHandle = null;

    }

    /**
     * Numeric setter for the render fields by name. Int fields take the value truncated by the
     * cast, for example 12.9 becomes 12, while the returned value is the uncast input. Unknown or
     * null names go to ModelBase.
     */
    @Override
    public double setPropertyFloat(String inName, double inValue, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_renderHeight":
                    renderHeight = (int) inValue;
                    return inValue;
                case "_globalRenderScaleX":
                    globalRenderScaleX = inValue;
                    return inValue;
                case "_globalRenderScaleY":
                    globalRenderScaleY = inValue;
                    return inValue;
                case "_renderOffsetX":
                    renderOffsetX = (int) inValue;
                    return inValue;
                case "_renderOffsetY":
                    renderOffsetY = (int) inValue;
                    return inValue;
                case "_renderWidth":
                    renderWidth = (int) inValue;
                    return inValue;
                default:
                    break;
            }
        }
        return super.setPropertyFloat(inName, inValue, handleProperties);
    }

    /**
     * Object setter for every declared property, including the handles and the program. Handle and
     * program values are cast directly, so a value of another type throws ClassCastException.
     */
    @Override
    public Object setProperty(String inName, Object inValue, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_renderHeight":
                    renderHeight = ValueConverter.toInt(inValue);
                    return inValue;
                case "_shaderScaleHandle":
                    shaderScaleHandle = (OpenGLUniformLocation) inValue;
                    return inValue;
                case "_shaderTranslationHandle":
                    shaderTranslationHandle = (OpenGLUniformLocation) inValue;
                    return inValue;
                case "_globalRenderScaleX":
                    globalRenderScaleX = ValueConverter.toDouble(inValue);
                    return inValue;
                case "_globalRenderScaleY":
                    globalRenderScaleY = ValueConverter.toDouble(inValue);
                    return inValue;
                case "_renderOffsetX":
                    renderOffsetX = ValueConverter.toInt(inValue);
                    return inValue;
                case "_renderOffsetY":
                    renderOffsetY = ValueConverter.toInt(inValue);
                    return inValue;
                case "_shaderResolutionHandle":
                    shaderResolutionHandle = (OpenGLUniformLocation) inValue;
                    return inValue;
                case "_shaderGlobalTranslationHandle":
                    shaderGlobalTranslationHandle = (OpenGLUniformLocation) inValue;
                    return inValue;
                case "_renderWidth":
                    renderWidth = ValueConverter.toInt(inValue);
                    return inValue;
                // Replacing the program by name does not delete the previous one in GL.
                case "_program":
                    program = (OpenGLProgram) inValue;
                    return inValue;
                default:
                    break;
            }
        }
        return super.setProperty(inName, inValue, handleProperties);
    }

    /**
     * Underscore names return field values, and method names return a MethodRef bound to this
     * instance. This includes the getShader…Handle and getProgram names, which exist only as
     * callFunction cases.
     */
    @Override
    public Object getProperty(String inName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "setupShaderProgram":
                    return new MethodRef(this, "setupShaderProgram");
                case "_renderHeight":
                    return renderHeight;
                case "_shaderScaleHandle":
                    return shaderScaleHandle;
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "setActive":
                    return new MethodRef(this, "setActive");
                case "_shaderTranslationHandle":
                    return shaderTranslationHandle;
                case "getAdditionalShaderHandles":
                    return new MethodRef(this, "getAdditionalShaderHandles");
                case "_globalRenderScaleX":
                    return globalRenderScaleX;
                case "_globalRenderScaleY":
                    return globalRenderScaleY;
                case "setActive3f":
                    return new MethodRef(this, "setActive3f");
                case "getShaderScaleHandle":
                    return new MethodRef(this, "getShaderScaleHandle");
                case "getVertexShaderSource":
                    return new MethodRef(this, "getVertexShaderSource");
                case "getProgram":
                    return new MethodRef(this, "getProgram");
                case "getShaderResolutionHandle":
                    return new MethodRef(this, "getShaderResolutionHandle");
                case "_renderOffsetX":
                    return renderOffsetX;
                case "_renderOffsetY":
                    return renderOffsetY;
                case "getFragementShaderSource":
                    return new MethodRef(this, "getFragementShaderSource");
                case "_shaderResolutionHandle":
                    return shaderResolutionHandle;
                case "getShaderTranslationHandle":
                    return new MethodRef(this, "getShaderTranslationHandle");
                case "_shaderGlobalTranslationHandle":
                    return shaderGlobalTranslationHandle;
                case "setRenderSize":
                    return new MethodRef(this, "setRenderSize");
                case "_renderWidth":
                    return renderWidth;
                case "_program":
                    return program;
                default:
                    break;
            }
        }
        return super.getProperty(inName, throwErrors, isCheck, handleProperties);
    }

    /**
     * Numeric view of the int and double render fields only; handles and program are left to the
     * superclass.
     */
    @Override
    public double getPropertyFloat(String inName, boolean throwErrors, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_renderHeight":
                    return renderHeight;
                case "_globalRenderScaleX":
                    return globalRenderScaleX;
                case "_globalRenderScaleY":
                    return globalRenderScaleY;
                case "_renderOffsetX":
                    return renderOffsetX;
                case "_renderOffsetY":
                    return renderOffsetY;
                case "_renderWidth":
                    return renderWidth;
                default:
                    break;
            }
        }
        return super.getPropertyFloat(inName, throwErrors, handleProperties);
    }

    /**
     * Runs a method by name with positional arguments. GL arguments are cast from args[0], so a
     * missing or wrong argument throws. The getter names return the field values directly.
     */
    @Override
    public Object callFunction(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "setupShaderProgram":
                    return setupShaderProgram((GL) args[0]);
                case "shutdown":
                    shutdown((GL) args[0]);
                    return null;
                case "setActive":
                    setActive((GL) args[0]);
                    return null;
                case "getAdditionalShaderHandles":
                    return getAdditionalShaderHandles((GL) args[0]);
                case "setActive3f":
                    setActive3f((GL) args[0]);
                    return null;
                case "getShaderScaleHandle":
                    return shaderScaleHandle;
                case "getVertexShaderSource":
                    return getVertexShaderSource();
                case "getProgram":
                    return program;
                case "getShaderResolutionHandle":
                    return shaderResolutionHandle;
                case "getFragementShaderSource":
                    return getFragementShaderSource();
                case "getShaderTranslationHandle":
                    return shaderTranslationHandle;
                case "setRenderSize":
                    // All six values are converted to int before the call, in the same order as
                    // setRenderSize's parameters.
                    setRenderSize(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]),
                            ValueConverter.toInt(args[3]), ValueConverter.toInt(args[4]), ValueConverter.toInt(args[5]));
                    return null;
                default:
                    break;
            }
        }
        return super.callFunction(name, args);
    }

    /**
     * Registers the eleven underscore names handled by the accessors above, then lets ModelBase
     * append its own after them.
     */
    @Override
    public void declareProperties(PropertyRegistry registry) {
        registry.push("_shaderResolutionHandle");
        registry.push("_shaderScaleHandle");
        registry.push("_shaderGlobalTranslationHandle");
        registry.push("_shaderTranslationHandle");
        registry.push("_program");
        registry.push("_globalRenderScaleY");
        registry.push("_globalRenderScaleX");
        registry.push("_renderHeight");
        registry.push("_renderWidth");
        registry.push("_renderOffsetY");
        registry.push("_renderOffsetX");
        super.declareProperties(registry);
    }


}
