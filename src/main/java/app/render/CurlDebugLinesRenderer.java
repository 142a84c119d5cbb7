/*
 * Keeps a fixed number of colored debug line slots in one interleaved float array and draws them
 * all through the color-array shader. The constructor sizes the array from lineCount, and
 * initialize creates the GL buffer and uploads the array zeroed. The updateBufferData call,
 * reached through invoke, overwrites one slot in the CPU array only. updateBufferAndRender then
 * re-uploads the whole array before each draw, so a slot change shows at the next render.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class CurlDebugLinesRenderer extends PropertyHolder {
	
	/**
	 * Number of line slots; changing it later through LINECOUNT does not resize vertices, which
	 * keeps the size chosen in the constructor.
	 */
	private int lineCount = 20;
	private FloatBuffer vertices;
	private OpenGLBuffer positionBuffer = null;
    public boolean initialized = false;
	
	public CurlDebugLinesRenderer()
	{
		// With 20 lines, this is 20 × 2 ends × 6 floats = 240 floats.
		vertices = FloatBuffer.create((lineCount << 1) * 6); // 6 floats per line end:
                                                        // x, y, color(4)
	}
	
	public void initialize(GL inGl)
	{
		if (this.positionBuffer == null) {
            this.positionBuffer = inGl.glGenBuffers(1);
        }
		
		// clear all vertex data
		int verticeCount = (lineCount << 1) * 6;
        for (int iv=0; iv < verticeCount; iv++) {
            this.vertices.set(iv, 0.0);
        }
		
		inGl.glBindBuffer(GL.ARRAY_BUFFER, this.positionBuffer);
        // The byte size is the float count times 4; DYNAMIC_DRAW fits the per-frame
        // glBufferSubData rewrite in updateBufferAndRender.
        inGl.glBufferData(GL.ARRAY_BUFFER, this.vertices.size() << 2, this.vertices, GL.DYNAMIC_DRAW);		
        inGl.glBindBuffer(GL.ARRAY_BUFFER, null);
      
        inGl.checkGLErrorDebugOnly("CurlDebugLinesRenderer");
		
		this.initialized = true;
	}
	
	public void shutdown(GL inGl)
	{
		if (this.positionBuffer != null) {
            inGl.glDeleteBuffers(this.positionBuffer);
            this.positionBuffer = null;
        }
		this.vertices = null;
	}

	@Override
	public double setNumber(String name, double value, boolean handleProperties) {
		switch (name != null ? name : "") {
		case "LINECOUNT":
			lineCount = (int)value;
			return value;
		}
		return super.setNumber(name, value, handleProperties);
	}

	@Override
	public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch (name != null ? name : "") {
		case "_vertices":
			return vertices;
		case "_positionBuffer":
			return positionBuffer;
		case "isInitialized":
			return new MethodRef(this,"isInitialized");
		case "shutdown":
			return new MethodRef(this,"shutdown");
		case "updateBufferAndRender":
			return new MethodRef(this,"updateBufferAndRender");
		case "reset":
			return new MethodRef(this,"reset");
		case "_initialized":
			return initialized;
		case "updateBufferData":
			return new MethodRef(this,"updateBufferData");
		case "initialize":
			return new MethodRef(this,"initialize");
		case "LINECOUNT":
			return lineCount;
		}
		return super.getValue(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
		switch (name != null ? name : "") {
		case "LINECOUNT":
			return lineCount;
		}
		return super.getNumber(name, throwErrors, handleProperties);
	}

	@Override
	public Object setValue(String name, Object value, boolean handleProperties) {
		switch (name != null ? name : "") {
		case "_vertices":
			vertices = (FloatBuffer)value;
			return value;
		case "_positionBuffer":
			positionBuffer = (OpenGLBuffer)value;
			return value;
		case "_initialized":
			initialized = Convert.toBool((Boolean) value);
			return value;
		case "LINECOUNT":
			lineCount = Convert.toInt(value);
			return value;
		}
		return super.setValue(name, value, handleProperties);
	}

	@Override
	public Object invoke(String name, Object[] args) {
		switch (name != null ? name : "") {
		case "initialize":
			this.initialize((GL)args[0]);
			return null;
		case "reset":
			// Only clears the flag; the buffer and its data remain, and rendering stops until
			// initialize runs again.
			this.initialized = false;
			return null;
		case "updateBufferData":
			int iVert = Convert.toInt(args[0]);
			Vector2 start = (Vector2) args[1];
			Vector2 end = (Vector2) args[2];
			Color color = (Color)args[3];
			// Slot numbers outside 0 to lineCount-1 are logged and ignored.
			if (iVert >= 0 && iVert < this.lineCount) {
				int iv = iVert * 12;
				vertices.set(iv + 0, start.x);
				vertices.set(iv + 1, start.y);
				vertices.set(iv + 2, color.red);
				vertices.set(iv + 3, color.green);
				vertices.set(iv + 4, color.blue);
				vertices.set(iv + 5, color.alpha);
				vertices.set(iv + 6, end.x);
				vertices.set(iv + 7, end.y);
				vertices.set(iv + 8, color.red); // same color
				vertices.set(iv + 9, color.green);
				vertices.set(iv + 10, color.blue);
				vertices.set(iv + 11, color.alpha);

			} else {
				Log.error("CurlDebugLinesRenderer", "invalid line num " + iVert);
			}
			return null;
		case "isInitialized":
			return this.initialized;
		case "shutdown":
			this.shutdown((GL) args[0]);
			return null;
		case "updateBufferAndRender":
			GL gl = (GL) args[0];
			RenderShaderSet inShaderSet = (RenderShaderSet) args[1];
			
			// Returns before touching any GL state when initialize has not run or reset was
			// called.
			if ( ! this.initialized ) {
				return null;
			}
			inShaderSet.colorArrayDrawShader.setActive(gl);


			OpenGLUniformLocation locOffset = inShaderSet.colorArrayDrawShader.shaderTranslationHandle;
			OpenGLUniformLocation locZoom = inShaderSet.colorArrayDrawShader.shaderScaleHandle;
			int locPosition = inShaderSet.colorArrayDrawShader.positionHandle;
			int locColor = inShaderSet.colorArrayDrawShader.colorHandle;

			double dx = gl.getCurrentTranslationX();
			double dy = gl.getCurrentTranslationY();
			double zx = gl.getCurrentScaleX();
			double zy = gl.getCurrentScaleY();
			gl.glUniform2f(locOffset, dx, dy);
			gl.glUniform2f(locZoom, zx, zy);

			gl.glBindBuffer(GL.ARRAY_BUFFER, positionBuffer);

			// The whole CPU array replaces the buffer contents from offset 0 on every call.
			gl.glBufferSubData(GL.ARRAY_BUFFER, 0, this.vertices);

			// interleaved: 2 position floats, then 4 color floats (24 bytes per vertex)
			gl.glEnableVertexAttribArray(locPosition);
			gl.glVertexAttribPointer(locPosition, 2, GL.FLOAT, false, 24, 0);
			
			gl.glEnableVertexAttribArray(locColor);
			// The color attribute starts 8 bytes in, after the two position floats.
			gl.glVertexAttribPointer(locColor, 4, GL.FLOAT, false, 24, 8);

			// Draws two vertices per slot for all lineCount slots, including unused slots that are
			// still zero.
			gl.glDrawArrays(1, 0, (lineCount << 1));
			gl.glBindBuffer(GL.ARRAY_BUFFER, null);

			gl.glDisableVertexAttribArray(locPosition);
			gl.glDisableVertexAttribArray(locColor);

			gl.checkGLErrorDebugOnly("EmptyPageAndInnerShadowRenderer");
			return null;
		}
		return super.invoke(name, args);
	}
	@Override
	public void declareProperties(PropertyWriter writer) {
		writer.add("_vertices");
		writer.add("LINECOUNT");
		writer.add("_positionBuffer");
		writer.add("_initialized");

		super.declareProperties(writer);

	}
}
