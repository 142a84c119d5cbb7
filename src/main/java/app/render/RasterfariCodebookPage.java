/*
 * Manages one codebook page: a glyph texture image plus a table of glyph rectangles read from a
 * binary description file. The constructor derives the texture's filename from a pattern with
 * "[id]" replaced by the page id and creates the image. load is meant to be called repeatedly:
 * each call binds the texture, and until the glyph table is filled it requests the binary file
 * once, polls the reader and parses the table when bytes are available. shutdown releases the
 * texture and reader, and the error flag stops all further loading.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class RasterfariCodebookPage extends ModelBase
{
	/**
	 * Set when the description filename lacks "[id]" or the loader returns no reader; from then on
	 * load returns at once.
	 */
	public boolean error;
	public SinglePageImage image;
	public int pageId;
	/**
	 * Stays null until the description file has been parsed, then holds one entry per glyph
	 * record.
	 */
	public GlyphInfo[] glyphs;
	public boolean currentlyUsed;
	/**
	 * Keeps the loader-error message from being logged on every load call.
	 */
	private boolean errorLogged;
	private CoordRectParser descDir;
	private String descFilename;
	/**
	 * Kept between load calls while the file arrives; dropped after parsing or on shutdown.
	 */
	private ByteReader byteReader;
	private boolean retinaGlyphs;
	private int loadingPriority;

	public final boolean isEmpty()
	{
		// A page counts as empty until it has both an image and a parsed glyph table; a table
		// parsed with zero glyphs is empty too.
		if(image != null && glyphs != null)
		{
			boolean is_empty=(glyphs.length==0);
			return is_empty;
		}
		return true;
	}

	public final void load(GL gl,RenderShaderSet rs)
	{
		if(error)
		{
			Log.error("RasterfariCodebookPage","load ERROR - stop");
			return;
		}
		// The texture is bound on every call, even after the glyphs are loaded; a bind slower than
		// 80 ms is logged as a warning.
		if(image != null)
		{
			int time_texturebind=GL.getTime();
			image.singleTexture(gl,rs);
			time_texturebind=GL.getTime()-time_texturebind;
			if(time_texturebind > 80)
				{
				Log.warn("Rasterfari","Load/Bind texture to GPU took "+time_texturebind+" ms");
				}
		}
		if(glyphs != null)
			{
			// A non-empty glyph table means parsing is done, so the file is not touched again.
			if(glyphs.length > 0)
				{
				return;
				}
			}
		// The description filename must contain the placeholder, otherwise the page is marked as
		// failed for good.
		if(StringUtil2.indexOf(descFilename,"[id]",null) < 0)
		{
			Log.error("RasterfariCodebookPage","load - invalid filename (id missing) - stop "+descFilename);
			error=true;
			return;
		}
		// For example "desc_[id].bin" with page id 7 gives "desc_7.bin".
		String filename=UrlUtil.replaceFirst(descFilename,"[id]",XmlUtil.toText(pageId));
		// The file is requested only on the first pass; later calls poll the same reader.
		if(byteReader == null)
		{
			byteReader=FileLoaderFactory.create().loadBinary(filename,loadingPriority);
			if(byteReader == null)
			{
				error=true;
				Log.error("RasterfariCodebookPage","fatal error got null bytereader from fileloader");
				errorLogged=true;
				return;
			}
		}
		// A loader error returns without setting error, so every later call comes back here;
		// errorLogged limits the log to once.
		if(byteReader.hasError())
		{
			if(!errorLogged)
				{
				Log.error("RasterfariCodebookPage","glyph data loader has error - stop: "+Integer.valueOf(pageId)+" :: "+descFilename+" ::: "+XmlUtil.toText(image));
				errorLogged=true;
				}
			return;
		}
		// Data not yet arrived: return and try again on a later call.
		if(!byteReader.available())
		{
			return;
		}
		// header fields that are skipped, followed by the glyph count
		byteReader.readInt32();
		byteReader.readUInt16();
		byteReader.readUInt16();
		// The count is unsigned 16-bit, so a page holds 0 to 65535 glyphs.
		int numGlyphs=byteReader.readUInt16();
		glyphs=new GlyphInfo[(numGlyphs)];
		// Each record is 12 bytes: four uint16 values for position and size, then a skipped uint16
		// and two skipped uint8 values (8 + 2 + 1 + 1).
		for(int i=0;i < numGlyphs;i++)
		{
			int glyphPosX=byteReader.readUInt16();
			int glyphPosY=byteReader.readUInt16();
			int glyphSizeX=byteReader.readUInt16();
			int glyphSizeY=byteReader.readUInt16();
			byteReader.readUInt16();
			byteReader.readUInt8();
			byteReader.readUInt8();
			glyphs[i]=new GlyphInfo(glyphPosX,glyphPosY,glyphSizeX,glyphSizeY);

		}
		// Dropping the reader after parsing, together with the filled table, makes later calls
		// stop at the glyph check.
		byteReader.clear();
		byteReader=null;
	}

	public final int getTextureSizeX()
	{
		// Returns 0 when there is no image, as when the pattern had no "[id]" or after shutdown.
		if(image != null)
		{
			return image.getSizeX();
		}
		return 0;
	}

	public final int getTextureSizeY()
	{
		if(image != null)
		{
			return image.getSizeY();
		}
		return 0;
	}

	/**
	 * Unloads the texture through the given GL context and drops the reader and glyph table, so
	 * isEmpty returns true afterwards.
	 */
	public final void shutdown(GL gl)
	{
		if(image != null)
		{
			image.unload(gl);
			image=null;
		}
		if(byteReader != null)
		{
			byteReader.clear();
			byteReader=null;
		}
		glyphs=null;
		descDir=null;

	}

	public RasterfariCodebookPage(int page_id,CoordRectParser xml_page_raster_browser_pixel_model,String filename_pattern,CoordRectParser desc_dir,String desc_filename,boolean retinaGlyphs,int loadingPriority)
	{
		super();
		this.error=false;
		this.errorLogged=false;

		// init
		this.pageId=page_id;
		this.loadingPriority=loadingPriority;
		this.descDir=desc_dir;
		this.descFilename=desc_filename;
		this.retinaGlyphs=retinaGlyphs;
		this.image=null;
		this.glyphs=null;
		this.byteReader=null;
		this.currentlyUsed=true;

		// create image
		int insert_page_index=StringUtil2.indexOf(filename_pattern,"[id]",null);
		// A pattern without "[id]" only logs: error is not set and image stays null, so the page
		// stays empty.
		if(!(insert_page_index >= 0))
		{
			Log.error("RasterfariCodebookPage","unable to load rasterfari page - cannot insert page in filename_pattern ([id] missing): "+filename_pattern);
		}
		else
		{
			String filename=UrlUtil.replaceFirst(filename_pattern,"[id]",XmlUtil.toText(page_id));
			// The name is split at its last dot, for example "page_7.jpg" into "page_7" and "jpg".
			String filename_raw=StringUtil2.substring(filename,(int)(0),Integer.valueOf(StringUtil2.lastIndexOf(filename,".",null)));
			String filename_ext=StringUtil2.substring(filename,(int)(1+(StringUtil2.lastIndexOf(filename,".",null))),null);
			int image_size;
			// Retina glyphs use a 2048 by 2048 texture, others 1024 by 1024.
			if(this.retinaGlyphs)
			{
				image_size=2048;
			}
			else
			{
				image_size=1024;
			}
			int rasterfari_model_index=1;
			this.image=new SinglePageImage(ValueConverter.asString("texture_"+page_id),page_id,image_size,image_size,ValueConverter.asString(filename_raw),ValueConverter.asString(filename_ext),xml_page_raster_browser_pixel_model,rasterfari_model_index,this.loadingPriority);
		}
	}

	@Override
	public final String toString()
	{
		return "CodebookPage "+this.pageId+"\n";
	}

	@Override
	public final Object getProperty(String name,boolean throwErrors,boolean isCheck,boolean handleProperties)
	{
		if(name == null)
		{
			return super.getProperty(name,throwErrors,isCheck,handleProperties);
		}
		switch(name)
		{
		// Names starting with "m_" (and "br") return raw field values, while plain names return a
		// MethodRef to be called through invokeMethod; "pageId" is a MethodRef but "m_page_id" is
		// the number.
		case "m_retinaGlyphs":
			return retinaGlyphs;
		case "toString":
			return new MethodRef(this,"toString");
		case "m_loading_priority":
			return loadingPriority;
		case "pageId":
			return new MethodRef(this,"pageId");
		case "m_currently_used":
			return currentlyUsed;
		case "codeBookTextureSizeX":
			return new MethodRef(this,"codeBookTextureSizeX");
		case "codeBookTextureSizeY":
			return new MethodRef(this,"codeBookTextureSizeY");
		case "shutdown":
			return new MethodRef(this,"shutdown");
		case "br":
			return byteReader;
		case "load":
			return new MethodRef(this,"load");
		case "setCurrentlyUsed":
			return new MethodRef(this,"setCurrentlyUsed");
		case "empty":
			return new MethodRef(this,"empty");
		case "glyph":
			return new MethodRef(this,"glyph");
		case "hasError":
			return new MethodRef(this,"hasError");
		case "m_errorLogged":
			return errorLogged;
		case "m_error":
			return error;
		case "m_image":
			return image;
		case "isCurrentlyUsed":
			return new MethodRef(this,"isCurrentlyUsed");
		case "pageImage":
			return new MethodRef(this,"pageImage");
		case "m_desc_dir":
			return descDir;
		case "m_glyphinfo":
			return glyphs;
		case "abortLoading":
			return new MethodRef(this,"abortLoading");
		case "m_desc_filename":
			return descFilename;
		case "m_page_id":
			return pageId;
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
		case "m_retinaGlyphs":
			// The boolean entries cast to Boolean first, so any other value type throws
			// ClassCastException.
			retinaGlyphs=ValueConverter.asBoolean((java.lang.Boolean)value); break;
		case "m_loading_priority":
			loadingPriority=ValueConverter.asInt(value); break;
		case "m_currently_used":
			currentlyUsed=ValueConverter.asBoolean((java.lang.Boolean)value); break;
		case "br":
			byteReader=(ByteReader)value; break;
		case "m_errorLogged":
			errorLogged=ValueConverter.asBoolean((java.lang.Boolean)value); break;
		case "m_error":
			error=ValueConverter.asBoolean((java.lang.Boolean)value); break;
		case "m_image":
			image=(SinglePageImage)value; break;
		case "m_desc_dir":
			descDir=(CoordRectParser)value; break;
		case "m_glyphinfo":
			glyphs=(GlyphInfo[])value; break;
		case "m_desc_filename":
			descFilename=ValueConverter.asString(value); break;
		case "m_page_id":
			pageId=ValueConverter.asInt(value); break;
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
		case "pageId":
			return pageId;
		case "codeBookTextureSizeX":
			return getTextureSizeX();
		case "codeBookTextureSizeY":
			return getTextureSizeY();
		case "shutdown":
			shutdown((GL)parameters[0]); return null;
		case "load":
			load((GL)parameters[0],(RenderShaderSet)parameters[1]); return null;
		case "setCurrentlyUsed":
			currentlyUsed=ValueConverter.asBoolean((java.lang.Boolean)parameters[0]); return null;
		case "empty":
			return isEmpty();
		case "glyph":
			// Indexes the table directly: before parsing glyphs is null, and an index outside 0 to
			// length-1 throws.
			int index=ValueConverter.asInt(parameters[0]);
			return glyphs[index];
		case "hasError":
			return error;
		case "isCurrentlyUsed":
			return currentlyUsed;
		case "pageImage":
			return image;
		case "abortLoading":
			return null;
		default:
			break;
		}
		Object returnValue=super.invokeMethod(name,parameters);
		return returnValue;
	}

	@Override
	public final double getNumericProperty(String name,boolean throwErrors,boolean handleProperties)
	{
		if(name == null)
		{
			return super.getNumericProperty(name,throwErrors,handleProperties);
		}
		switch(name)
		{
		// Only the two int fields have a numeric path; other names go to the base class.
		case "m_loading_priority":
			return loadingPriority;
		case "m_page_id":
			return pageId;
		default:
			break;
		}
		return super.getNumericProperty(name,throwErrors,handleProperties);
	}

	@Override
	public final double setNumericProperty(String name,double value,boolean handleProperties)
	{
		if(name == null)
		{
			return super.setNumericProperty(name,value,handleProperties);
		}
		switch(name)
		{
		case "m_loading_priority":
			// The cast truncates toward zero, for example 3.9 stores 3, while the original double
			// is returned.
			loadingPriority=(int)value; return value;
		case "m_page_id":
			pageId=(int)value; return value;
		default:
			break;
		}
		return super.setNumericProperty(name,value,handleProperties);
	}

	@Override
	public final void declareProperties(PropertyWriter out)
	{
		// Only field names are declared, not the method names that getProperty also answers.
		out.add("m_glyphinfo");
		out.add("m_image");
		out.add("br");
		out.add("m_desc_filename");
		out.add("m_desc_dir");
		out.add("m_loading_priority");
		out.add("m_retinaGlyphs");
		out.add("m_page_id");
		out.add("m_errorLogged");
		out.add("m_error");
		out.add("m_currently_used");
		super.declareProperties(out);
	}
}
