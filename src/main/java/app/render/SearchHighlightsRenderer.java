/*
 * Draws search-hit rectangles as flat-colored triangles. initialize creates one vertex buffer on
 * first use and uploads two triangles per rectangle, render draws them with the single-color
 * shader using gl's current translation and scale, and shutdown deletes the buffer. The
 * _initialized flag gates render, and _highlightRectCount records how many rectangles the buffer
 * holds, so initialize must run before render does anything. The same operations and fields are
 * also reachable by name through getValue, setValue and invoke.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class SearchHighlightsRenderer extends ModelBase {
   /**
    * Read once from the application config when the object is built; later config changes are not
    * picked up unless the field is set through setValue.
    */
   private Color _color;
   private OpenGLBuffer _positionBuffer;
   /**
    * Number of rectangles in the uploaded buffer; render draws six vertices per rectangle and
    * returns early when it is 0.
    */
   private int _highlightRectCount;
   public boolean _initialized;
   public SearchHighlightsRenderer() {
      this._positionBuffer = null;
      this._highlightRectCount = 0;
      this._initialized = false;
      this._color = Application.getConfig().getSearchHighlightColor();
   }
   @Override
   public void describeProperties(PropertyRegistry registry) {
      registry.addProperty("_color");
      registry.addProperty("_positionBuffer");
      registry.addProperty("_highlightRectCount");
      registry.addProperty("_initialized");
      super.describeProperties(registry);
   }
   @Override
   public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
      if (name != null && name.hashCode() == -1567131178 && name.equals("_highlightRectCount")) {
         return ((double)this._highlightRectCount);
      }
      return super.getNumber(name, throwErrors, handleProperties);
   }
   @Override
   public double setNumber(String name, double value, boolean handleProperties) {
      if (name != null && name.hashCode() == -1567131178 && name.equals("_highlightRectCount")) {
         // Setting the count without running initialize again makes render draw a vertex count
         // that no longer matches what the buffer holds.
         this._highlightRectCount = (int)value;
         return value;
      }
      return super.setNumber(name, value, handleProperties);
   }
   @Override
   public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (name != null) {
         switch (name) {
            case "isInitialized":
               // Method names return a MethodRef bound to this instance; invoke performs the
               // actual call.
               return new MethodRef(this, "isInitialized");
            case "initialize":
               return new MethodRef(this, "initialize");
            case "reset":
               return new MethodRef(this, "reset");
            case "render":
               return new MethodRef(this, "render");
            case "shutdown":
               return new MethodRef(this, "shutdown");
            case "_initialized":
               return this._initialized;
            case "_positionBuffer":
               return this._positionBuffer;
            case "_color":
               return this._color;
            case "_highlightRectCount":
               return this._highlightRectCount;
         }
      }
      return super.getValue(name, throwErrors, isCheck, handleProperties);
   }
   @Override
   public Object setValue(String name, Object value, boolean handleProperties) {
      if (name != null) {
         switch (name) {
            case "_initialized":
               // The value is cast to Boolean before conversion, so any other type throws
               // ClassCastException.
               this._initialized = ValueConverter.toBoolean((Boolean)value);
               return value;
            case "_positionBuffer":
               this._positionBuffer = (OpenGLBuffer)value;
               return value;
            case "_color":
               this._color = (Color)value;
               return value;
            case "_highlightRectCount":
               this._highlightRectCount = ValueConverter.toInt(value);
               return value;
         }
      }
      return super.setValue(name, value, handleProperties);
   }
   @Override
   public Object invoke(String name, Object[] args) {
      if (name != null) {
         switch (name) {
            case "isInitialized":
               return this._initialized;
            case "initialize":
               // args must be the gl object followed by the rectangle array, in that order.
               this.initialize(((GL)args[0]), ((Rect2[])args[1])); return null;
            case "reset":
               // reset only clears the flag: the buffer and the count stay, and render does
               // nothing until initialize runs again.
               this._initialized = false; return null;
            case "render":
               this.render(((GL)args[0]), ((RenderShaderSet)args[1])); return null;
            case "shutdown":
               this.shutdown(((GL)args[0])); return null;
         }
      }
      return super.invoke(name, args);
   }
   public void initialize(GL gl, Rect2[] highlightRects) {
      // The buffer is created once and reused, so a later initialize overwrites the data in the
      // same buffer.
      if (this._positionBuffer == null) {
         this._positionBuffer = gl.glGenBuffers(1);
      }
      // With no rectangles the flag is still set and the count is 0, so render returns early;
      // nothing is uploaded, and any earlier buffer contents stay in place.
      if (highlightRects == null || highlightRects.length == 0) {
         this._initialized = true;
         this._highlightRectCount = 0;
         return;
      }
      this._highlightRectCount = highlightRects.length;
      // Two triangles (six 2D vertices) per highlight rectangle
      FloatBuffer vertices = FloatBuffer.create((this._highlightRectCount * 6) << 1);
      int offset = 0;
      int rectCount = highlightRects.length;
      for (int i = 0; i < rectCount; i++) {
         Rect2 rect = highlightRects[i];
         // A null entry writes nothing, but offset still advances by 12, so its slots stay
         // reserved and the count still includes it.
         if (rect != null) {
            // Triangle one is (left,bottom), (right,bottom), (left,top), and triangle two is
            // (left,top), (right,bottom), (right,top). They share the diagonal from (right,bottom)
            // to (left,top) and together cover the rectangle.
            vertices.set(offset, rect.left());
            vertices.set((offset + 1), rect.bottom());
            vertices.set((offset + 2), rect.right());
            vertices.set((offset + 3), rect.bottom());
            vertices.set((offset + 4), rect.left());
            vertices.set((offset + 5), rect.top());
            vertices.set((offset + 6), rect.left());
            vertices.set((offset + 7), rect.top());
            vertices.set((offset + 8), rect.right());
            vertices.set((offset + 9), rect.bottom());
            vertices.set((offset + 10), rect.right());
            vertices.set((offset + 11), rect.top());
         }
         offset = (offset + 12);
      }
      gl.glBindBuffer(GL.ARRAY_BUFFER, this._positionBuffer);
      // The byte size is the float count times 4 bytes per float, so 36 floats upload 144 bytes.
      gl.glBufferData(GL.ARRAY_BUFFER, vertices.size() * 4, vertices, 35044);
      // Unbinding keeps later array-buffer calls elsewhere from touching this buffer.
      gl.glBindBuffer(GL.ARRAY_BUFFER, null);
      // The data has already been handed to glBufferData, so the local vertex store can be
      // cleared.
      vertices.clear();
      gl.checkGLErrorDebugOnly("SearchHighlightsRenderer");
      // The flag is set only after the upload, so render never draws before the buffer has data.
      this._initialized = true;
   }
   public void render(GL gl, RenderShaderSet renderState) {
      if (this._initialized) {
         if (this._highlightRectCount == 0) {
            return;
         }
         // The shader is made active before its uniforms are set, because glUniform calls apply to
         // the currently active program.
         renderState.singleColorDrawShader.setActive(gl);
         OpenGLUniformLocation translation = renderState.singleColorDrawShader.shaderTranslationHandle;
         OpenGLUniformLocation scale = renderState.singleColorDrawShader.shaderScaleHandle;
         int vertexPos2DLocation = renderState.singleColorDrawShader.positionHandle;
         gl.glUniform4f(renderState.singleColorDrawShader.singleColorHandle, this._color.red, this._color.green, this._color.blue, this._color.alpha);
         // Translation and scale come from gl's current state on each draw, so the rectangles
         // follow whatever transform is in effect at render time.
         double translationX = gl.getCurrentTranslationX();
         double translationY = gl.getCurrentTranslationY();
         double scaleX = gl.getCurrentScaleX();
         double scaleY = gl.getCurrentScaleY();
         gl.glUniform2f(translation, translationX, translationY);
         gl.glUniform2f(scale, scaleX, scaleY);
         gl.glBindBuffer(GL.ARRAY_BUFFER, this._positionBuffer);
         gl.glEnableVertexAttribArray(vertexPos2DLocation);
         // Each vertex is 2 floats, tightly packed (stride 0), starting at offset 0 in the bound
         // buffer.
         gl.glVertexAttribPointer(vertexPos2DLocation, 2, GL.FLOAT, false, 0, 0);
         // The vertex count mirrors the upload: 3 rectangles draw 18 vertices from 36 floats.
         gl.glDrawArrays(GL.TRIANGLES, 0, (this._highlightRectCount * 6));
         // Unbinding and disabling the attribute afterwards keeps later draws from reading this
         // buffer through that attribute slot.
         gl.glBindBuffer(GL.ARRAY_BUFFER, null);
         gl.glDisableVertexAttribArray(vertexPos2DLocation);
         gl.checkGLErrorDebugOnly("SearchHighlightsRenderer");
      }
   }
   public void shutdown(GL gl) {
      // Nulling the field after deletion makes a repeat shutdown do nothing, and lets a later
      // initialize create a fresh buffer.
      if (this._positionBuffer != null) {
         Log.debug("SHUTDOWN", "gl delete buffers");
         gl.glDeleteBuffers(this._positionBuffer);
         gl.checkGLErrorDebugOnly("SearchHighlightRenderer.shutdown");
         this._positionBuffer = null;
      }
   }
}
