/*
 * Builds and draws the background for an empty page: a light-gray quad the size of the page plus a
 * shadow strip along the page's inner edge that fades from the configured shadow opacity to fully
 * transparent. initialize reads the shadow settings from the application config, clamps them and
 * uploads both quads as eight colored vertices into one GPU buffer. render draws one of the two
 * quads, chosen by a byte offset into that buffer, and stops drawing once the config differs from
 * the values captured at the last initialize. The overrides at the end expose the fields and
 * methods by string name through the PropertyHolder base.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class EmptyPageShadowRenderer extends PropertyHolder {
	private double pageWidth;
	private double pageHeight;
	private boolean isLeftPage;

	// shadow param
	private double configuredInnerEdgeShadowWidth;
	/**
	 * Raw config values as read by the last computeShadowParams, kept unclamped so that
	 * isConfigChanged compares like with like and clamping never makes it report a change.
	 */
	private double configuredInnerEdgeShadow;
	/**
	 * Shadow strip width in page units, derived from the configured fraction and clamped to the
	 * range 0 to pageWidth.
	 */
	private double innerShadowWidth;
	private double innerEdgeShadow;
	private Color emptyPageColor;
	private Color shadowColor;
	/**
	 * True only after initialize has uploaded the buffer; reset and a detected config change clear
	 * it, and render draws nothing while it is false.
	 */
	public boolean initialized = false;

	private OpenGLBuffer positionBuffer = null;		// points for the shadow area, so that a gradient effect with colors can be achieved

	public EmptyPageShadowRenderer(double width, double height, boolean left) {
		this.pageWidth = width;
		this.pageHeight = height;
		this.isLeftPage = left;
		// Page color is fixed here; like the other colors it only reaches the GPU when initialize
		// writes the vertices.
		this.emptyPageColor = new Color(0.9, 0.9, 0.9, 1.0);
	}

	/**
	 * Compares the cached raw values with the live config; any difference makes render drop the
	 * initialized flag until initialize runs again.
	 */
	private boolean isConfigChanged() {
		if (this.configuredInnerEdgeShadow != Application.getConfig().pageInnerEdgeShadow) return true;
		if (this.configuredInnerEdgeShadowWidth != Application.getConfig().pageInnerEdgeShadowWidth) return true;
		return false;
	}

	/**
	 * Example: a width setting of 0.1 on a 500-wide page gives a 50-unit strip, while 1.5 would
	 * give 750 and is clamped to 500; the shadow setting is clamped to 0..1 and becomes the alpha
	 * of a black shadow color.
	 */
	private void computeShadowParams() {
		this.configuredInnerEdgeShadow = Application.getConfig().pageInnerEdgeShadow;
		this.configuredInnerEdgeShadowWidth = Application.getConfig().pageInnerEdgeShadowWidth;
		this.innerEdgeShadow = this.configuredInnerEdgeShadow;
		this.innerShadowWidth = this.configuredInnerEdgeShadowWidth*this.pageWidth;
		if (this.innerShadowWidth < 0) this.innerShadowWidth = 0;
		if (this.innerShadowWidth > this.pageWidth) this.innerShadowWidth = this.pageWidth;
		if (this.innerEdgeShadow < 0) this.innerEdgeShadow = 0;
		if (this.innerEdgeShadow > 1) this.innerEdgeShadow = 1;
		this.shadowColor = new Color(0, 0, 0, this.innerEdgeShadow);
	}

	/**
	 * Only switches the shadow side and clears initialized; the GPU buffer is kept and rewritten
	 * by the next initialize.
	 */
	public void reset(boolean left) {
		this.isLeftPage = left;
		this.initialized = false;
	}

	/**
	 * Must run with a GL context before render draws anything; it also refreshes the cached config
	 * values, which ends any pending config-change state.
	 */
	public void initialize(GL gl) {
		computeShadowParams();
		int x = 0;
		// The buffer is generated once and reused; later calls only replace its contents.
		if (this.positionBuffer == null) {
			this.positionBuffer = gl.glGenBuffers(1);
		}

		// Eight vertices of six floats each: floats 0-23 hold the page quad and floats 24-47 the
		// shadow quad that renderInnerShadow selects.
		FloatBuffer vertexBuffer = FloatBuffer.create(48);
		// first four vertices: empty page quad, next four vertices: inner edge shadow gradient
		// each vertex: x, y, red, green, blue, alpha
		vertexBuffer.set(x+0, 0); vertexBuffer.set(x+1, this.pageHeight); // bottom left
		vertexBuffer.set(x+2, emptyPageColor.red);
		vertexBuffer.set(x+3, emptyPageColor.green);
		vertexBuffer.set(x+4, emptyPageColor.blue);
		vertexBuffer.set(x+5, emptyPageColor.alpha);
		vertexBuffer.set(x+6, this.pageWidth); vertexBuffer.set(x+7, this.pageHeight); // bottom right
		vertexBuffer.set(x+8, emptyPageColor.red);
		vertexBuffer.set(x+9, emptyPageColor.green);
		vertexBuffer.set(x+10, emptyPageColor.blue);
		vertexBuffer.set(x+11, emptyPageColor.alpha);
		vertexBuffer.set(x+12, 0); vertexBuffer.set(x+13, 0); // top left
		vertexBuffer.set(x+14, emptyPageColor.red);
		vertexBuffer.set(x+15, emptyPageColor.green);
		vertexBuffer.set(x+16, emptyPageColor.blue);
		vertexBuffer.set(x+17, emptyPageColor.alpha);
		vertexBuffer.set(x+18, this.pageWidth); vertexBuffer.set(x+19, 0); // top right
		vertexBuffer.set(x+20, emptyPageColor.red);
		vertexBuffer.set(x+21, emptyPageColor.green);
		vertexBuffer.set(x+22, emptyPageColor.blue);
		vertexBuffer.set(x+23, emptyPageColor.alpha);
		// On a left page the spine is at x = pageWidth, so the opaque shadow color sits there and
		// the strip reaches inward to pageWidth - innerShadowWidth.
		if (this.isLeftPage) { // configure shadow like it is for left page
			vertexBuffer.set(x+24, this.pageWidth); vertexBuffer.set(x+25, this.pageHeight); // bottom right
			vertexBuffer.set(x+26, shadowColor.red);
			vertexBuffer.set(x+27, shadowColor.green);
			vertexBuffer.set(x+28, shadowColor.blue);
			vertexBuffer.set(x+29, shadowColor.alpha);
			// The inner vertices get color and alpha 0, so interpolation produces a fade from the
			// shadow color at the spine to transparent.
			vertexBuffer.set(x+30, this.pageWidth-this.innerShadowWidth); vertexBuffer.set(x+31, this.pageHeight); // bottom left
			vertexBuffer.set(x+32, 0);
			vertexBuffer.set(x+33, 0);
			vertexBuffer.set(x+34, 0);
			vertexBuffer.set(x+35, 0);
			vertexBuffer.set(x+36, this.pageWidth); vertexBuffer.set(x+37, 0); // top right
			vertexBuffer.set(x+38, shadowColor.red);
			vertexBuffer.set(x+39, shadowColor.green);
			vertexBuffer.set(x+40, shadowColor.blue);
			vertexBuffer.set(x+41, shadowColor.alpha);
			vertexBuffer.set(x+42, this.pageWidth-this.innerShadowWidth); vertexBuffer.set(x+43, 0); // top left
			vertexBuffer.set(x+44, 0);
			vertexBuffer.set(x+45, 0);
			vertexBuffer.set(x+46, 0);
			vertexBuffer.set(x+47, 0);
		} else { // configure shadow like it is for the right page
			vertexBuffer.set(x+24, 0); vertexBuffer.set(x+25, this.pageHeight); // bottom left
			vertexBuffer.set(x+26, shadowColor.red);
			vertexBuffer.set(x+27, shadowColor.green);
			vertexBuffer.set(x+28, shadowColor.blue);
			vertexBuffer.set(x+29, shadowColor.alpha);
			vertexBuffer.set(x+30, this.innerShadowWidth); vertexBuffer.set(x+31, this.pageHeight); // bottom right
			vertexBuffer.set(x+32, 0);
			vertexBuffer.set(x+33, 0);
			vertexBuffer.set(x+34, 0);
			vertexBuffer.set(x+35, 0);
			vertexBuffer.set(x+36, 0); vertexBuffer.set(x+37, 0); // top left
			vertexBuffer.set(x+38, shadowColor.red);
			vertexBuffer.set(x+39, shadowColor.green);
			vertexBuffer.set(x+40, shadowColor.blue);
			vertexBuffer.set(x+41, shadowColor.alpha);
			vertexBuffer.set(x+42, this.innerShadowWidth); vertexBuffer.set(x+43, 0); // top right
			vertexBuffer.set(x+44, 0);
			vertexBuffer.set(x+45, 0);
			vertexBuffer.set(x+46, 0);
			vertexBuffer.set(x+47, 0);
		}
		// 35044 = GL_STATIC_DRAW
		gl.glBindBuffer(GL.ARRAY_BUFFER, this.positionBuffer);
		// Size is in bytes: 48 floats shifted left by 2 (times 4) gives 192.
		gl.glBufferData(GL.ARRAY_BUFFER, vertexBuffer.size()<<2, vertexBuffer, 35044);
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);

		// The data has been handed to the GPU with glBufferData, so the client-side buffer can be
		// cleared.
		vertexBuffer.clear();
		gl.checkGLErrorDebugOnly("EmptyPageAndInnerShadowRenderer");
		this.initialized = true;
	}

	/**
	 * offset is a byte offset into the vertex buffer: 0 draws the page quad, 96 draws the shadow
	 * quad.
	 */
	public void render(GL gl, RenderShaderSet shaderSet, int offset) {
		// A changed config does not rebuild the buffer; drawing stops until the owner calls
		// initialize again.
		if (isConfigChanged()) {
			Log.debug("Shadow", "Shadow config changed");
			this.initialized = false;
		}
		if (!this.initialized) return;
		shaderSet.colorArrayDrawShader.setActive(gl);
		OpenGLUniformLocation translationLocation = shaderSet.colorArrayDrawShader.shaderTranslationHandle;
		OpenGLUniformLocation scaleLocation = shaderSet.colorArrayDrawShader.shaderScaleHandle;
		int positionLocation = shaderSet.colorArrayDrawShader.positionHandle;
		int colorLocation = shaderSet.colorArrayDrawShader.colorHandle;

		double tx, ty, sx, sy;
		tx = gl.getCurrentTranslationX();
		ty = gl.getCurrentTranslationY();
		sx = gl.getCurrentScaleX();
		sy = gl.getCurrentScaleY();
		gl.glUniform2f(translationLocation, tx, ty);
		gl.glUniform2f(scaleLocation, sx, sy);

		gl.glBindBuffer(GL.ARRAY_BUFFER, this.positionBuffer);
		gl.glEnableVertexAttribArray(positionLocation);
		// Each vertex is 24 bytes (6 floats); position is the first 2 floats and color starts 8
		// bytes later.
		gl.glVertexAttribPointer(positionLocation, 2, GL.FLOAT, false, 6*4, offset);
		gl.glEnableVertexAttribArray(colorLocation);
		gl.glVertexAttribPointer(colorLocation, 4, GL.FLOAT, false, 6*4, offset+2*4);

		// Four vertices in the order bottom-left, bottom-right, top-left, top-right form two
		// triangles covering the rectangle.
		gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);

		// Unbinding and disabling the attributes leaves no vertex state behind for other renderers
		// that share the GL context.
		gl.glBindBuffer(GL.ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(positionLocation);
		gl.glDisableVertexAttribArray(colorLocation);
		gl.checkGLErrorDebugOnly("EmptyPageAndInnerShadowRenderer");
	}

	/**
	 * Skips the four page vertices: 4 vertices * 6 floats * 4 bytes = 96 bytes.
	 */
	public void renderInnerShadow(GL gl, RenderShaderSet shaderSet) {
		render(gl, shaderSet, 4*6*4);
	}

	/**
	 * Sets the handle to null after deletion so a later initialize generates a fresh buffer
	 * instead of reusing a deleted one.
	 */
	public void shutdown(GL gl) {
		if (this.positionBuffer != null) {
			Log.debug("SHUTDOWN", "gl delete buffers");
			gl.glDeleteBuffers(this.positionBuffer);
			gl.checkGLErrorDebugOnly("EmptyPgeAndInnerShadowRenderer.shutdown");
			this.positionBuffer = null;
		}
	}

	// dynamic field access by name
	@Override
	public double setFieldDouble(String name, double value, boolean handleProperties) {
		// Writing these fields directly uploads nothing; innerShadowWidth and innerEdgeShadow are
		// overwritten by the next computeShadowParams, and the configured values change what
		// isConfigChanged compares against.
		if (name != null) {
			switch (name) {
				case "_inner_edge_shadow_width":
					this.innerShadowWidth = value;
					return value;
				case "_configured_inner_edge_shadow_width":
					this.configuredInnerEdgeShadowWidth = value;
					return value;
				case "_configured_inner_edge_shadow":
					this.configuredInnerEdgeShadow = value;
					return value;
				case "_pageWidth":
					this.pageWidth = value;
					return value;
				case "_inner_edge_shadow":
					this.innerEdgeShadow = value;
					return value;
				case "_pageHeight":
					this.pageHeight = value;
					return value;
				default:
					break;
			}
		}
		return super.setFieldDouble(name, value, handleProperties);
	}

	/**
	 * Object variant of the name-based setter; numeric values go through TypeConverter, while
	 * buffer and color values are cast and fail on other types.
	 */
	@Override
	public Object setField(String name, Object value, boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "_inner_edge_shadow_width":
					this.innerShadowWidth = TypeConverter.toDouble(value);
					return value;
				case "_configured_inner_edge_shadow_width":
					this.configuredInnerEdgeShadowWidth = TypeConverter.toDouble(value);
					return value;
				case "_configured_inner_edge_shadow":
					this.configuredInnerEdgeShadow = TypeConverter.toDouble(value);
					return value;
				case "_positionBuffer":
					this.positionBuffer = (OpenGLBuffer) value;
					return value;
				case "_pageWidth":
					this.pageWidth = TypeConverter.toDouble(value);
					return value;
				case "_inner_edge_shadow":
					this.innerEdgeShadow = TypeConverter.toDouble(value);
					return value;
				case "_emptyPageColor":
					this.emptyPageColor = (Color) value;
					return value;
				case "_initialized":
					// The value is cast to Boolean before conversion, so a value of any other type
					// throws here.
					this.initialized = TypeConverter.toBoolean((Boolean) value);
					return value;
				case "_isLeftPage":
					this.isLeftPage = TypeConverter.toBoolean((Boolean) value);
					return value;
				case "_pageHeight":
					this.pageHeight = TypeConverter.toDouble(value);
					return value;
				case "_shadowColor":
					this.shadowColor = (Color) value;
					return value;
				default:
					break;
			}
		}
		return super.setField(name, value, handleProperties);
	}

	/**
	 * Field names return the current values; method names return a MethodClosure, which is
	 * presumably dispatched back through invokeField.
	 */
	@Override
	public Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "_inner_edge_shadow_width":
					return this.innerShadowWidth;
				case "configurationChanged":
					return new MethodClosure(this, "configurationChanged");
				case "renderInnerShadow":
					return new MethodClosure(this, "renderInnerShadow");
				case "_configured_inner_edge_shadow_width":
					return this.configuredInnerEdgeShadowWidth;
				case "_configured_inner_edge_shadow":
					return this.configuredInnerEdgeShadow;
				case "render":
					return new MethodClosure(this, "render");
				case "_positionBuffer":
					return this.positionBuffer;
				case "_pageWidth":
					return this.pageWidth;
				case "isInitialized":
					return new MethodClosure(this, "isInitialized");
				case "shutdown":
					return new MethodClosure(this, "shutdown");
				case "_inner_edge_shadow":
					return this.innerEdgeShadow;
				case "_emptyPageColor":
					return this.emptyPageColor;
				case "reset":
					return new MethodClosure(this, "reset");
				// configureShadow has no Java method of its own; invokeField maps it to
				// computeShadowParams.
				case "configureShadow":
					return new MethodClosure(this, "configureShadow");
				case "_initialized":
					return this.initialized;
				case "initialize":
					return new MethodClosure(this, "initialize");
				case "renderEmptyPage":
					return new MethodClosure(this, "renderEmptyPage");
				case "_isLeftPage":
					return this.isLeftPage;
				case "_pageHeight":
					return this.pageHeight;
				case "_shadowColor":
					return this.shadowColor;
				default:
					break;
			}
		}
		return super.getField(name, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Primitive getter covering only the six double fields; any other name falls through to the
	 * base class.
	 */
	@Override
	public double getFieldDouble(String name, boolean throwErrors, boolean handleProperties) {
		if (name != null) {
			switch (name) {
				case "_inner_edge_shadow_width":
					return this.innerShadowWidth;
				case "_configured_inner_edge_shadow_width":
					return this.configuredInnerEdgeShadowWidth;
				case "_configured_inner_edge_shadow":
					return this.configuredInnerEdgeShadow;
				case "_pageWidth":
					return this.pageWidth;
				case "_inner_edge_shadow":
					return this.innerEdgeShadow;
				case "_pageHeight":
					return this.pageHeight;
				default:
					break;
			}
		}
		return super.getFieldDouble(name, throwErrors, handleProperties);
	}

	/**
	 * Arguments are taken positionally and cast, so callers must pass them in the order and types
	 * of the Java methods; a name not listed here falls through to the base class.
	 */
	@Override
	public Object invokeField(String name, Object[] args) {
		if (name != null) {
			switch (name) {
				case "configurationChanged":
					return isConfigChanged();
				case "renderInnerShadow":
					renderInnerShadow((GL) args[0], (RenderShaderSet) args[1]);
					return null;
				case "render":
					render((GL) args[0], (RenderShaderSet) args[1], TypeConverter.toInt(args[2]));
					return null;
				case "isInitialized":
					return this.initialized;
				case "shutdown":
					shutdown((GL) args[0]);
					return null;
				case "reset":
					reset(TypeConverter.toBoolean((Boolean) args[0]));
					return null;
				case "configureShadow":
					// Recomputes and clamps the parameters without uploading, so the visible
					// shadow changes only after initialize.
					computeShadowParams();
					return null;
				case "initialize":
					initialize((GL) args[0]);
					return null;
				case "renderEmptyPage":
					// Draws the first quad by passing byte offset 0.
					render((GL) args[0], (RenderShaderSet) args[1], 0);
					return null;
				default:
					break;
			}
		}
		return super.invokeField(name, args);
	}

	/**
	 * Lists the eleven data field names only; method names are resolved by getField and
	 * invokeField instead.
	 */
	@Override
	public void collectFieldNames(FieldNameList names) {
		names.add("_shadowColor");
		names.add("_emptyPageColor");
		names.add("_configured_inner_edge_shadow_width");
		names.add("_configured_inner_edge_shadow");
		names.add("_inner_edge_shadow_width");
		names.add("_inner_edge_shadow");
		names.add("_isLeftPage");
		names.add("_pageHeight");
		names.add("_pageWidth");
		names.add("_positionBuffer");
		names.add("_initialized");
		super.collectFieldNames(names);
	}
}
