/*
 * Describes one detail level of a page image, namely its name, expected pixel size, loading
 * priority and detail level, plus an optional overlay description. createResourceForPage turns
 * these values into a SinglePageImage, then createAddOverlay asks the overlay description for its
 * own resource and attaches it as the image's m_overlay, so a chain of overlay descriptions yields
 * a chain of overlay images. shutdown walks the same chain and cuts it. The string-keyed accessors
 * let dynamic callers read, set and invoke the same members.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class ImageDescription2 extends PropertyHolder
		implements LevelKey
{
	public String name;
	/**
	 * Arguments are detail level, name, width, height and priority; loadingPriority is zeroed and
	 * then overwritten, so the last argument is the value that stays.
	 */
	protected static void init(ImageDescription2 _loc_self, int _detail_level, String _fsub, int _w, int _h, int _i)
	{
		_loc_self.loadingPriority = 0;
		_loc_self.detailLevel = (_detail_level);
		_loc_self.name = (_fsub);
		_loc_self.expectedSizeX = (_w);
		_loc_self.expectedSizeY = (_h);
		_loc_self.loadingPriority = (_i);
	}

	public int expectedSizeX;
	public int expectedSizeY;
	// the catalogue's highest detail level, set on that level's description
	public int maxDetailLevel;

	/**
	 * Description whose resource is attached on top of this one's image; null means images get no
	 * overlay.
	 */
	private ImageDescription2 overlayDesc;

	public String getResourceUri(String ext)
	{
		// Yields null for every extension here.
		return null;
	}

	public PageImage createResourceForPage(PageModel page)
	{
		// A freshly constructed CoordRectParser is passed as the bounds, alongside the fixed "xx"
		// and "yy" strings.
		CoordRectParser bounds = new CoordRectParser();

		SinglePageImage result = new SinglePageImage(ValueConverter.asString(name), page.pageIndex,
				expectedSizeX, expectedSizeY,
				ValueConverter.asString("xx"), ValueConverter.asString("yy"),
				bounds,
				getPreferredImageDestinationFormat(),
				loadingPriority);
		// The new image goes through createAddOverlay, which attaches an overlay only when one is
		// configured.
		return ((PageImage)(createAddOverlay(page, result)));
	}

	public final PageImage createAddOverlay(PageModel page, PageImage result)
	{
		if (overlayDesc != null) {
			Log.debug("ImageDescription", "create and setOverlay for " + toString());
			// Recurses through the overlay's own createResourceForPage, so an overlay that has its
			// own overlay attaches one more level.
			result.m_overlay = overlayDesc.createResourceForPage(page);
		}
		return ((PageImage)(result));
	}

	public int detailLevel;

	@Override
	public final int getLevelId()
	{
		// The detail level doubles as the level id exposed through LevelKey.
		return detailLevel;
	}

	public int loadingPriority;

	/**
	 * Both sides must be under 200: 150 x 150 gives 1, while 150 x 300 or 200 x 100 give 0.
	 */
	public final int getPreferredImageDestinationFormat()
	{
		// small images use format 1, all others format 0
		return (expectedSizeX < 200 && expectedSizeY < 200) ?
				1
				: 0;
	}

	public void shutdown(GL gl)
	{
		// The overlay chain is shut down first and then unlinked; calling again with no overlay
		// only clears the null reference.
		if (overlayDesc != null) {
			overlayDesc.shutdown(gl);
		}
		overlayDesc = null;
	}

	@Override
	public String toString()
	{
		return "ImageDescription: " + name + " (" + detailLevel + ")  expected_size: " + expectedSizeX + " x " + expectedSizeY;
	}

	@Override
	public double setFieldDouble(String field, double value, boolean handleProperties)
	{
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					// The double is cast to int, truncating toward zero, e.g. 12.7 becomes 12.
					expectedSizeX = (int) value;
					return value;
				case "m_expected_size_y":
					expectedSizeY = (int) value;
					return value;
				case "m_loading_priority":
					loadingPriority = (int) value;
					return value;
				case "m_detail_level":
					detailLevel = (int) value;
					return value;
				default:
					break;
			}
		}
		return super.setFieldDouble(field, value, handleProperties);
	}

	@Override
	public Object setField(String field, Object value, boolean handleProperties)
	{
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					expectedSizeX = ValueConverter.asInt(value);
					return value;
				case "m_expected_size_y":
					expectedSizeY = ValueConverter.asInt(value);
					return value;
				case "m_loading_priority":
					loadingPriority = ValueConverter.asInt(value);
					return value;
				// The overlay description and the name can be set only through this object path,
				// not through setFieldDouble.
				case "m_overlay_desc":
					overlayDesc = (ImageDescription2) value;
					return value;
				case "m_name":
					name = ValueConverter.asString(value);
					return value;
				case "m_detail_level":
					detailLevel = ValueConverter.asInt(value);
					return value;
				default:
					break;
			}
		}
		return super.setField(field, value, handleProperties);
	}

	@Override
	public Object getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					return expectedSizeX;
				case "m_expected_size_y":
					return expectedSizeY;
				case "toString":
					return new MethodClosure(this, "toString");
				case "createAddOverlay":
					return new MethodClosure(this, "createAddOverlay");
				case "m_loading_priority":
					return loadingPriority;
				case "m_overlay_desc":
					return overlayDesc;
				case "m_name":
					return name;
				case "updateExpectedSize":
					return new MethodClosure(this, "updateExpectedSize");
				case "m_detail_level":
					return detailLevel;
				case "createResourceForPage":
					return new MethodClosure(this, "createResourceForPage");
				case "shutdown":
					return new MethodClosure(this, "shutdown");
				case "getName":
					return new MethodClosure(this, "getName");
				case "getPreferredImageDestinationFormat":
					return new MethodClosure(this, "getPreferredImageDestinationFormat");
				case "getResourceUri":
					return new MethodClosure(this, "getResourceUri");
				// These keys return method closures, whereas m_expected_size_x and
				// m_expected_size_y return the values themselves.
				case "expectedSizeX":
					return new MethodClosure(this, "expectedSizeX");
				case "expectedSizeY":
					return new MethodClosure(this, "expectedSizeY");
				case "setLevel":
					return new MethodClosure(this, "setLevel");
				case "setOverlay":
					return new MethodClosure(this, "setOverlay");
				case "getLevel":
					return new MethodClosure(this, "getLevel");
				default:
					break;
			}
		}
		return super.getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double getFieldDouble(String field, boolean throwErrors, boolean handleProperties)
	{
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					return expectedSizeX;
				case "m_expected_size_y":
					return expectedSizeY;
				case "m_loading_priority":
					return loadingPriority;
				case "m_detail_level":
					return detailLevel;
				default:
					break;
			}
		}
		return super.getFieldDouble(field, throwErrors, handleProperties);
	}

	@Override
	public Object invokeField(String field, Object[] args)
	{
		// Unlike ButtonsPageImage, a null name is passed straight to the base class instead of
		// reaching the switch.
		if (field != null) {
			switch (field) {
				case "toString":
					return toString();
				case "createAddOverlay":
					return createAddOverlay((PageModel) args[0], (PageImage) args[1]);
				// Replaces both expected sizes with the two arguments converted to int, without
				// comparing them with the current values.
				case "updateExpectedSize":
				{
					int maxWidth = ValueConverter.asInt(args[0]);
					int maxHeight = ValueConverter.asInt(args[1]);
					expectedSizeX = maxWidth;
					expectedSizeY = maxHeight;
					return null;
				}
				case "createResourceForPage":
					return createResourceForPage((PageModel) args[0]);
				case "shutdown":
					shutdown((GL) args[0]);
					return null;
				case "getName":
					return name;
				case "getPreferredImageDestinationFormat":
					return getPreferredImageDestinationFormat();
				case "getResourceUri":
					return getResourceUri(ValueConverter.asString(args[0]));
				case "expectedSizeX":
					return expectedSizeX;
				case "expectedSizeY":
					return expectedSizeY;
				// setLevel and getLevel write and read the same detailLevel that getLevelId
				// returns.
				case "setLevel":
					detailLevel = ValueConverter.asInt(args[0]);
					return null;
				case "setOverlay":
					overlayDesc = (ImageDescription2) args[0];
					return null;
				case "getLevel":
					return detailLevel;
				default:
					break;
			}
		}
		return super.invokeField(field, args);
	}

	@Override
	public void getFieldNames(FieldList fields)
	{
		// Own field names come before those the base class adds.
		fields.push("m_overlay_desc");
		fields.push("m_detail_level");
		fields.push("m_expected_size_y");
		fields.push("m_expected_size_x");
		fields.push("m_loading_priority");
		fields.push("m_name");
		super.getFieldNames(fields);
	}
}
