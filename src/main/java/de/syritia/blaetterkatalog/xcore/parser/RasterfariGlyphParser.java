/*
 * Parses a binary glyph layout file for a tiled image and turns it into textured quad vertex data.
 * startWorking begins loading the file, then getRequiredCodeBookPages is polled until the reader
 * is ready; each later poll runs a time-limited parse step, resuming from the tile cursor fields,
 * until it returns the ids of the codebook pages the glyphs use. The caller then supplies those
 * pages through setCodebookPages, which builds vboBuffer and glyphVertexRanges and sets done. The
 * cancelled and errorFlag fields are checked at each stage and stop further work, while cancel and
 * shutdown release loader state. The property and invokeMethod overrides expose fields and methods
 * by string name to the PropertyHolder base.
 */
package de.syritia.blaetterkatalog.xcore.parser;

import app.render.TextureRange;
import app.render.MethodRef;
import app.render.PropertyHolder;
import app.render.ValueConverter;
import app.render.PropertyWriter;
import app.render.XmlUtil;
import app.render.RasterfariCodebookPage;
import app.render.GlyphInfo;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.GlyphWorker;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.IntMap;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyph;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyphArray;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyphParserMap;

/**
 * Parse and build state lives in fields rather than locals so that a parse stopped after its time
 * slice can continue from the same tile on the next poll.
 */
public class RasterfariGlyphParser extends PropertyHolder
{
	//deliver glyphs - if available
	public RasterfariGlyphArray glyphs;

	//vertex data of the glyph quads
	public FloatBuffer vboBuffer;

	/**
	 * Written only through the "m_error_code" and "setErrorCode" names below.
	 */
	private int errorCode;
	/**
	 * Once set, it stops the parse loops and makes later polls and builds return early; set by
	 * header, range and lookup checks, by a reader error, or by name via "setError" or "m_error".
	 */
	private boolean errorFlag = false;

	/**
	 * Set true by createVertexBuffer after a complete build, including an empty glyph set; read by
	 * name as "available".
	 */
	public boolean done = false;

	/**
	 * When true, the row width used to wrap tile positions is doubled (scale_factor 2).
	 */
	private boolean m_retinaGlyphs;
	private String m_page_glyph_data_filename;

	private int m_loading_priority;

	/**
	 * Checked at the start of each parse step and in every parse loop, so a cancel between polls
	 * stops work at the next check.
	 */
	private boolean cancelled = false;
	private GlyphWorker m_glyphWorker = null;
	private FileLoader m_fileLoader = null;
	private ByteReader byteReader = null;


	private RasterfariGlyphParserMap glyphMap = null;
	/**
	 * Collects each codebook page id seen while parsing; created on the first parse step and
	 * carried across interrupted steps.
	 */
	private IntMap requiredCodePages = null;

	/**
	 * TextureRange entries, each a run of consecutive vertices in vboBuffer that share one
	 * codebook page.
	 */
	public PropertyWriter glyphVertexRanges;

	/**
	 * Tile edge length and image size from the constructor; the tile size must be nonzero, since
	 * initToplayerMarker takes a remainder by it.
	 */
	private int m_tile_size;
	private int m_size_x;
	private int m_size_y;

	/**
	 * Pixel offset of the tile being parsed, added to every glyph position in it; a nonzero value
	 * also tells loadGlyphData that it is resuming.
	 */
	private int cur_tile_pos_x = 0;
	private int cur_tile_pos_y = 0;

	/**
	 * Tiles still to read, counted down from total_tile_count, which comes from the file header.
	 */
	private int current_tile_count = 0;
	private int total_tile_count = 0;

	/**
	 * Set by setCodebookPages; createVertexBuffer and findCodebookPage refuse to work without it.
	 */
	private boolean _codebookPagesAvailable = false;

	/**
	 * Null until parsing finishes; afterwards every poll of getRequiredCodeBookPages returns this
	 * list.
	 */
	private IntArray _requiredCodeBookPageIds = null;
	private RasterfariCodebookPage[] _codebookPages = null;

	public RasterfariGlyphParser(boolean retina, String filename, int loading_priority, int tile_size, int size_x, int size_y)
	{
		m_retinaGlyphs = retina;
		m_page_glyph_data_filename = filename;
		m_loading_priority = loading_priority;
		m_tile_size = tile_size;
		m_size_x = size_x;
		m_size_y = size_y;
		_toplayerMarker = null;
		initToplayerMarker();
	}

	/**
	 * Sizes the marker to one slot per tile, rounding partial tiles up in each direction: a 1000 x
	 * 700 image with 256-pixel tiles gives 4 columns (3 plus a remainder) and 3 rows, so 12 slots.
	 */
	private void initToplayerMarker()
	{
		int h = (int)((double)m_size_x / m_tile_size);
		if (m_size_x % m_tile_size > 0)
			h++;
		int v = (int)((double)m_size_y / m_tile_size);
		if (m_size_y % m_tile_size > 0)
			v++;
		_toplayerMarker = IntArray.create(h * v);

		Log.debug("RasterfariGlyphParser", " size " + m_size_x + " x " + m_size_y + "   tile: " + m_tile_size + " toplayerCount: " + _toplayerMarker.size());


	}


	/**
	 * Drops only the parsed glyph list; vertex data, ranges and loader state are left as they are.
	 * Runs under the name "clear".
	 */
	public final void clear2()
	{
		Log.debug("RasterfariGlyphParser", "clear() - essential to release binding variable");
		if(glyphs != null)
		{
			glyphs.clear();
		}

		glyphs = null;
		Log.debug("RasterfariGlyphParser", "clear() - done");
	}

	public boolean hasError()
	{
		return errorFlag;
	}

	/**
	 * Starts the binary load and keeps the reader for getRequiredCodeBookPages to poll; a second
	 * call while a loader exists does nothing. It must run before the first poll, which reads
	 * byteReader without a null check.
	 */
	public final void startWorking()
	{
		if(m_fileLoader != null)
		{
			return;
		}
		m_fileLoader = FileLoaderFactory.create();
		byteReader = m_fileLoader.loadBinary(m_page_glyph_data_filename, m_loading_priority);

		Log.debug("RasterfariGlyphParser", "start loading glyph "+m_page_glyph_data_filename);
	}

	/**
	 * Stops the loader and drops loader and codebook state but keeps glyphs, vboBuffer and ranges,
	 * which shutdown also releases. requiredCodebookPagesAvailable reports true afterwards.
	 */
	public final void cancel()
	{
		cancelled = true;
		if(m_fileLoader != null)
		{
			m_fileLoader.cancel();
		}
		m_fileLoader = null;
		_requiredCodeBookPageIds = null;
		_codebookPages = null;
		m_glyphWorker = null;
		byteReader = null;
	}




	/**
	 * Meant to be polled: returns null while the file is loading or the parse is still running,
	 * null for good after a cancel or error, and the page id list once the last parse step has
	 * stored it.
	 */
	public final IntArray getRequiredCodeBookPages()
	{
		if(cancelled)
		{
			_requiredCodeBookPageIds = null;
			return null;
		}

		if(errorFlag)
		{
			_requiredCodeBookPageIds = null;
			return null;
		}

		//already done
		if(_requiredCodeBookPageIds != null)
		{
			return _requiredCodeBookPageIds;
		}
		//file loading error
		if(byteReader.hasError())
		{
			errorFlag = true;
			return null;
		}
		//not yet loaded - check later
		if(!byteReader.available())
		{
			return null;
		}

		Log.debug("RasterfariGlyphParser", "glyph reader available - start parsing");
		// Passing true lets the parse stop after its time slice; the next poll lands here again
		// and resumes, because _requiredCodeBookPageIds stays null until the last step.
		loadGlyphData(byteReader, true);

		//started parsing - check later again
		return null;
	}

	/**
	 * Stores the pages and builds the vertex data at once; the array must be non-null, since its
	 * length is logged. Pages are matched by pageId, so their order does not matter.
	 */
	public final void setCodebookPages(RasterfariCodebookPage[] codebookPages)
	{

		_codebookPages = codebookPages;
		_codebookPagesAvailable = true;
		Log.debug("RasterfariGlyphParser", "now all " + codebookPages.length + " codebook pages are available - create vbo");
		createVertexBuffer();
	}

	public String getGlyphResourceUrl()
	{
		return m_page_glyph_data_filename;
	}
	public int getLoadingPriority()
	{
		return m_loading_priority;
	}
	/**
	 * Reports true once cancelled, so a caller waiting for pages is not held up.
	 */
	public boolean requiredCodebookPagesAvailable()
	{
		if(cancelled)
		{
			return true;
		}
		return _codebookPagesAvailable;
	}
	/**
	 * Linear search that skips null slots and returns the first page whose pageId matches, or null
	 * when none matches or the pages are not set.
	 */
	private RasterfariCodebookPage findCodebookPage(int id)
	{
		if(cancelled)
		{
			return null;
		}
		if(!_codebookPagesAvailable || _codebookPages == null)
		{
			Log.error("RasterfariGlyphParser", "invalid state - codebooks missing");
			return null;
		}

		for(int i = 0, cnt = _codebookPages.length; i < cnt; i++)
		{
			if(_codebookPages[i] == null)
			{
				continue;
			}

			if(_codebookPages[i].pageId == id)
			{
				return _codebookPages[i];
			}
		}
		//not found
		return null;
	}

	/**
	 * One slot per tile in file order: 1 when the tile's control word has bit 1 (value 2) set, 0
	 * otherwise. Sized by initToplayerMarker and read by name as "getToplayerMarker".
	 */
	public IntArray _toplayerMarker;

	/**
	 * Reads the header once, then tiles in file order, each holding groups of glyphs per codebook
	 * page. With canHandleInterruption it returns after a tile once more than 20 ms have passed,
	 * leaving the tile cursor, countdown, glyphMap and requiredCodePages for the next call to
	 * continue from. Only the step that reads the last tile publishes glyphs and
	 * _requiredCodeBookPageIds.
	 */
	private void loadGlyphData(ByteReader reader, boolean canHandleInterruption)
	{
		int start_time = GL.getTime();

		if(cancelled)
		{
			return;
		}

		//need to handle later - if interruptable
		boolean is_first = false;
		// A nonzero cursor means an earlier step stopped mid-file and the header is already
		// consumed, so a call that cannot resume must not start here.
		if((cur_tile_pos_x != 0 || cur_tile_pos_y != 0) && !canHandleInterruption)
		{
			Log.error("RasterfariGlyphParser", "loadGlyphData invalid state");
			errorFlag = true;
			return;
		}
		else if(!canHandleInterruption || (cur_tile_pos_x == 0 && cur_tile_pos_y == 0))
		{
			is_first = true;
		}

		// A resumed step needs the map created by the first step; without it parsing fails.
		if(requiredCodePages == null)
		{
			if(!is_first)
			{
				Log.error("RasterfariGlyphParser", "loadGlyphData invalid state requiredCodePages");
				errorFlag = true;
				return;
			}
			requiredCodePages = IntMap.create();
		}

		if(is_first)
		{
			int fileid = reader.readInt32();
			int tile_count_x = reader.readUInt16();
			int tile_count_y = reader.readUInt16();
			int tile_size = reader.readUInt16();
			int size_x = reader.readUInt16();
			int size_y = reader.readUInt16();
			total_tile_count = reader.readUInt16();

			// The magic value is checked only after all header fields are read; on a mismatch no
			// tile is parsed.
			if(fileid != 0x50525354)
			{
				Log.error("RasterfariGlyphParser", "illegal magic word (" + fileid + ")");
				errorFlag = true;
				return;
			}
			glyphMap = RasterfariGlyphParserMap.create();
			current_tile_count = total_tile_count;
		}

		// Retina glyph files cover twice the width, so tile rows wrap at twice m_size_x.
		int scale_factor = m_retinaGlyphs ? 2 : 1;

		//loop over tiles
		while(!cancelled && !errorFlag && current_tile_count > 0)
		{
			current_tile_count--;
			int control_word = reader.readUInt16();
			int unused0 = reader.readUInt8();
			int unused1 = reader.readUInt8();
			int unused2 = reader.readUInt8();
			int unused3 = reader.readUInt8();
			int next_tex_required_count = reader.readUInt16();

			// Bit 0 clear marks a back tile and bit 1 set a top tile; only isTop is stored.
			boolean isBack = ((control_word & 1) == 0x0);
			boolean isTop = ((control_word & 2) != 0x0);
			Log.debug("RasterfariImage", "parge glyph " + (total_tile_count - current_tile_count - 1) + " control_word: " + control_word + "          back: " + XmlUtil.boolToString(isBack) + "    top:  " + XmlUtil.boolToString(isTop));

			// Zero-based tile index in file order: with 12 tiles, the first pass has
			// current_tile_count 11 after the decrement, giving 12 - 11 - 1 = 0.
			int index = (total_tile_count - current_tile_count - 1);
			if(index >= 0 && index < _toplayerMarker.size())
			{
				if(isTop)
				{
					_toplayerMarker.set(index, 1);
				}
				else
				{
					_toplayerMarker.set(index, 0);
				}
			}

			// Limits on counts and ids reject a corrupt file before the loops run long; each
			// exceeded limit sets errorFlag.
			if(next_tex_required_count > 1000)
			{
				Log.error("RasterfariImage", "invalid chunk count");
				errorFlag = true;
				break;
			}
			//render order restarts with every tile
			int render_index = 0;
			while(!cancelled && !errorFlag && next_tex_required_count > 0)
			{
				next_tex_required_count--;
				int texture_id = reader.readUInt16();
				int glyph_count = reader.readUInt16();

				if(texture_id < 0 || texture_id > 1000)
				{
					Log.error("RasterfariImage", "parse error - invalid texture_id: " + texture_id);
					errorFlag = true;
					return;
				}
				if(glyph_count > 100000)
				{
					Log.error("RasterfariImage", "parse error - invalid glyph_count: " + glyph_count);
					errorFlag = true;
					return;
				}
				// Each glyph record is a glyph id followed by float x and y inside the tile; its
				// page id comes from the enclosing group.
				while(!cancelled && !errorFlag && glyph_count > 0)
				{
					RasterfariGlyph glyph = RasterfariGlyph.create();
					glyph.setCodebookPageId(texture_id);

					glyph.setGlyphId(reader.readUInt16());
					if(glyph.getGlyphId() < 0 || glyph.getGlyphId() > 1000000)
					{
						Log.error("RasterfariImage", "parse error - invalid glyph_id: " + (glyph.getGlyphId()));
						errorFlag = true;
						return;
					}
					glyph.setRenderOrder(render_index);
					render_index++;

					// Positions are floored to whole pixels and moved by the tile offset: 12.7 in
					// the tile at x 256 becomes 268.
					glyph.setPositionX((int)Math.floor(reader.readFloat()) + cur_tile_pos_x);
					glyph.setPositionY((int)Math.floor(reader.readFloat()) + cur_tile_pos_y);

					glyph.calcHash();
					glyph_count--;

					// Every page id seen is collected so the caller can load them all before
					// vertex building; glyphs are stored in glyphMap keyed by getHash().
					requiredCodePages.put(glyph.getCodebookPageId());
					glyphMap.set(glyph.getHash(), glyph);
				}
			}

			// Tiles run left to right: with width 1000 and tile 256, x goes 0, 256, 512, 768, then
			// 1024 reaches the width, so x resets to 0 and y grows by 256. With retina glyphs the
			// wrap is at 2000.
			cur_tile_pos_x += m_tile_size;

			if(cur_tile_pos_x >= m_size_x * scale_factor)
			{
				cur_tile_pos_x = 0;
				cur_tile_pos_y += m_tile_size;
			}

			// The time check runs only after a whole tile, so a step can overrun 20 ms by one
			// tile's work and a resumed step never starts mid-tile.
			int duration = GL.getTime() - start_time;
			if(canHandleInterruption && duration > 20)
			{
				Log.debug("RasterfariGlyphParser", "interrupt glyph parsing after "+duration+" ms");
				return;
			}
		}

		//not sure what this byte is - why is it there?
		reader.readByteDebug();

		reader.clear();


		Log.debug("RasterfariGlyphParser", "loadGlyphData before sort "+(GL.getTime() - start_time) + " ms");

		// Glyphs are published only when parsing ended without cancel or error; the map is dropped
		// either way.
		if(cancelled || errorFlag)
		{
			Log.debug("RasterfariGlyphParser", "error:"+XmlUtil.boolToString(errorFlag)+"  cancel:"+XmlUtil.boolToString(cancelled)+" ignore glyphs");
		}
		else
		{
			glyphs = glyphMap.asSortedArray();
		}

		glyphMap.clear();
		glyphMap = null;

		//collect required codebook pages from glyphs
		if(cancelled || errorFlag)
		{
			if(!cancelled)
			{
				Log.error("RasterfariGlyphParser", "FATAL error - not list of required codebook pages: "+XmlUtil.boolToString(cancelled)+" : "+XmlUtil.boolToString(errorFlag));
			}
		}
		else
		{
			// Setting this list is what ends the polling in getRequiredCodeBookPages.
			_requiredCodeBookPageIds = requiredCodePages.getList();
			if(_requiredCodeBookPageIds == null)
			{
				errorFlag = true;
				Log.error("RasterfariGlyphParser", "got null list of required codebooks");
			}
		}

		Log.debug("RasterfariGlyphParser", "loadGlyphData in "+(GL.getTime() - start_time) + " ms");
	}


	//creates the vertex data once all glyph data and all required codebook pages have been loaded
	public void createVertexBuffer()
	{
		// Returns without building, and without setting done, while parsing has not finished
		// (glyphs null), when pages are missing, or after an error or cancel.
		if(errorFlag || cancelled)
		{
			return;
		}

		if(!_codebookPagesAvailable || _codebookPages == null)
		{
			Log.error("RasterfariGlyphParser", "invalid state - codebooks missing");
			return;
		}

		if(glyphs == null)
		{
			return;
		}

		// Created before the empty check, so an empty glyph set still ends with an empty range
		// list and done set.
		glyphVertexRanges = new PropertyWriter();


		//no glyphs
		if(glyphs.size() == 0)
		{
			Log.debug("RasterfariImage", "empty list of glyphs - we are done");
			done = true;
			return;
		}

		//single glyph has six vertices (two triangles)
		vboBuffer = FloatBuffer.create(glyphs.size() * 6 * 4);


		// Each glyph takes 6 vertices of 4 floats (u, v, x, y), 24 floats in all; the buffer is
		// sized for every glyph, and quads skipped below leave its tail unwritten.
		double page_size_x_prev = -1;
		double page_size_y_prev = -1;
		int vbo_index = 0;
		for(int j = 0, cnt = glyphs.size(); j < cnt; j++)
		{
			RasterfariGlyph glyph = glyphs.get(j);

			// A null entry or a failed check stops the build with done still false.
			if(glyph == null)
			{
				return;
			}

			if(errorFlag || cancelled)
			{
				return;
			}

			RasterfariCodebookPage codebookPage = findCodebookPage(glyph.getCodebookPageId());
			if(codebookPage == null)
			{
				//this codebook page was declared as required, but it is not loaded
				errorFlag = true;
				Log.error("RasterfariGlyphParser",  "fatal error - codebook missing");
				return;
			}
			// A page without an image or with a zero texture dimension cannot supply texture
			// coordinates, so it fails the build.
			if(codebookPage.isEmpty() || codebookPage.getTextureSizeX() == 0 || codebookPage.getTextureSizeY() == 0 || codebookPage.image == null)
			{
				//codebook invalid
				errorFlag = true;
				Log.error("RasterfariGlyphParser", "fatal error - codebook invalid: empty: "+XmlUtil.boolToString(codebookPage.isEmpty())+" "+" imgavail: "+XmlUtil.boolToString(codebookPage.image != null)+" x,y: "+codebookPage.getTextureSizeX()+","+codebookPage.getTextureSizeY());
				return;
			}

			double page_size_x = (double)codebookPage.getTextureSizeX();
			double page_size_y = (double)codebookPage.getTextureSizeY();

			//the texture size of the first page is used for all glyphs
			if(page_size_x_prev < 0 && page_size_x > 0 && page_size_y > 0)
				page_size_x_prev = page_size_x;
			else
				page_size_y = page_size_y_prev;

			page_size_x = page_size_x_prev;
			page_size_y_prev = page_size_y;


			// The glyph id indexes the page's glyph array directly and must be below its length.
			GlyphInfo glyph0 = codebookPage.glyphs[glyph.getGlyphId()];

			if(glyph0 == null)
			{
				errorFlag = true;
				Log.error("RasterfariImage", "FATAL ERROR: glyph " + glyph.getGlyphId() + " in codebook " + glyph.getCodebookPageId() + " not found");
				return;
			}



			// Texture coordinates are pixel corners divided by the texture size: a glyph at (64,
			// 32) of size 16 x 16 on a 512 x 256 page gives u 0.125 to 0.15625 and v 0.125 to
			// 0.1875.
			double uv0_x = (double)glyph0.pos.pointX / page_size_x + 0.0;
			double uv0_y = (double)glyph0.pos.pointY / page_size_y +0.0;

			int p2x = glyph0.pos.pointX + glyph0.size.pointX;
			int p2y = glyph0.pos.pointY + glyph0.size.pointY;

			double uv1_x = (double)p2x / page_size_x;
			double uv1_y = (double)p2y / page_size_y;

			double pos1_x = (double)glyph.getPositionX();
			double pos1_y = (double)glyph.getPositionY();

			// Quads ending at or left of x = 0 are not written and vbo_index does not advance; the
			// range loop below skips them as well.
			if(pos1_x + glyph0.size.pointX > 0)
			{
				// The two triangles are (top-left, top-right, bottom-left) and (bottom-left,
				// top-right, bottom-right); each drawn glyph accounts for exactly 6 vertices in
				// the ranges built below.
				vboBuffer.set(vbo_index+0, uv0_x);
				vboBuffer.set(vbo_index+1, uv0_y);
				vboBuffer.set(vbo_index+2, pos1_x);
				vboBuffer.set(vbo_index+3, pos1_y);

				vboBuffer.set(vbo_index+4, uv1_x);
				vboBuffer.set(vbo_index+5, uv0_y);
				vboBuffer.set(vbo_index+6, pos1_x + glyph0.size.pointX);
				vboBuffer.set(vbo_index+7, pos1_y);

				vboBuffer.set(vbo_index+8, uv0_x);
				vboBuffer.set(vbo_index+9, uv1_y);
				vboBuffer.set(vbo_index+10, pos1_x);
				vboBuffer.set(vbo_index+11, pos1_y + glyph0.size.pointY);

				vboBuffer.set(vbo_index+12, uv0_x);
				vboBuffer.set(vbo_index+13, uv1_y);
				vboBuffer.set(vbo_index+14, pos1_x);
				vboBuffer.set(vbo_index+15, pos1_y + glyph0.size.pointY);

				vboBuffer.set(vbo_index+16, uv1_x);
				vboBuffer.set(vbo_index+17, uv0_y);
				vboBuffer.set(vbo_index+18, pos1_x + glyph0.size.pointX);
				vboBuffer.set(vbo_index+19, pos1_y);

				vboBuffer.set(vbo_index+20, uv1_x);
				vboBuffer.set(vbo_index+21, uv1_y);
				vboBuffer.set(vbo_index+22, pos1_x + glyph0.size.pointX);
				vboBuffer.set(vbo_index+23, pos1_y + glyph0.size.pointY);

				vbo_index += 24;
			}
		}

		// Groups consecutive drawn glyphs by page into TextureRange(start, vertexCount, pageId).
		// Example: pages A, A, B, all drawn, give (0, 12, A) and (12, 6, B); a later return to A
		// opens a new range.
		int rp_tex_id = glyphs.get(0).getCodebookPageId();
		int rp_start = 0;
		int rp_count = 0;

		for(int it = 0, cnt2 = glyphs.size(); it < cnt2; it++)
		{
			if(errorFlag || cancelled)
			{
				return;
			}

			RasterfariGlyph glyph = glyphs.get(it);
			// The same cull test as above is repeated so that range offsets match the vertices
			// actually written.
			GlyphInfo glyphInfo = findCodebookPage(glyph.getCodebookPageId()).glyphs[glyph.getGlyphId()];
			if((double)glyph.getPositionX() + glyphInfo.size.pointX <= 0)
			{
				continue;
			}
			if(rp_tex_id != glyph.getCodebookPageId())
			{
				// A page change closes the open run only if it holds glyphs, so a culled first
				// glyph does not produce an empty range.
				if(rp_count != 0)
				{
					glyphVertexRanges.add(new TextureRange(rp_start, rp_count * 6, rp_tex_id));
					rp_start += rp_count * 6;
					rp_count = 0;
				}
				rp_tex_id = glyph.getCodebookPageId();
			}
			rp_count++;
		}
		// Flushes the last open run.
		if(rp_count != 0)
		{
			glyphVertexRanges.add(new TextureRange(rp_start, rp_count * 6, rp_tex_id));
		}

		done = true;
	}



	/**
	 * Cancels the loader as cancel does and also releases glyphs, vboBuffer and the ranges,
	 * clearing the page link on each range before dropping the list.
	 */
	public final void shutdown(GL gl)
	{
		cancelled = true;
		requiredCodePages = null;
		m_glyphWorker = null;
		byteReader = null;
		if(m_fileLoader != null)
		{
			m_fileLoader.cancel();
		}
		m_fileLoader = null;

		if(glyphs != null)
		{
			glyphs.clear();
		}
		glyphs = null;

		if(vboBuffer != null)
		{
			vboBuffer.clear();
			vboBuffer = null;
		}

		if(glyphVertexRanges != null)
		{
			for(int i = 0, cnt = glyphVertexRanges.count; i < cnt; i++)
			{
				((TextureRange)glyphVertexRanges.get(i)).codebookPage = null;
			}
			glyphVertexRanges = null;
		}
	}

	// properties
	// -------------

	@Override
	public final double setNumberProperty(String name, double value, boolean handleProperties) {
		// Numeric writes by name for the int fields; values are truncated by the int cast, and
		// unlisted names go to the PropertyHolder base.
		if(name != null) {
			switch(name) {
				case "cur_tile_pos_y": cur_tile_pos_y = (int)value; return value;
				case "m_size_x": m_size_x = (int)value; return value;
				case "current_tile_count": current_tile_count = (int)value; return value;
				case "m_loading_priority": m_loading_priority = (int)value; return value;
				case "m_size_y": m_size_y = (int)value; return value;
				case "m_tile_size": m_tile_size = (int)value; return value;
				case "total_tile_count": total_tile_count = (int)value; return value;
				case "cur_tile_pos_x": cur_tile_pos_x = (int)value; return value;
				case "m_error_code": errorCode = (int)value; return value;
			}
		}
		return super.setNumberProperty(name, value, handleProperties);
	}
	@Override
	public final Object setProperty(String name, Object value, boolean handleProperties) {
		// Object writes by name; some names differ from the fields ("m_error" sets errorFlag,
		// "glyph_map" sets glyphMap). Reference values are cast, so a value of the wrong type
		// throws ClassCastException, and the boolean entries require a Boolean.
		if(name != null) {
			switch(name) {
				case "requiredCodePages": return requiredCodePages = (IntMap)value;
				case "_requiredCodeBookPageIds": return _requiredCodeBookPageIds = (IntArray)value;
				case "vboBuffer": return vboBuffer = (FloatBuffer)value;
				case "_toplayerMarker": return _toplayerMarker = (IntArray)value;
				case "cur_tile_pos_y": cur_tile_pos_y = ValueConverter.toInt(value); return value;
				case "m_loading_priority": m_loading_priority = ValueConverter.toInt(value); return value;
				case "_codebookPages": return _codebookPages = (RasterfariCodebookPage[])value;
				case "glyph_map": return glyphMap = (RasterfariGlyphParserMap)value;
				case "m_done": done = ValueConverter.toBoolean((Boolean)value); return value;
				case "m_tile_size": m_tile_size = ValueConverter.toInt(value); return value;
				case "m_glyph_vertex_ranges": return glyphVertexRanges = (PropertyWriter)value;
				case "m_size_x": m_size_x = ValueConverter.toInt(value); return value;
				case "m_size_y": m_size_y = ValueConverter.toInt(value); return value;
				case "total_tile_count": total_tile_count = ValueConverter.toInt(value); return value;
				case "current_tile_count": current_tile_count = ValueConverter.toInt(value); return value;
				case "m_glyphs": return glyphs = (RasterfariGlyphArray)value;
				case "_codebookPagesAvailable": _codebookPagesAvailable = ValueConverter.toBoolean((Boolean)value); return value;
				case "m_error_code": errorCode = ValueConverter.toInt(value); return value;
				case "cur_tile_pos_x": cur_tile_pos_x = ValueConverter.toInt(value); return value;
				case "byteReader": return byteReader = (ByteReader)value;
				case "m_page_glyph_data_filename": m_page_glyph_data_filename = ValueConverter.toText(value); return value;
				case "m_retinaGlyphs": m_retinaGlyphs = ValueConverter.toBoolean((Boolean)value); return value;
				case "m_fileLoader": return m_fileLoader = (FileLoader)value;
				case "m_error": errorFlag = ValueConverter.toBoolean((Boolean)value); return value;
				case "m_glyphWorker": return m_glyphWorker = (GlyphWorker)value;
				case "m_cancelled": cancelled = ValueConverter.toBoolean((Boolean)value); return value;
			}
		}
		return super.setProperty(name, value, handleProperties);
	}
	@Override
	public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if(name != null) {
			// Besides fields, method names return a MethodRef bound to this object; invokeMethod
			// below dispatches the same names.
			switch(name) {
				case "requiredCodePages": return requiredCodePages;
				case "_requiredCodeBookPageIds": return _requiredCodeBookPageIds;
				case "vboBuffer": return vboBuffer;
				case "_toplayerMarker": return _toplayerMarker;
				case "cur_tile_pos_y": return cur_tile_pos_y;
				case "m_loading_priority": return m_loading_priority;
				case "_codebookPages": return _codebookPages;
				case "glyph_map": return glyphMap;
				case "m_done": return done;
				case "m_tile_size": return m_tile_size;
				case "m_glyph_vertex_ranges": return glyphVertexRanges;
				case "m_size_x": return m_size_x;
				case "m_size_y": return m_size_y;
				case "total_tile_count": return total_tile_count;
				case "current_tile_count": return current_tile_count;
				case "m_glyphs": return glyphs;
				case "_codebookPagesAvailable": return _codebookPagesAvailable;
				case "m_error_code": return errorCode;
				case "cur_tile_pos_x": return cur_tile_pos_x;
				case "byteReader": return byteReader;
				case "m_page_glyph_data_filename": return m_page_glyph_data_filename;
				case "m_retinaGlyphs": return m_retinaGlyphs;
				case "m_fileLoader": return m_fileLoader;
				case "m_error": return errorFlag;
				case "m_glyphWorker": return m_glyphWorker;
				case "m_cancelled": return cancelled;
				case "loadGlyphData": return new MethodRef(this, "loadGlyphData");
				case "handleMissingBackground": return new MethodRef(this, "handleMissingBackground");
				case "handleMissingForeground": return new MethodRef(this, "handleMissingForeground");
				case "getGlyphResourceUrl": return new MethodRef(this, "getGlyphResourceUrl");
				case "getLoadingPriority": return new MethodRef(this, "getLoadingPriority");
				case "requiredCodebookPagesAvailable": return new MethodRef(this, "requiredCodebookPagesAvailable");
				case "findCodebookPage": return new MethodRef(this, "findCodebookPage");
				case "getToplayerMarker": return new MethodRef(this, "getToplayerMarker");
				case "cancel": return new MethodRef(this, "cancel");
				case "available": return new MethodRef(this, "available");
				case "getVBOBuffer": return new MethodRef(this, "getVBOBuffer");
				case "setCodebookPages": return new MethodRef(this, "setCodebookPages");
				case "createVertexBuffer": return new MethodRef(this, "createVertexBuffer");
				case "initToplayerMarker": return new MethodRef(this, "initToplayerMarker");
				case "clear": return new MethodRef(this, "clear");
				case "shutdown": return new MethodRef(this, "shutdown");
				case "hasError": return new MethodRef(this, "hasError");
				case "getRequiredCodeBookPages": return new MethodRef(this, "getRequiredCodeBookPages");
				case "startWorking": return new MethodRef(this, "startWorking");
				case "getVertexRanges": return new MethodRef(this, "getVertexRanges");
				case "getGlyphs": return new MethodRef(this, "getGlyphs");
				case "setError": return new MethodRef(this, "setError");
				case "setErrorCode": return new MethodRef(this, "setErrorCode");
				case "isCancelled": return new MethodRef(this, "isCancelled");
			}
		}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}
	@Override
	public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
		if(name != null) {
			// The same numeric names as setNumberProperty, read back as doubles.
			switch(name) {
				case "cur_tile_pos_y": return cur_tile_pos_y;
				case "m_loading_priority": return m_loading_priority;
				case "m_tile_size": return m_tile_size;
				case "m_size_x": return m_size_x;
				case "m_size_y": return m_size_y;
				case "total_tile_count": return total_tile_count;
				case "current_tile_count": return current_tile_count;
				case "m_error_code": return errorCode;
				case "cur_tile_pos_x": return cur_tile_pos_x;
			}
		}
		return super.getNumberProperty(name, throwErrors, handleProperties);
	}
	@Override
	public final Object invokeMethod(String methodName, Object[] args) {
		if(methodName != null) {
			// Dispatches by name, casting arguments from args by position, so callers must pass
			// the types the matching method takes; "available" returns done and "clear" runs
			// clear2.
			switch(methodName) {
				case "handleMissingBackground": return null;
				case "getLoadingPriority": return getLoadingPriority();
				case "handleMissingForeground": return null;
				case "getToplayerMarker": return _toplayerMarker;
				case "available": return done;
				case "getVertexRanges": return glyphVertexRanges;
				case "loadGlyphData": loadGlyphData((ByteReader)args[0], ValueConverter.toBoolean((Boolean)args[1])); return null;
				case "requiredCodebookPagesAvailable": return requiredCodebookPagesAvailable();
				case "findCodebookPage": return findCodebookPage(ValueConverter.toInt(args[0]));
				case "cancel": cancel(); return null;
				case "getVBOBuffer": return vboBuffer;
				case "setCodebookPages": setCodebookPages((RasterfariCodebookPage[])args[0]); return null;
				case "createVertexBuffer": createVertexBuffer(); return null;
				case "initToplayerMarker": initToplayerMarker(); return null;
				case "clear": clear2(); return null;
				case "shutdown": shutdown((GL)args[0]); return null;
				case "hasError": return hasError();
				case "getRequiredCodeBookPages": return getRequiredCodeBookPages();
				case "startWorking": startWorking(); return null;
				case "getGlyphs": return glyphs;
				case "isCancelled": return cancelled;
				// Sets the flag directly, with no log message or error code.
				case "setError": errorFlag = true; return null;
				case "getGlyphResourceUrl": return getGlyphResourceUrl();
				case "setErrorCode": errorCode = ValueConverter.toInt(args[0]); return null;
			}
		}
		return super.invokeMethod(methodName, args);
	}
	@Override
	public final void declareProperties(PropertyWriter res) {
		// Lists the names that the property methods above handle, then adds the base class's
		// names.
		res.add("_toplayerMarker");
		res.add("byteReader");
		res.add("m_glyphWorker");
		res.add("m_fileLoader");
		res.add("_codebookPagesAvailable");
		res.add("_codebookPages");
		res.add("_requiredCodeBookPageIds");
		res.add("vboBuffer");
		res.add("m_glyph_vertex_ranges");
		res.add("current_tile_count");
		res.add("total_tile_count");
		res.add("cur_tile_pos_y");
		res.add("cur_tile_pos_x");
		res.add("requiredCodePages");
		res.add("glyph_map");
		res.add("m_glyphs");
		res.add("m_size_y");
		res.add("m_size_x");
		res.add("m_tile_size");
		res.add("m_retinaGlyphs");
		res.add("m_loading_priority");
		res.add("m_page_glyph_data_filename");
		res.add("m_cancelled");
		res.add("m_done");
		res.add("m_error_code");
		res.add("m_error");
		super.declareProperties(res);
	}

}
