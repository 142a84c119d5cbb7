/*
 * An image cache whose resources are produced by a PageImageFromDescription factory, with levels
 * keyed by ImageDescription2, plus a generic "addImageDescriptionLevel" entry that adds a level by
 * name.
 */
package app.render;

public final class ImageCache extends ResourceCache
{
	public ImageCache()
	{
		super();
		ResourceCache.initialize(this,new PageImageFromDescription());
	}

	public final void addLevel(ImageDescription2 levelKey,int resolutionLevel,int sizePixesl)
	{
		super.addLevel(levelKey,resolutionLevel,sizePixesl);
	}

	@Override
	public final Object getProperty(String name,boolean throwErrors,boolean isCheck,boolean handleProperties)
	{
		if(name != null && name.equals("addImageDescriptionLevel"))
		{
			return new MethodRef(this,"addImageDescriptionLevel");
		}
		return super.getProperty(name,throwErrors,isCheck,handleProperties);
	}

	@Override
	public final Object invokeMethod(String name,Object[] parameters)
	{
		if(name != null && name.equals("addImageDescriptionLevel"))
		{
			// The second and third parameters are the resolution level and pixel size, converted
			// with asInt; null is returned as for a void call.
			super.addLevel((ImageDescription2)parameters[0],ValueConverter.asInt(parameters[1]),ValueConverter.asInt(parameters[2]));
			return null;
		}
		return super.invokeMethod(name,parameters);
	}
}
