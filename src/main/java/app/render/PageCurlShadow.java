/*
 * Keeps two arrays of interleaved 2D position and RGBA color vertices for the shadows drawn above
 * and below a page curl, copies them into two OpenGL array buffers, and draws them with a shared
 * color-array shader. Callers write vertices through the update methods, upload them with
 * updateBufferData, then draw with the render methods. initialize must run first with a usable GL,
 * because both render methods return without drawing until it sets _initialized. The above mesh is
 * always drawn whole as a triangle strip, while the below mesh is drawn as triangles and limited
 * to _shadowBelowPoints. The overrides at the end expose fields and methods by string name through
 * PropertyHolder.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Construction needs no GL, so an instance can be built and filled before any GL buffer exists.
 */
public final class PageCurlShadow extends PropertyHolder {
	private int STRIDE = 6;    // floats per vertex: x, y, r, g, b, a
	/**
	 * Both handles start null; initialize creates one only while it is still null, so a second
	 * initialize reuses the handles and just uploads the data again.
	 */
	private OpenGLBuffer _shadowAboveGLBuffer = null;
	private OpenGLBuffer _shadowBelowGLBuffer = null;
	/**
	 * These arrays are the only place vertex data is edited; the GL buffers see changes only when
	 * a whole array is uploaded.
	 */
	private FloatBuffer _shadowAbove = null;
	private FloatBuffer _shadowBelow = null;
	public int _shadowBelowPoints;
	/**
	 * Both render methods check this flag; the dynamic "reset" call clears it without deleting the
	 * buffers.
	 */
	public boolean _initialized;

	public PageCurlShadow(final int maxPointsAbove, final int maxPointsBelow) {
		// For example, 40 points give 240 floats; the loop sets every float to 0, so vertices
		// never written upload as zero position and zero color.
		_shadowAbove = FloatBuffer.create(maxPointsAbove * 6);

		int i, s = maxPointsAbove * STRIDE;
		for (i = 0; i < s; ++i) {
			_shadowAbove.set(i, 0);
		}

		// Holds maxPointsBelow vertices of 6 floats, but never fewer than 128 vertices (768
		// floats), matching the default draw count set below.
		final int belowPoints = Math.max(maxPointsBelow, 128);
		// For example, maxPointsBelow 300 gives 1800 floats, while 60 is raised to 128 vertices.
		_shadowBelow = FloatBuffer.create(STRIDE * belowPoints);

		s = (STRIDE * belowPoints);
		for (i = 0; i < s; ++i) {
			_shadowBelow.set(i, 0);
		}

		// This is the number of vertices drawn as GL_TRIANGLES, so it should be a multiple of 3
		// and no more than the vertices allocated.
		_shadowBelowPoints = 128;
		_initialized = false;
	}

	/**
	 * The current array contents are uploaded here, so vertices written before this call are
	 * already on the GPU afterwards.
	 */
	public final void initialize(final GL gl) {
		if (_shadowAboveGLBuffer == null) {
			_shadowAboveGLBuffer = gl.glGenBuffers(1);
		}
		if (_shadowBelowGLBuffer == null) {
			_shadowBelowGLBuffer = gl.glGenBuffers(1);
		}

		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowAboveGLBuffer);
		// Shifting left by 2 turns the float count into a byte count, 4 bytes per float; 240
		// floats become 960 bytes. Unbinding afterwards keeps later array-buffer calls from acting
		// on this buffer.
		gl.glBufferData(GL.ARRAY_BUFFER, _shadowAbove.size() << 2, _shadowAbove, GL.DYNAMIC_DRAW);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowBelowGLBuffer);
		gl.glBufferData(GL.ARRAY_BUFFER, _shadowBelow.size() << 2, _shadowBelow, GL.DYNAMIC_DRAW);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		gl.checkGLErrorDebugOnly("PageCurlShadowRenderer");
		// Set only after both uploads, so rendering starts only once both buffers hold data.
		_initialized = true;
	}

	/**
	 * Writes vertex num into the array only; it reaches the screen after updateBufferData. num 3
	 * writes floats 18 to 23, the z of pos is not stored, and a negative num is logged and
	 * ignored.
	 */
	public final void updateShadowAbove(final int num, final Vector3 pos, final Color color) {
		final int i = num * STRIDE;
		if ((i < 0) || (i > _shadowAbove.size())) {
			Log.error("PageCurlShadowRenderer", "invalid shadow above num " + i);
			return;
		}

		_shadowAbove.set(i, pos.x);
		_shadowAbove.set(i + 1, pos.y);
		_shadowAbove.set(i + 2, color.red);
		_shadowAbove.set(i + 3, color.green);
		_shadowAbove.set(i + 4, color.blue);
		_shadowAbove.set(i + 5, color.alpha);
	}

	/**
	 * Changes only x and y, so the color stays as the last updateShadowAbove or the zero fill left
	 * it.
	 */
	public final void updateShadowAbovePosition(final int num, final Vector3 pos) {
		final int i = num * STRIDE;
		if ((i < 0) || (i > _shadowAbove.size())) {
			Log.error("PageCurlShadowRenderer", "invalid shadow above num " + i);
			return;
		}

		_shadowAbove.set(i, pos.x);
		_shadowAbove.set(i + 1, pos.y);
	}

	/**
	 * Same 6-float layout as above; a vertex at or past _shadowBelowPoints is stored but not
	 * drawn.
	 */
	public final void updateShadowBelow(final int num, final PositionColor v) {
		final int i = num * STRIDE;
		if ((i < 0) || (i > _shadowBelow.size())) {
			Log.error("PageCurlShadowRenderer", "invalid shadow below num " + i);
			return;
		}

		_shadowBelow.set(i, v.position.x);
		_shadowBelow.set(i + 1, v.position.y);
		_shadowBelow.set(i + 2, v.color.red);
		_shadowBelow.set(i + 3, v.color.green);
		_shadowBelow.set(i + 4, v.color.blue);
		_shadowBelow.set(i + 5, v.color.alpha);

		return;
	}

	/**
	 * Must follow initialize, since it binds the handles that initialize creates. Each call
	 * reallocates and refills both buffers at full size, however few vertices changed.
	 */
	public final void updateBufferData(final GL gl) {
		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowAboveGLBuffer);
		gl.glBufferData(GL.ARRAY_BUFFER, _shadowAbove.size() << 2, _shadowAbove, GL.DYNAMIC_DRAW);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		gl.checkGLErrorDebugOnly("PageCurlShadowRenderer. shadow above");

		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowBelowGLBuffer);
		gl.glBufferData(GL.ARRAY_BUFFER, _shadowBelow.size() << 2, _shadowBelow, GL.DYNAMIC_DRAW);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		gl.checkGLErrorDebugOnly("PageCurlShadowRenderer. shadow below");

		return;
	}

	/**
	 * Returns before touching any GL state when not initialized. The shader gets the GL object's
	 * current translation and scale, so the shadow follows the same 2D transform as other drawing.
	 */
	public final void renderShadowAbove(final GL gl, final RenderShaderSet shaderSet) {

		if (!_initialized) {
			return;
		}

		shaderSet.colorArrayDrawShader.setActive(gl);

		final OpenGLUniformLocation u_translation = shaderSet.colorArrayDrawShader.shaderTranslationHandle;
		final OpenGLUniformLocation u_scale = shaderSet.colorArrayDrawShader.shaderScaleHandle;

		final int a_pos = shaderSet.colorArrayDrawShader.positionHandle;
		final int a_col = shaderSet.colorArrayDrawShader.colorHandle;

		// set matrix

		final double mX = gl.getCurrentTranslationX();
		final double mY = gl.getCurrentTranslationY();
		final double sX = gl.getCurrentScaleX();
		final double sY = gl.getCurrentScaleY();

		gl.glUniform2f(u_translation, mX, mY);
		gl.glUniform2f(u_scale, sX, sY);

		// set buffer to render

		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowAboveGLBuffer);
		gl.glEnableVertexAttribArray(a_pos);
		// 24 bytes is 6 floats of 4 bytes; position is 2 floats at offset 0 and color is 4 floats
		// at byte offset 8, just after x and y.
		gl.glVertexAttribPointer(a_pos, 2, GL.FLOAT, false, 24, 0);
		gl.glEnableVertexAttribArray(a_col);
		gl.glVertexAttribPointer(a_col, 4, GL.FLOAT, false, 24, 8);

		// draw

		gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, (int) ((double) _shadowAbove.size() / STRIDE));

		// back to initial state

		gl.glBindBuffer(GL.ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(a_pos);
		gl.glDisableVertexAttribArray(a_col);

		gl.checkGLErrorDebugOnly("PageCurlShadowRenderer.renderShadowAbove");

		return;
	}

	public final void renderShadowBelow(final GL gl, final RenderShaderSet shaderSet) {

		if (!_initialized) {
			return;
		}

		shaderSet.colorArrayDrawShader.setActive(gl);

		final OpenGLUniformLocation u_translation = shaderSet.colorArrayDrawShader.shaderTranslationHandle;
		final OpenGLUniformLocation u_scale = shaderSet.colorArrayDrawShader.shaderScaleHandle;

		final int a_pos = shaderSet.colorArrayDrawShader.positionHandle;
		final int a_col = shaderSet.colorArrayDrawShader.colorHandle;

		// set matrix

		final double mX = gl.getCurrentTranslationX();
		final double mY = gl.getCurrentTranslationY();
		final double sX = gl.getCurrentScaleX();
		final double sY = gl.getCurrentScaleY();

		gl.glUniform2f(u_translation, mX, mY);
		gl.glUniform2f(u_scale, sX, sY);

		// set buffer to render

		gl.glBindBuffer(GL.ARRAY_BUFFER, _shadowBelowGLBuffer);
		gl.glEnableVertexAttribArray(a_pos);
		gl.glVertexAttribPointer(a_pos, 2, GL.FLOAT, false, 24, 0);
		gl.glEnableVertexAttribArray(a_col);
		gl.glVertexAttribPointer(a_col, 4, GL.FLOAT, false, 24, 8);

		// draw (4 = GL_TRIANGLES)

		gl.glDrawArrays(GL.TRIANGLES, 0, _shadowBelowPoints);

		// back to initial state

		gl.glBindBuffer(GL.ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(a_pos);
		gl.glDisableVertexAttribArray(a_col);

		gl.checkGLErrorDebugOnly("PageCurlShadowRenderer.renderShadowBelow");

		return;
	}

	/**
	 * Each handle is deleted once and then nulled, so a second call deletes nothing; both vertex
	 * arrays are dropped as well.
	 */
	public final void shutdown(final GL gl) {
		if (_shadowAboveGLBuffer != null) {
			gl.glDeleteBuffers(_shadowAboveGLBuffer);
			_shadowAboveGLBuffer = null;
		}

		if (_shadowBelowGLBuffer != null) {
			gl.glDeleteBuffers(_shadowBelowGLBuffer);
			_shadowBelowGLBuffer = null;
		}

		_shadowAbove = null;
		_shadowBelow = null;
	}

	// dynamic field access by name

	@Override
	public final double setFieldDouble(final String name, final double value, final boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "_shadowBelowPoints":
					_shadowBelowPoints = (int) value;
					return value;
				case "STRIDE":
					// STRIDE feeds the index math in the update methods and the vertex count in
					// renderShadowAbove, but not the 24-byte attribute stride or the sizes of
					// arrays already allocated.
					STRIDE = (int) value;
					return value;
				default:
					break;
			}
		}
		return super.setFieldDouble(name, value, handleProperties);
	}

	@Override
	public final Object setField(final String name, final Object value, final boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "STRIDE":
					STRIDE = Convert.toInt(value);
					return value;
				case "_shadowBelowPoints":
					_shadowBelowPoints = Convert.toInt(value);
					return value;
				case "_shadowAboveGLBuffer":
					_shadowAboveGLBuffer = (OpenGLBuffer) value;
					return value;
				case "_shadowBelowGLBuffer":
					_shadowBelowGLBuffer = (OpenGLBuffer) value;
					return value;
				case "_initialized":
					// The value is cast to Boolean first, so a value of any other type throws
					// ClassCastException.
					_initialized = Convert.toBool((Boolean) value);
					return value;
				case "_shadowAbove":
					_shadowAbove = (FloatBuffer) value;
					return value;
				case "_shadowBelow":
					_shadowBelow = (FloatBuffer) value;
					return value;
				default:
					break;
			}
		}
		return super.setField(name, value, handleProperties);
	}

	@Override
	public final Object getField(final String name, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "STRIDE":
					return STRIDE;
				case "_shadowBelowPoints":
					return _shadowBelowPoints;
				case "setShadowBelowPoints":
					return new MethodClosure(this, "setShadowBelowPoints");
				case "isInitialized":
					return new MethodClosure(this, "isInitialized");
				case "shutdown":
					return new MethodClosure(this, "shutdown");
				case "_shadowAboveGLBuffer":
					return _shadowAboveGLBuffer;
				case "_shadowBelowGLBuffer":
					return _shadowBelowGLBuffer;
				case "reset":
					return new MethodClosure(this, "reset");
				case "_initialized":
					return _initialized;
				case "updateBufferData":
					return new MethodClosure(this, "updateBufferData");
				case "initialize":
					return new MethodClosure(this, "initialize");
				case "updateShadowAbovePosition":
					return new MethodClosure(this, "updateShadowAbovePosition");
				case "renderShadowAbove":
					return new MethodClosure(this, "renderShadowAbove");
				case "renderShadowBelow":
					return new MethodClosure(this, "renderShadowBelow");
				case "updateShadowAbove":
					return new MethodClosure(this, "updateShadowAbove");
				case "updateShadowBelow":
					return new MethodClosure(this, "updateShadowBelow");
				case "_shadowAbove":
					return _shadowAbove;
				case "_shadowBelow":
					return _shadowBelow;
				default:
					break;
			}
		}
		return super.getField(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final double getFieldDouble(final String name, final boolean throwErrors, final boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "_shadowBelowPoints":
					return _shadowBelowPoints;
				case "STRIDE":
					return STRIDE;
				default:
					break;
			}
		}
		return super.getFieldDouble(name, throwErrors, handleProperties);
	}

	@Override
	public final Object invokeField(final String name, final Object[] args) {
		if (name != null) {
			switch (name) {
				case "setShadowBelowPoints":
					_shadowBelowPoints = Convert.toInt(args[0]);
					return null;
				case "isInitialized":
					return _initialized;
				case "shutdown":
					shutdown((GL) args[0]);
					return null;
				case "reset":
					_initialized = false;
					return null;
				case "updateBufferData":
					updateBufferData((GL) args[0]);
					return null;
				case "initialize":
					initialize((GL) args[0]);
					return null;
				case "updateShadowAbovePosition":
					updateShadowAbovePosition(Convert.toInt(args[0]), (Vector3) args[1]);
					return null;
				case "renderShadowAbove":
					renderShadowAbove((GL) args[0], (RenderShaderSet) args[1]);
					return null;
				case "renderShadowBelow":
					renderShadowBelow((GL) args[0], (RenderShaderSet) args[1]);
					return null;
				case "updateShadowAbove":
					updateShadowAbove(Convert.toInt(args[0]), (Vector3) args[1], (Color) args[2]);
					return null;
				case "updateShadowBelow":
					updateShadowBelow(Convert.toInt(args[0]), (PositionColor) args[1]);
					return null;
				default:
					break;
			}
		}
		return super.invokeField(name, args);
	}

	@Override
	public final void collectFields(final FieldNameList fields) {
		fields.push("_shadowBelowPoints");
		fields.push("_shadowBelow");
		fields.push("_shadowAbove");
		fields.push("STRIDE");
		fields.push("_shadowBelowGLBuffer");
		fields.push("_shadowAboveGLBuffer");
		fields.push("_initialized");
		super.collectFields(fields);
	}

}
