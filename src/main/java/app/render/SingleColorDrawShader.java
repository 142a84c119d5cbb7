/*
 * Supplies the GLSL sources and handle lookups for a shader that fills each covered pixel with one
 * uniform colour. The vertex stage scales and translates 2D pixel positions, then maps them into
 * clip space with y flipped, so pixel coordinates grow downward. The two source getters and
 * getAdditionalShaderHandles override AbstractShader hooks; the latter resolves this class's
 * position attribute and two uniforms from program. setActive writes a depth of 0 on each
 * activation, and shutdown drops the uniform handles.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

public final class SingleColorDrawShader extends AbstractShader {

    /**
     * Worked example with a_position (10,20), u_scale (2,2), u_translation (5,5),
     * u_global_translation (0,0) and u_resolution (100,100). This gives scaled (20,40), translated
     * (25,45), zeroToOne (0.25,0.45), zeroToTwo (0.5,0.9) and clipSpace (-0.5,-0.1), and after the
     * y flip gl_Position is (-0.5,0.1). Pixel (0,0) therefore lands at the top-left corner of clip
     * space, and u_zposition supplies the depth.
     */
    private static String vertexShaderSource =
                 "attribute vec2 a_position;\n"
                +"uniform vec2   u_resolution;\n"
                +"uniform vec2   u_translation;\n"
                +"uniform vec2   u_global_translation;\n"
                +"uniform vec2   u_scale;\n"
                +"uniform float  u_zposition;\n"
                +"void main() {\n"
                +"    vec2 scaledPosition = a_position * u_scale;\n"
                +"    vec2 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n"
                +"    vec2 zeroToOne = translatedPosition / u_resolution;\n"
                +"    vec2 zeroToTwo = zeroToOne * 2.0;\n"

                +"    vec2 clipSpace = zeroToTwo - 1.0;\n"
                +"    gl_Position = vec4(clipSpace * vec2(1, -1), u_zposition, 1);\n"
                +"}\n";

    /**
     * Reads only u_singlecolor, so every fragment gets the same RGBA value. The precision line is
     * needed because GLSL ES fragment shaders have no default float precision.
     */
    private static String fragmentShaderSource =
                "precision mediump float;\n"
                +"uniform vec4 u_singlecolor;\n"
                +"void main() {\n"
                // Set the output color.
                +"  gl_FragColor   = u_singlecolor; }\n";
    /**
     * Attribute index, where a negative value from glGetAttribLocation means not found; the two
     * uniform handles below use null for that instead.
     */
    public int positionHandle;
    public OpenGLUniformLocation singleColorHandle;
    public OpenGLUniformLocation zPositionHandle;

    public SingleColorDrawShader() {
        super();
        AbstractShader.resetState(this);
    }

    @Override
    public String getVertexShaderSource() {
        return vertexShaderSource;
    }

    @Override
    public String getFragementShaderSource() {
        return fragmentShaderSource;
    }

    @Override
    public boolean getAdditionalShaderHandles(GL gl) {
        // The lookups stop at the first failure and return false, leaving later handles unset. A
        // uniform that the GLSL compiler drops as unused is also reported as not found.
        positionHandle = gl.glGetAttribLocation(program, "a_position");
        if (positionHandle < 0) {
            Log.error("SingleColorDrawShader", "Could not get attrib location for a_position");
            return false;
        }

        singleColorHandle = gl.glGetUniformLocation(program, "u_singlecolor");
        if (null == singleColorHandle) {
            Log.error("SingleColorDrawShader", "Could not get attrib location for u_singlecolor");
            return false;
        }

        // u_zposition has to resolve because setActive writes it on every activation.
        this.zPositionHandle = gl.glGetUniformLocation(program, "u_zposition");
        if (null == this.zPositionHandle) {
            Log.error("SingleColorDrawShader", "Could not get attrib location for u_zposition");
            return false;
        }


        return true;
    }

    @Override
    public void setActive(GL gl) {
        super.setActive(gl);
        // glUniform1f writes to the program in use, so it comes after super.setActive; each
        // activation resets the depth to 0.
        gl.glUniform1f(this.zPositionHandle, 0f);
    }

    @Override
    public void shutdown(GL gl) {
        super.shutdown(gl);
        // Only the two uniform handles are cleared; positionHandle keeps its last value.
        this.singleColorHandle = null;
        this.zPositionHandle = null;
    }

    @Override
    public double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name == null) {
            return super.setNumberProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_shaderPositionHandle":
            // The double is truncated toward zero, so 3.9 becomes 3.
            this.positionHandle = (int)value;
            return value;
        default:
            return super.setNumberProperty(name, value, handleProperties);
        }
    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        if (name == null) {
            return super.setProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_shaderPositionHandle":
            this.positionHandle = ValueConverter.toInt(value);
            return value;
        case "_shaderSingleColorHandle":
            this.singleColorHandle = ((OpenGLUniformLocation)value);
            return value;
        case "_shaderZPositionHandle":
            this.zPositionHandle = ((OpenGLUniformLocation)value);
            return value;
        default:
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name == null) {
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
        switch (name) {
        case "_shaderPositionHandle":
            return this.positionHandle;
        default:
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        // Besides the underscore fields, the getShader*Handle names return a MethodRef;
        // invokeMethod answers those with the stored handle instead of calling a Java method.
        switch (name) {
        case "getAdditionalShaderHandles":
            return new MethodRef(this, "getAdditionalShaderHandles");
        case "setActive":
            return new MethodRef(this, "setActive");
        case "_shaderZPositionHandle":
            return zPositionHandle;
        case "_shaderPositionHandle":
            return positionHandle;
        case "getShaderZPositionHandle":
            return new MethodRef(this, "getShaderZPositionHandle");
        case "getShaderPositionHandle":
            return new MethodRef(this, "getShaderPositionHandle");
        case "_shaderSingleColorHandle":
            return singleColorHandle;
        case "getVertexShaderSource":
            return new MethodRef(this, "getVertexShaderSource");
        case "getShaderSingleColorHandle":
            return new MethodRef(this, "getShaderSingleColorHandle");
        case "shutdown":
            return new MethodRef(this, "shutdown");
        case "getFragementShaderSource":
            return new MethodRef(this, "getFragementShaderSource");
        default:
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public Object invokeMethod(String name, Object[] params) {
        switch (name) {
        // methods overridden from the base shader are dispatched by name
        case "getAdditionalShaderHandles":
        case "setActive":
        case "getVertexShaderSource":
        case "shutdown":
        case "getFragementShaderSource":
            return ValueConverter.callMethod(this, name, params);
        // These three names have no matching Java method. The handle field is returned directly
        // and params is ignored.
        case "getShaderZPositionHandle":
            return zPositionHandle;
        case "getShaderPositionHandle":
            return positionHandle;
        case "getShaderSingleColorHandle":
            return singleColorHandle;
        default:
            return super.invokeMethod(name, params);
        }
    }

    @Override
    public void declareProperties(PropertyWriter writer) {
        // Declares the three handle properties before the base class adds its own.
        writer.push("_shaderZPositionHandle");
        writer.push("_shaderSingleColorHandle");
        writer.push("_shaderPositionHandle");
        super.declareProperties(writer);
    }
}
