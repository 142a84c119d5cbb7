/*
 * Supplies the GLSL program for a curling page together with the lookup of its attribute and
 * uniform locations. getVertexShaderSource and getFragementShaderSource hand out the two static
 * sources. getAdditionalShaderHandles reads the locations of the shader inputs from the base
 * class's program into public fields for drawing code to use, stopping at the first one not found.
 * shutdown clears the uniform locations again. The same handles are exposed to scripts as
 * "_shader…" properties and "getShader…" calls.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Shader für eine sich aufrollende Seite
 */
public final class PageCurlShader extends AbstractShader {

    /**
     * Positions are in pixels: they are scaled, shifted by a local and a global translation,
     * divided by u_resolution, mapped to -1..1 and y-flipped so that pixel y grows downward. With
     * u_resolution (800,600,1), unit scale and translations summing to (400,150,0), zeroToOne is
     * (0.5,0.25), clip is (0,-0.5) and after the flip (0,0.5). gl_Position gets z 0. Texture
     * coordinates are mirrored around the centre by u_flip and then scaled: with u_flip (-1,1), s
     * 0.2 becomes 0.8, and u_textureuvscale (0.5,1) turns it into 0.4.
     */
    private static String vertexShaderSource = "" +
            "attribute vec3 a_position;\n" +
            "attribute vec2 a_texCoord;\n" +
            "attribute float a_brightness;\n" +
            "uniform vec3 u_resolution;\n" +
            "uniform vec3 u_translation;\n" +
            "uniform vec3 u_global_translation;\n" +
            "uniform vec3 u_scale;\n" +
            "uniform vec2 u_flip;\n" +
            "uniform vec2 u_textureuvscale;\n" +
            "varying vec2 v_texCoord;\n" +
            "varying float v_brightness;\n" +
            "void main() {\n" +
            "    vec3 scaledPosition = a_position * u_scale;\n" +
            "    vec3 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n" +
            "    vec3 zeroToOne = translatedPosition / u_resolution;\n" +
            "    vec3 zeroToTwo = zeroToOne * 2.0;\n" +
            "    vec3 clipSpace = zeroToTwo - 1.0;\n" +
            "    vec4 flipped =  vec4(clipSpace * vec3(1, -1, 1), 1);\n" +
            "    float zToDivideBy = 1.0 - a_position.z * 0.3 ;\n" +
            "    gl_Position = vec4(flipped.xy, 0, 1);\n" +
            "    vec2 moveCoord = a_texCoord - vec2(0.5, 0.5);\n" +
            "    vec2 flipCoord = moveCoord * u_flip;\n" +
            "    vec2 moveBack  = flipCoord + vec2(0.5, 0.5);\n" +
            "    v_texCoord     = moveBack * u_textureuvscale;\n" +
            "    v_brightness   = a_brightness;\n" +
            "}\n";

    /**
     * Multiplies the sampled colour's rgb by the interpolated brightness and keeps its alpha, so a
     * brightness of 0.5 halves each channel while transparency stays the same.
     */
    private static String fragmentShaderSource = "" +
            "   precision mediump float;\n" +
            "   varying vec2 v_texCoord;\n" +

            "   varying float v_brightness;\n" +
            "   uniform sampler2D u_image;\n" +
            "   void main() {\n" +
            "   vec4 textureColor = texture2D(u_image, vec2(v_texCoord.s, v_texCoord.t));\n" +
            "   gl_FragColor = vec4(textureColor.rgb * v_brightness, textureColor.a);}\n";


    /**
     * Attribute locations are plain ints, where a negative value means the lookup failed; uniform
     * locations are objects, where null means not found.
     */
    public int     positionHandle;
    public int     textureCoordHandle;
    public int     brightnessHandle;
    public OpenGLUniformLocation flipHandle;
    public OpenGLUniformLocation      textureUvScaleHandle;

    public PageCurlShader() {
        super();
        AbstractShader.resetState(this);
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
        // Inputs are looked up in a fixed order. The first failed lookup logs and returns false,
        // so the fields for later inputs keep their previous values.
        positionHandle      = gl.glGetAttribLocation(program, "a_position");
        if(positionHandle < 0) {
            Log.error("PageCurlShader", "Could not get attrib location for a_position");
            return false;
        }

        textureCoordHandle  = gl.glGetAttribLocation(program, "a_texCoord");
        if(textureCoordHandle < 0) {
            Log.error("PageCurlShader", "Could not get attrib location for a_texCoord");
            return false;
        }

        brightnessHandle = gl.glGetAttribLocation (program, "a_brightness");
        if(brightnessHandle < 0) {
            Log.error("PageCurlShader", "Could not get attrib location for a_brightness");
            return false;
        }

        // Uniform lookups report absence as null rather than a negative number, hence the
        // different check.
        flipHandle          = gl.glGetUniformLocation(program, "u_flip");
        if(flipHandle == null) {
            Log.error("PageCurlShader", "Could not get attrib location for u_flip");
            return false;
        }

        textureUvScaleHandle = gl.glGetUniformLocation(program, "u_textureuvscale");
        if(textureUvScaleHandle == null) {
            Log.error("PageCurlShader", "Could not get attrib location for u_textureuvscale");
            return false;
        }

        return true;
    }

    @Override
    public final void shutdown(GL gl) {
        // Base cleanup runs first. Only the two uniform locations are cleared afterwards; the int
        // attribute handles keep their last values.
        super.shutdown(gl);

        flipHandle           = null;
        textureUvScaleHandle = null;
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    // The int cast truncates the double. setProperty below reaches the same fields
                    // through ValueConverter.toInt for values that arrive as objects.
                    positionHandle = (int) value;
                    return value;
                case "_shaderTextureCoordHandle":
                    textureCoordHandle = (int) value;
                    return value;
                case "_shaderBrightnessHandle":
                    brightnessHandle = (int) value;
                    return value;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    positionHandle = ValueConverter.toInt(value);
                    return value;
                case "_shaderTextureCoordHandle":
                    textureCoordHandle = ValueConverter.toInt(value);
                    return value;
                case "_shaderBrightnessHandle":
                    brightnessHandle = ValueConverter.toInt(value);
                    return value;
                case "_shaderFlipTextureHandle":
                    // Values of another type throw ClassCastException, while null is accepted and
                    // stored.
                    flipHandle = (OpenGLUniformLocation) value;
                    return value;
                case "_shaderTextureUVScaleHandle":
                    textureUvScaleHandle = (OpenGLUniformLocation) value;
                    return value;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                // Each handle has two script names: the "_shader…" property returns the field
                // directly, while "getShader…" returns a MethodRef whose call lands in
                // invokeMember. "_shaderFlipTextureHandle" pairs with "getShaderFlipHandle".
                case "_shaderPositionHandle":
                    return positionHandle;
                case "getShaderPositionHandle":
                    return new MethodRef(this, "getShaderPositionHandle");
                case "_shaderTextureUVScaleHandle":
                    return textureUvScaleHandle;
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "getShaderTextureUVScaleHandle":
                    return new MethodRef(this, "getShaderTextureUVScaleHandle");
                case "getAdditionalShaderHandles":
                    return new MethodRef(this, "getAdditionalShaderHandles");
                case "_shaderTextureCoordHandle":
                    return textureCoordHandle;
                case "getVertexShaderSource":
                    return new MethodRef(this, "getVertexShaderSource");
                case "getShaderFlipHandle":
                    return new MethodRef(this, "getShaderFlipHandle");
                case "getShaderTextureCoordHandle":
                    return new MethodRef(this, "getShaderTextureCoordHandle");
                case "getFragementShaderSource":
                    return new MethodRef(this, "getFragementShaderSource");
                case "getShaderBrightnessHandle":
                    return new MethodRef(this, "getShaderBrightnessHandle");
                case "_shaderBrightnessHandle":
                    return brightnessHandle;
                case "_shaderFlipTextureHandle":
                    return flipHandle;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String propertyName, boolean throwErrors, boolean handleProperties) {
        if(propertyName != null) {
            switch (propertyName) {
                case "_shaderPositionHandle":
                    return positionHandle;
                case "_shaderTextureCoordHandle":
                    return textureCoordHandle;
                case "_shaderBrightnessHandle":
                    return brightnessHandle;
            }
        }
        return super.getNumberProperty(propertyName, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMember(String name, Object[] arguments) {
        // Unlike the property methods, this has no null check, so name must be non-null or the
        // string switch throws NullPointerException.
        switch (name) {
            case "getShaderPositionHandle":
                    return positionHandle;
            case "getShaderTextureUVScaleHandle":
                    return textureUvScaleHandle;
            case "getShaderFlipHandle":
                    return flipHandle;
            case "getShaderTextureCoordHandle":
                    return textureCoordHandle;
            case "getShaderBrightnessHandle":
                    return brightnessHandle;
            // These four names are passed to ValueConverter.callField with this object and the
            // unchanged arguments instead of being called directly.
            case "shutdown":
            case "getAdditionalShaderHandles":
            case "getVertexShaderSource":
            case "getFragementShaderSource":
                return ValueConverter.callField(this, name, arguments);
        }
        return super.invokeMember(name, arguments);
    }

    @Override
    public final void declareProperties(PropertyRegistry propertyRegistry) {
        // Pushes the five own property names, then lets the parent add its own.
        propertyRegistry.push("_shaderTextureUVScaleHandle");
        propertyRegistry.push("_shaderFlipTextureHandle");
        propertyRegistry.push("_shaderBrightnessHandle");
        propertyRegistry.push("_shaderPositionHandle");
        propertyRegistry.push("_shaderTextureCoordHandle");
        super.declareProperties(propertyRegistry);
    }
}
