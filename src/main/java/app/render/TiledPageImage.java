/*
 * Draws one page image as a grid of separately loaded tiles. init splits the width and height into
 * tileSize squares, clipping the last column and row, and creates one SinglePageImage per tile
 * with its own file name and offset, in row-major order. Rendering, loading and the loaded and
 * would-render checks only consider tiles that are flagged active and have an image;
 * setTilesActive chooses them by a mask in the same row-major order. Results of isLoaded and
 * wouldRender are cached until unload, abortLoading or setTilesActive clears them.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;

public class TiledPageImage extends PageImage
{

	private int startTime;
	/**
	 * Reciprocal of the description's render scale; a render scale of 2.0 gives 0.5, which render
	 * applies to all tiles at once.
	 */
	private double renderScaleInverse;
	/**
	 * Row-major: the tile at column x and row y sits at index y * numXTiles + x, which is also the
	 * "[tindex]" value in its file name and its position in the setTilesActive mask.
	 */
	private Tile2[] tiles;
	private int numYTiles;
	private int numXTiles;
	private int tileSize;
	private String fileExtension;
	private String filename;
	/**
	 * Both caches stay true once reached; only unload, abortLoading and setTilesActive set them
	 * back to false.
	 */
	private boolean loadedCached;
	private boolean wouldRenderCached;

	public TiledPageImage()
	{
		super();
	}

	public TiledPageImage(String name, int pageIndex, int width, int height, int tileSize, double renderScale, String filename, String fileExtension, CoordRectParser levels, int loadingPriority)
	{
		super();
		TiledPageImage.init(this, name, pageIndex, width, height, tileSize, renderScale, filename, fileExtension, levels, loadingPriority);
	}

	/**
	 * Builds the whole tile grid up front, giving every tile its SinglePageImage here; the grid
	 * only changes afterwards if "m_tiles" is set.
	 */
	protected static void init(TiledPageImage self, String name, int pageIndex, int width, int height, int tileSize, double renderScale, String filename, String fileExtension, CoordRectParser levels, int loadingPriority)
	{
		PageImage.initialize(self, name, pageIndex, width, height);
		self.startTime = GL.getTime();
		self.wouldRenderCached = false;
		self.loadedCached = false;
		self.renderScaleInverse = (double) 1.0F / renderScale;
		self.filename = filename;
		self.fileExtension = fileExtension;
		self.tileSize = tileSize;
		// Ceiling division: width 1000 and tileSize 256 give 1255/256.0 = 4.9, truncated to 4
		// columns, the last one 1000 - 768 = 232 pixels wide.
		self.numXTiles = (int) (((width + tileSize - 1) / (double) tileSize));
		self.numYTiles = (int) (((height + tileSize - 1) / (double) tileSize));
		int tindex = 0;
		self.tiles = new Tile2[self.numXTiles * self.numYTiles];
		for (int tiley = 0; tiley < self.numYTiles; tiley++)
		{
			for (int tilex = 0; tilex < self.numXTiles; tilex++)
			{
				int posx = tilex * tileSize;
				int posy = tiley * tileSize;
				// edge tiles are clipped to the image size
				int width_ = posx + tileSize > width ? width - posx : tileSize;
				int height_ = posy + tileSize > height ? height - posy : tileSize;
				// The filename is a template; "[tindex]" and the running index go to
				// GlyphPageCache.replaceFirst, so each tile loads its own file.
				String nameCopy = filename;
				String replaceTo = XmlUtil.stringOf(tindex);
				String nameNew = GlyphPageCache.replaceFirst(nameCopy, "[tindex]", replaceTo);
				SinglePageImage spi = self.createSinglePageImage(name, pageIndex, width_, height_, posx, posy, tileSize, nameNew, levels, loadingPriority);
				spi.setPartOfTiledImage();
				// Tile2 keeps the pixel offset that render translates to before drawing the tile.
				Tile2 t = new Tile2(posx, posy, spi);
				self.tiles[tindex++] = t;
			}
		}
	}

	/**
	 * Each tile image gets the tile's own width, height and file name, with null passed through
	 * ValueConverter.asString as the extension.
	 */
	public SinglePageImage createSinglePageImage(String name, int pageIndex, int width, int height, int posx, int posy, int tileSize, String fileName, CoordRectParser levels, int loadingPriority)
	{
		return new SinglePageImage(ValueConverter.asString(name), pageIndex, width, height, ValueConverter.asString(fileName), ValueConverter.asString(null), levels, 1, loadingPriority);
	}

	@Override
	public String toString()
	{
		return "TiledPageImage with " + this.tiles.length + " (" + this.numXTiles + " x " + this.numYTiles + ") of size " + this.tileSize + " : " + super.toString();
	}

	/**
	 * Draws every active tile at its offset under one optional scale, passing a null clip to each
	 * tile. Returns true only if every active tile reported success; with no active tile, 0 equals
	 * 0 and the result is true. The result also becomes the would-render cache.
	 */
	@Override
	public boolean render(GL gl, RenderShaderSet stack, Rect2 parentClip, double bias, double alpha, boolean animoffset, double pspeed)
	{
		this.m_visible = true;
		// The extra matrix push is skipped when the scale is exactly 1; otherwise the push here
		// and the pop after the loop must stay paired.
		boolean scale = this.renderScaleInverse != (double) 1.0F;
		if (scale)
		{
			gl.glPushMatrix();
			gl.glScalef(this.renderScaleInverse, this.renderScaleInverse);
		}
		int pagesActive = 0;
		int successPages = 0;
		for (Tile2 tile : this.tiles)
		{
			if (tile.image != null && tile.active)
			{
				++pagesActive;
				// Each tile gets its own push and pop so translations do not add up across tiles.
				gl.glPushMatrix();
				gl.glTranslatef(tile.position_x, tile.position_y);
				boolean success = tile.image.render(gl, stack, null, bias, alpha, animoffset, pspeed);
				if (success)
					++successPages;
				gl.glPopMatrix();
			}
		}
		if (scale)
			gl.glPopMatrix();
		// Example: three active tiles with two successes give false, and the cache is set to
		// false, so wouldRender checks the tiles again.
		boolean result = successPages == pagesActive;
		this.wouldRenderCached = result;
		return result;
	}

	@Override
	public boolean wouldRender(Rect2 clip)
	{
		// The cached true stays until unload, abortLoading or setTilesActive clears it.
		if (this.wouldRenderCached)
			return true;
		// Any active tile whose image would not render makes the answer false without caching;
		// inactive tiles and tiles without an image are ignored.
		for (Tile2 tile : this.tiles)
		{
			if (tile.active && tile.image != null && !tile.image.wouldRender(clip))
				return false;
		}
		this.wouldRenderCached = true;
		return true;
	}

	@Override
	public final boolean isLoading()
	{
		// A loaded page is never reported as loading, even if a tile still reports loading.
		if (this.isLoaded())
			return false;
		for (Tile2 tile : this.tiles)
		{
			// True as soon as one active tile with an image is loading.
			if (tile.active && tile.image != null && tile.image.isLoading())
				return true;
		}
		return false;
	}

	@Override
	public final boolean isLoaded()
	{
		// Once true, this stays cached until unload, abortLoading or setTilesActive resets it.
		if (this.loadedCached)
			return true;
		// Only active tiles with an image count, so a page with no active tiles counts as loaded.
		for (Tile2 tile : this.tiles)
		{
			if (tile.active && tile.image != null && !tile.image.isLoaded())
				return false;
		}
		this.loadedCached = true;
		return true;
	}

	@Override
	public boolean unload(GL gl)
	{
		// The base cleanup runs first, then every tile is unloaded whatever its active flag; the
		// method always returns false.
		super.unload(gl);
		for (Tile2 tile : this.tiles)
		{
			tile.unload(gl);
		}
		this.wouldRenderCached = false;
		this.loadedCached = false;
		return false;
	}

	@Override
	public boolean abortLoading()
	{
		// Every tile, active or not, is aborted; the method always returns true.
		super.abortLoading();
		for (Tile2 tile : this.tiles)
		{
			tile.abort();
		}
		this.wouldRenderCached = false;
		this.loadedCached = false;
		return true;
	}

	@Override
	public final void load(GL gl, RenderShaderSet stack)
	{
		super.load(gl, stack);
		// Only active tiles start loading, so tiles activated later need another load call.
		for (Tile2 tile : this.tiles)
		{
			if (tile.active && tile.image != null)
				tile.image.load(gl, stack);
		}
	}

	/**
	 * Only the flags change; the cached loaded and would-render results are kept.
	 */
	public final void setTilesInactive()
	{
		for (Tile2 tile : this.tiles)
		{
			tile.active = false;
		}
	}

	/**
	 * Example: five tiles and mask [1, 0, 1] activate tiles 0 and 2 and deactivate 1, 3 and 4;
	 * only the value 1 activates, and a null mask deactivates every tile.
	 */
	public final void setTilesActive(IntArray tiles)
	{
		int l = this.tiles.length;
		for (int i = 0; i < l; i++)
		{
			if (tiles != null && i < tiles.size() && tiles.get(i) == 1)
			{
				this.tiles[i].active = true;
			}
			else
			{
				this.tiles[i].active = false;
			}
		}
		// Clearing both caches makes isLoaded and wouldRender examine the new set of active tiles.
		this.loadedCached = false;
		this.wouldRenderCached = false;
	}

	/**
	 * Changing the counts or the tile size here does not rebuild the tiles; the array built by
	 * init stays as it is.
	 */
	@Override
	public double setDoubleProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "m_num_y_tiles":
				this.numYTiles = (int) value;
				return value;
			case "startTime":
				this.startTime = (int) value;
				return value;
			case "m_tile_size":
				this.tileSize = (int) value;
				return value;
			case "m_num_x_tiles":
				this.numXTiles = (int) value;
				return value;
			case "m_render_scale_invers":
				this.renderScaleInverse = value;
				return value;
			default:
				break;
			}
		}
		return super.setDoubleProperty(name, value, handleProperties);
	}

	@Override
	public Object setProperty(String name, Object val, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "startTime":
				this.startTime = ValueConverter.asInt(val);
				return val;
			case "m_filename":
				{
					this.filename = ValueConverter.asString(val);
					return val;
				}
			case "m_num_y_tiles":
				this.numYTiles = ValueConverter.asInt(val);
				return val;
			case "m_num_x_tiles":
				this.numXTiles = ValueConverter.asInt(val);
				return val;
			case "m_tiles":
				{
					// Replaces the grid as a whole; val must be a Tile2 array, and the count
					// fields are not updated with it.
					this.tiles = (Tile2[]) val;
					return val;
				}
			case "m_render_scale_invers":
				this.renderScaleInverse = ValueConverter.asDouble(val);
				return val;
			case "m_cached_is_loaded":
				{
					// val is cast to Boolean, so a value of any other type fails with a
					// ClassCastException.
					this.loadedCached = ValueConverter.asBoolean((Boolean) val);
					return val;
				}
			case "m_tile_size":
				this.tileSize = ValueConverter.asInt(val);
				return val;
			case "m_file_extension":
				{
					this.fileExtension = ValueConverter.asString(val);
					return val;
				}
			case "m_cached_would_render_result":
				{
					this.wouldRenderCached = ValueConverter.asBoolean((Boolean) val);
					return val;
				}
			default:
				break;
			}
		}
		return super.setProperty(name, val, handleProperties);
	}

	@Override
	public double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "m_num_y_tiles":
				return this.numYTiles;
			case "startTime":
				return this.startTime;
			case "m_num_x_tiles":
				return this.numXTiles;
			case "m_tile_size":
				return this.tileSize;
			case "m_render_scale_invers":
				return this.renderScaleInverse;
			default:
				break;
			}
		}
		return super.getDoubleProperty(name, throwErrors, handleProperties);
	}

	@Override
	public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "m_filename":
				return this.filename;
			case "m_num_y_tiles":
				return this.numYTiles;
			case "startTime":
				return this.startTime;
			case "m_num_x_tiles":
				return this.numXTiles;
			case "m_tiles":
				return this.tiles;
			case "render":
				return new MethodRef(this, "render");
			case "m_render_scale_invers":
				return this.renderScaleInverse;
			case "m_cached_is_loaded":
				return this.loadedCached;
			case "m_tile_size":
				return this.tileSize;
			case "unload":
				return new MethodRef(this, "unload");
			case "prefetch":
				return new MethodRef(this, "prefetch");
			case "maskArea":
				return new MethodRef(this, "maskArea");
			case "m_file_extension":
				return this.fileExtension;
			case "m_cached_would_render_result":
				return this.wouldRenderCached;
			case "abortLoading":
				return new MethodRef(this, "abortLoading");
			case "setTilesInactive":
				return new MethodRef(this, "setTilesInactive");
			case "isLoading":
				return new MethodRef(this, "isLoading");
			case "createSinglePageImage":
				return new MethodRef(this, "createSinglePageImage");
			case "toString":
				return new MethodRef(this, "toString");
			case "setTilesActive":
				return new MethodRef(this, "setTilesActive");
			case "wouldRender":
				return new MethodRef(this, "wouldRender");
			case "isLoaded":
				return new MethodRef(this, "isLoaded");
			default:
				break;
			}
		}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object invoke(String name, Object[] args)
	{
		// name must not be null: a switch on a null String throws a NullPointerException, unlike
		// the null-checked property methods.
		switch (name)
		{
		case "maskArea":
		case "prefetch":
		case "abortLoading":
		case "unload":
		case "isLoaded":
		case "isLoading":
		case "wouldRender":
		case "render":
		case "toString":
			// These names are forwarded with their raw arguments to ValueConverter.callMethod.
			return ValueConverter.callMethod(this, name, args);
		case "createSinglePageImage":
			{
				// Converts the positional arguments one by one; args must hold at least eleven
				// entries, with index 9 a CoordRectParser.
				String name_ = ValueConverter.asString(args[0]);
				int pageIndex = ValueConverter.asInt(args[1]);
				int width = ValueConverter.asInt(args[2]);
				int height = ValueConverter.asInt(args[3]);
				int posx = ValueConverter.asInt(args[4]);
				int posy = ValueConverter.asInt(args[5]);
				int tileSize = ValueConverter.asInt(args[6]);
				String fileName = ValueConverter.asString(args[7]);
				String fileExtension = ValueConverter.asString(args[8]);
				CoordRectParser levels = (CoordRectParser) args[9];
				int loadingPriority = ValueConverter.asInt(args[10]);
				return this.createSinglePageImage(name_, pageIndex, width, height, posx, posy, tileSize, fileName, levels, loadingPriority);
			}
		case "setTilesActive":
			{
				this.setTilesActive((IntArray) args[0]);
				return null;
			}
		case "setTilesInactive":
			{
				this.setTilesInactive();
				return null;
			}
		default:
			return super.invoke(name, args);
		}
	}

	/**
	 * Lists the ten field names, then lets the base class add its own.
	 */
	@Override
	public void collectPropertyNames(PropertyWriter names)
	{
		names.push("startTime");
		names.push("m_render_scale_invers");
		names.push("m_tiles");
		names.push("m_cached_is_loaded");
		names.push("m_cached_would_render_result");
		names.push("m_num_y_tiles");
		names.push("m_num_x_tiles");
		names.push("m_tile_size");
		names.push("m_file_extension");
		names.push("m_filename");
		super.collectPropertyNames(names);
	}
}
