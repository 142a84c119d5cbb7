/*
 * Draws the link areas of a page as colored outlines or shapes. buildBuffer packs the 2D points of
 * every valid map area into one GPU buffer in array order, and render walks the same array with
 * the same filter to find each area's vertex range, sets its color uniform and draws it with the
 * area's own primitive. The areas array is shared state: it must stay unchanged between
 * buildBuffer and render because render recomputes the offsets from it. The overrides at the end
 * expose the fields and methods by string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class LinkAreaRenderer extends PropertyHolder {
	/**
	 * The areas whose points are in the buffer; null means there is nothing to draw.
	 */
	private MapArea[] linkAreas = null;
	private OpenGLBuffer positionBuffer = null;
	public boolean initialized = false;

	public void reset() {
		this.linkAreas = null;
		this.initialized = false;
	}

	/**
	 * Exposed as "initialize" through invokeField; a null or point-less list still marks the
	 * renderer initialized so callers do not retry.
	 */
	public void buildBuffer(GL gl, final MapArea[] links) {
		if (this.positionBuffer == null) {
			this.positionBuffer = gl.glGenBuffers(1);
		}
		this.linkAreas = links;
		if (links == null) {
			this.initialized = true;
			return;
		}
		// Determine total point count of all valid map areas in the list
		int pointCount = 0;
		// The first pass sizes the buffer; only non-null areas that are valid and of map type
		// contribute.
		for (final MapArea area : links) {
			if (area != null && area.isValid() && area.isMap()) {
				pointCount += area.pointCount();
			}
		}
		// With no points nothing is uploaded, and clearing linkAreas makes render return early.
		if (pointCount == 0) {
			this.initialized = true;
			this.linkAreas = null;
			return;
		}

		// Two floats per point: areas of 4 and 3 points give 7 points and 14 floats.
		FloatBuffer vertexBuffer = FloatBuffer.create(pointCount << 1);
		int idx = 0;
		// The second pass uses the same filter and order as render, so each area's points begin
		// where render's running offset expects them.
		for (final MapArea area : this.linkAreas) {
			if (area != null && area.isValid() && area.isMap()) {
				pointCount = area.pointCount();
				for(int k = 0; k < pointCount; k++) {
					Vector2 pt = area.area[k];
					vertexBuffer.set(idx++, pt.x);
					vertexBuffer.set(idx++, pt.y);
				}
			}
		}

		// 35044 = GL_STATIC_DRAW
		gl.glBindBuffer(GL.ARRAY_BUFFER, this.positionBuffer);
		// Byte size: 14 floats shifted left by 2 gives 56 bytes.
		gl.glBufferData(GL.ARRAY_BUFFER, (vertexBuffer.size()<<2), vertexBuffer, 35044);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		vertexBuffer.clear();
		gl.checkGLErrorDebugOnly("LinkAreaRenderer.initialize");
		this.initialized = true;
	}

	/**
	 * Draws nothing until buildBuffer has run and left a non-null area list.
	 */
	public void render(GL gl, RenderShaderSet shaderSet) {
		if (!this.initialized) return;
		if (this.linkAreas == null) return;

		shaderSet.singleColorDrawShader.setActive(gl);
		OpenGLUniformLocation translationLocation = shaderSet.singleColorDrawShader.shaderTranslationHandle;
		OpenGLUniformLocation scaleLocation = shaderSet.singleColorDrawShader.shaderScaleHandle;
		int positionLocation = shaderSet.singleColorDrawShader.positionHandle;
		OpenGLUniformLocation colorUniformLocation = shaderSet.singleColorDrawShader.singleColorHandle;

		double tx, ty, sx, sy;
		tx = gl.getCurrentTranslationX();
		ty = gl.getCurrentTranslationY();
		sx = gl.getCurrentScaleX();
		sy = gl.getCurrentScaleY();
		gl.glUniform2f(translationLocation, tx, ty);
		gl.glUniform2f(scaleLocation, sx, sy);

		gl.glBindBuffer(GL.ARRAY_BUFFER, this.positionBuffer);
		gl.glEnableVertexAttribArray(positionLocation);
		// Stride 0 means tightly packed pairs of floats, matching the layout written by
		// buildBuffer.
		gl.glVertexAttribPointer(positionLocation, 2, GL.FLOAT, false, 0, 0);

		// Counted in vertices, not bytes, as glDrawArrays expects.
		int offset = 0;
		for(MapArea link: this.linkAreas) {
			if (link != null && link.isValid() && link.isMap()) {
				Color color = link.getColor();
				gl.glUniform4f(colorUniformLocation, color.red, color.green, color.blue, color.alpha);

				int n = link.pointCount();
				// When links show only on tap, hidden areas are skipped, but their points still
				// occupy the buffer, so the offset must advance: with areas of 4 and 3 points and
				// the first hidden, the second draws from vertex 4 with count 3.
				if (Application.getConfig().showLinksOnTapOnly && !link.visible) {
					// the area's points are still in the buffer
					offset += n;
					continue;
				}
				// Each area supplies its own primitive type, so one buffer can hold areas drawn in
				// different ways.
				gl.glDrawArrays(link.getDrawCommand(), offset, n);
				offset += n;
			}
		}

		gl.glBindBuffer(GL.ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(positionLocation);
		gl.checkGLErrorDebugOnly("LinkAreaRenderer.render");
	}

	/**
	 * Also drops the area list, so render returns early even though initialized stays set.
	 */
	public void shutdown(GL gl) {
		if (this.positionBuffer != null) {
			Log.debug("SHUTDOWN", "gl delete buffers");
			gl.glDeleteBuffers(this.positionBuffer);
			this.positionBuffer = null;
			gl.checkGLErrorDebugOnly("LinkAreaRenderer.shutdown");
		}
		this.linkAreas = null;
	}

	// dynamic field access by name
	@Override
	public Object setField(String name, Object value, boolean handleProperties) {
		// Replacing _linkAreaList without rebuilding leaves the buffer holding the old points, and
		// render would compute offsets for areas that are not there.
		if (name != null) {
			switch (name) {
				case "_linkAreaList":
					this.linkAreas = (MapArea[]) value;
					return value;
				case "_initialized":
					this.initialized = TypeConverter.toBoolean((Boolean) value);
					return value;
				case "_positionBuffer":
					this.positionBuffer = (OpenGLBuffer) value;
					return value;
				default:
					break;
			}
		}
		return super.setField(name, value, handleProperties);
	}

	@Override
	public Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "render":
					return new MethodClosure(this, "render");
				case "_positionBuffer":
					return this.positionBuffer;
				case "isInitialized":
					return new MethodClosure(this, "isInitialized");
				case "shutdown":
					return new MethodClosure(this, "shutdown");
				case "reset":
					return new MethodClosure(this, "reset");
				case "_initialized":
					return this.initialized;
				case "initialize":
					return new MethodClosure(this, "initialize");
				case "_linkAreaList":
					return this.linkAreas;
				default:
					break;
			}
		}
		return super.getField(name, throwErrors, isCheck, handleProperties);
	}

	/**
	 * "initialize" maps to buildBuffer and expects the GL object and a MapArea array in that
	 * order.
	 */
	@Override
	public Object invokeField(String name, Object[] args) {
		if (name != null) {
			switch (name) {
				case "render":
					render((GL) args[0], (RenderShaderSet) args[1]);
					return null;
				case "isInitialized":
					return this.initialized;
				case "shutdown":
					shutdown((GL) args[0]);
					return null;
				case "reset":
					reset();
					return null;
				case "initialize":
					buildBuffer((GL) args[0], (MapArea[]) args[1]);
					return null;
				default:
					break;
			}
		}
		return super.invokeField(name, args);
	}

	/**
	 * Lists the three data field names; method names are handled by getField and invokeField.
	 */
	@Override
	public void collectFieldNames(FieldNameList names) {
		names.add("_positionBuffer");
		names.add("_linkAreaList");
		names.add("_initialized");
		super.collectFieldNames(names);
	}
}
