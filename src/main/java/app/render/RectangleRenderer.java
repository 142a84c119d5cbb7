/*
 * Draws one filled, axis-aligned rectangle in a single colour. The constructor writes the
 * rectangle's four corners into a GL vertex buffer once. render then activates the shared
 * single-colour shader from a RenderShaderSet, feeds it the GL object's current translation and
 * scale plus the colour, and draws the buffer as a triangle strip. free releases the buffer and
 * leaves the object without one. The property overrides expose the colour and buffer by name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class RectangleRenderer extends PropertyHolder {
    private Color color;
    private OpenGLBuffer positionBuffer;

    public RectangleRenderer(GL gl, Rect2 roundrect, Color colorparam) {
        color = colorparam;
        positionBuffer = null;

        FloatBuffer positions = FloatBuffer.create(16);

        // Corners go in strip order: bottom-left, bottom-right, top-left, top-right. The
        // four-vertex strip in render then forms the triangles (0,1,2) and (2,1,3), which together
        // cover the rectangle. origin.y is the top edge and bottom() the bottom edge, which
        // matches the downward y axis that the shader's y flip produces.
        positions.set(0, roundrect.origin.x); //links unten
        positions.set(1, roundrect.bottom());

        positions.set(2, roundrect.right()); //rechts unten
        positions.set(3, roundrect.bottom());

        positions.set(4, roundrect.origin.x); //links Oben
        positions.set(5, roundrect.origin.y);

        positions.set(6, roundrect.right()); //rechts Oben
        positions.set(7, roundrect.origin.y);

        positionBuffer = gl.glGenBuffers(1);
        gl.glBindBuffer(GL.ARRAY_BUFFER /* GL_ARRAY_BUFFER */, positionBuffer);
        // GL_STATIC_DRAW marks the data as written once and drawn many times, which fits vertices
        // that never change after construction.
        gl.glBufferData(GL.ARRAY_BUFFER /* GL_ARRAY_BUFFER */, 64, positions, 35044 /* GL_STATIC_DRAW */);
        // Unbinding leaves nothing attached to GL_ARRAY_BUFFER, so later buffer calls made
        // elsewhere cannot overwrite this rectangle's vertices.
        gl.glBindBuffer(GL.ARRAY_BUFFER /* GL_ARRAY_BUFFER */, null);
        // glBufferData has already copied the data into GL-owned memory, so the client-side buffer
        // can be cleared.
        positions.clear();
        gl.checkGLErrorDebugOnly("Rectangle");
    }

    public final void render(GL gl, RenderShaderSet shaders) {
        // The program is made active before any glUniform call, because glUniform writes to the
        // program currently in use.
        shaders.singleColorDrawShader.setActive(gl);
        SingleColorDrawShader program = shaders.singleColorDrawShader;
        OpenGLUniformLocation translationHandle = program.shaderTranslationHandle;
        OpenGLUniformLocation scaleHandle = program.shaderScaleHandle;
        int positionHandle = program.positionHandle;
        OpenGLUniformLocation singleColorHandle = program.singleColorHandle;

        // Translation and scale are read from the GL object's transform state at draw time. The
        // same fixed vertex buffer therefore appears wherever the caller has moved or scaled the
        // view.
        double translationX = gl.getCurrentTranslationX();
        double translationY = gl.getCurrentTranslationY();
        double scaleX = gl.getCurrentScaleX();
        double scaleY = gl.getCurrentScaleY();

        // set translation und Scale
        gl.glUniform2f(translationHandle, translationX, translationY);
        gl.glUniform2f(scaleHandle, scaleX, scaleY);

        gl.glUniform4f(singleColorHandle, this.color.red, this.color.green, this.color.blue, this.color.alpha);

        gl.glBindBuffer(GL.ARRAY_BUFFER /* GL_ARRAY_BUFFER */, positionBuffer);
        gl.glEnableVertexAttribArray(positionHandle);
        // Two floats per vertex, tightly packed (stride 0) and starting at offset 0, matching the
        // x,y pairs written in the constructor.
        gl.glVertexAttribPointer(positionHandle, 2, GL.FLOAT /* GL_FLOAT */, false, 0, 0);
        gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);
        // Unbinding the buffer and disabling the attribute afterwards stops this buffer from
        // feeding later draws that use other buffers or shaders.
        gl.glBindBuffer(GL.ARRAY_BUFFER /* GL_ARRAY_BUFFER */, null);
        gl.glDisableVertexAttribArray(positionHandle);
    }

    public final void free(GL gl) {
        // The null check and reset turn a second call into a no-op.
        if (null != positionBuffer) {
            gl.glDeleteBuffers(positionBuffer);
            positionBuffer = null;
        }

    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        if (name == null) {
            return super.setProperty(name, value, handleProperties);
        }
        switch (name) {
        case "color":
            this.color = ((Color)value);
            return value;
        case "positionBuffer":
            this.positionBuffer = ((OpenGLBuffer)value);
            return value;
        default:
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        switch (name) {
        case "color":
            return color;
        case "render":
            return new MethodRef(this, "render");
        case "positionBuffer":
            return positionBuffer;
        case "free":
            return new MethodRef(this, "free");
        default:
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public Object invokeMethod(String name, Object[] params) {
        if (name == null) {
            return super.invokeMethod(name, params);
        }
        switch (name) {
        case "render":
            render(
                (GL)params[0],
                (RenderShaderSet)params[1]
            );
            return null;
        case "free":
            free(
                (GL)params[0]
            );
            return null;
        default:
            return super.invokeMethod(name, params);
        }
    }

    @Override
    public void declareProperties(PropertyWriter writer) {
        writer.push("color");
        writer.push("positionBuffer");
        super.declareProperties(writer);
    }
}
