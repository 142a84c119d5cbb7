/*
 * Holds the per-button state an overlay page draws from: the template area, an image resource key
 * taken from its image URL, the image once fetched, a fade-in level and the destination size.
 * Subclasses call the no-argument constructor and then init, as ButtonAnimationArea does; the
 * one-argument constructor does both. The property and invoke overrides expose the state under
 * underscore names such as _image and _dstSize, and the getters and setImage by method name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;

public class ButtonAreaBase
	extends PropertyHolder
{
	public PageImage         image;
	public ImageResourceUrlKey    resourceKey;
	public TemplateArea       templateArea;
	public double                   fadeIn;
	public Vector2      destSize;

	public ButtonAreaBase()
	{
	}

	/**
	 * Starts the button at fadeIn 0 with no image, and sizes the destination from the template
	 * area's width and height.
	 */
	protected static void init(ButtonAreaBase instance, TemplateArea templateArea)
	{
		instance.templateArea = templateArea;
		String rawUrl = templateArea.getImageUrl();
		instance.resourceKey  = ImageResourceUrlKey.fromUrl(rawUrl);
		instance.image        = null;
		instance.fadeIn       = 0;
		instance.destSize     = new Vector2(templateArea.width, templateArea.height);
	}

	public ButtonAreaBase(TemplateArea templateArea)
	{
		init(this, templateArea);
	}

	/**
	 * Drops all references; invoke maps the name shutdown to this.
	 */
	public final void reset()
	{
		if (image != null )
		{
			image  = null;
		}

		destSize     = null;
		resourceKey  = null;
		templateArea = null;
	}

	/**
	 * Advances the fade on every call rather than per unit of time, clamped at 1. With a fade
	 * speed of 0.25, successive calls return 0.25, 0.5, 0.75, 1.0 and then 1.0 from then on.
	 */
	public final double getAlpha()
	{
		if(fadeIn < 1.0)
		{
			fadeIn += Application.getConfig().getOverlayFadeSpeed();
			if(fadeIn > 1.0)
			{
				fadeIn = 1.0;
			}
		}

		return fadeIn;
	}

	public final boolean isVisible() { return templateArea.visible2; }

	/**
	 * Property names are underscore aliases, not the field names, and must match those pushed in
	 * registerProperties.
	 */
	@Override
	public Object setProperty(String name, Object value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "_image":
				image = (PageImage) value;
				return value;
			case "_dstSize":
				destSize = (Vector2) value;
				return value;
			case "_resourceKey":
				resourceKey = (ImageResourceUrlKey) value;
				return value;
			case "_templateArea":
				templateArea = (TemplateArea) value;
				return value;
			case "_fadeIn":
				fadeIn = ValueConverter.toDouble(value);
				return value;
			}
		}

		return super.setProperty(name, value, handleProperties);
	}

	@Override
	public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "getImageResourceUrlKey":
				return new MethodRef(this,  "getImageResourceUrlKey" );

			case "isVisible":
				return new MethodRef(this,   "isVisible" );

			case "shutdown":
				return new MethodRef(this,    "shutdown" );

			case "getTemplateArea":
				return new MethodRef(this, "getTemplateArea");

			case "setImage":
				return new MethodRef(this, "setImage");

			case "getAlpha":
				return new MethodRef(this, "getAlpha");

			case "getImage":
				return new MethodRef(this, "getImage");

			case "getDestinationSize":
				return new MethodRef(this, "getDestinationSize");

			case "_image":
				return image;
			case "_dstSize":
				return destSize;
			case "_resourceKey":
				return resourceKey;
			case "_templateArea":
				return templateArea;
			case "_fadeIn":
				return fadeIn;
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
			case "_fadeIn":
				return fadeIn;
			}
		}

		return super.getNumberProperty(name, throwErrors, handleProperties);
	}

	@Override
	public double setNumberProperty(String name, double value, boolean handleProperties)
	{
		if (name != null)
		{
			switch (name)
			{
			case "_fadeIn":
				fadeIn = value;
				return value;
			}
		}

		return super.setNumberProperty(name, value, handleProperties);
	}

	@Override
	public void registerProperties(PropertyWriter writer)
	{
		writer.push("_dstSize");
		writer.push("_fadeIn");
		writer.push("_resourceKey");
		writer.push("_templateArea");
		writer.push("_image");
		super.registerProperties(writer);
	}

	@Override
	public Object invoke(String method, Object[] args)
	{
		if (method != null)
		{
			switch (method)
			{
			case "isVisible":
				return isVisible();
			case "shutdown":
					reset( );
					return null;

			// getters
			case "getImageResourceUrlKey":
				return resourceKey;
			case "getTemplateArea":
				return templateArea;
			case "getAlpha":
				return getAlpha();
			case "getDestinationSize":
				return destSize;
			case "getImage":
				return image;

			// setter
			case "setImage":
				// The image comes from the first argument.
				image = (PageImage) args[0];
				return null;
			}
		}
		return super.invoke(method, args);
	}	
}
