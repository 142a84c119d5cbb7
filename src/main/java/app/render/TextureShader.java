/*
 * Supplies the GLSL source for a textured-quad program and looks up its two attribute handles and
 * the u_alpha uniform. TextureImage2.renderAtPosition reads these handles through a
 * RenderShaderSet. The vertex shader scales each pixel position, adds a per-draw and a global
 * translation, and maps the result from pixels to clip space. The fragment shader multiplies the
 * sampled alpha by u_alpha. u_resolution, u_translation, u_global_translation and u_scale are not
 * looked up in this class.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

public final class TextureShader extends AbstractShader {
    /**
     * The output keeps the texture's RGB and scales only its alpha. For example, a u_alpha of 0.5
     * halves every pixel's alpha.
     */
    private static String fragmentShaderSource = ("precision mediump float;\nvarying vec2 v_texCoord;\nuniform float u_alpha;\nuniform sampler2D u_image;\nvoid main() {\n  vec4 textureColor = texture2D(u_image, vec2(v_texCoord.s, v_texCoord.t));\n" + "  gl_FragColor = vec4(textureColor.rgb, textureColor.a * u_alpha);" + "}\n");
    /**
     * Traced with u_resolution (800, 600): a point at (400, 150) after scale and translation
     * becomes (0.5, 0.25), then (1.0, 0.5), then (0.0, -0.5). The Y flip turns that into (0.0,
     * 0.5), so pixel y grows downward from the top edge.
     */
    private static String vertexShaderSource = ("attribute vec2 a_position;\n" + "attribute vec2 a_texCoord;\n" + "uniform vec2 u_resolution;\n" + "uniform vec2 u_translation;\n" + "uniform vec2 u_global_translation;\n" + "uniform vec2 u_scale;\n" + "varying vec2 v_texCoord;\n" + "void main() {\n" + "    vec2 scaledPosition = a_position * u_scale;\n" + "    vec2 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n" + "    vec2 zeroToOne = translatedPosition / u_resolution;\n" + "    vec2 zeroToTwo = zeroToOne * 2.0;\n" + "    vec2 clipSpace = zeroToTwo - 1.0;\n" + "    gl_Position = vec4(clipSpace * vec2(1, -1), 0, 1);\n" + "    v_texCoord = a_texCoord;\n" + "}\n");
    /**
     * Set by getAdditionalShaderHandles and cleared by shutdown.
     */
    public OpenGLUniformLocation shaderAlphaHandle;
    // The program samples u_image from texture unit 0 and has no model matrix, so these two are
    // never looked up and stay null.
    public OpenGLUniformLocation textureUniform;
    public OpenGLUniformLocation modelMatrixUniform;
    /**
     * Attribute indices; a negative result from glGetAttribLocation is treated as failure.
     */
    public int shaderPositionHandle;
    public int shaderTextureCoordHandle;

    public TextureShader() {
        super();
        Constants constants = Constants.EMPTY;
        resetState(this);
    }

    @Override
    public final String getVertexShaderSource() {
        return vertexShaderSource;
    }

    @Override
    public final String getFragementShaderSource() {
        return fragmentShaderSource;
    }

    @Override
    public final boolean getAdditionalShaderHandles(GL gl) {
        // Lookups run in order and stop at the first failure, so a false result can leave later
        // handles holding their previous values.
        this.shaderPositionHandle = gl.glGetAttribLocation(this.program, "a_position");
        if (this.shaderPositionHandle < 0) {
            Log.error("TextureShader", "Could not get attrib location for a_position");
            return false;
        }
        this.shaderTextureCoordHandle = gl.glGetAttribLocation(this.program, "a_texCoord");
        if (this.shaderTextureCoordHandle < 0) {
            Log.error("TextureShader", "Could not get attrib location for a_texCoord");
            return false;
        }
        this.shaderAlphaHandle = gl.glGetUniformLocation(this.program, "u_alpha");
        // Uniform lookup signals absence with null rather than with a negative number.
        if (this.shaderAlphaHandle != null) {
            return true;
        }
        Log.error("TextureShader", "Could not get attrib location for u_alpha");
        return false;
    }

    @Override
    public final void shutdown(GL gl) {
        super.shutdown(gl);
        this.shaderAlphaHandle = null;
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    this.shaderPositionHandle = (int) value;
                    return value;
                case "_shaderTextureCoordHandle":
                    this.shaderTextureCoordHandle = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    this.shaderPositionHandle = ValueConverter.toInt(value);
                    return value;
                case "_shaderAlphaHandle":
                    this.shaderAlphaHandle = (OpenGLUniformLocation) value;
                    return value;
                case "_shaderTextureCoordHandle":
                    this.shaderTextureCoordHandle = ValueConverter.toInt(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    return Integer.valueOf(this.shaderPositionHandle);
                case "getShaderPositionHandle":
                    return new BoundFunction(this, "getShaderPositionHandle");
                case "shutdown":
                    return new BoundFunction(this, "shutdown");
                case "getAdditionalShaderHandles":
                    return new BoundFunction(this, "getAdditionalShaderHandles");
                case "_shaderAlphaHandle":
                    return this.shaderAlphaHandle;
                case "_shaderTextureCoordHandle":
                    return Integer.valueOf(this.shaderTextureCoordHandle);
                case "getVertexShaderSource":
                    return new BoundFunction(this, "getVertexShaderSource");
                case "getShaderTextureCoordHandle":
                    return new BoundFunction(this, "getShaderTextureCoordHandle");
                case "getFragementShaderSource":
                    return new BoundFunction(this, "getFragementShaderSource");
                case "getShaderAlphaHandle":
                    return new BoundFunction(this, "getShaderAlphaHandle");
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    return (double) this.shaderPositionHandle;
                case "_shaderTextureCoordHandle":
                    return (double) this.shaderTextureCoordHandle;
                default:
                    break;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object callFunction(String name, Object[] args) {
        // Getter names are answered from fields directly. The four shutdown, handle-lookup and
        // source names are forwarded to ValueConverter.invoke with the original args.
        switch (name) {
            case "getShaderPositionHandle":
                return Integer.valueOf(this.shaderPositionHandle);
            case "shutdown":
            case "getAdditionalShaderHandles":
            case "getFragementShaderSource":
            case "getVertexShaderSource":
                return ValueConverter.invoke(this, name, args);
            case "getShaderTextureCoordHandle":
                return Integer.valueOf(this.shaderTextureCoordHandle);
            case "getShaderAlphaHandle":
                return this.shaderAlphaHandle;
            default:
                break;
        }
        return super.callFunction(name, args);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.add("_shaderAlphaHandle");
        propertyRegistry.add("_shaderPositionHandle");
        propertyRegistry.add("_shaderTextureCoordHandle");
        super.registerProperties(propertyRegistry);
    }
}
