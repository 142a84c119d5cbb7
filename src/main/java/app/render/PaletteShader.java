/*
 * Renders an image whose alpha channel holds colour indices, looking each index up in a separate
 * palette texture. It follows the same scheme as PageCurlShader: two static sources, and
 * getAdditionalShaderHandles fetching two attributes and two sampler uniforms, stopping at the
 * first one missing. shutdown clears the sampler locations. The property layer exposes each handle
 * as a "_shader…" property and a "getShader…" call.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Shader welcher auf Basis eines XAlpha Bildes arbeitet, sowie einer Palette welche an den Shader geschickt wird
 */
public final class PaletteShader extends AbstractShader {

    /**
     * Applies the same pixel-to-clip mapping as the page curl shader, in 2D with a y flip. With
     * u_scale (2,2), a_position (100,50) becomes (200,100); translations summing to (56,92) give
     * (256,192). With u_resolution (1024,768) that is (0.25,0.25), clip (-0.5,-0.5) and output
     * (-0.5,0.5). Texture coordinates pass through unchanged.
     */
    private static String vertexShaderSource = "" +
                "attribute vec2 a_position;\n" +
                "attribute vec2 a_texCoord;\n" +

                "uniform vec2 u_resolution;\n" +
                "uniform vec2 u_translation;\n" +
                "uniform vec2 u_global_translation;\n" +
                "uniform vec2 u_scale;\n" +
                "varying vec2 v_texCoord;\n" +
                "void main() {\n" +
                "    vec2 scaledPosition = a_position * u_scale;\n" +
                "    vec2 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n" +
                "    vec2 zeroToOne = translatedPosition / u_resolution;\n" +
                "    vec2 zeroToTwo = zeroToOne * 2.0;\n" +
                "    vec2 clipSpace = zeroToTwo - 1.0;\n" +
                "    gl_Position = vec4(clipSpace * vec2(1, -1), 0, 1);\n" +
                "    v_texCoord = a_texCoord;\n" +
                "}\n";

    /**
     * The alpha channel, read as 0..1, is scaled by 255 to an index of 0..255. Sampling at (index
     * + 0.5) / 256 hits the centre of that entry in a palette 256 texels wide, and y 0.5 the
     * middle of its single row. An alpha byte of 3 gives index 3 and u ≈ 3.5 / 256 ≈ 0.0137. The
     * palette colour, including its alpha, is written out unchanged.
     */
    private static String fragmentShaderSource = "" +
                    "precision mediump float;\n" +
                    "varying vec2 v_texCoord;\n" +
                    "uniform sampler2D u_indexedcolortexture;\n" +
                    "uniform sampler2D u_palette;\n" +

                    "void main() {\n" +
                    "  // Pick up a color index \n" +
                    "  float index = texture2D(u_indexedcolortexture, v_texCoord).a * 255.0; \n" +
                    "  // Retrieve the actual color from the palette \n" +
                    "  vec4 texel = texture2D(u_palette, vec2((index + 0.5) / 256.0, 0.5)); \n" +
                    "  gl_FragColor = texel;   //Output the color \n" +
                    "}\n";


    /**
     * Attribute locations are ints, where a negative value means failure; the two samplers are
     * uniform locations, where null means not found.
     */
    public int     positionHandle;
    public int     textureCoordHandle;
    public OpenGLUniformLocation indexColorTextureHandle;
    public OpenGLUniformLocation colorTableHandle;

    public PaletteShader() {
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
        // leaving the fields for later inputs at their previous values.
        positionHandle      = gl.glGetAttribLocation(program, "a_position");
        if(positionHandle < 0) {
            Log.error("PaletteShader", "Could not get attrib location for a_position");
            return false;
        }

        textureCoordHandle  = gl.glGetAttribLocation(program, "a_texCoord");
        if(textureCoordHandle < 0) {
            Log.error("PaletteShader", "Could not get attrib location for a_texCoord");
            return false;
        }

        // Uniform lookups signal absence with null instead of a negative number.
        indexColorTextureHandle   = gl.glGetUniformLocation(program, "u_indexedcolortexture");
        if(indexColorTextureHandle == null) {
            Log.error("PaletteShader", "Could not get attrib location for u_indexedcolortexture");
            return false;
        }

        colorTableHandle   = gl.glGetUniformLocation(program, "u_palette");
        if(colorTableHandle == null) {
            Log.error("PaletteShader", "Could not get attrib location for u_palette");
            return false;
        }

        return true;
    }

    @Override
    public final void shutdown(GL gl) {
        // Base cleanup runs first; then only the sampler locations are cleared, and the int
        // attribute handles keep their last values.
        super.shutdown(gl);

        indexColorTextureHandle   = null;
        colorTableHandle          = null;
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                case "_shaderPositionHandle":
                    // The int cast truncates the double; setProperty uses ValueConverter.toInt for
                    // object values.
                    positionHandle = (int) value;
                    return value;
                case "_shaderTextureCoordHandle":
                    textureCoordHandle = (int) value;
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
                case "_shaderIndexColorTextureHandle":
                    // Values of another type throw ClassCastException; null is stored as given.
                    indexColorTextureHandle = (OpenGLUniformLocation) value;
                    return value;
                case "_shaderColorTableHandle":
                    colorTableHandle = (OpenGLUniformLocation) value;
                    return value;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                // Each handle answers to two names: the "_shader…" property returns the field
                // itself, while "getShader…" returns a MethodRef that is resolved later through
                // invokeMember.
                case "_shaderPositionHandle":
                    return positionHandle;
                case "getShaderPositionHandle":
                    return new MethodRef(this, "getShaderPositionHandle");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "getShaderColorTableHandle":
                    return new MethodRef(this, "getShaderColorTableHandle");
                case "getAdditionalShaderHandles":
                    return new MethodRef(this, "getAdditionalShaderHandles");
                case "_shaderTextureCoordHandle":
                    return textureCoordHandle;
                case "_shaderColorTableHandle":
                    return colorTableHandle;
                case "getVertexShaderSource":
                    return new MethodRef(this, "getVertexShaderSource");
                case "getShaderTextureCoordHandle":
                    return new MethodRef(this, "getShaderTextureCoordHandle");
                case "getFragementShaderSource":
                    return new MethodRef(this, "getFragementShaderSource");
                case "getShaderIndexColorTextureHandle":
                    return new MethodRef(this, "getShaderIndexColorTextureHandle");
                case "_shaderIndexColorTextureHandle":
                    return indexColorTextureHandle;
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
            }
        }
        return super.getNumberProperty(propertyName, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMember(String name, Object[] arguments) {
        // There is no null check here, so name must be non-null or the string switch throws
        // NullPointerException.
        switch (name) {
            case "getShaderPositionHandle":
                    return positionHandle;
            case "getShaderColorTableHandle":
                    return colorTableHandle;
            case "getShaderIndexColorTextureHandle":
                    return indexColorTextureHandle;
            case "getShaderTextureCoordHandle":
                    return textureCoordHandle;
            // These four names go to ValueConverter.callField with this object and the unchanged
            // arguments.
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
        // Declares the four own property names before the parent adds its own.
        propertyRegistry.push("_shaderColorTableHandle");
        propertyRegistry.push("_shaderIndexColorTextureHandle");
        propertyRegistry.push("_shaderPositionHandle");
        propertyRegistry.push("_shaderTextureCoordHandle");
        super.declareProperties(propertyRegistry);
    }
}
