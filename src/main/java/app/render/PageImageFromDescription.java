/*
 * A resource factory that turns a PageModel key and an ImageDescription2 level key into a cached
 * resource by asking the description to build the resource for that page.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class PageImageFromDescription extends ModelBase implements ResourceFactory
{
	public PageImageFromDescription()
	{
		super();
	}

	@Override
	public final CachedResource createResource(ResourceKey q_key,LevelKey levelKey)
	{
		// Both types are checked before the casts, so a mismatched key is logged and yields null
		// instead of a ClassCastException.
		if(!XmlUtil.isInstanceOf((Object)(q_key),PageModel.class)) // assert type safety
		{
			Log.error("PageImageFromImageDescription","fatal error unexpected key "+q_key.toString());
			return null;
		}
		if(!XmlUtil.isInstanceOf(levelKey,ImageDescription2.class)) // assert type safety
		{
			Log.error("PageImageFromImageDescription","fatal error unexpected levelKey "+levelKey.toString());
			return null;
		}
		PageModel pageModel=(PageModel)(q_key);
		ImageDescription2 image_description=(ImageDescription2)(levelKey);
		// How the resource is built is left entirely to the level's description, so each level can
		// produce a different resource for the same page.
		return image_description.createResourceForPage(pageModel);
	}

	@Override
	public final Object getProperty(String name,boolean throwErrors,boolean isCheck,boolean handleProperties)
	{
		if(name != null && name.equals("createResource"))
		{
			return new MethodRef(this,"createResource");
		}
		return super.getProperty(name,throwErrors,isCheck,handleProperties);
	}

	@Override
	public final Object invokeMethod(String name,Object[] parameters)
	{
		if(name != null && name.equals("createResource"))
		{
			// Parameters are cast to the interface types; a wrong type throws ClassCastException
			// here rather than reaching the checks above.
			return createResource((ResourceKey)parameters[0],(LevelKey)parameters[1]);
		}
		return super.invokeMethod(name,parameters);
	}
}
