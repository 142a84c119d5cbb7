/*
 * Describes a page image made of up to four optional layer descriptions (low and high resolution
 * background and foreground) plus a glyph codebook, and turns them into a per-page
 * RasterfariImage. The constructor builds one GlyphPageCache from the two codebook base paths.
 * createResourceForPage asks each present layer for its own page resource, then hands those, the
 * shared codebook and a page-specific glyph data path to the new image. Fields can also be read
 * and written by string name through the property methods, and shutdown releases the codebook and
 * layers in a fixed order, leaving them null.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class ImageDescription extends ImageDescription2  {

	private boolean retinaGlyphs;
	private ImageDescription2 lowResBackground;
	private ImageDescription2 hiResBackground;
	private ImageDescription2 lowResForeground;
	private ImageDescription2 hiResForeground;
	private String glyphPagedataPath;
	private int tileSize;
	private int codebookLoadingPriority;
	/**
	 * Built once in the constructor and passed to every page image this description creates; it
	 * can also be replaced through the "m_codebook" property.
	 */
	public GlyphPageCache codebook;
	/**
	 * Only read and written through the "m_non_backoffice_typepath" property; no other method here
	 * uses it.
	 */
	private String nonBackofficeTypePath;

	/** Default constructor - initializes the object IN PLACE
	 * @m_name				name of the image resource
	 * @m_expected_size_x	nominal basis for image decisions for this image
	 * @m_expected_size_y	nominal basis for image decisions for this image
	 * @m_detailLevel		detail level of this image description
	 * @codebook_basepath_lr and codebook_basepath_hr are the base paths for the codebook
	 */
	public ImageDescription(int mdetail_level, String mname, int mexp_width, int mexp_height, boolean mretinaGlyphs, ImageDescription2 mlowres_background, ImageDescription2 mhires_background, ImageDescription2 mlowres_foreground, ImageDescription2 mhires_foreground, String mglyph_pagedata_path, String codebook_basepath_lr, String codebook_basepath_hr, int mtile_size, int codebook_loading_priority) {
		
		super();
		// Sets the inherited name, detail level and expected size on this instance;
		// createResourceForPage and toString later read name, expectedSizeX, expectedSizeY and
		// detailLevel from here.
		ImageDescription2.init(this,mdetail_level, mname, mexp_width, mexp_height,0);
		
		this.retinaGlyphs = mretinaGlyphs;
		
		this.lowResBackground = mlowres_background;
		this.hiResBackground = mhires_background;
		this.lowResForeground = mlowres_foreground;
		this.hiResForeground = mhires_foreground;
		
		this.glyphPagedataPath = mglyph_pagedata_path;
		this.tileSize = mtile_size;
		this.codebookLoadingPriority = codebook_loading_priority;

		// Each resolution gets its own parser. The codebook is created only here, so later changes
		// to retinaGlyphs or codebookLoadingPriority through setProperty do not reach it.
		CoordRectParser lowres_parser = new CoordRectParser();
		CoordRectParser hires_parser = new CoordRectParser();
		
		codebook = new GlyphPageCache(ValueConverter.toBool(Boolean.valueOf(this.retinaGlyphs)), lowres_parser, ValueConverter.toStr(codebook_basepath_lr),
				hires_parser, ValueConverter.toStr(codebook_basepath_hr), this.codebookLoadingPriority);
		
	}

	/** should retrn a object-description, e.g. rasterfari image def img...
	 */
	@Override
	public String toString() {
		return "RasterfariImageDescription Level:"+detailLevel;
	}
	
 
	/** constructs the actual resource held by progess information for the PageModel
	 * used vor IMAGE-kind-of-resources, created via a PageModel
	 */
	@Override
	public final PageImage createResourceForPage(PageModel pm) {
		
		// low res bg
		final int pageIdx = pm.pageIndex;			
		// Each layer is optional; a missing layer leaves its slot null, and that null is passed
		// straight into the RasterfariImage.
		PageImage lowResBGImage = null;

		if (lowResBackground != null) {
			lowResBGImage = lowResBackground.createResourceForPage(pm);
		}
			
		// hiress bg
		PageImage hiResBGImage = null;
		if (hiResBackground != null) {
			hiResBGImage = hiResBackground.createResourceForPage(pm);
		}
		// low res fg
		PageImage lowResFGImage = null;
		if (lowResForeground != null) {
			lowResFGImage = lowResForeground.createResourceForPage(pm);
		}
		
		// hiress fg
		PageImage hiResFGImage = null;
		if (hiResForeground != null) {
			hiResFGImage = hiResForeground.createResourceForPage(pm);
		}
			
		// A fresh parser for each page, unlike the two codebook parsers, which the codebook shares
		// across all pages.
		CoordRectParser glyphPageParser = new CoordRectParser();
		// The configured path is run through GlyphPageCache.replaceFirst with the "[id]" marker
		// and this page's id, so each page gets its own glyph page data path.
		String glyphPageDataPath = GlyphPageCache.replaceFirst(this.glyphPagedataPath, "[id]", pm.pageId);
		// The same codebook instance goes to every page image, and the image is passed through
		// createAddOverlay before being returned.
		return createAddOverlay(pm, new RasterfariImage(ValueConverter.toStr(this.name), pageIdx, this.expectedSizeX, this.expectedSizeY, ValueConverter.toBool(Boolean.valueOf(this.retinaGlyphs)),
				lowResBGImage, hiResBGImage, 
				lowResFGImage, hiResFGImage, codebook, glyphPageParser, ValueConverter.toStr(glyphPageDataPath), this.tileSize, this.loadingPriority));
		
	}
	
	/**
	 * Releases the codebook first, then the four layers, then the superclass. Each field is set to null after release,
	 * so a repeated shutdown does nothing.
	 */
	@Override
	public final void shutdown(GL gl) {
		if (codebook != null) {
			codebook.shutdown(gl);
			// Pages created after this point receive a null codebook, because
			// createResourceForPage passes the field as it is.
			codebook = null;
		}
		if (lowResBackground != null) {
			lowResBackground.shutdown(gl);
			lowResBackground = null;
		}
		
		if (hiResBackground != null) {
			hiResBackground.shutdown(gl);
			hiResBackground = null;
		}
		
		if (lowResForeground != null) {
			lowResForeground.shutdown(gl);
			lowResForeground = null;
		}
		
		if (hiResForeground != null) {
			hiResForeground.shutdown(gl);
			hiResForeground = null;
		}
		
		// Superclass cleanup runs last, after all parts held here are released.
		super.shutdown(gl);
	}
	

/*BEGIN MEMBERS_OF_CLASS*/ 
	 
	/** m_codebook_loading_priority : int  */
	/** m_non_backoffice_typepath : string  */
	/** m_tile_size : int  */
	/** m_glyph_pagedata_path : string  */
	/** m_hires_foreground : instance of ImageDescription2  */
	/** m_lowres_foreground : instance of ImageDescription2  */
	/** m_hires_background : instance of ImageDescription2  */
	/** m_lowres_background : instance of ImageDescription2  */
	/** m_retinaGlyphs : boolean  */

	@Override
	public final double setDoubleProperty( String name, double value, boolean handleProperties ) {
		if( name != null ) {
			switch( name ) {
				// The double is truncated toward zero, so 31.9 stores 31. Only these two numeric
				// fields are handled here; any other name goes to the superclass.
				case "m_tile_size": tileSize = (int)value; return value; 
				case "m_codebook_loading_priority": codebookLoadingPriority = (int)value; return value; 
			}
		}

		return super.setDoubleProperty( name, value, handleProperties );  
	}

	@Override
	public final Object setProperty( String name, Object value, boolean handleProperties ) {
		if( name != null ) {
			switch( name ) {
				case "m_tile_size": tileSize = ValueConverter.toInt(value);  return value;
				case "m_non_backoffice_typepath": nonBackofficeTypePath = ValueConverter.toStr( value ); return value;
				case "m_glyph_pagedata_path": glyphPagedataPath = ValueConverter.toStr( value ); return value;
				// The value must be a Boolean, and each layer value an ImageDescription2, or the
				// cast throws ClassCastException. A newly set layer only affects pages created
				// afterwards.
				case "m_retinaGlyphs": retinaGlyphs = ValueConverter.toBool( ( Boolean )value ); return value;
				case "m_hires_foreground": hiResForeground = ( ImageDescription2 )value; return value;
				case "m_lowres_foreground": lowResForeground = ( ImageDescription2 )value; return value;
				case "m_hires_background": hiResBackground = ( ImageDescription2 )value; return value;
				case "m_lowres_background": lowResBackground = ( ImageDescription2 )value; return value;
				case "m_codebook_loading_priority": codebookLoadingPriority = ValueConverter.toInt(value);  return value;
				case "m_codebook": codebook = ( GlyphPageCache )value; return value;
			}
		}

		return super.setProperty( name, value, handleProperties );  
	}

	@Override
	public final Object getProperty( String name, boolean throwErrors, boolean isCheck, boolean handleProperties ) { 
		if( name != null ) {
			switch( name ) {
				case "m_tile_size": return tileSize; 
				// Method names resolve to MethodRef handles bound to this object, which are later
				// run through invokeMethod.
				case "shutdown": return new MethodRef( this, "shutdown" );  
				case "createResourceForPage": return new MethodRef( this, "createResourceForPage" );  
				case "toString": return new MethodRef( this, "toString" );  
				case "getRasterfariCodebook": return new MethodRef( this, "getRasterfariCodebook" );  
				case "m_codebook_loading_priority": return codebookLoadingPriority; 
				case "m_non_backoffice_typepath": return nonBackofficeTypePath; 
				case "m_glyph_pagedata_path": return glyphPagedataPath; 
				case "m_retinaGlyphs": return retinaGlyphs; 
				case "m_hires_foreground": return hiResForeground; 
				case "m_lowres_foreground": return lowResForeground; 
				case "m_hires_background": return hiResBackground; 
				case "m_lowres_background": return lowResBackground; 
				case "m_codebook": return codebook; 
			}
		}

		return super.getProperty( name, throwErrors, isCheck, handleProperties );
	}

	@Override
	public final double getDoubleProperty( String name, boolean throwErrors, boolean handleProperties ) { 
		if( name != null ) {
			switch( name ) {
				case "m_tile_size": return tileSize; 
				case "m_codebook_loading_priority": return codebookLoadingPriority; 
			}
		}

		return super.getDoubleProperty( name, throwErrors, handleProperties );
	}
	 
	@Override
	public final Object invokeMethod( String name, Object[] args ) { 
		switch( name ) {
			// These three names are forwarded through ValueConverter.callMethod with the given
			// arguments.
			case "createResourceForPage": case "shutdown": case "toString": return ValueConverter.callMethod( this, name, args ); 
			// This name has no Java method of its own; it simply returns the codebook field.
			case "getRasterfariCodebook": return codebook; 
		}
		return super.invokeMethod( name, args );
	}
	
 
	@Override
	public final void collectPropertyNames( PropertyWriter names ) {
		// Own property names are pushed first, and the superclass then appends its own.
		names.push( "m_codebook" );
		names.push( "m_codebook_loading_priority" );
		names.push( "m_non_backoffice_typepath" );
		names.push( "m_tile_size" );
		names.push( "m_glyph_pagedata_path" );
		names.push( "m_hires_foreground" );
		names.push( "m_lowres_foreground" );
		names.push( "m_hires_background" );
		names.push( "m_lowres_background" );
		names.push( "m_retinaGlyphs" );
		
		super.collectPropertyNames( names );
	}
	
/*END MEMBERS_OF_CLASS*/


}
