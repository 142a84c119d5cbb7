/*
 * Keeps one deformable page mesh in CPU-side buffers, mirrors it into OpenGL vertex and index
 * buffers, and draws it with either a page-curl shader or a single-colour shader. Callers
 * construct it with fixed sizes, call initialize to create and fill the GPU buffers, write
 * vertices and triangles through the setters, push them to the GPU with updateBufferData, and then
 * call render, renderAA or renderPortraitBackpage. The three draw calls share the vertex layout
 * noted below; the portrait back page reads only the position part of it. shutdown releases both
 * GPU and CPU storage. The reflective overrides at the end expose the same state and operations by
 * string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.binding.ShortBuffer;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Each draw method does nothing until initialize has set the initialized flag, so draw calls made
 * before the GPU buffers exist are skipped silently.
 */
public final class DeformedPageRenderer extends PropertyHolder {
    // Each vertex holds 6 floats: texcoord (2), brightness (1), destination position (3).
    private FloatBuffer vertices;
    /**
     * GPU copy of vertices; created once in initialize and reused by later calls as long as it is
     * non-null.
     */
    private OpenGLBuffer vertexGLBuffer;

    /**
     * Three entries per triangle, read as unsigned shorts by glDrawElements, so vertex numbers
     * above the 16-bit unsigned range cannot be addressed.
     */
    private ShortBuffer indices;
    private OpenGLBuffer indexGLBuffer;

    /**
     * Separate triangle list for edge anti-aliasing, in the same six-float layout as vertices; it
     * stays null when the constructor receives no edge vertices.
     */
    private FloatBuffer aaBuffer;
    private OpenGLBuffer aaGLBuffer;

    /**
     * Number of vertices renderAA draws from the start of aaBuffer; it is set only through the
     * reflective setters, never by the constructor.
     */
    public int aaEdgeNum;

    /**
     * Its red, green, blue and alpha fields become the colour uniform in renderPortraitBackpage.
     */
    private Color portraitBackpageColor = new Color( 1, 1, 1, 0.75 );

    /**
     * Set at the end of initialize; the reflective "reset" entry clears it again without touching
     * the buffers.
     */
    public boolean initialized = false;

    /**
     * Sizes are element counts, not bytes: indicesNum is the index count (three per triangle), and
     * the two vertex counts are each multiplied by six floats per vertex.
     */
    public DeformedPageRenderer(int indicesNum, int verticesNum, int aaEdgeVerticesNum) {
        vertices = null;
        vertexGLBuffer = null;

        // Every float is zeroed, so vertices that are never written upload as all-zero attributes;
        // for example, 100 vertices give 600 floats.
        vertices = FloatBuffer.create(verticesNum * 6);
        for (int i = 0; i < verticesNum * 6; i++)
            vertices.set(i, (double) 0);

        indices = null;
        indexGLBuffer = null;

        // Indices start at zero, so triangles that are never written collapse onto vertex 0 and
        // draw nothing visible.
        indices = ShortBuffer.create(indicesNum);
        for (int i = 0; i < indicesNum; i++)
            indices.set(i, 0);

        aaBuffer = null;
        aaGLBuffer = null;

        // With zero or a negative count, no edge buffer is made, and the rest of the class uses
        // aaBuffer == null as the sign that anti-aliasing is off.
        if (aaEdgeVerticesNum > 0) {
            aaBuffer = FloatBuffer.create(aaEdgeVerticesNum * 6);
            for (int i = 0; i < aaEdgeVerticesNum * 6; i++)
                aaBuffer.set(i, (double) 0);
        }
    }

    /**
     * Has to run on the GL thread before updateBufferData, resizeIndex or any draw call, because
     * those use the buffer handles made here; it cannot follow shutdown, since it reads the CPU
     * buffers that shutdown discards.
     */
    public final void initialize(GL gl) {
        // Checking for null lets a second call re-upload data into the existing handles without
        // leaking new ones.
        if (vertexGLBuffer == null)
            vertexGLBuffer = gl.glGenBuffers(1);

        if (indexGLBuffer == null)
            indexGLBuffer = gl.glGenBuffers(1);

        if (aaBuffer != null && aaGLBuffer == null)
            aaGLBuffer = gl.glGenBuffers(1);

        // Each upload binds its buffer, copies the data, and unbinds with null, so no buffer stays
        // bound for unrelated GL code.
        gl.glBindBuffer(GL.ARRAY_BUFFER, vertexGLBuffer);
        // The size is in bytes: float count shifted left by 2 is times 4, so 600 floats give 2400
        // bytes.
        gl.glBufferData(GL.ARRAY_BUFFER, vertices.size() << 2, vertices, GL.DYNAMIC_DRAW);
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);

        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        // Shorts take 2 bytes each, hence the shift by 1; 300 indices give 600 bytes.
        gl.glIndexBufferData(GL.ELEMENT_ARRAY_BUFFER, indices.size() << 1, indices, GL.DYNAMIC_DRAW);
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);

        if (aaBuffer != null) {
            gl.glBindBuffer(GL.ARRAY_BUFFER, aaGLBuffer);
            gl.glBufferData(GL.ARRAY_BUFFER, aaBuffer.size() << 2, aaBuffer, GL.DYNAMIC_DRAW);
            gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        }

        gl.checkGLErrorDebugOnly("DeformedPageRenderer");

        // The flag is set only after every upload, so the draw methods cannot run against buffers
        // that are still empty.
        initialized = true;
    }

    /**
     * Swaps in a fresh index buffer of a new length and reallocates the GPU index buffer to match
     * right away; needs indexGLBuffer from initialize.
     */
    public final void resizeIndex(GL gl, int indicesNum) {
        // An unchanged size returns early and keeps both the existing indices and the GPU
        // allocation.
        if (indicesNum == indices.size())
            return;

        indices = null;
        // The old index values are not copied over, so callers must refill every triangle through
        // setIndices and then call updateBufferData.
        indices = ShortBuffer.create(indicesNum);

        // Uploading here gives the GPU buffer the new byte size at once, so a later draw of
        // indices.size() entries matches the allocation.
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        gl.glIndexBufferData(GL.ELEMENT_ARRAY_BUFFER, indices.size() << 1, indices, GL.DYNAMIC_DRAW);
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);
    }

    /**
     * The index is a triangle number, not a slot: triangle 2 writes slots 6, 7 and 8 with corners
     * i, j and k.
     */
    public final void setIndices(int index, int i, int j, int k) {
        indices.set(3 * index, i);
        indices.set(3 * index + 1, j);
        indices.set(3 * index + 2, k);
    }

    /**
     * Only the CPU copy changes; the GPU sees it after the next updateBufferData. Vertex 4 writes
     * floats 24 and 25.
     */
    public final void setTextureCoord(int index, Vector2 texcoord) {
        if (index >= 0 && index <= vertices.size()) {
            vertices.set(index * 6, texcoord.x);
            vertices.set(index * 6 + 1, texcoord.y);
        }
    }

    /**
     * Brightness goes in the third float of the vertex record, which render feeds to the
     * brightness attribute.
     */
    public final void setBrightness(int index, double brightness) {
        if (index >= 0 && index <= vertices.size())
            vertices.set(index * 6 + 2, brightness);
    }

    /**
     * Writes floats 3 to 5 of the record; this is also the only part renderPortraitBackpage reads.
     */
    public final void setDestinationPos(int index, Vector3 pos) {
        if (index >= 0 && index <= vertices.size()) {
            vertices.set(index * 6 + 3, pos.x);
            vertices.set(index * 6 + 4, pos.y);
            vertices.set(index * 6 + 5, pos.z);
        }
    }

    /**
     * Out-of-range indices yield 0 rather than an error, which cannot be told apart from a real
     * coordinate of 0.
     */
    public final double getDestinationPosX(int index) {
        if (index >= 0 && index <= vertices.size())
            return vertices.get(index * 6 + 3);

        return 0;
    }

    public final double getDestinationPosY(int index) {
        if (index >= 0 && index <= vertices.size())
            return vertices.get(index * 6 + 4);

        return 0;
    }

    /**
     * Returns a new Vector3 on each call, and null for a negative index, so callers must check for
     * null.
     */
    public final Vector3 getDestinationPos(int index) {
        if (index >= 0 && index <= vertices.size())
            return new Vector3(vertices.get(index * 6 + 3), vertices.get(index * 6 + 4), vertices.get(index * 6 + 5));

        return null;
    }

    /**
     * Unpacks one vertex record into a new VertexAttributes.
     */
    public final VertexAttributes getVertex(int index) {
        VertexAttributes vertex;

        if (index >= 0 && index <= vertices.size()) {
            vertex = new VertexAttributes();

            vertex.texcoord = new Vector2(vertices.get(index * 6), vertices.get(index * 6 + 1));
            // Brightness is stored as the alpha of a black colour. setAAEdgeVertice reads
            // color.alpha back into the same slot, so a vertex taken from here can be passed
            // straight to it.
            vertex.color = new Color(0, 0, 0, vertices.get(index * 6 + 2));
            vertex.position = new Vector3(vertices.get(index * 6 + 3), vertices.get(index * 6 + 4), vertices.get(index * 6 + 5));

            return vertex;
        }

        return null;
    }

    /**
     * Packs a VertexAttributes into slot index of the edge buffer, in the same order as getVertex
     * unpacks it.
     */
    public final void setAAEdgeVertice(int index, VertexAttributes vertex) {
        // Returns quietly when anti-aliasing was turned off at construction.
        if (aaBuffer == null)
            return;

        if (index >= 0 && index <= aaBuffer.size()) {
            aaBuffer.set(6 * index, vertex.texcoord.x);
            aaBuffer.set(6 * index + 1, vertex.texcoord.y);
            // The colour's alpha fills the brightness slot; its red, green and blue are dropped.
            aaBuffer.set(6 * index + 2, vertex.color.alpha);
            aaBuffer.set(6 * index + 3, vertex.position.x);
            aaBuffer.set(6 * index + 4, vertex.position.y);
            aaBuffer.set(6 * index + 5, vertex.position.z);
    }
    }

    /**
     * Pushes all CPU changes made by the setters to the GPU. The whole of each buffer is
     * re-specified with glBufferData instead of a partial update, so the cost grows with total
     * buffer size, not with the number of edits.
     */
    public final void updateBufferData(GL gl) {
        gl.glBindBuffer(GL.ARRAY_BUFFER, vertexGLBuffer);
        gl.glBufferData(GL.ARRAY_BUFFER, vertices.size() << 2, vertices, GL.DYNAMIC_DRAW);
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);

        // The message carries the vertex float count, which helps tie a reported GL error to a
        // buffer size.
        gl.checkGLErrorDebugOnly("DeformedPageRenderer.updatebuffer vertices " + vertices.size());

        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        gl.glIndexBufferData(GL.ELEMENT_ARRAY_BUFFER, indices.size() << 1, indices, GL.DYNAMIC_DRAW);
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);

        // The edge buffer is uploaded only when it exists, which matches the handle creation in
        // initialize.
        if (aaBuffer != null) {
            gl.glBindBuffer(GL.ARRAY_BUFFER, aaGLBuffer);
            gl.glBufferData(GL.ARRAY_BUFFER, aaBuffer.size() << 2, aaBuffer, GL.DYNAMIC_DRAW);
            gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        }

        gl.checkGLErrorDebugOnly("DeformedPageRenderer.updatebuffer index");
    }

    /**
     * Draws the indexed mesh with the page-curl shader. flip mirrors the x axis through a uniform,
     * and blendOffset and clampBackside are passed to the shader together as one two-component
     * uniform.
     */
    public final void render(GL gl, RenderShaderSet renderShaderSet, boolean flip, double blendOffset, double clampBackside) {
        if (!initialized)
            return;

        // The shader is activated first, because the uniform calls below write to whichever
        // program is current.
        renderShaderSet.pageCurlShader.setActive(gl);

        OpenGLUniformLocation translationUniform = renderShaderSet.pageCurlShader.shaderTranslationHandle;
        OpenGLUniformLocation scaleUniform = renderShaderSet.pageCurlShader.shaderScaleHandle;
        int texcoordAttribute = renderShaderSet.pageCurlShader.textureCoordHandle;
        int positionAttribute = renderShaderSet.pageCurlShader.positionHandle;
        int brightnessAttribute = renderShaderSet.pageCurlShader.brightnessHandle;
        OpenGLUniformLocation flipUniform = renderShaderSet.pageCurlShader.flipHandle;
        OpenGLUniformLocation blendUniform = renderShaderSet.pageCurlShader.textureUvScaleHandle;

        // The translation and scale come from the GL wrapper's current state at call time, so the
        // mesh follows whatever transform the caller set up before drawing.
        double curTransX = gl.getCurrentTranslationX();
        double curTransY = gl.getCurrentTranslationY();
        double curScaleX = gl.getCurrentScaleX();
        double curScaleY = gl.getCurrentScaleY();
        gl.glUniform3f(translationUniform, curTransX, curTransY, 0);
        gl.glUniform3f(scaleUniform, curScaleX, curScaleY, 1);

        // (-1, 1) negates x and leaves y unchanged; (1, 1) leaves the mesh as it is.
        if (flip)
            gl.glUniform2f(flipUniform, -1, 1);
        else
            gl.glUniform2f(flipUniform, 1, 1);

        // Both values share the uniform found under textureUvScaleHandle: blendOffset goes in the
        // first component and clampBackside in the second.
        gl.glUniform2f(blendUniform, blendOffset, clampBackside);

        gl.glBindBuffer(GL.ARRAY_BUFFER, vertexGLBuffer);

        gl.glEnableVertexAttribArray(texcoordAttribute);
        // The 24-byte stride is six 4-byte floats. The texcoord begins at byte 0, brightness at
        // byte 8 (after 2 floats), and position at byte 12 (after 3 floats).
        gl.glVertexAttribPointer(texcoordAttribute, 2, GL.FLOAT, false, 24, 0);
        gl.glEnableVertexAttribArray(brightnessAttribute);
        gl.glVertexAttribPointer(brightnessAttribute, 1, GL.FLOAT, false, 24, 8);
        gl.glEnableVertexAttribArray(positionAttribute);
        gl.glVertexAttribPointer(positionAttribute, 3, GL.FLOAT, false, 24, 12);

        // Draws every entry of the index buffer, so its length must be a multiple of three for
        // whole triangles.
        int indicesNum = indices.size();
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        gl.glDrawElements(GL.TRIANGLES, indicesNum, GL.UNSIGNED_SHORT, 0);
        // Unbinding and then disabling the three attributes leaves vertex state clean for the next
        // renderer that shares this GL context.
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);

        gl.glDisableVertexAttribArray(texcoordAttribute);
        gl.glDisableVertexAttribArray(brightnessAttribute);
        gl.glDisableVertexAttribArray(positionAttribute);

        gl.checkGLErrorDebugOnly("EmptyPageAndInnerShadowRenderer.render");
    }

    /**
     * Same shader setup as render, but draws the edge buffer as a plain triangle list with no
     * indices.
     */
    public final void renderAA(GL gl, RenderShaderSet renderShaderSet, boolean flip, double blendOffset, double clampBackside) {
        if (!initialized)
            return;

        // Without an edge buffer, there is neither data nor a GL handle to draw.
        if (aaBuffer == null)
            return;

        renderShaderSet.pageCurlShader.setActive(gl);

        OpenGLUniformLocation translationUniform = renderShaderSet.pageCurlShader.shaderTranslationHandle;
        OpenGLUniformLocation scaleUniform = renderShaderSet.pageCurlShader.shaderScaleHandle;
        int texcoordAttribute = renderShaderSet.pageCurlShader.textureCoordHandle;
        int positionAttribute = renderShaderSet.pageCurlShader.positionHandle;
        int brightnessAttribute = renderShaderSet.pageCurlShader.brightnessHandle;
        OpenGLUniformLocation flipUniform = renderShaderSet.pageCurlShader.flipHandle;
        OpenGLUniformLocation blendUniform = renderShaderSet.pageCurlShader.textureUvScaleHandle;

        double curTransX = gl.getCurrentTranslationX();
        double curTransY = gl.getCurrentTranslationY();
        double curScaleX = gl.getCurrentScaleX();
        double curScaleY = gl.getCurrentScaleY();
        gl.glUniform3f(translationUniform, curTransX, curTransY, 0);
        gl.glUniform3f(scaleUniform, curScaleX, curScaleY, 1);

        if (flip)
            gl.glUniform2f(flipUniform, -1, 1);
        else
            gl.glUniform2f(flipUniform, 1, 1);

        gl.glUniform2f(blendUniform, blendOffset, clampBackside);

        // The attribute pointers below now refer to the edge buffer, with the same six-float
        // layout as the main mesh.
        gl.glBindBuffer(GL.ARRAY_BUFFER, aaGLBuffer);

        gl.glEnableVertexAttribArray(texcoordAttribute);
        gl.glVertexAttribPointer(texcoordAttribute, 2, GL.FLOAT, false, 24, 0);
        gl.glEnableVertexAttribArray(brightnessAttribute);
        gl.glVertexAttribPointer(brightnessAttribute, 1, GL.FLOAT, false, 24, 8);
        gl.glEnableVertexAttribArray(positionAttribute);
        gl.glVertexAttribPointer(positionAttribute, 3, GL.FLOAT, false, 24, 12);

        // Draws exactly aaEdgeNum vertices, whatever the buffer's capacity, so that count should
        // be a multiple of three and no larger than the number of vertices allocated.
        gl.glDrawArrays(GL.TRIANGLES, 0, aaEdgeNum);
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        gl.glDisableVertexAttribArray(texcoordAttribute);
        gl.glDisableVertexAttribArray(brightnessAttribute);
        gl.glDisableVertexAttribArray(positionAttribute);

        gl.checkGLErrorDebugOnly("EmptyPageAndInnerShadowRenderer.render");
    }

    /**
     * Redraws the same indexed mesh in one flat colour with the single-colour shader; only the
     * destination positions are read.
     */
    public final void renderPortraitBackpage(GL gl, RenderShaderSet renderShaderSet) {
        if (!initialized)
            return;

        // This shader takes two-component translation and scale uniforms, unlike the
        // three-component ones in the page-curl shader.
        renderShaderSet.singleColorDrawShader.setActive(gl);

        OpenGLUniformLocation translationUniform = renderShaderSet.singleColorDrawShader.shaderTranslationHandle;
        OpenGLUniformLocation scaleUniform = renderShaderSet.singleColorDrawShader.shaderScaleHandle;
        int positionAttribute = renderShaderSet.singleColorDrawShader.positionHandle;
        OpenGLUniformLocation colorUniform = renderShaderSet.singleColorDrawShader.singleColorHandle;

        double curTransX = gl.getCurrentTranslationX();
        double curTransY = gl.getCurrentTranslationY();
        double curScaleX = gl.getCurrentScaleX();
        double curScaleY = gl.getCurrentScaleY();
        gl.glUniform2f(translationUniform, curTransX, curTransY);
        gl.glUniform2f(scaleUniform, curScaleX, curScaleY);
        // The colour comes from portraitBackpageColor, which the reflective
        // "_portraitBackpageColor" setter can replace.
        gl.glUniform4f(colorUniform, portraitBackpageColor.red, portraitBackpageColor.green, portraitBackpageColor.blue, portraitBackpageColor.alpha);

        gl.glBindBuffer(GL.ARRAY_BUFFER, vertexGLBuffer);

        gl.glEnableVertexAttribArray(positionAttribute);
        // Offset 12 skips the texcoord and brightness floats, so only the position is fed in, with
        // the same 24-byte stride.
        gl.glVertexAttribPointer(positionAttribute, 3, GL.FLOAT, false, 24, 12);

        int indicesNum = indices.size();
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, indexGLBuffer);
        // The same index buffer as render, so the back page covers exactly the triangles of the
        // curled page.
        gl.glDrawElements(GL.TRIANGLES, indicesNum, GL.UNSIGNED_SHORT, 0);
        gl.glBindBuffer(GL.ARRAY_BUFFER, null);
        gl.glBindBuffer(GL.ELEMENT_ARRAY_BUFFER, null);

        gl.glDisableVertexAttribArray(positionAttribute);

        gl.checkGLErrorDebugOnly("PageCurlShadowRenderer.renderShadowBelow");
    }

    /**
     * Each handle is deleted and set to null only when present, so repeated calls are harmless for
     * the GPU buffers.
     */
    public final void shutdown(GL gl) {
        if (vertexGLBuffer != null) {
            gl.glDeleteBuffers(vertexGLBuffer);
            vertexGLBuffer = null;
        }

        if (indexGLBuffer != null) {
            gl.glDeleteBuffers(indexGLBuffer);
            indexGLBuffer = null;
        }

        if (aaGLBuffer != null) {
            gl.glDeleteBuffers(aaGLBuffer);
            aaGLBuffer = null;
        }

        // The CPU buffers are cleared and dropped as well, so after this the object cannot be
        // initialized or updated again.
        if (vertices != null) {
            vertices.clear();
            vertices = null;
        }

        if (indices != null) {
            indices.clear();
            indices = null;
        }

        if (aaBuffer != null) {
            aaBuffer.clear();
            aaBuffer = null;
        }
    }

    // Reflective field and method access by name.

    @Override
    public final double setFieldDouble(String name, double value, boolean handleProperties) {
        // Only "_aaEdgeNum" is handled here; every other name falls through to PropertyHolder.
        if (name != null && name.equals("_aaEdgeNum")) {
            // The cast truncates toward zero, so 3.9 stores 3, while the method still returns the
            // original 3.9.
            aaEdgeNum = (int) value;
            return value;
        }
        return super.setFieldDouble(name, value, handleProperties);
    }

    @Override
    public final Object setField(String name, Object value, boolean handleProperties) {
        // Names with a leading underscore map to the fields, and some differ from the Java names:
        // "_verticeBuffer" is vertices and "_verticeGLBuffer" is vertexGLBuffer.
        if (name != null) {
            switch (name) {
                case "_aaBuffer":
                    // Replacing a buffer this way skips any GPU upload; the new contents reach
                    // OpenGL only on the next initialize or updateBufferData.
                    aaBuffer = (FloatBuffer) value;
                    return value;
                case "_verticeGLBuffer":
                    vertexGLBuffer = (OpenGLBuffer) value;
                    return value;
                case "_indexGLBuffer":
                    indexGLBuffer = (OpenGLBuffer) value;
                    return value;
                case "_aaGLBuffer":
                    aaGLBuffer = (OpenGLBuffer) value;
                    return value;
                case "_indices":
                    indices = (ShortBuffer) value;
                    return value;
                case "_verticeBuffer":
                    vertices = (FloatBuffer) value;
                    return value;
                case "_aaEdgeNum":
                    aaEdgeNum = Convert.toInt(value);
                    return value;
                case "_initialized":
                    // The value must be a Boolean for this cast to succeed.
                    initialized = Convert.toBool((Boolean) value);
                    return value;
                case "_portraitBackpageColor":
                    portraitBackpageColor = (Color) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setField(name, value, handleProperties);
    }

    @Override
    public final Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a BoundMethod that later dispatches through invokeField, while
        // underscore names return the current field value.
        if (name != null) {
            switch (name) {
                case "render":
                    return new BoundMethod(this, "render");
                case "resizeIndex":
                    return new BoundMethod(this, "resizeIndex");
                case "renderAA":
                    return new BoundMethod(this, "renderAA");
                case "_aaBuffer":
                    return aaBuffer;
                case "setDestinationPos":
                    return new BoundMethod(this, "setDestinationPos");
                case "_verticeGLBuffer":
                    return vertexGLBuffer;
                // "isInitialized", "reset" and "setAAEdgeCount" have no Java methods behind them;
                // invokeField handles them inline on the fields.
                case "isInitialized":
                    return new BoundMethod(this, "isInitialized");
                case "shutdown":
                    return new BoundMethod(this, "shutdown");
                case "_indexGLBuffer":
                    return indexGLBuffer;
                case "_aaGLBuffer":
                    return aaGLBuffer;
                case "_indices":
                    return indices;
                case "reset":
                    return new BoundMethod(this, "reset");
                case "renderPortraitBackpage":
                    return new BoundMethod(this, "renderPortraitBackpage");
                case "_verticeBuffer":
                    return vertices;
                case "_aaEdgeNum":
                    return aaEdgeNum;
                case "_initialized":
                    return initialized;
                case "getDestinationPos":
                    return new BoundMethod(this, "getDestinationPos");
                case "updateBufferData":
                    return new BoundMethod(this, "updateBufferData");
                case "setIndices":
                    return new BoundMethod(this, "setIndices");
                case "initialize":
                    return new BoundMethod(this, "initialize");
                case "getVertex":
                    return new BoundMethod(this, "getVertex");
                case "setTextureCoord":
                    return new BoundMethod(this, "setTextureCoord");
                case "setBrightness":
                    return new BoundMethod(this, "setBrightness");
                case "setAAEdgeVertice":
                    return new BoundMethod(this, "setAAEdgeVertice");
                case "setAAEdgeCount":
                    return new BoundMethod(this, "setAAEdgeCount");
                case "_portraitBackpageColor":
                    return portraitBackpageColor;
                case "getDestinationPosX":
                    return new BoundMethod(this, "getDestinationPosX");
                case "getDestinationPosY":
                    return new BoundMethod(this, "getDestinationPosY");
                default:
                    break;
            }
        }
        return super.getField(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getFieldDouble(String name, boolean throwErrors, boolean handleProperties) {
        // Exposes the edge vertex count as a double for numeric reflective reads.
        if (name != null && name.equals("_aaEdgeNum")) {
            return aaEdgeNum;
        }
        return super.getFieldDouble(name, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeField(String name, Object[] args) {
        // Arguments arrive untyped: GL, shader set and vector arguments are cast directly, and
        // numbers and booleans go through Convert.
        if (name != null) {
            switch (name) {
                case "render":
                    render((GL) args[0], (RenderShaderSet) args[1], Convert.toBool((Boolean) args[2]), Convert.toDouble(args[3]), Convert.toDouble(args[4]));
                    return null;
                case "resizeIndex":
                    resizeIndex((GL) args[0], Convert.toInt(args[1]));
                    return null;
                case "renderAA":
                    renderAA((GL) args[0], (RenderShaderSet) args[1], Convert.toBool((Boolean) args[2]), Convert.toDouble(args[3]), Convert.toDouble(args[4]));
                    return null;
                case "setDestinationPos":
                    setDestinationPos(Convert.toInt(args[0]), (Vector3) args[1]);
                    return null;
                case "isInitialized":
                    return initialized;
                case "shutdown":
                    shutdown((GL) args[0]);
                    return null;
                // Clears only the flag, so the draw methods skip until initialize runs again, and
                // the GPU buffers are kept.
                case "reset":
                    initialized = false;
                    return null;
                case "renderPortraitBackpage":
                    renderPortraitBackpage((GL) args[0], (RenderShaderSet) args[1]);
                    return null;
                case "getDestinationPos":
                    return getDestinationPos(Convert.toInt(args[0]));
                case "updateBufferData":
                    updateBufferData((GL) args[0]);
                    return null;
                case "setIndices":
                    setIndices(Convert.toInt(args[0]), Convert.toInt(args[1]), Convert.toInt(args[2]), Convert.toInt(args[3]));
                    return null;
                case "initialize":
                    initialize((GL) args[0]);
                    return null;
                case "getVertex":
                    return getVertex(Convert.toInt(args[0]));
                case "setTextureCoord":
                    setTextureCoord(Convert.toInt(args[0]), (Vector2) args[1]);
                    return null;
                case "setBrightness":
                    setBrightness(Convert.toInt(args[0]), Convert.toDouble(args[1]));
                    return null;
                case "setAAEdgeVertice":
                    setAAEdgeVertice(Convert.toInt(args[0]), (VertexAttributes) args[1]);
                    return null;
                // This is the only reflective method that sets the count renderAA draws.
                case "setAAEdgeCount":
                    aaEdgeNum = Convert.toInt(args[0]);
                    return null;
                case "getDestinationPosX":
                    return getDestinationPosX(Convert.toInt(args[0]));
                case "getDestinationPosY":
                    return getDestinationPosY(Convert.toInt(args[0]));
                default:
                    break;
            }
        }
        return super.invokeField(name, args);
    }

    @Override
    public final void getFields(FieldNameList fieldNames) {
        // Publishes the nine reflective field names before the superclass adds its own names.
        fieldNames.push("_portraitBackpageColor");
        fieldNames.push("_aaGLBuffer");
        fieldNames.push("_aaBuffer");
        fieldNames.push("_aaEdgeNum");
        fieldNames.push("_indexGLBuffer");
        fieldNames.push("_indices");
        fieldNames.push("_verticeGLBuffer");
        fieldNames.push("_verticeBuffer");
        fieldNames.push("_initialized");
        super.getFields(fieldNames);
    }
}
