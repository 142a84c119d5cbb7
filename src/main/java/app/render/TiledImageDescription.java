/*
 * Describes an image stored as tiles and builds a TiledPageImage from it for each page. The
 * constructor and init set the base image data, the path template and the tile size, with a render
 * scale of 1.0 until the "m_render_scale" property sets another. createResourceForPage fills the
 * page id into the path template, creates the tiled image with the configured size, tile size,
 * scale and extension, and passes it to createAddOverlay. The property overrides map "m_"-prefixed
 * names onto the fields.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class TiledImageDescription extends ImageDescription2
{

	public String path;
	public String filename;
	public String extension;
	public int tileSize;
	private double renderScale;

	public String nonBackofficeTypePath;

	public TiledImageDescription()
	{
		super();
	}

	public TiledImageDescription(int quality, String name, int width, int height, String path, int tileSize, int tag)
	{
		super();
		this.init(this, quality, name, width, height, path, tileSize, 3);
	}

	/**
	 * Taking the instance as self, it can initialise a subclass object too; renderScale always
	 * starts at 1.0 here.
	 */
	protected static void init(TiledImageDescription self, int quality, String name, int width, int height, String path, int tileSize, int tag)
	{
		self.renderScale = 1.0;
		ImageDescription2.init(self, quality, name, width, height, tag);
		self.path = path;
		self.tileSize = tileSize;
	}

	@Override
	public String toString()
	{
		return "TiledImageDescription" + "  " + this.name + " with path: " + this.path + "  name:" + this.filename + " and tile_size: " + this.tileSize;
	}

	@Override
	public PageImage createResourceForPage(PageModel page)
	{
		// A new CoordRectParser for each page; it is passed as the levels argument that
		// TiledPageImage hands on to every one of its tiles.
		CoordRectParser r = new CoordRectParser();
		int index = page.pageIndex;
		String id = page.pageId;
		// The path is a template: the "[id]" marker and the page id go to
		// GlyphPageCache.replaceFirst, and the result becomes the filename template of the tiled
		// image, which in turn fills in "[tindex]" for each tile.
		String sizePath = GlyphPageCache.replaceFirst(this.path, "[id]", id);
		// expectedSizeX and expectedSizeY become the full image width and height from which the
		// tile grid is computed; TiledPageImage inverts renderScale before drawing.
		TiledPageImage img = new TiledPageImage(ValueConverter.asString(this.name), index, this.expectedSizeX, this.expectedSizeY, this.tileSize, this.renderScale, ValueConverter.asString(sizePath), ValueConverter.asString(this.extension), r, this.loadingPriority);
		return this.createAddOverlay(page, img);
	}

	@Override
	public final double setDoubleProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			// The fields are read when createResourceForPage runs, so values set here affect only
			// pages created afterwards.
			case "m_render_scale":
				this.renderScale = value;
				return value;
			case "m_tile_size":
				this.tileSize = (int) value;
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
			case "m_filename":
				{
					this.filename = ValueConverter.asString(val);
					return val;
				}
			case "m_tile_size":
				{
					this.tileSize = ValueConverter.asInt(val);
					return val;
				}
			case "m_non_backoffice_typepath":
				{
					this.nonBackofficeTypePath = ValueConverter.asString(val);
					return val;
				}
			case "m_render_scale":
				this.renderScale = ValueConverter.asDouble(val);
				return val;
			case "m_extension":
				{
					this.extension = ValueConverter.asString(val);
					return val;
				}
			case "m_path":
				{
					this.path = ValueConverter.asString(val);
					return val;
				}
			default:
				break;
			}
		}
		return super.setProperty(name, val, handleProperties);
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
			case "m_tile_size":
				return this.tileSize;
			case "m_non_backoffice_typepath":
				return this.nonBackofficeTypePath;
			case "m_render_scale":
				return this.renderScale;
			case "m_extension":
				return this.extension;
			// "createResourceForPage" and "toString" resolve to MethodRef objects bound to this
			// instance.
			case "createResourceForPage":
				return new MethodRef(this, "createResourceForPage");
			case "m_path":
				return this.path;
			case "toString":
				return new MethodRef(this, "toString");
			default:
				break;
			}
		}
		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "m_tile_size":
				return this.tileSize;
			case "m_render_scale":
				return this.renderScale;
			default:
				break;
			}
		}
		return super.getDoubleProperty(name, throwErrors, handleProperties);
	}

	/**
	 * Lists the six field names, then lets the base class add its own.
	 */
	@Override
	public void collectPropertyNames(PropertyWriter names)
	{
		names.push("m_render_scale");
		names.push("m_tile_size");
		names.push("m_non_backoffice_typepath");
		names.push("m_extension");
		names.push("m_filename");
		names.push("m_path");
		super.collectPropertyNames(names);
	}
}
