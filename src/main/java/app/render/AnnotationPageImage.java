/*
 * Draws one marker image per note annotation of a page as an overlay layer. Each render call first
 * runs updateAnnotations. When the page's annotation model reports changes since _lastUpdate, that
 * method brings m_annotation_symbols (annotation id to AnnotationImageArea) in line with
 * noteAnnotations. render then walks that map, fetches each area's image from the shared
 * OverlayButtonImageCache on first use, and draws its texture centred on the area's position,
 * setting blending and shader uniforms for each area. The property and invoke overrides expose
 * fields and methods by string name, and invoking checkGenerateData runs the sync without drawing.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class AnnotationPageImage
extends PageImage
{
	/**
	 * Source of the annotation model; when it is null or has no note annotations, the symbol map
	 * is dropped.
	 */
	private PageModel m_page_model;

	/**
	 * Shared cache in which marker images are looked up; it is passed in, not created here.
	 */
	private OverlayButtonImageCache m_image_cache;

	/**
	 * Screen density from the configuration, multiplied into every draw position in render.
	 */
	private double m_density;

	/**
	 * GL.getTime() stamp of the last sync, starting at 0; the annotation model is only re-read
	 * when it reports an update since this value.
	 */
	private int _lastUpdate;

	/**
	 * Annotation id to drawn area; null means nothing to draw, and render then returns at once.
	 */
	private AnnotationMap        m_annotation_symbols;

	/**
	 * Last model read from m_page_model, refreshed on every sync that gets past the
	 * note-annotation check.
	 */
	private AnnotationModel m_annotation_model;

	public AnnotationPageImage(String resourceId, PageModel pageModel, OverlayButtonImageCache imageCache, int width, int height)
	{
		super();
		// Registers this image under the page's index with the given pixel size.
		PageImage.initialize(this, resourceId, pageModel.pageIndex, width, height);

		m_page_model = pageModel;

		m_image_cache = imageCache;

		m_density = Application.getConfig().getDensity();

		_lastUpdate = 0;
		m_annotation_symbols = null;
	}
	
	@Override
	public String toString() { return "AnnotationPageImage: "; }

	@Override
	public boolean wouldRender(Rect2 bounds2d)
	{
		// always drawn, there is no way to know whether it is needed
		return true;
	}

	@Override
	public boolean isValid()
	{
		return false;
	}

	@Override
	public boolean isUploaded(GL gl)
	{
		super.isUploaded(gl);

		return false;
	}


	@Override
	public void load(GL gl, RenderShaderSet ss)
	{
		// intentionally empty
	}


	/**
	 * Returns false on every path, including after drawing. Blending, shader uniforms and alpha
	 * are set again for each area, and blending is switched off after each one, while depth
	 * testing is left disabled.
	 */
	@Override
	public boolean render(GL gl, RenderShaderSet renderShaderSet, Rect2 bounds2d, double scaleX, double scaleY, boolean overlay, double extraAlpha)
	{
		// bounds2d and overlay are unused

		m_visible = true;

		// Syncs the symbol map first, so areas for just-added or just-deleted annotations are
		// drawn or dropped in this same frame.
		updateAnnotations();

		if (m_annotation_symbols == null) {
			return false;
		}

		MapValueIterator symbolIterator = new MapValueIterator(m_annotation_symbols);

		while (ValueConverter.toBool((Boolean) ValueConverter.callField(symbolIterator, "hasNext", null)))
		{
			AnnotationImageArea area = (AnnotationImageArea) ValueConverter.callField(symbolIterator, "next", null);

			// The image is looked up only while the area has none; once set, it is reused on later
			// frames.
			if (area.getImage() == null) {
				ImageResourceUrlKey resourceUrlKey = area.getImageResourceUrlKey();
				// Areas without a resource key are skipped silently, unlike a failed lookup below,
				// which logs an error on every frame.
				if (resourceUrlKey == null) {
					continue;
				}
				CachedResource resource = m_image_cache.lookup(gl, resourceUrlKey, 0);

				if (resource != null) {
					area.setImage((PageImage) resource);
				}
			}

			PageImage image = area.getImage();

			if (image == null) {
				Log.error("AnnotationPageImage", "error - still no image resource ");
				continue;
			}

			TextureImage2 tex = image.singleTexture(gl, renderShaderSet);

			if (tex == null || tex.empty()) {
				// button has no image
				continue;
			}

			// The texture's pixel size is stored on the area the first time it is drawn.
			if (!area.hasImageSize()) {
				area.setImageSize(tex.imageWidth, tex.imageHeight);
			}

			gl.glEnable(3042); // GL_BLEND
			gl.glDisable(2929); // GL_DEPTH_TEST

			// Premultiplied textures at full extra alpha use ONE/ONE_MINUS_SRC_ALPHA with a white
			// colour. Any other case uses straight SRC_ALPHA blending with extraAlpha as the
			// colour's alpha, e.g. extraAlpha 0.5 gives colour (1,1,1,0.5).
			if (extraAlpha == 1 && gl.isTexturePremultipliedAlpha()) {
				gl.glColor4f(extraAlpha,extraAlpha,extraAlpha,extraAlpha);
				gl.glBlendFunc(GL.GL_ONE, GL.GL_ONE_MINUS_SRC_ALPHA);
			}
			else {
				gl.glColor4f(1, 1, 1, extraAlpha);
				gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
			}

			renderShaderSet.textureShader.setActive(gl);

			OpenGLUniformLocation uniformLocationTranslation = renderShaderSet.textureShader.shaderTranslationHandle;
			OpenGLUniformLocation uniformLocationScale = renderShaderSet.textureShader.shaderScaleHandle;

			// The shader gets the GL object's current translation and scale, not the scaleX/scaleY
			// arguments, which only affect the draw position below.
			double translationX = gl.getCurrentTranslationX();
			double translationY = gl.getCurrentTranslationY();
			double currentScaleX = gl.getCurrentScaleX();
			double currentScaleY = gl.getCurrentScaleY();

			gl.glUniform2f(uniformLocationTranslation, translationX, translationY);
			gl.glUniform2f(uniformLocationScale, currentScaleX, currentScaleY);

			OpenGLUniformLocation uniformLocationAlpha = renderShaderSet.textureShader.shaderAlphaHandle;
			double alpha = extraAlpha;

			// The area's alpha is only folded in when it is below 1, e.g. area 0.5 with extraAlpha
			// 0.8 gives 0.4, while area 1.0 leaves 0.8.
			if (area.getAlpha() < 1.0) {
				alpha = area.getAlpha() * extraAlpha;
			}

			gl.glUniform1f(uniformLocationAlpha, alpha);

			gl.checkGLErrorDebugOnly("AnnotationPageImage.render.blend");

			Vector2 position = area.getPosition();

			double x = position.x;
			double y = position.y;

			// Shifts from the area's centre to the texture's top-left corner, then scales by scale
			// and density. Position (100, 50) with a 32x16 texture gives (84, 42), and with scaleX
			// 0.5 and density 2 the x drawn is 84.
			x -= tex.imageWidth / 2.0;
			y -= tex.imageHeight / 2.0;

			tex.renderAtPosition(gl, renderShaderSet, x*scaleX*m_density, y*scaleY*m_density);

			gl.glDisable(3042); // GL_BLEND

			gl.checkGLErrorDebugOnly("AnnotationPageImage.render.end");
		}

		return false;
	}

	@Override
	public void onTap()
	{
		Log.info("AnnotationPageImage", "onTap ........................");
	}


	/**
	 * Brings m_annotation_symbols in line with the model's noteAnnotations and stamps _lastUpdate
	 * afterwards, so later calls skip until the model is updated again.
	 */
	private void updateAnnotations()
	{
		// Without note annotations the map is cleared; the time is stamped only if a map existed,
		// so repeated calls change nothing.
		if (m_page_model == null
			|| m_page_model.hasNoteAnnotations() == false)
		{
			if (m_annotation_symbols != null)
			{
				m_annotation_symbols = null;
				_lastUpdate          = GL.getTime();
			}
			return;
		}

		m_annotation_model = m_page_model.annotationModel;

		// Nothing has changed since the last stamp, so the current areas are kept.
		if (m_annotation_model.wasUpdatedSince(_lastUpdate) == false) {
			return;
		}

		StringKeyMap annotations = m_annotation_model.noteAnnotations;

		String id;

		if (annotations == null)
		{
			m_annotation_symbols = null;
		}
		else
		{
			if (m_annotation_symbols == null)
			{
				m_annotation_symbols = new AnnotationMap();
			}

			// Ids to delete are gathered first and removed after the key iteration ends, so the
			// map is not changed while its own keys are being walked.
			PropertyWriter autoremove = new PropertyWriter();

			// check annotations list - find deleted symbols
			MapKeyIterator symbolKeys = new MapKeyIterator(m_annotation_symbols);

			while (ValueConverter.toBool((Boolean) ValueConverter.callField(symbolKeys, "hasNext", null)))
			{
				id = ValueConverter.asString(ValueConverter.callField(symbolKeys, "next", null));

				if (annotations.exists(id)) {
					continue;
				}

				autoremove.push(id);
			}

			// remove the deleted symbols
			int i = 0;
			while (i < autoremove.length)
			{
				id = (String) autoremove.get(i);
				i++;

				Log.debug("AnnotationPageImage", "annotation " + id + " was deleted !");

				m_annotation_symbols.remove(id);
			}

			Annotation o;

			// check annotations for _symbol status - make a _symbol
			MapKeyIterator annotationKeys = new MapKeyIterator(annotations);

			while (ValueConverter.toBool((Boolean) ValueConverter.callField(annotationKeys, "hasNext", null)))
			{
				id = ValueConverter.asString(ValueConverter.callField(annotationKeys, "next", null));

				// Existing areas are kept, along with any image already set on them; only new ids
				// get a fresh AnnotationImageArea.
				if (m_annotation_symbols.exists(id)) {
					continue;
				}

				o = (Annotation) annotations.get(id);
				m_annotation_symbols.set(id, new AnnotationImageArea(o));
			}
		}

		_lastUpdate = GL.getTime();
	}


	/**
	 * Field names pushed here must match the cases in getProperty and setProperty below.
	 */
	@Override
	public void registerProperties(PropertyWriter writer)
	{
		writer.push("_lastUpdate");
		writer.push("m_annotation_symbols");
		writer.push("m_density");
		writer.push("m_image_cache");
		writer.push("m_annotation_model");
		writer.push("m_page_model");
		super.registerProperties(writer);
	}

	/**
	 * Method names return a MethodRef bound to this instance, field names return the current
	 * value, and any other name goes to the base class.
	 */
	@Override
	public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
				case "abortLoading":
					return new MethodRef(this, "abortLoading");
				case "checkGenerateData":
					return new MethodRef(this, "checkGenerateData");
				case "prefetch":
					return new MethodRef(this, "prefetch");
				case "render":
					return new MethodRef(this, "render");
				case "toString":
					return new MethodRef(this, "toString");
				case "unload":
					return new MethodRef(this, "unload");
				case "wouldRender":
					return new MethodRef(this, "wouldRender");

				case "onTap":
					return new MethodRef(this, "onTap");

				case "_lastUpdate":
					return _lastUpdate;
				case "m_annotation_symbols":
					return m_annotation_symbols;
				case "m_density":
					return m_density;
				case "m_image_cache":
					return m_image_cache;
				case "m_annotation_model":
					return m_annotation_model;
				case "m_page_model":
					return m_page_model;
			}
		}

		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}


	@Override
	public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
				case "m_density":
					return m_density;
				case "_lastUpdate":
					return _lastUpdate;
			}
		}
		return super.getNumberProperty(name, throwErrors, handleProperties);
	}

	/**
	 * _lastUpdate is truncated to int, e.g. 1234.9 becomes 1234.
	 */
	@Override
	public double setNumberProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
				case "m_density":
					m_density = value;
					return value;
				case "_lastUpdate":
					_lastUpdate = (int) value;
					return value;
			}
		}
		return super.setNumberProperty(name, value, handleProperties);
	}

	@Override
	public Object setProperty(String name, Object value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
				case "_lastUpdate":
					_lastUpdate = ValueConverter.toInt(value);
					return value;
				case "m_annotation_symbols":
					m_annotation_symbols = (AnnotationMap) value;
					return value;
				case "m_annotation_model":
					m_annotation_model = (AnnotationModel) value;
					return value;
				case "m_density":
					m_density = ValueConverter.toDouble(value);
					return value;
				case "m_page_model":
					m_page_model = (PageModel) value;
					return value;
				case "m_image_cache":
					m_image_cache = (OverlayButtonImageCache) value;
					return value;
			}
		}

		return super.setProperty(name, value, handleProperties);
	}

	/**
	 * checkGenerateData maps to updateAnnotations and returns null; the other listed names are
	 * dispatched by name through ValueConverter.invokeMethod.
	 */
	@Override
	public Object invoke(String method, Object[] arguments)
	{
		switch (method)
		{
			case "prefetch":
			case "toString":
			case "wouldRender":
			case "unload":
			case "abortLoading":
			case "onTap":
			case "render":

				return ValueConverter.invokeMethod(this, method, arguments);

			case "checkGenerateData":
				updateAnnotations();
				return null;
		}

		return super.invoke(method, arguments);
	}	
}
