/*
 * GLSL program that draws geometry given in pixel coordinates with a separate color per vertex.
 * Both sources are handed out through getVertexShaderSource and getFragementShaderSource. Once the
 * program exists, getAdditionalShaderHandles looks up the two vertex attribute locations and
 * stores them in positionHandle and colorHandle for drawing code to bind. The property methods let
 * the runtime read or overwrite these handles by key and call the getters by name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class ColorArrayDrawShader
        extends AbstractShader
{

    /**
     * Attribute locations filled in by getAdditionalShaderHandles. They can also be overwritten
     * through the "_shaderPositionHandle" and "_shaderColorHandle" keys.
     */
    public int positionHandle;
    public int colorHandle;

    /**
     * Maps pixel coordinates to clip space: scale, add both translations, divide by u_resolution,
     * stretch 0..1 to -1..1, then flip y so that pixel y grows downward. Example with u_resolution
     * (800, 600), unit scale and no translation: position (400, 150) gives (0.5, 0.25), then (0,
     * -0.5), and (0, 0.5) after the flip. The vertex color passes on unchanged through v_color.
     */
    private static String vertexShaderSource =
            "attribute vec2 a_position;\n" +
                    "attribute vec4 a_color;\n" +

                    "uniform vec2 u_resolution;\n" +
                    "uniform vec2 u_translation;\n" +
                    "uniform vec2 u_global_translation;\n" +
                    "uniform vec2 u_scale;\n" +

                    "varying vec4 v_color;\n" +

                    "void main() {\n" +

                    "    vec2 scaledPosition = a_position * u_scale;\n" +
                    "    vec2 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n" +
                    "    vec2 zeroToOne = translatedPosition / u_resolution;\n" +
                    "    vec2 zeroToTwo = zeroToOne * 2.0;\n" +
                    "    vec2 clipSpace = zeroToTwo - 1.0;\n" +

                    "    gl_Position = vec4(clipSpace * vec2(1, -1), 0, 1);\n" +

                    "    v_color = a_color;\n" +
                    "}\n";

    /**
     * Writes the interpolated vertex color as the pixel color, at medium float precision.
     */
    private static String fragmentShaderSource =
            "precision mediump float;\n" +
                    "varying vec4 v_color;\n" +

                    "void main() {\n" +
                    "  gl_FragColor   = v_color; " +
                    "}\n";


    public ColorArrayDrawShader()
    {
        super();
        AbstractShader.resetState(this);
    }

    @Override
    public final String getVertexShaderSource()
    {
        return vertexShaderSource;
    }

    @Override
    public final String getFragementShaderSource()
    {
        return fragmentShaderSource;
    }

    @Override
    public final boolean getAdditionalShaderHandles(GL gl)
    {
        // Get the position attribute handle.
        positionHandle = gl.glGetAttribLocation(program, "a_position");
        // glGetAttribLocation returns -1 for a name that is not an active attribute of the linked
        // program. A negative position handle therefore ends setup here, and the color lookup
        // never runs.
        if (positionHandle < 0)
        {
            Log.error("ColorArrayDrawShader", "Could not get attrib location for a_position");
            return false;
        }

        // Get the color attribute handle.
        colorHandle = gl.glGetAttribLocation(program, "a_color");
        if (colorHandle < 0)
        {
            Log.error("ColorArrayDrawShader", "Could not get attrib location for a_color");
            return false;
        }

        return true;
    }

    @Override
    public final double setNumberProperty(String key, double value, boolean handleProperties) {
        if (key != null) switch (key) {
            case "_shaderColorHandle":
                // Numeric writes are truncated toward zero, so 3.9 becomes handle 3.
                colorHandle = (int) (value);
                return value;
            case "_shaderPositionHandle":
                positionHandle = (int) (value);
                return value;
        }
        return super.setNumberProperty(key, value, handleProperties);
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) switch (key) {
            case "_shaderColorHandle":
                colorHandle = RuntimeUtil.toInt(value);
                return value;
            case "_shaderPositionHandle":
                positionHandle = RuntimeUtil.toInt(value);
                return value;
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "getShaderColorHandle":
                return new MethodRef(this, "getShaderColorHandle");
            case "_shaderPositionHandle":
                return positionHandle;
            case "getShaderPositionHandle":
                return new MethodRef(this, "getShaderPositionHandle");
            case "getAdditionalShaderHandles":
                return new MethodRef(this, "getAdditionalShaderHandles");
            case "_shaderColorHandle":
                return colorHandle;
            case "getVertexShaderSource":
                return new MethodRef(this, "getVertexShaderSource");
            case "getFragementShaderSource":
                return new MethodRef(this, "getFragementShaderSource");
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) switch (name) {
            case "_shaderColorHandle":
                return colorHandle;
            case "_shaderPositionHandle":
                return positionHandle;
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object callMethod(String name, Object[] args) {
        // The first switch filters by hash: any name whose hash matches none of the five handled
        // cases goes straight to the superclass.
        int hash_0 = name.hashCode();
        if (name != null) switch (hash_0) {
            case 1102024155:
            case -1971684976:
            case -1767670676:
            case 218370697:
            case 709795354:
                break;
            default:
                return super.callMethod(name, args);
        }
        // Equal hashes do not prove equal strings, so each case re-checks the name with equals
        // before acting. A name that only collides falls through to the superclass call at the
        // end.
        switch (hash_0) {
            case -1971684976:
                if (name.equals("getShaderColorHandle"))
                    return colorHandle;
                break;
            case -1767670676:
                if (name.equals("getShaderPositionHandle"))
                    return positionHandle;
                break;
            case 218370697:
            case 709795354:
            case 1102024155:
                if (hash_0 == 218370697 && name.equals("getAdditionalShaderHandles") ||
                        hash_0 == 1102024155 && name.equals("getFragementShaderSource") ||
                        name.equals("getVertexShaderSource"))
                {
                    // The handle lookup and the two source getters are run through
                    // RuntimeUtil.invokeByName rather than called directly.
                    return RuntimeUtil.invokeByName(this, name, args);
                }
                break;
        }
        return super.callMethod(name, args);
    }

    @Override
    public final void writeState(PropertyWriter writer) {
        // Both handle keys are registered ahead of the inherited state.
        writer.add("_shaderColorHandle");
        writer.add("_shaderPositionHandle");
        super.writeState(writer);
    }
}
