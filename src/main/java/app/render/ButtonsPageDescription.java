/*
 * Describes the buttons overlay level and produces a ButtonsPageImage for each page. The
 * constructor builds one image cache and one animation cache from the two storage paths and the
 * configured cache sizes. Every page image created afterwards shares those two caches and gets the
 * catalog's page size. shutdown discards the contents of both caches through GL and drops them
 * along with the catalog model.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class ButtonsPageDescription
	extends ImageDescription2
{
	private AnimationCache m_animation_cache;

	private OverlayButtonImageCache m_image_cache;

	private CatalogModel    m_catalog_model;


	public ButtonsPageDescription(int levelspec, CatalogModel catalog_model, String imageCacheStoragePath, String imageStoragePath)
	{
		super();

		ImageDescription2.init(this, levelspec, "buttons", 0,0,0);

		m_catalog_model = catalog_model;

		Log.debug("ButtonsPageDescription", "has level " + levelspec );
		Log.debug("ButtonsPageDescription", "path: " + imageCacheStoragePath);
		Log.debug("ButtonsPageDescription", "online_path: " + imageStoragePath);

		// read but not used
		int target_w = Application.getConfig().targetWidth;

		// Both caches get the same two paths and differ only in the configured size passed in.
		m_image_cache = new OverlayButtonImageCache(
			ValueConverter.asString(imageCacheStoragePath),
			ValueConverter.asString(imageStoragePath),
			Application.getConfig().getCacheSizeButtonPageImages());

		m_animation_cache = new AnimationCache(
			ValueConverter.asString(imageCacheStoragePath),
			ValueConverter.asString(imageStoragePath),
			Application.getConfig().getCacheSizeButtonPageAnimations());
	}


	@Override
	public String toString()
	{
		return "ButtonsPageDescription " + detailLevel;
	}

	@Override
	public PageImage createResourceForPage(PageModel pageModel)
	{
		// Page sizes are truncated to int, e.g. a page width of 595.7 becomes 595.
		return new ButtonsPageImage(
			ValueConverter.asString(name),
			pageModel,
			m_image_cache,
			m_animation_cache,
			(int) m_catalog_model.pageWidth,
			(int) m_catalog_model.pageHeight);
	}

	@Override
	public String getResourceUri(String resourceId)
	{
		return null;
	}


	/**
	 * Each cache is discarded only if still present, so a second shutdown call only clears the
	 * catalog model again.
	 */
	@Override
	public void shutdown(GL gl)
	{
		Log.debug("ButtonsPageDescription", "shutdown overlay buttons and animation cache");

		if (m_image_cache != null)
		{
			m_image_cache.discardAll(gl);
			m_image_cache = null;
		}

		if (m_animation_cache != null) {
			m_animation_cache.discardAll(gl);
			m_animation_cache = null;
		}

		m_catalog_model = null;
	}


	@Override
	public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "createResourceForPage":
				return new MethodRef(this, "createResourceForPage");

			case "getResourceUri":
				return new MethodRef(this, "getResourceUri");

			case "m_image_cache":
				return m_image_cache;

			case "shutdown":
				return new MethodRef(this, "shutdown");

			case "toString":
				return new MethodRef(this, "toString");

			case "m_animation_cache":
				return m_animation_cache;

			case "m_catalog_model":
				return m_catalog_model;
			}
		}

		return super.getProperty(name, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object setProperty(String name, Object value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "m_image_cache":
				m_image_cache = (OverlayButtonImageCache) value;
				return value;
			case "m_animation_cache":
				m_animation_cache = (AnimationCache) value;
				return value;
			case "m_catalog_model":
				m_catalog_model = (CatalogModel) value;
				return value;
			}
		}

		return super.setProperty(name, value, handleProperties);
	}

	/**
	 * These names match the fields handled in getProperty and setProperty.
	 */
	@Override
	public void registerProperties(PropertyWriter writer)
	{
		writer.push("m_animation_cache");
		writer.push("m_image_cache");
		writer.push("m_catalog_model");
		super.registerProperties(writer);
	}
}
