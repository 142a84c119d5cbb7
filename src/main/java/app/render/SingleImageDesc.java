/*
 * Describes an image stored as one file per page. It turns a path, a filename and an optional
 * extension into resource URIs. For a given page it builds a SinglePageImage whose resource path
 * ends in the page id, then hands it to createAddOverlay. Its fields can also be read and written
 * by string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class SingleImageDesc
  extends ImageDescription2
{
  private String m_path;
  private String m_filename;
  private String m_extension;
  private String m_non_backoffice_typepath;
  private boolean m_thumbnail_loading;

  public SingleImageDesc( int detailLevel, String name, int p_sizex, int p_sizey, String p_path, String filename,
    String extension, String p_non_backoffice_typepath, boolean thumbnail_loading, int loading )
  {
    // The parent's fields (level, name, expected size, loading value) are set through the static
    // init before this class's own fields.
    ImageDescription2.init( this, detailLevel, name, p_sizex, p_sizey, loading );
    m_path = p_path;
    m_filename = filename;
    m_extension = extension;
    m_non_backoffice_typepath = p_non_backoffice_typepath;
    m_thumbnail_loading = thumbnail_loading;
  }

  @Override
  public final String toString()
  {
    return "SingleImageDesc Level: " + detailLevel + " with path: " + m_path + "  name:" + m_filename;
  }

  @Override
  public final String getResourceUri( String p_addon )
  {
    // Path "img/", filename "cat", addon "_s" and extension "jpg" give "img/cat_s.jpg"; a null
    // extension adds neither a dot nor an extension.
    return m_path + m_filename + p_addon + ( m_extension != null ? ( "." + m_extension ) : "" );
  }

  @Override
  public final PageImage createResourceForPage( PageModel page_model )
  {
    int page_index = page_model.pageIndex;
    String page_id = page_model.pageId;

    // The page id is appended directly after the filename, so "img/" + "cat" + "12" gives
    // "img/cat12"; the extension is passed separately.
    String resource_path = m_path + m_filename + page_id;

    // No rectangle is passed; the parent's expected size, preferred destination format and
    // loadingPriority carry over into the page image.
    SinglePageImage new_pageimage = new SinglePageImage( ValueConverter.asString( name ), page_index, expectedSizeX,
      expectedSizeY, ValueConverter.asString( resource_path ), ValueConverter.asString( m_extension ), null,
      getPreferredImageDestinationFormat(), loadingPriority );
    return createAddOverlay( page_model, new_pageimage );
  }

  @Override
  public final Object setProperty( String key, Object val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "m_path":
          m_path = ValueConverter.asString( val );
          return val;

        case "m_filename":
          m_filename = ValueConverter.asString( val );
          return val;

        case "m_extension":
          m_extension = ValueConverter.asString( val );
          return val;

        case "m_non_backoffice_typepath":
          m_non_backoffice_typepath = ValueConverter.asString( val );
          return val;

        case "m_thumbnail_loading":
          // The value is cast to Boolean, so any other type throws ClassCastException.
          m_thumbnail_loading = ValueConverter.asBoolean( (Boolean) val );
          return val;
      }

    return super.setProperty( key, val, handleProperties );
  }

  @Override
  public final Object getProperty( String key, boolean throwErrors, boolean isCheck, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "m_path":
          return m_path;

        case "m_filename":
          return m_filename;

        case "m_extension":
          return m_extension;

        case "m_non_backoffice_typepath":
          return m_non_backoffice_typepath;

        case "m_thumbnail_loading":
          return m_thumbnail_loading;

        // Overridden method names return a MethodRef bound to this instance.
        case "toString":
          return new MethodRef( this, "toString" );

        case "createResourceForPage":
          return new MethodRef( this, "createResourceForPage" );

        case "getResourceUri":
          return new MethodRef( this, "getResourceUri" );
      }

    return super.getProperty( key, throwErrors, isCheck, handleProperties );
  }

  @Override
  public final void registerProperties( PropertyWriter names )
  {
    names.add( "m_thumbnail_loading" );
    names.add( "m_non_backoffice_typepath" );
    names.add( "m_extension" );
    names.add( "m_filename" );
    names.add( "m_path" );
    super.registerProperties( names );
  }
}
