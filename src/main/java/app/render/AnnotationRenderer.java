/*
 * Builds and draws the triangle meshes of annotation strokes, plus the outline points of a
 * selected annotation, using one GL vertex buffer and one GL index buffer. initialize creates the
 * two GL buffer handles and forces a first upload. updateBuffer rebuilds the CPU-side arrays when
 * the model reports a change and uploads them. render walks the same annotations and strokes in
 * the same order, issuing one indexed draw per stroke and one array draw for the selection. render
 * has no stored offsets and recomputes each stroke's position from the mesh counts, so both
 * methods must iterate drawAnnotationsIds identically.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.binding.ShortBuffer;
import de.syritia.blaetterkatalog.xcore.graphics.Color;
import de.syritia.blaetterkatalog.xcore.model.Annotation;

public final class AnnotationRenderer extends PropertyHolder {

    private static final String TAG = "AnnotationRenderer";

    /**
     * Loop cursors that updateBuffer and render reassign before each use; they are also exposed as
     * properties, and shutdown clears them.
     */
    private Annotation annotation;
    private FreeHandAnnotation stroke;

    /**
     * Result of GL.getTime() at the last rebuild, truncated to int; without force, updateBuffer
     * does nothing unless the model reports a change since this value.
     */
    private int lastBufferUpdate = 0;

    /**
     * Set by initialize after its forced upload, or through the property setters; render returns
     * at once while it is false.
     */
    public boolean initialized = false;

    /**
     * CPU-side arrays that are filled by updateBuffer and uploaded whole; render treats a null
     * array as nothing to draw, while the GL handles survive reset and are freed only by shutdown.
     */
    private FloatBuffer verticeBuffer = null;
    private OpenGLBuffer verticeGLBuffer = null;

    private ShortBuffer indices = null;
    private OpenGLBuffer indexGLBuffer = null;

    /**
     * Read and written only through the property accessors below; drawing takes its colors from
     * each stroke and from the selected area instead.
     */
    private Color defaultColor = new Color(0.2, 0.2, 0.9, 0.5);
    /**
     * First selection vertex in the vertex buffer, equal to the vertex total of all stroke meshes;
     * render passes it to glDrawArrays as the first vertex.
     */
    private int selectedAnnotationVerticeOffset = 0;

    /**
     * Drops the CPU arrays and the flag but keeps the GL buffer handles, so a later initialize
     * reuses them and rebuilds the data.
     */
    public void reset() {
        initialized = false;
        verticeBuffer = null;
        indices = null;
    }

    /**
     * Returns early for an empty model, which leaves initialized false and render a no-op;
     * otherwise it creates each missing GL buffer once and forces a full rebuild.
     */
    public void initialize(GL inGl, AnnotationModel inAnno) {
        if (inAnno == null) return;

        if (!inAnno.hasAnnotations() && !inAnno.isAnnotationSelected()) return;

        if (verticeGLBuffer == null) {
            verticeGLBuffer = inGl.glGenBuffers(1);
        }

        if (indexGLBuffer == null) {
            indexGLBuffer = inGl.glGenBuffers(1);
        }

        updateBuffer(inGl, inAnno, true);

        initialized = true;
    }

    /**
     * Works in two passes over the same annotations: the first updates every stroke mesh and sums
     * the counts so the arrays can be sized before writing, and the second copies vertices and
     * triangle indices. The selection points are appended after the strokes, and inForce true
     * skips the change check.
     */
    public void updateBuffer(GL inGl, AnnotationModel inAnno, boolean inForce) {
        if (inAnno == null) return;

        // With nothing to show, the CPU arrays are dropped, which makes render skip drawing; the
        // GL buffers keep their old contents.
        if (!inAnno.hasAnnotations() && !inAnno.isAnnotationSelected()) {
            verticeBuffer = null;
            indices = null;
            return;
        }

        if (!inForce && (!inAnno.wasUpdatedSince(lastBufferUpdate))) {
            return;
        }

        lastBufferUpdate = GL.getTime();

        int numVertices = 0;
        int numIndecies = 0;
        // drawAnnotationsIds decides which annotations are drawn and in what order; a null list
        // leaves only the selection.
        if(inAnno.drawAnnotationsIds != null) {
            PropertyWriter lst = inAnno.drawAnnotationsIds;
            for (int ki = 0; ki < lst.length; ki++) {
                String key = (String) lst.get(ki);
                annotation = inAnno.getAnnotation(key);
                final int strokeCount = annotation.getStrokeCount();
                for (int si = 0; si < strokeCount; ++si) {
                    stroke = annotation.getStroke(si);
                    if (stroke != null) {
                        // updateMesh must run before the counts are read, because the arrays are
                        // sized from meshVertexCount and meshIndexCount taken right after it.
                        stroke.updateMesh();
                        numVertices += stroke.meshVertexCount;
                        // meshIndexCount is used as a triangle count: three shorts per unit are
                        // reserved here, and render draws the same number.
                        numIndecies += stroke.meshIndexCount;
                    } else {
                        // A missing stroke is logged and adds nothing; render's loop likewise
                        // skips it without advancing its offsets.
                        Log.error(TAG, "no stroke at " + si + " / " + annotation.getStrokeCount());
                    }
                }
            }
        }

        if (inAnno.isAnnotationSelected()) {
            // Selection vertices go after all stroke vertices; for example, strokes of 4 and 6
            // vertices put the selection start at vertex 10.
            this.selectedAnnotationVerticeOffset = numVertices;
            numVertices += inAnno.selectedAnnotationRenderPoints() * 2;
        } else {
            this.selectedAnnotationVerticeOffset = 0;
        }

        // With no vertices at all, the method returns before reallocating, so the previous CPU and
        // GL buffers stay as they were.
        if (numVertices == 0) return;

        if (verticeBuffer != null) {
            verticeBuffer = null;
        }
        if (indices != null) {
            indices = null;
        }

        verticeBuffer = FloatBuffer.create(numVertices << 1);   // 2 per vertice (x, y)
        indices = ShortBuffer.create(numIndecies * 3);          // 3 per idx (2d triangle)

        // The first two are write positions in floats and shorts; indicesBufferOffset counts
        // vertices already written.
        int bufferVerticeOffset = 0;
        int indicesVerticeOffset = 0;
        int indicesBufferOffset = 0;

        if(inAnno.drawAnnotationsIds != null) {
            PropertyWriter lst = inAnno.drawAnnotationsIds;
            for (int ki = 0; ki < lst.length; ki++) {
                String key = (String) lst.get(ki);
                annotation = inAnno.getAnnotation(key);
                final int strokeCount = annotation.getStrokeCount();
                for (int si = 0; si < strokeCount; ++si) {
                    stroke = annotation.getStroke(si);
                    if (stroke != null) {
                        // This is the mesh that updateMesh rebuilt in the first pass, so its sizes
                        // match the counts used for allocation.
                        Mesh mesh = stroke.mesh;
                        if (mesh != null) {
                            PropertyWriter meshVertices = mesh.vertices;
                            for (int vi = 0; vi < meshVertices.length; vi++) {
                                Vector2 v = (Vector2) meshVertices.get(vi);
                                // Each vertex takes two consecutive floats, x then y, matching the
                                // 8-byte stride that render uses.
                                verticeBuffer.set(bufferVerticeOffset++, v.x);
                                verticeBuffer.set(bufferVerticeOffset++, v.y);
                            }

                            PropertyWriter meshTriangles = mesh.triangles;
                            for (int ti = 0; ti < meshTriangles.length; ti++) {
                                Triangle t = (Triangle) meshTriangles.get(ti);
                                // Triangle indices stay local to one stroke mesh; render points
                                // the vertex attribute at each stroke's first vertex, so only a
                                // single mesh is limited to unsigned short indices.
                                indices.set(indicesVerticeOffset++, t.index0);
                                indices.set(indicesVerticeOffset++, t.index1);
                                indices.set(indicesVerticeOffset++, t.index2);
                            }
                            indicesBufferOffset += stroke.meshVertexCount;
                        } else {
                            Log.error(TAG, "no mesh at " + si + " / " + annotation.getStrokeCount());
                        }
                    } else {
                        Log.error(TAG, "no stroke at " + si + " / " + annotation.getStrokeCount());
                    }
                }
            }
        }

        if (inAnno.isAnnotationSelected()) {
            // The selection points continue right after the last stroke vertex, which is the
            // position stored in selectedAnnotationVerticeOffset.
            for (Vector2 r : inAnno.getSelectedAnnotationPoints()) {
                verticeBuffer.set(bufferVerticeOffset++, r.x);
                verticeBuffer.set(bufferVerticeOffset++, r.y);
            }
        }

        inGl.glBindBuffer(GL.ARRAY_BUFFER, verticeGLBuffer);
        // Upload sizes are in bytes: a float is 4 bytes (shift by 2) and a short is 2 bytes (shift
        // by 1), so 100 floats upload as 400 bytes and 30 shorts as 60 bytes.
        inGl.glBufferData(GL.ARRAY_BUFFER, verticeBuffer.size() << 2, verticeBuffer, GL.DYNAMIC_DRAW);
        inGl.glBindBuffer(GL.ARRAY_BUFFER, null);

        inGl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        inGl.glIndexBufferData(GL.ELEMENT_ARRAY_BUFFER, indices.size() << 1, indices, GL.DYNAMIC_DRAW);
        inGl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);

        inGl.checkGLErrorDebugOnly("FreeHandRenderer.updateBuffer");
    }

    /**
     * Draws only when initialize has run and the model still has content with both CPU arrays
     * present; the current GL translation and scale are copied into the shader uniforms before any
     * draw.
     */
    public void render(GL inGl, RenderShaderSet inShaderSet, AnnotationModel inAnno, double inAlpha) {
        if (! initialized) return;
        if (inAnno == null) return;

        if ((inAnno.hasAnnotations() || inAnno.isAnnotationSelected()) && verticeBuffer != null && indices != null) {

            inShaderSet.singleColorDrawShader.setActive(inGl);

            OpenGLUniformLocation locOffset = inShaderSet.singleColorDrawShader.shaderTranslationHandle;
            OpenGLUniformLocation locZoom = inShaderSet.singleColorDrawShader.shaderScaleHandle;
            int locPosition = inShaderSet.singleColorDrawShader.positionHandle;
            OpenGLUniformLocation locColor = inShaderSet.singleColorDrawShader.singleColorHandle;
            OpenGLUniformLocation locZ = inShaderSet.singleColorDrawShader.zPositionHandle;

            double dx = inGl.getCurrentTranslationX();
            double dy = inGl.getCurrentTranslationY();
            double zx = inGl.getCurrentScaleX();
            double zy = inGl.getCurrentScaleY();
            inGl.glUniform2f(locOffset, dx, dy);
            inGl.glUniform2f(locZoom, zx, zy);

            // vertex array: 2 floats per vertex
            inGl.glBindBuffer(GL.ARRAY_BUFFER, verticeGLBuffer);
            inGl.glEnableVertexAttribArray(locPosition);
            // The stride of 8 bytes is 2 floats of 4 bytes.
            inGl.glVertexAttribPointer(locPosition, 2, GL.FLOAT, false, 8, 0);

            inGl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);

            // Byte offset into the index buffer; each stroke advances it by its index count times
            // 2.
            int indecesOffset = 0;
            // First vertex of the current stroke in the vertex buffer.
            int verticeOffset = 0;
            if(inAnno.drawAnnotationsIds != null) {
                PropertyWriter lst = inAnno.drawAnnotationsIds;
                for (int ki = 0; ki < lst.length; ki++) {
                    String key = (String) lst.get(ki);
                    annotation = inAnno.getAnnotation(key);
                    final int strokeCount = annotation.getStrokeCount();
                    for (int si = 0; si < strokeCount; ++si) {
                        stroke = annotation.getStroke(si);
                        if (stroke != null) {
                            //colors
                            final Color c = stroke.color;
                            // A fade below 1 scales the stroke alpha, so inAlpha 0.5 with alpha
                            // 0.8 gives 0.4; at 1 or above, the stroke alpha is used unchanged.
                            double a = (inAlpha < 1.0) ? inAlpha * c.alpha : c.alpha;
                            inGl.glUniform4f(locColor, c.red, c.green, c.blue, a);
                            inGl.glUniform1f(locZ, stroke.getZPosition());

                            // triangles with unsigned short indices
                            int numIndecies = stroke.meshIndexCount * 3;
                            // The last argument is a byte offset.
                            inGl.glVertexAttribPointer(locPosition, 2, GL.FLOAT, false, 8, verticeOffset << 3);
                            inGl.glDrawElements(GL.TRIANGLES, numIndecies, GL.UNSIGNED_SHORT, indecesOffset);
                            // These steps mirror updateBuffer's write order: after a first stroke
                            // of 4 vertices and 2 triangles, the second draws from vertex byte
                            // offset 32 and index byte offset 12.
                            verticeOffset += stroke.meshVertexCount;
                            indecesOffset += (numIndecies) << 1;
                        } else {
                            Log.error(TAG, "unexpected missing stroke");
                        }
                    }
                }
            }

            // selected Area
            if (inAnno.isAnnotationSelected()) {
                final MapArea area = inAnno.selectedAnnotationArea;
                if (area != null) {

                    Color c = area.getColor();
                    double a = (inAlpha < 1.0) ? inAlpha * c.alpha : c.alpha;
                    inGl.glUniform4f(locColor, c.red, c.green, c.blue, a);
                    // The pointer goes back to offset 0 because the selection is addressed by its
                    // absolute first vertex, not relative to the last stroke.
                    inGl.glVertexAttribPointer(locPosition, 2, GL.FLOAT, false, 8, 0);
                    // The area supplies the primitive mode, and pointCount vertices are drawn from
                    // the selection start.
                    inGl.glDrawArrays(area.getDrawCommand(), selectedAnnotationVerticeOffset, area.pointCount());

                }
            }

            // Bindings and the position attribute are released so no state from this draw stays
            // active.
            inGl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);
            inGl.glBindBuffer(GL.ARRAY_BUFFER, null);
            inGl.glDisableVertexAttribArray(locPosition);

            inGl.checkGLErrorDebugOnly("AnnotationRenderer.render");
        }
    }

    /**
     * Frees the GL buffers, if present, and drops all references; initialized is not cleared, but
     * render still skips drawing because the CPU arrays are null.
     */
    public void shutdown(GL inGl) {

        indices = null;
        verticeBuffer = null;

        if (verticeGLBuffer != null) {
            Log.debug("SHUTDOWN", "gl delete buffers");
            inGl.glDeleteBuffers(verticeGLBuffer);
            verticeGLBuffer = null;
            inGl.checkGLErrorDebugOnly("AnnotationRenderer.shutdown");
        }
        if (indexGLBuffer != null) {
            Log.debug("SHUTDOWN", "gl delete buffers");
            inGl.glDeleteBuffers(indexGLBuffer);
            indexGLBuffer = null;
            inGl.checkGLErrorDebugOnly("AnnotationRenderer.shutdown");
        }

        annotation = null;
        stroke = null;
    }

    @Override
    public double setNumber(String name, double value, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "_selectedAnnotationVerticeOffset":
                selectedAnnotationVerticeOffset = (int) value;
                return value;
            case "_lastBufferUpdate":
                lastBufferUpdate = (int) value;
                return value;
        }
        return super.setNumber(name, value, handleProperties);
    }

    @Override
    public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties){
        switch (name != null ? name : "") {
            case "_defaultColor":
                return defaultColor;
            case "updateBuffer":
                return new MethodRef(this,"updateBuffer");
            case "stroke":
                return stroke;
            case "annotation":
                return annotation;
            case "_selectedAnnotationVerticeOffset":
                return selectedAnnotationVerticeOffset;
            case "_indexGLBuffer":
                return indexGLBuffer;
            case "_lastBufferUpdate":
                return lastBufferUpdate;
            case "render":
                return new MethodRef(this,"render");
            case "_indices":
                return indices;
            case "_verticeGLBuffer":
                return verticeGLBuffer;
            case "isInitialized":
                return new MethodRef(this,"isInitialized");
            case "shutdown":
                return new MethodRef(this,"shutdown");
            case "reset":
                return new MethodRef(this,"reset");
            case "_initialized":
                return initialized;
            case "initialize":
                return new MethodRef(this,"initialize");
            case "_verticeBuffer":
                return verticeBuffer;
        }
        return super.getValue(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "_selectedAnnotationVerticeOffset":
                return selectedAnnotationVerticeOffset;
            case "_lastBufferUpdate":
                return lastBufferUpdate;
        }
        return super.getNumber(name, throwErrors, handleProperties);
    }

    @Override
    public Object setValue(String name, Object value, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "_defaultColor":
                defaultColor = (Color)value;
                return value;
            case "stroke":
                stroke = (FreeHandAnnotation)value;
                return value;
            case "_selectedAnnotationVerticeOffset":
                selectedAnnotationVerticeOffset = Convert.toInt(value);
                return value;
            case "annotation":
                annotation = (Annotation)value;
                return value;
            case "_indexGLBuffer":
                indexGLBuffer = (OpenGLBuffer)value;
                return value;
            case "_lastBufferUpdate":
                lastBufferUpdate = Convert.toInt(value);
                return value;
            case "_indices":
                indices = (ShortBuffer)value;
                return value;
            case "_verticeGLBuffer":
                verticeGLBuffer = (OpenGLBuffer)value;
                return value;
            case "_verticeBuffer":
                verticeBuffer = (FloatBuffer)value;
                return value;
            case "_initialized":
                initialized = Convert.toBool((Boolean) value);
                return value;
        }
        return super.setValue(name, value, handleProperties);
    }

    @Override
    public Object invoke(String name, Object[] args) {
        switch (name != null ? name : "") {
            case "updateBuffer":
                updateBuffer((GL)args[0], (AnnotationModel)args[1], Convert.toBool((Boolean) args[2]));
                return null;
            case "isInitialized":
                return initialized;
            case "render":
                render((GL)args[0], (RenderShaderSet) args[1], (AnnotationModel)args[2], Convert.toDouble(args[3]));
                return null;
            case "shutdown":
                shutdown((GL)args[0]);
                return null;
            case "initialize":
                initialize((GL)args[0], (AnnotationModel)args[1]);
                return null;
            case "reset":
                reset();
                return null;
        }
        return super.invoke(name, args);
    }
    @Override
    public void declareProperties(PropertyWriter writer) {
        writer.add("_selectedAnnotationVerticeOffset");
        writer.add("stroke");
        writer.add("annotation");
        writer.add("_lastBufferUpdate");
        writer.add("_indexGLBuffer");
        writer.add("_indices");
        writer.add("_verticeGLBuffer");
        writer.add("_verticeBuffer");
        writer.add("_defaultColor");
        writer.add("_initialized");

        super.declareProperties(writer);

    }
}
