/*
 * Holds one glyph's position and size as two integer points and exposes both by name through the
 * ModelBase property interface, so generic callers can read, replace or list them.
 */
package app.render;

public final class GlyphInfo extends ModelBase
{
	public IntPoint2D pos;
	public IntPoint2D size;

	public GlyphInfo(int glyphPosX,int glyphPosY,int glyphSizeX,int glyphSizeY)
	{
		super();
		pos=new IntPoint2D(glyphPosX,glyphPosY);
		size=new IntPoint2D(glyphSizeX,glyphSizeY);
	}

	@Override
	public final String toString()
	{
		return "glyphinfo: "+XmlUtil.toText((Object)(pos))+" "+XmlUtil.toText((Object)(size));
	}

	@Override
	public final Object getProperty(String name,boolean throwErrors,boolean isCheck,boolean handleProperties)
	{
		// A null name goes straight to the base class, since a Java switch on a null String throws
		// NullPointerException.
		if(name == null)
		{
			return super.getProperty(name,throwErrors,isCheck,handleProperties);
		}
		switch(name)
		{
		case "toString":
			// Returns a MethodRef bound to this object rather than the text; calling it goes
			// through invokeMethod below.
			return new MethodRef(this,"toString");
		case "size":
			return size;
		case "pos":
			return pos;
		default:
			break;
		}
		Object value=super.getProperty(name,throwErrors,isCheck,handleProperties);
		return value;
	}

	@Override
	public final Object setProperty(String name,Object value,boolean handleProperties)
	{
		if(name == null)
		{
			return super.setProperty(name,value,handleProperties);
		}
		switch(name)
		{
		case "size":
			// The cast throws ClassCastException for anything but an IntPoint2D; null is stored as
			// is.
			size=(IntPoint2D)value; break;
		case "pos":
			pos=(IntPoint2D)value; break;
		default:
			Object returnValue=super.setProperty(name,value,handleProperties);
			return returnValue;
		}
		return value;
	}

	@Override
	public final Object invokeMethod(String name,Object[] parameters)
	{
		if(name == null)
		{
			return super.invokeMethod(name,parameters);
		}
		switch(name)
		{
		case "toString":
			return toString();
		default:
			break;
		}
		Object returnValue=super.invokeMethod(name,parameters);
		return returnValue;
	}

	@Override
	public final void declareProperties(PropertyWriter out)
	{
		// Only the two fields are declared, ahead of the base class's names; "toString" is not
		// listed.
		out.add("size");
		out.add("pos");
		super.declareProperties(out);
	}
}
