/*
 * Composites one page from up to three layers: a background image where hires and lowres
 * cross-fade, glyph quads drawn from codebook page textures through one vertex buffer built from
 * the glyph parser's output, and a foreground image. render advances a multi-frame build. Each
 * call drives the parser, resolves codebook pages, takes glyphs, ranges and vertex data once, and
 * returns false until every stage is ready. wouldRender, isLoaded and isLoading report readiness
 * and keep positive results in flags that goesInvisible, unload and abortLoading reset. The
 * property and invoke methods expose fields and methods by name string.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyph;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyphArray;
import de.syritia.blaetterkatalog.xcore.parser.RasterfariGlyphParser;

public final class RasterfariImage extends PageImage
{
	/**
	 * Frames drawn since construction or the last goesInvisible, capped at 1024. While it is zero,
	 * render sets a background's counter straight to 2 if that background is already renderable,
	 * so no cross-fade is shown.
	 */
	private int m_rendercount = 0;
	/**
	 * Frames in which the hires background rendered. At 0 the lowres background draws over it with
	 * alpha 1, at 1 with alpha 0.5, and from 2 on the lowres background is no longer drawn.
	 */
	private int m_hires_background_rendercount = 0;
	private int m_lowres_background_rendercount = 0;
	/**
	 * Set by render when the parser reports zero required codebook pages. The page then draws only
	 * its background, skipping glyphs and foreground, and all glyph-page checks are bypassed.
	 */
	private boolean m_no_glyph_data;
	/**
	 * Set when the parser hands over no glyphs, ranges or vertex data, or no buffer can be
	 * created; render, isLoading and isLoaded then give up, until abortLoading or setProperty
	 * clears it.
	 */
	private boolean m_error;
	private boolean m_cancelled;
	/**
	 * When true, glyphs are drawn inside an extra 0.5 scale, so glyph coordinates are twice the
	 * page's pixel size.
	 */
	private boolean m_retinaGlyphs;
	private PageImage m_lowres_background;
	private PageImage m_hires_background;
	private PageImage m_lowres_foreground;
	private PageImage m_hires_foreground;
	private GlyphPageCache m_codebook;
	private CoordRectParser m_page_glyph_data_dir;
	private int m_tile_size;
	private String m_page_glyph_data_filename;
	private int m_loading_priority;
	private RasterfariGlyphParser rasterfariGlyphParser;
	/**
	 * Taken from the parser once inside render and kept, so later frames skip the parser lookups.
	 */
	private RasterfariGlyphArray m_glyphs;
	/**
	 * List of TextureRange entries; each names a codebook page and a run of vertices in the glyph
	 * buffer drawn with that page's texture.
	 */
	private PropertyWriter m_glyph_vertex_ranges;
	private OpenGLBuffer m_glyph_vertexbuffer;

	/**
	 * Ensures the parser's top-layer marker is applied to the foreground tiles once only.
	 */
	private boolean m_toplayermarker_set;
	private int requiredTextureCountDebug;
	/**
	 * Positive results of isLoaded and wouldRender; a cached false is never stored, so only true
	 * short-circuits.
	 */
	private boolean m_cached_is_loaded;
	private boolean m_cached_would_render_result;

	public RasterfariImage(
			String webRessourcePath,
			int pageNumber,
			int pxl_width,
			int pxl_height,
			boolean retina,
			PageImage page_background_lowres,
			PageImage page_background_hires,
			PageImage page_foreground_lowres,
			PageImage page_foreground_hires,
			GlyphPageCache codebook,
			CoordRectParser page_glyph_data_dir,
			String page_glyph_data_filename,
			int tile_size,
			int loading_priority) {

		// Base page state such as size is set up first, because the parser constructed below and
		// renderImage read the page size.
		PageImage.initialize(this, webRessourcePath, pageNumber, pxl_width, pxl_height);

		m_no_glyph_data = false;
		m_error = false;
		m_cancelled = false;
		m_retinaGlyphs = retina;
		m_lowres_background = page_background_lowres;
		m_hires_background = page_background_hires;
		m_lowres_foreground = page_foreground_lowres;
		m_hires_foreground = page_foreground_hires;

		// Foreground tiles are deactivated here and activated in render only once the parser's
		// top-layer marker is known, so no tiles are drawn before that.
		if( page_foreground_lowres != null &&
			XmlUtil.isInstance( page_foreground_lowres, TiledPageImage.class) )
			((TiledPageImage)m_lowres_foreground).setTilesInactive();

		if( m_hires_foreground != null &&
			XmlUtil.isInstance( m_hires_foreground, TiledPageImage.class) )
			((TiledPageImage)m_hires_foreground).setTilesInactive();

		m_codebook = codebook;
		m_page_glyph_data_dir = page_glyph_data_dir;
		m_tile_size = tile_size;
		m_page_glyph_data_filename = page_glyph_data_filename;
		m_loading_priority = loading_priority;
		// The parser gets the page's pixel size and tile size so it can lay out glyph vertices in
		// page coordinates. Its work starts on the first render or prefetch call.
		rasterfariGlyphParser = new RasterfariGlyphParser(
				ValueConverter.toBoolean( Boolean.valueOf( m_retinaGlyphs)),
				ValueConverter.toStringValue( m_page_glyph_data_filename),
				m_loading_priority,
				m_tile_size,
				pxl_width,
				pxl_height);
		m_glyphs = null;
		m_glyph_vertex_ranges = null;
		m_glyph_vertexbuffer = null;
		m_toplayermarker_set = false;
		requiredTextureCountDebug = 0;
	}
	
	@Override
	public void goesInvisible() {
		super.goesInvisible();
		// Zeroing the counters makes the next visible frame re-evaluate the cross-fade from
		// scratch.
		m_lowres_background_rendercount = 0;
		m_hires_background_rendercount = 0;
		m_rendercount = 0;
		if( m_glyph_vertex_ranges != null) {
			PropertyWriter ranges = m_glyph_vertex_ranges;
			for( int i = 0, n = ranges.count; i < n; i++) {
				// Clearing the cached page forces render to look it up again through m_codebook on
				// the next draw, after the codebook may have released it.
				final TextureRange range = (TextureRange)ranges.get(i);
				// forget the resolved codebook page
				range.codebookPage = null;
			}
		}
		// Readiness is no longer assumed once hidden; the next wouldRender or isLoaded call checks
		// the children and pages again.
		m_cached_would_render_result = false;
		m_cached_is_loaded = false;
	}
	
	@Override
	public String toString() {
		// Produces for example "RasterfariImage name (3 textures : 120 glyphs) "; the glyph part
		// is empty while m_glyphs is null, and the texture count is only updated when pages are
		// handed to the parser.
		final String texturesOfPage = requiredTextureCountDebug + " textures";
		String glyphs = "";
		if( m_glyphs != null)
			glyphs = m_glyphs.size() + " glyphs";
		return
				"RasterfariImage " +
				m_page_glyph_data_filename +
				" (" +
				texturesOfPage +
				" : " +
				glyphs +
				") ";
	}
	
	@Override
	public boolean render(GL gl, RenderShaderSet shaderSet, Rect2 target_pxlrect, double scale_x, double scale_y, boolean scaled_opaque, double alpha)
	{
		// A cancelled or failed page refuses to draw without touching the parser; the caller sees
		// false just as for not-yet-ready data.
		if( m_error) return false;
		if( m_cancelled) return false;

		m_visible = true;



		// Start time of the parser lookup below; calls taking more than 10 ms are logged as
		// synchronous work on the render path.
		int tbegin = GL.getTime();
		int tend = 0;

		gl.checkGLErrorDebugOnly("rasterfariimage.render.start");

		if( rasterfariGlyphParser.hasError()) {
			Log.error(
					"RasterfariImage",
					"render.start - FAIL - glyphParser has error - what to do next ?");
			return false;
		}

		// Called on every frame that reaches this point, so the parser is kicked again each time
		// render retries.
		rasterfariGlyphParser.startWorking();

		// from now on there should be
		// codebook / texture data , that is available
		// without this nothing can render

		// require all necessary codebook page ids

		tbegin = GL.getTime();

		// Null means the glyph data file has not been parsed yet; an empty array means the page
		// has no glyphs at all.
		IntArray requiredCodeBookPages = rasterfariGlyphParser.getRequiredCodeBookPages();
		tend = GL.getTime();
		final int subtiming = tend - tbegin;
		if( subtiming > 10)
			Log.debug("RasterfariImage", "SYNC TIMING RasterfariImage.loadGlyphData: " + subtiming + " ms");


		// glyph data not available yet
		if( requiredCodeBookPages == null)
			return false;


		// The zero-page case is still run through the checks below, so a page without glyphs can
		// render its background.
		if( requiredCodeBookPages.size() == 0)
			m_no_glyph_data = true;


		// check that every required codebook page has its texture
		boolean everythingOK = true;

		// The loop does not stop at the first missing page, so every required page is requested
		// from the codebook on this frame rather than one per frame.
		for( int i = 0, n = requiredCodeBookPages.size(); i < n; i++)
		{
			RasterfariCodebookPage page = m_codebook.page( gl, shaderSet, requiredCodeBookPages.get( i));

			if( page == null) {
				Log.error( "RasterfariImage", "fatal error - codebook returned null page");
				everythingOK = false;
				continue;
			}
			if( page.error) {
				Log.error( "RasterfariImage", "fatal error - codebook returned error page");
				everythingOK = false;
				continue;
			}

			if( page.isEmpty())
			{
				everythingOK = false;
				continue;
			}

			// A zero texture size means the page texture is not loaded yet; the parser needs the
			// size before it can build vertices.
			if( page.getTextureSizeX() == 0 || page.getTextureSizeY() == 0) {

				Log.debug(
						"RasterfariImage",
						"render.start - check codebook page " + i + " : " + page.pageId + ": texture still missing (needed for size)");
				everythingOK = false;

				continue;
			}
		}

		if( everythingOK == false)
			return false;


		// at this point all required codebook pages are available


		RenderLog.throttle();
		RenderLog.debug("RasterfariImage: render.start - continue - all required codebook pages available");


		// The parser gets the resolved pages so it can build the vertex data; this frame still
		// returns false, and a later frame continues once the parser reports the pages available.
		if( rasterfariGlyphParser.requiredCodebookPagesAvailable() == false) {
			requiredTextureCountDebug = requiredCodeBookPages.size(); // only for debugging

			RasterfariCodebookPage[] pages = new RasterfariCodebookPage[requiredCodeBookPages.size()];

			for(
					int i = 0, n = requiredCodeBookPages.size(); i < n; i++) {
				pages[i] = m_codebook.page( gl, shaderSet, requiredCodeBookPages.get( i));
			}
			int t_begin = GL.getTime();
			rasterfariGlyphParser.setCodebookPages(pages);
			int t_end = GL.getTime();

			int timediff = t_end - t_begin;
			if( timediff > 10)
				Log.debug(
						"RasterfariImage",
						"SYNC TIMING RasterfariImage.setCodebookPages = createVertexBuffer: " + timediff + " ms");

			Log.debug(
					"RasterfariImage",
					"render.start - still not all required codebook pages available (" +
					requiredCodeBookPages.size() + ")");

			return false;
		}

		// The parser has all inputs but may still be building glyphs and vertex data, so drawing
		// waits.
		if( rasterfariGlyphParser.done == false) {
			Log.debug( "RasterfariImage", "render.start - stop - parser has everything but still is not finished ...");
			return false;
		}


		// The marker tells the tiled foregrounds which tiles are needed on top of the glyphs; it
		// is applied to both lowres and hires foreground when they are tiled.
		if( m_toplayermarker_set == false) {
			IntArray marker = rasterfariGlyphParser._toplayerMarker;

			if( m_lowres_foreground != null && 
				XmlUtil.isInstance( m_lowres_foreground, TiledPageImage.class))
				((TiledPageImage)m_lowres_foreground).setTilesActive( marker);

			if( m_hires_foreground != null && 
				XmlUtil.isInstance( m_hires_foreground, TiledPageImage.class))
				((TiledPageImage)m_hires_foreground).setTilesActive( marker);

			m_toplayermarker_set = true;
		}


		// from now on, we MUST have glyph data

		
		if( m_glyphs == null) {
			// From here on the parser is done, so missing output is treated as a permanent error
			// rather than as data not yet ready.
			m_glyphs = rasterfariGlyphParser.glyphs;
			if( m_glyphs == null) {
				m_error = true;
				Log.error( "RasterfariImage", "fatal error - glyphparser has no error but no glyphs");
				return false;
			}
		}

		if( m_glyph_vertex_ranges == null) {
			m_glyph_vertex_ranges = rasterfariGlyphParser.glyphVertexRanges;
			if( m_glyph_vertex_ranges == null) {
				m_error = true;
				Log.error( "RasterfariImage", "fatal error - glyphparser has no error but no vertex ranges");
				return false;
			}
		}

		// The buffer is created at most once, and only when there are glyphs to upload.
		if( m_glyph_vertexbuffer == null && m_glyphs.size() > 0 && m_no_glyph_data == false) {
			m_glyph_vertexbuffer = gl.glGenBuffers(1);
			if( m_glyph_vertexbuffer == null) {
				Log.error( "RasterfariImage", "fatal error - unable to create vbo");
				m_error = true;
				return false;
			}

			// With the layout noted below, 100 glyphs give 100 × 6 × 16 = 9600 bytes uploaded from
			// the parser's float buffer.
			FloatBuffer verts = rasterfariGlyphParser.vboBuffer;
			if( verts == null) {
				m_error = true;
				Log.error( "RasterfariImage", "fatal error - glyphparser has no error but no vbo buffer");
				return false;
			}

			// upload the buffer data
			gl.glBindBuffer(
					GL.ARRAY_BUFFER,
					m_glyph_vertexbuffer);

			// 6 vertices per glyph, 16 bytes per vertex
			gl.glBufferData(
					GL.ARRAY_BUFFER,
					m_glyphs.size()
							* 6
							* 16,
					verts,
					35044); // GL_STATIC_DRAW

			// Unbinding leaves no array buffer bound for the child images drawn later, which set
			// up their own state.
			gl.glBindBuffer(
					GL.ARRAY_BUFFER,
					null);

			
			// reset but do not delete to prevent reallocation
			verts.clear();
		}


		// Glyphs are expected here unless the page was marked glyph-free; otherwise the frame is
		// skipped and logged.
		if( (m_glyphs == null || m_glyphs.size() == 0) &&
			m_no_glyph_data == false
		) {
			String noGlyphData = XmlUtil.describe( m_no_glyph_data);
			String glyphDataSize = "m_glyphs NULL";
			if( m_glyphs != null)
				glyphDataSize = "m_glyphs size: " + m_glyphs.size();
			Log.debug( "RasterfariImage", "m_no_glyph_data ist " + noGlyphData + " but no glyphs: " + glyphDataSize);
			return false;
		}

		// Without a vertex buffer or with zero ranges there is nothing to draw the glyph layer
		// from, so the frame is skipped.
		if( m_no_glyph_data == false &&
			(m_glyph_vertexbuffer == null ||
			 m_glyph_vertex_ranges.count == 0))
		{
			Log.debug("RasterfariImage", "no vertex no glyph");



			return false;
		}



		// lets draw something now

		// when there still is not enough data to render
		// this image completely, prefetch the children and return false
		if( wouldRender(null) == false )
		{
			// Only one background and one foreground are prefetched, the lowres one when present
			// and the hires one otherwise, so the quick low-resolution layers arrive first.
			if 	 	(m_lowres_background != null)
				m_lowres_background	.prefetch(gl, shaderSet);
			else if (m_hires_background != null)
				m_hires_background	.prefetch(gl, shaderSet);

			if 	 	(m_lowres_foreground != null)
				m_lowres_foreground	.prefetch(gl, shaderSet);
			else if (m_hires_foreground != null)
				m_hires_foreground	.prefetch(gl, shaderSet);

			RenderLog.debug("RasterfariImage - no would");
			return false;
		}
		
		

		// rasterfari : background


		gl.glDisable( 3042); // GL_BLEND
		// The background is drawn opaque, so blending stays off until the glyph pass.
		gl.checkGLErrorDebugOnly("rasterfariimage.render.background");
		
		// On the first frame after becoming visible, a background that is already renderable skips
		// the fade: a counter of 2 suppresses the lowres overdraw below.
		if(m_rendercount == 0)
		{
			if( m_lowres_background != null &&
				m_lowres_background.wouldRender(null))
			{
				m_lowres_background_rendercount = 2;
			}

			if( m_hires_background != null &&
				m_hires_background.wouldRender(null))
			{
				m_hires_background_rendercount = 2;
			}
		}

		// The hires background is drawn first and the lowres one on top of it, so the lowres alpha
		// controls the fade from lowres to hires.
		if( m_hires_background != null)
		{
			if( m_hires_background.wouldRender( null))
			{
				double hires_alpha = 1;
				if( renderImage(
						gl,
						shaderSet,
						target_pxlrect,
						scale_x,
						scale_y,
						scaled_opaque,
						m_hires_background,
						hires_alpha))
					m_hires_background_rendercount = (int) Math.min(
							m_hires_background_rendercount + 1,
							1024.0);
			}
			else
			{
				// A hires background that cannot render yet is asked to load, while the lowres one
				// covers for it.
				m_hires_background.prefetch(gl, shaderSet);
			}
		}

		if( m_lowres_background != null &&
			m_hires_background_rendercount < 2)
		{
			// Example: counter 0 gives alpha 1 - 0/2 = 1, counter 1 gives 1 - 1/2 = 0.5. The guard
			// above stops drawing at 2, so the lowres layer fades out over two hires frames.
			double lowres_alpha =
				1 -
					Math.min( m_hires_background_rendercount, 2.0)
					/
					2.0;
			if( renderImage(
					gl,
					shaderSet,
					target_pxlrect,
					scale_x,
					scale_y,
					scaled_opaque,
					m_lowres_background,
					lowres_alpha))
				m_lowres_background_rendercount = (int) Math.min(
						m_lowres_background_rendercount + 1,
						1024.0);
		}
		
		// Incremented even if neither background rendered, so the first-frame shortcut above runs
		// only once per visible period.
		m_rendercount = (int) Math.min( m_rendercount + 1, 1024.0);
		if( m_rendercount == 1)
		{
			Log.debug("RasterfariImage", "Rendering " + toString());
		}


		// A glyph-free page counts as rendered after its background alone; the foreground is not
		// drawn in this case.
		if(m_no_glyph_data == true)
		{
			m_cached_would_render_result = true;
			return true;
		}

		gl.checkGLErrorDebugOnly("rasterfariimage.render.glyphs");
		// rasterfari : foreground : glyphs

		if( m_no_glyph_data == false &&
			m_glyph_vertexbuffer != null)
		{
			// The half scale is pushed before the shader reads the current transform below, so the
			// uniforms include it.
			if( m_retinaGlyphs) {
				gl.glPushMatrix();
				gl.glScalef(0.5, 0.5);
			}

			gl.glEnable( 3042); // GL_BLEND

			shaderSet.textureShader.setActive( gl);

			final OpenGLUniformLocation translationLocation = shaderSet.textureShader.shaderTranslationHandle;
			final OpenGLUniformLocation scaleLocation = shaderSet.textureShader.shaderScaleHandle;
			final int positionAttribLocation = shaderSet.textureShader.shaderPositionHandle;
			final int texCoordAttribLocation = shaderSet.textureShader.shaderTextureCoordHandle;

			// The current translation and scale of the GL wrapper are passed as uniforms, so the
			// glyph shader places vertices in the same space as the child images.
			final double translationX = gl.getCurrentTranslationX();
			final double translationY = gl.getCurrentTranslationY();
			final double scaleX = gl.getCurrentScaleX();
			final double scaleY = gl.getCurrentScaleY();

			gl.glUniform1f(shaderSet.textureShader.shaderAlphaHandle, 1.0);
			gl.glUniform2f( translationLocation, translationX, translationY);
			gl.glUniform2f( scaleLocation, scaleX, scaleY);

			gl.glBindBuffer(
					GL.ARRAY_BUFFER,
					m_glyph_vertexbuffer);

			gl.glEnableVertexAttribArray( positionAttribLocation);
			// Each 16-byte vertex holds two position floats at offset 0 and two texture coordinate
			// floats at offset 8, matching the 16-byte stride.
			gl.glVertexAttribPointer(
					positionAttribLocation,
					2,
					GL.FLOAT,
					false,
					4 * 4,
					0);

			gl.glEnableVertexAttribArray( texCoordAttribLocation);
			gl.glVertexAttribPointer(
					texCoordAttribLocation,
					2,
					GL.FLOAT,
					false,
					4 * 4,
					4 * 2);

			final PropertyWriter _glyph_vertex_ranges = m_glyph_vertex_ranges;
			// Ranges are drawn in list order, one draw call per range, each with its codebook page
			// texture bound.
			for( int i = 0, n = _glyph_vertex_ranges.count; i < n; i++)
			{
				final TextureRange range = (TextureRange)_glyph_vertex_ranges.get(i);

				// The page is looked up once and stored on the range; goesInvisible clears it
				// again.
				if (range.codebookPage == null) {
					range.codebookPage = m_codebook.page(gl, shaderSet, range.codebookPageId);
				}

				RasterfariCodebookPage rpage = range.codebookPage;

				// A range whose page has no texture yet is skipped rather than failing the frame,
				// so the other glyphs still appear.
				if (rpage.isEmpty()
						|| rpage.image.singleTexture(gl, shaderSet) == null
						|| rpage.image.singleTexture(gl, shaderSet).empty()) {
					continue;
				}

				rpage.image.singleTexture(gl, shaderSet).bind(gl);

				// Premultiplied textures already carry alpha in their colour, so the source factor
				// is one instead of source alpha.
				if (gl.isTexturePremultipliedAlpha()){
					gl.glBlendFunc(
							GL.GL_ONE,
							GL.GL_ONE_MINUS_SRC_ALPHA);
				} else
				{
					gl.glBlendFunc(
							GL.GL_SRC_ALPHA,
							GL.GL_ONE_MINUS_SRC_ALPHA);
				}

				// Position and count are in vertices; a range of 10 glyphs covers 60 vertices.
				gl.glDrawArrays(
						GL.TRIANGLES,
						range.position,
						range.count);
			}

			gl.glBindBuffer(
					GL.ARRAY_BUFFER,
					null);

			gl.glDisableVertexAttribArray( texCoordAttribLocation);
			gl.glDisableVertexAttribArray( positionAttribLocation);

			gl.glDisable( 3042); // GL_BLEND

			if( m_retinaGlyphs)
				gl.glPopMatrix();
		}

		gl.checkGLErrorDebugOnly("rasterfariimage.render.foreground");
		// rasterfari : foreground


		// fall back to the lowres foreground if the hires one is missing or did not render
		if( m_hires_foreground == null ||
			!renderImage(
					gl,
					shaderSet,
					target_pxlrect,
					scale_x,
					scale_y,
					scaled_opaque,
					m_hires_foreground,
					1.0))
		{
			// Reached when there is no hires foreground or it did not render; the lowres result is
			// ignored and the frame still counts as rendered.
			if( m_lowres_foreground != null)
			{
				renderImage(
						gl,
						shaderSet,
						target_pxlrect,
						scale_x,
						scale_y,
						scaled_opaque,
						m_lowres_foreground,
						1.0);
			}
		}



		gl.glDisable( 3042); // GL_BLEND
		// A completed frame marks the page renderable, so later wouldRender calls return at once.
		m_cached_would_render_result = true;

		gl.checkGLErrorDebugOnly("rasterfariimage.render.end");

		return true;
	}

	/**
	 * Draws a child image stretched to this page's size, so children stored at a different
	 * resolution cover the same area.
	 */
	private boolean renderImage(
			GL gl,
			RenderShaderSet shaderSet,
			Rect2 target_pxlrect,
			double scale_x,
			double scale_y,
			boolean scaled_opaque,
			PageImage child,
			double opacity) {
		
		final double foreground_sizex = child.getSizeX();
		final double foreground_sizey = child.getSizeY();

		final double background_sizex = getSizeX();
		final double background_sizey = getSizeY();

		// Example: page width 1000 and child width 500 give scalex 2. A child of size zero would
		// yield an infinite factor.
		double scalex = background_sizex / foreground_sizex;
		double scaley = background_sizey / foreground_sizey;

		// Push and pop keep the stretch from leaking into the caller's transform or the next
		// layer.
		gl.glPushMatrix();
		gl.glScalef(scalex, scaley);
		boolean renderResult =
			child.render(
					gl,
					shaderSet,
					target_pxlrect,
					scale_x,
					scale_y,
					scaled_opaque,
					opacity);
		gl.glPopMatrix();
		return renderResult;
	}

	@Override
	public boolean wouldRender(Rect2 target_pxlrect)
	{
		// Only a positive result is cached; it stays until goesInvisible, unload or abortLoading
		// resets it.
		if( m_cached_would_render_result)
			return true; 


		RenderLog.debug("RasterfariImage: wouldRender state is not cached " + toString());


		// By operator precedence this fails when glyphs are absent, or when they are empty on a
		// page not marked glyph-free.
		if( m_glyphs == null ||
			m_glyphs.size() == 0 &&
			m_no_glyph_data == false
		) {
			RenderLog.debug("RasterfariImage: wouldrender NO - no glyphs ... " + toString());
			return false;
		}

		// The lowres background is checked first; either background being renderable is enough.
		boolean background_would_render = false;
		if( m_lowres_background != null &&
			m_lowres_background.wouldRender(null))
			background_would_render = true;
		else
		if( m_hires_background != null &&
			m_hires_background.wouldRender(null))
			background_would_render = true;

		boolean foreground_would_render = false;
		if( m_lowres_foreground != null &&
			m_lowres_foreground.wouldRender(null))
			foreground_would_render = true;
		else
		if( m_hires_foreground != null &&
			m_hires_foreground.wouldRender(null))
			foreground_would_render = true;


		// Only a missing background makes the answer false; the foreground result is computed but
		// only logged.
		if( background_would_render == false )
		{
			RenderLog.debug("RasterfariImage: wouldrender SKIP NO - background missing  ..." + XmlUtil.describe( background_would_render) + " <> " + XmlUtil.describe( foreground_would_render));
			return false;	
		}

		
		if( m_no_glyph_data == false)
		{
			if( m_glyphs != null &&
				m_glyphs.size() > 0 )
			{
				// every codebook page used by the glyphs must be ready

				int last_cbid = -1;

				// A page is checked only when its id differs from the previous glyph's, so glyphs
				// sorted by page cost one lookup per run of the same page.
				for( int i = 0, n = m_glyphs.size(); i < n; i++)
				{
					RasterfariGlyph glyph = m_glyphs.get( i);

					if( glyph.getCodebookPageId() != last_cbid)
					{
						last_cbid = glyph.getCodebookPageId();
						// The page is looked up without GL context or shaders, as a query of its
						// state.
						RasterfariCodebookPage page =
								m_codebook.page(
										null,
										null,
										glyph.getCodebookPageId());

						// A page in error makes this answer false on every call, since false is
						// not cached.
						if( page.error) {
							Log.error(
									"RasterfariImage",
									"serious problem - texture " + XmlUtil.describe( page) + " has error - what to do now ?");
							return false;
						}

						if( page.isEmpty() ||
								page.image == null ||
								page.image.wouldRender(target_pxlrect) == false ) {

							RenderLog.debug(
										"RasterfariImage: " +
												XmlUtil.describe( page.isEmpty()) +
												"  " +
												XmlUtil.describe( page.image));
							return false;

						}
					}
				}
			}
		}

		RenderLog.debug("RasterfariImage:isLoaded -> wouldrender YES: " + XmlUtil.describe( m_hires_foreground));

		m_cached_would_render_result = true;
		return true;
	}

	@Override
	public boolean isLoading()
	{
		// A cancelled, failed or fully loaded page reports that it is not loading.
		if( m_cancelled)
			return false;
		if( m_error)
			return false;

		if( isLoaded())
			return false;

		// Any child still loading makes the page loading, checked in the order lowres then hires,
		// background then foreground.
		if( m_lowres_background != null &&
			m_lowres_background.isLoading())
			return true;

		if( m_hires_background != null &&
			m_hires_background.isLoading())
			return true;

		if( m_lowres_foreground != null &&
			m_lowres_foreground.isLoading())
			return true;

		if( m_hires_foreground != null &&
			m_hires_foreground.isLoading())
			return true;


		// Glyph pages are only inspected once glyphs have been taken from the parser; before that
		// the answer depends on the children alone.
		if( m_no_glyph_data != true)
			if( m_glyphs != null &&
				m_glyphs.size() > 0)
			{
				// every codebook page used by the glyphs must be ready

				int last_cbid = -1;

				for( int i = 0, n = m_glyphs.size(); i < n; i++)
				{
					RasterfariGlyph glyph = m_glyphs.get( i);

					if( glyph.getCodebookPageId() != last_cbid)
					{
						last_cbid = glyph.getCodebookPageId();
						RasterfariCodebookPage page =
								m_codebook.page(
										null,
										null,
										glyph.getCodebookPageId());

						// A page that is empty, has no image or whose image is loading counts as
						// still loading.
						if( page.isEmpty() ||
								page.image == null ||
								page.image.isLoading())
							return true;
					}
				}
			}

		return false;
	}

	@Override
	public boolean isLoaded() {
		// Stricter than wouldRender: a background and a foreground must both be renderable, and
		// each glyph page image must report itself loaded.
		if( m_cancelled) 	return false;
		if( m_error) 		return false;

		if( m_cached_is_loaded){
			return true;
		}




		if( m_glyphs == null ||
			m_glyphs.size() == 0 && m_no_glyph_data == false)
			return false;


		boolean background_would_render = false;
		if( m_lowres_background != null &&
			m_lowres_background.wouldRender(null))
			background_would_render = true;
		else
		if( m_hires_background != null &&
			m_hires_background.wouldRender(null))
			background_would_render = true;

		boolean foreground_would_render = false;
		if( m_lowres_foreground != null &&
			m_lowres_foreground.wouldRender(null))
			foreground_would_render = true;
		else
		if( m_hires_foreground != null &&
			m_hires_foreground.wouldRender(null))
			foreground_would_render = true;

		// Both layers are needed here, while wouldRender needs only a background.
		if( background_would_render == false ||
			foreground_would_render == false )
			return false;

		
		if( m_no_glyph_data == false && m_glyphs.size() > 0)
			{
				// every codebook page used by the glyphs must be loaded

				int last_cbid = -1;

				for( int i = 0, n = m_glyphs.size(); i < n; i++)
				{
					RasterfariGlyph glyph = m_glyphs.get( i);

					if( glyph.getCodebookPageId() != last_cbid)
					{
						last_cbid = glyph.getCodebookPageId();
						RasterfariCodebookPage page =
								m_codebook.page(
										null,
										null,
										glyph.getCodebookPageId());

						// Pages are checked in runs as in wouldRender; the first page that is not
						// loaded ends the check with false.
						if( page.isEmpty() ||
								page.image == null ||
								page.image.isLoaded() == false )
							return false;
					}
				}
			}

		// A positive result is cached until goesInvisible or abortLoading clears it.
		m_cached_is_loaded = true;
		return true;
	}


	
	@Override
	public boolean unload( GL gl) {
		super.unload( gl);
		
		// Aborting cancels the parser and the children and leaves this page cancelled, so render
		// refuses to draw until m_cancelled is cleared.
		abortLoading();

		m_cached_would_render_result = false;

		
		if( m_hires_background	!= null) m_hires_background	.unload( gl);
		else 
		if( m_lowres_background	!= null) m_lowres_background.unload( gl);

		if( m_hires_foreground != null) m_hires_foreground	.unload( gl);
		else 
		if( m_lowres_foreground != null) m_lowres_foreground.unload( gl);

		
		if( m_lowres_background != null) m_lowres_background.unload( gl);
		if( m_lowres_foreground != null) m_lowres_foreground.unload( gl);

		
		// delete glyph vertex buffer
		if( m_glyph_vertexbuffer != null)
			deleteVertexBuffer( gl);
		
		if( m_no_glyph_data == true)
			return false;

	
		// drop data	
		Log.debug( "RasterfariImage", "unload -> drop RasterfariGlyphArray reference:");
		// The glyph array is dropped and the parser cleared, shut down with the GL context and
		// released, so its vertex data is no longer held.
		m_glyphs = null;
		if( rasterfariGlyphParser != null) {
			rasterfariGlyphParser.clear2();
			rasterfariGlyphParser.shutdown( gl);
		}
		rasterfariGlyphParser = null;

		return true;
	}

	@Override
	public boolean abortLoading() {
		// Cancels the parser first and then every child, whether or not it is loading.
		super.abortLoading();
		m_cancelled = true;
		if( rasterfariGlyphParser != null)
			rasterfariGlyphParser.cancel();

		if( m_lowres_background != null)
			m_lowres_background.abortLoading();

		if( m_hires_background != null)
			m_hires_background.abortLoading();

		if( m_lowres_foreground != null)
			m_lowres_foreground.abortLoading();

		if( m_hires_foreground != null)
			m_hires_foreground.abortLoading();

		m_cached_would_render_result = false;
		m_cached_is_loaded = false;

		// The error and glyph-free flags are reset, so the page's state is decided again from the
		// parser's results.
		m_error = false;
		m_no_glyph_data = false;

		return true;
	}


	@Override
	public void prefetch(GL gl, RenderShaderSet shaderSet)
	{
		// A page that can already render needs no further loading, so this returns early.
		super.prefetch(gl, shaderSet);

		Log.debug("RasterfariImage", "prefetch " + toString());
		if( wouldRender(null) == true) {
			return;
		}


		// Starting the parser here lets glyph data be prepared before the page is first drawn.
		rasterfariGlyphParser.startWorking();


		if( m_no_glyph_data == false)
		{
			if( m_glyphs != null &&
				m_glyphs.size() > 0)
			{
				// load every codebook page used by the glyphs

				int last_cbid = -1;

				for( int i = 0, n = m_glyphs.size(); i < n; i++)
				{
					RasterfariGlyph glyph = m_glyphs.get( i);

					// Pages are loaded in runs as in wouldRender; a null page is skipped.
					if( glyph.getCodebookPageId() != last_cbid)
					{
						last_cbid = glyph.getCodebookPageId();
						RasterfariCodebookPage page =
								m_codebook.page(
										gl,
										shaderSet,
										glyph.getCodebookPageId());
						if( page != null)
							page.load(gl, shaderSet);
					}
				}
			}
		}

		// Only the lowres children are prefetched, keeping early loading to the smaller images.
		if( m_lowres_background != null)
			m_lowres_background.prefetch(gl, shaderSet);
		
		if( m_lowres_foreground != null)
			m_lowres_foreground.prefetch(gl, shaderSet);

		
	}

	
	

	
	private
	void deleteVertexBuffer( GL gl)
	{
		Log.debug( "RasterfariImage", "unload -> deleteVertexBuffer");
		// The handle is set to null after deleting, so render and unload see no buffer and delete
		// it at most once.
		if( m_glyph_vertexbuffer != null)
			gl.glDeleteBuffers( m_glyph_vertexbuffer);
		m_glyph_vertexbuffer = null;
	}

	@Override
	public Object getProperty(
			final String property,
			final boolean throwErrors,
			final boolean isCheck,
			final boolean handleProperties) {

		// Known names return the field's current value, or for method names a MethodRef to this
		// object; a null or unknown name goes to the base class.
		if( property != null) {
			switch( property) {
			case "m_cached_would_render_result":
				return m_cached_would_render_result;

			case "m_cached_is_loaded":
				return m_cached_is_loaded;

			case "abortLoading":
				return new MethodRef(this, "abortLoading");
			case "unload":
				return new MethodRef(this, "unload");

			case "m_lowres_background":
				return m_lowres_background;
			case "m_hires_background":
				return m_hires_background;
			case "m_lowres_foreground":
				return m_lowres_foreground;
			case "m_hires_foreground":
				return m_hires_foreground;
			case "m_codebook":
				return m_codebook;
			case "m_page_glyph_data_dir":
				return m_page_glyph_data_dir;
			case "m_page_glyph_data_filename":
				return m_page_glyph_data_filename;
			case "toString":
				return new MethodRef(this, "toString");
			case "render":
				return new MethodRef(this, "render");
			case "renderImage":
				return new MethodRef(this, "renderImage");
			case "wouldRender":
				return new MethodRef(this, "wouldRender");
			case "isLoaded":
				return new MethodRef(this, "isLoaded");
			case "isLoading":
				return new MethodRef(this, "isLoading");
			case "prefetch":
				return new MethodRef(this, "prefetch");
			case "goesInvisible":
				return new MethodRef(this, "goesInvisible");

			case "deleteVertexBuffer":
				return new MethodRef(this, "deleteVertexBuffer");

			case "m_cancelled":
				return m_cancelled;
			case "m_retinaGlyphs":
				return m_retinaGlyphs;
			case "rasterfariGlyphParser":
				return rasterfariGlyphParser;
			case "m_error":
				return m_error;
			case "m_glyphs":
				return m_glyphs;
			case "m_glyph_vertex_ranges":
				return m_glyph_vertex_ranges;
			case "m_glyph_vertexbuffer":
				return m_glyph_vertexbuffer;
			case "m_no_glyph_data":
				return m_no_glyph_data;
			case "m_rendercount":
				return m_rendercount;
			case "m_hires_background_rendercount":
				return m_hires_background_rendercount;
			case "m_lowres_background_rendercount":
				return m_lowres_background_rendercount;
			case "m_loading_priority":
				return m_loading_priority;
			case "m_tile_size":
				return m_tile_size;
			case "requiredTextureCountDebug":
				return requiredTextureCountDebug;

			case "m_toplayermarker_set":
				return m_toplayermarker_set;
			}
		}

		return super.getProperty(
				property,
				throwErrors,
				isCheck,
				handleProperties);
	}

	@Override
	public Object setProperty(
			final String property,
			final Object value,
			final boolean handleProperties) {

		if( property != null) {
			switch( property) {
			// Values are cast straight to the field type, so a value of the wrong type throws
			// ClassCastException; unknown names go to the base class.
			case "m_codebook":
				m_codebook = (GlyphPageCache) value;
				return value;
			case "m_page_glyph_data_dir":
				m_page_glyph_data_dir = (CoordRectParser) value;
				return value;
			case "m_page_glyph_data_filename":
				m_page_glyph_data_filename = ValueConverter.toStringValue( value);
				return value;
			case "m_cancelled":
				// The value is cast to Boolean before conversion, so only Boolean values are
				// accepted here.
				m_cancelled = ValueConverter.toBoolean( (Boolean) value);
				return value;
			case "m_retinaGlyphs":
				m_retinaGlyphs = ValueConverter.toBoolean( (Boolean) value);
				return value;
			case "rasterfariGlyphParser":
				rasterfariGlyphParser = (RasterfariGlyphParser) value;
				return value;
			case "m_error":
				m_error = ValueConverter.toBoolean( (Boolean) value);
				return value;
			case "m_glyphs":
				m_glyphs = (RasterfariGlyphArray) value;
				return value;
			case "m_glyph_vertex_ranges":
				m_glyph_vertex_ranges = (PropertyWriter) value;
				return value;
			case "m_glyph_vertexbuffer":
				m_glyph_vertexbuffer = (OpenGLBuffer) value;
				return value;
			case "m_no_glyph_data":
				m_no_glyph_data = ValueConverter.toBoolean( (Boolean) value);
				return value;
			case "m_rendercount":
				m_rendercount = ValueConverter.toInt( value);
				return value;
			case "m_hires_background_rendercount":
				m_hires_background_rendercount = ValueConverter.toInt( value);
				return value;
			case "m_lowres_background_rendercount":
				m_lowres_background_rendercount = ValueConverter.toInt( value);
				return value;
			case "m_loading_priority":
				m_loading_priority = ValueConverter.toInt( value);
				return value;
			case "m_tile_size":
				m_tile_size = ValueConverter.toInt( value);
				return value;
			case "requiredTextureCountDebug":
				requiredTextureCountDebug = ValueConverter.toInt( value);
				return value;

			case "m_toplayermarker_set":
				m_toplayermarker_set = ValueConverter.toBoolean( (Boolean) value);
				return value;

			case "m_cached_would_render_result":
				m_cached_would_render_result = ValueConverter.toBoolean( (Boolean) value);
				return value;
		
			case "m_cached_is_loaded":
				m_cached_is_loaded = ValueConverter.toBoolean( (Boolean) value);
				return value;
				
			case "m_lowres_background":
				m_lowres_background = (PageImage) value;
				return value;
			case "m_hires_background":
				m_hires_background = (PageImage) value;
				return value;
			case "m_lowres_foreground":
				m_lowres_foreground = (PageImage) value;
				return value;
			case "m_hires_foreground":
				m_hires_foreground = (PageImage) value;
				return value;
			}
		}

		return super.setProperty(property, value, handleProperties);
	}

	@Override
	public double getNumberProperty(
			final String property,
			final boolean throwErrors,
			final boolean handleProperties) {
		// Only the int fields are served as numbers; other names go to the base class.
		if( property != null) {
			switch(property) {
			case "m_rendercount":
				return m_rendercount;
			case "m_hires_background_rendercount":
				return m_hires_background_rendercount;
			case "m_lowres_background_rendercount":
				return m_lowres_background_rendercount;
			case "requiredTextureCountDebug":
				return requiredTextureCountDebug;
			case "m_loading_priority":
				return m_loading_priority;
			case "m_tile_size":
				return m_tile_size;
			}
		}

		return super.getNumberProperty(property, throwErrors, handleProperties);
	}

	@Override
	public double setNumberProperty(
			final String property,
			final double value,
			final boolean handleProperties) {
		if( property != null) {
			switch(property) {
			case "m_rendercount":
				// The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
				m_rendercount = (int) value;
				return value;
			case "m_hires_background_rendercount":
				m_hires_background_rendercount = (int) value;
				return value;
			case "m_lowres_background_rendercount":
				m_lowres_background_rendercount = (int) value;
				return value;
			case "requiredTextureCountDebug":
				requiredTextureCountDebug = (int) value;
				return value;
			case "m_loading_priority":
				m_loading_priority = (int) value;
				return value;
			case "m_tile_size":
				m_tile_size = (int) value;
				return value;
			}
		}

		return super.setNumberProperty(property, value, handleProperties);
	}

	@Override
	public void registerProperties( PropertyWriter writer) {
		// Registers this class's property names before the base class adds its own.
		writer.property("rasterfariGlyphParser");
		writer.property("m_toplayermarker_set");
		writer.property("m_glyph_vertex_ranges");
		writer.property("m_glyph_vertexbuffer");
		writer.property("m_glyphs");
		writer.property("m_loading_priority");
		writer.property("m_rendercount");
		writer.property("m_hires_background_rendercount");
		writer.property("m_lowres_background_rendercount");
		writer.property("m_no_glyph_data");
		writer.property("m_cached_is_loaded");
		writer.property("m_cached_would_render_result");
		writer.property("m_cancelled");
		writer.property("m_error");
		writer.property("requiredTextureCountDebug");
		writer.property("m_retinaGlyphs");
		writer.property("m_tile_size");
		writer.property("m_page_glyph_data_filename");
		writer.property("m_page_glyph_data_dir");
		writer.property("m_codebook");
		writer.property("m_hires_foreground");
		writer.property("m_lowres_foreground");
		writer.property("m_hires_background");
		writer.property("m_lowres_background");

		super.registerProperties( writer);
	}


	@Override
	public Object invoke(
			final String method,
			final Object[] args
	) {
		// Switching on the string throws NullPointerException for a null method name; public
		// methods go through ValueConverter.invokeMethod.
		switch(method) {
		case "prefetch":
		case "abortLoading":
		case "unload":
		case "isLoaded":
		case "isLoading":
		case "wouldRender":
		case "render":
		case "toString":
		case "goesInvisible":
			return ValueConverter.invokeMethod(this, method, args);

		// The private methods are called directly, with arguments unpacked by position and
		// converted to the parameter types.
		case "renderImage":
			return renderImage(
					(GL) args[0],
					(RenderShaderSet) args[1],
					(Rect2) args[2],
					ValueConverter.toDouble(args[3]),
					ValueConverter.toDouble(args[4]),
					ValueConverter.toBoolean((Boolean) args[5]),
					(PageImage) args[6],
					ValueConverter.toDouble(args[7]));
		case "deleteVertexBuffer":
			deleteVertexBuffer(
					(GL)args[0]);
			return null;
		}

		return super.invoke(method, args);
	}

}
