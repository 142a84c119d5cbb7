/*
 * Shows a page as one texture. The class owns a single ImageResource, built during construction
 * through createImageResource, and hands loading, error, size and state queries to it. render
 * draws that resource's texture with blending, pushing the GL object's current translation and
 * scale and the given alpha to the texture shader. Each method that uses the resource first
 * handles it being null. isUploaded releases the resource and isValid aborts its loading; Tile2
 * calls both.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

public class SinglePageImage
  extends PageImage
{
  /**
   * Null after the no-argument constructor until one is assigned, and null again once isUploaded
   * releases it.
   */
  public ImageResource m_image_resource;

  /**
   * Leaves m_image_resource null, so the image draws nothing until a resource is set, for example
   * through the "m_image_resource" property.
   */
  public SinglePageImage()
  {
  }

  public SinglePageImage( String name, int page_index, int cat_width, int cat_height, String path, String extension,
    CoordRectParser rect, int preferred_image_destination_format, int loading_priority )
  {
    initialize( this, name, page_index, cat_width, cat_height, path, extension, rect,
      preferred_image_destination_format, loading_priority );
  }

  protected static void initialize( SinglePageImage self, String name, int page_index, int cat_width, int cat_height,
    String path, String extension, CoordRectParser rect, int preferred_image_destination_format, int loading_priority )
  {
    // Sets up the PageImage part first, then builds the resource through the overridable
    // createImageResource, so a subclass can supply its own resource.
    initialize( (PageImage) self, name, page_index, cat_width, cat_height );
    self.m_image_resource = self.createImageResource( path, extension, rect, preferred_image_destination_format,
      loading_priority );
  }

  public ImageResource createImageResource( String path, String extension, CoordRectParser rect,
    int preferred_image_destination_format, int loading_priority )
  {
    return new ImageResource( ValueConverter.asString( path ), ValueConverter.asString( extension ), rect,
      preferred_image_destination_format, loading_priority );
  }

  public final void setPartOfTiledImage()
  {
    if ( m_image_resource == null )
      return;

    // Does nothing once the resource has been released.
    m_image_resource.partOfTiledImage = true;
  }

  @Override
  public final boolean render( GL gl, RenderShaderSet shader, Rect2 clip_region, double globalx, double globaly,
    boolean force_refresh, double alpha )
  {
    // The visible flag is set even when the method then returns false because nothing could be
    // drawn.
    m_visible = true;
    if ( m_image_resource == null )
      return false;

    TextureImage2 texture_image = null;
    texture_image = m_image_resource.getTextureImage( gl, shader );

    if ( ( texture_image == null ) || ( texture_image.empty() ) )
      return false;

    if ( texture_image.textureMissingOrDirty() )
      return false;

    // With no shader the call only reports that a drawable texture exists and issues no GL
    // commands.
    if ( shader == null )
      return true;

    gl.glEnable( 3042 );

    gl.glDisable( 2929 );

    // Premultiplied texture colour already includes alpha, so the source factor ONE avoids
    // applying it twice. For any alpha other than 1, the straight SRC_ALPHA factor is used.
    if ( ( alpha == 1.0D ) && ( gl.isTexturePremultipliedAlpha() ) )
      gl.glBlendFunc( GL.GL_ONE, GL.GL_ONE_MINUS_SRC_ALPHA );
    else
      gl.glBlendFunc( GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA );

    shader.textureShader.setActive( gl );
    OpenGLUniformLocation translation_location = shader.textureShader.shaderTranslationHandle;
    OpenGLUniformLocation scale_location = shader.textureShader.shaderScaleHandle;
    // The shader gets the GL object's current translation and scale as its position and scale
    // uniforms.
    double tx = gl.getCurrentTranslationX();
    double ty = gl.getCurrentTranslationY();
    double sx = gl.getCurrentScaleX();
    double sy = gl.getCurrentScaleY();

    gl.glUniform2f( translation_location, tx, ty );
    gl.glUniform2f( scale_location, sx, sy );
    gl.glUniform1f( shader.textureShader.shaderAlphaHandle, alpha );
    gl.checkGLErrorDebugOnly( "SinglePageImage.render.blend" );

    texture_image.render( gl, shader );

    // The capability enabled at the start is switched off again; the one disabled at the start is
    // not re-enabled here.
    gl.glDisable( 3042 );

    gl.checkGLErrorDebugOnly( "SinglePageImage.render.end" );
    return true;
  }

  @Override
  public final TextureImage2 singleTexture( GL gl, RenderShaderSet shader )
  {
    if ( m_image_resource == null )
      return null;

    return m_image_resource.getTextureImage( gl, shader );
  }

  @Override
  public final boolean hasError()
  {
    // Without a resource the image counts as failed.
    if ( m_image_resource == null )
      return true;

    return m_image_resource.isError();
  }

  @Override
  public final int getErrorCode()
  {
    if ( m_image_resource == null )
      return 0;

    // An authorization failure is reported as HTTP 403; every other case, including other errors,
    // gives 0.
    if ( m_image_resource.isAuthError() )
      return 403;

    return 0;
  }

  @Override
  public final boolean wouldRender( Rect2 clip )
  {
    if ( m_image_resource == null )
      return false;

    // An aborted load is not renderable here, although isLoaded reports true for it.
    if ( ( m_image_resource.isError() ) || ( m_image_resource.isAborted() ) )
      return false;

    return m_image_resource.isLoaded();
  }

  @Override
  public String toString()
  {
    if ( m_image_resource == null )
      return "SinglePageImage::  unloaded - no m_image_resource";

    return "SinglePageImage::  " + m_image_resource.toString();
  }

  @Override
  public final boolean isDiscardable()
  {
    if ( m_image_resource == null )
      return false;

    // Only a resource whose state equals 2 counts as discardable.
    return m_image_resource.state == 2;
  }

  @Override
  public final boolean isLoaded()
  {
    if ( m_image_resource == null )
      return false;

    if ( m_image_resource.isError() )
      return false;

    // An aborted load reports true here, while an error still reports false.
    if ( m_image_resource.isAborted() )
      return true;

    return m_image_resource.isLoaded();
  }

  @Override
  public boolean isUploaded( GL gl )
  {
    // Runs the parent step, unloads the resource if there is one, then drops the reference.
    // Returns the unload result, or true when there was nothing to release; Tile2.unload relies on
    // this.
    super.isUploaded( gl );
    boolean r = true;
    if ( m_image_resource != null )
    {
      r = m_image_resource.unload( gl );
    }
    m_image_resource = null;

    return r;
  }

  @Override
  public boolean isValid()
  {
    // After the parent step, asks the resource to abort loading and returns that result; returns
    // true when no resource exists. Tile2.abort calls this.
    super.isValid();

    if ( m_image_resource == null )
      return true;

    return m_image_resource.abortLoading();
  }

  @Override
  public final void load( GL gl, RenderShaderSet shader )
  {
    super.load( gl, shader );

    // Starts the resource's prefetch only after the parent's load has run.
    if ( m_image_resource != null )
      m_image_resource.prefetch( gl, shader );
  }

  @Override
  public final int getSizeX()
  {
    if ( m_image_resource == null )
      return 0;

    int sx = m_image_resource.sizeX;

    // A width of 0 from the resource falls back to the parent's getSizeX; a width of 512 is
    // returned as is.
    if ( sx == 0 )
      return super.getSizeX();

    return sx;
  }

  @Override
  public final int getSizeY()
  {
    if ( m_image_resource == null )
      return 0;

    int sy = m_image_resource.sizeY;

    // A height of 0 falls back to the parent's getSizeY in the same way.
    if ( sy == 0 )
      return super.getSizeY();

    return sy;
  }

  @Override
  public Object setProperty( String key, Object val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "m_image_resource":
          m_image_resource = ( (ImageResource) val );
          return val;
      }

    return super.setProperty( key, val, handleProperties );
  }

  @Override
  public Object getProperty( String key, boolean throwErrors, boolean isCheck, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "m_image_resource":
          return m_image_resource;

        case "toString":
          return new MethodRef( this, "toString" );

        case "createImageResource":
          return new MethodRef( this, "createImageResource" );

        case "prefetch":
          return new MethodRef( this, "prefetch" );

        case "setPartOfTiledImage":
          return new MethodRef( this, "setPartOfTiledImage" );

        case "render":
          return new MethodRef( this, "render" );

        case "unload":
          return new MethodRef( this, "unload" );

        case "isLoaded":
          return new MethodRef( this, "isLoaded" );

        case "wouldRender":
          return new MethodRef( this, "wouldRender" );

        case "isLoading":
          return new MethodRef( this, "isLoading" );

        case "sizeX":
          return new MethodRef( this, "sizeX" );

        case "sizeY":
          return new MethodRef( this, "sizeY" );

        case "hasError":
          return new MethodRef( this, "hasError" );

        case "getErrorCode":
          return new MethodRef( this, "getErrorCode" );

        case "singleTexture":
          return new MethodRef( this, "singleTexture" );

        case "abortLoading":
          return new MethodRef( this, "abortLoading" );
      }

    return super.getProperty( key, throwErrors, isCheck, handleProperties );
  }

  @Override
  public final Object invoke( String name, Object[] args )
  {
    // Each case confirms the name with equals. The cases have no break, so a failed match falls
    // through the remaining cases, whose equals checks also fail, and reaches super.invoke.
    switch ( name.hashCode() )
    {
      case -1776922004:
        if ( name.equals( "toString" ) )
          return ValueConverter.callMethod( this, name, args );
      case -1647620371:
        if ( name.equals( "createImageResource" ) )
          return createImageResource( ValueConverter.asString( args[0] ), ValueConverter.asString( args[1] ),
            (CoordRectParser) args[2], ValueConverter.asInt( args[3] ), ValueConverter.asInt( args[4] ) );
      case -1288666633:
        if ( name.equals( "prefetch" ) )
          return ValueConverter.callMethod( this, name, args );
      case -1145530159:
        if ( name.equals( "setPartOfTiledImage" ) )
        {
          setPartOfTiledImage();
          return null;
        }
      case -934592106:
        if ( name.equals( "render" ) )
          return ValueConverter.callMethod( this, name, args );
      case -840442113:
        if ( name.equals( "unload" ) )
          return ValueConverter.callMethod( this, name, args );
      case -423484977:
        if ( name.equals( "isLoaded" ) )
          return ValueConverter.callMethod( this, name, args );
      case -243128142:
        if ( name.equals( "isLoading" ) )
          return ValueConverter.callMethod( this, name, args );
      case -200531765:
        if ( name.equals( "wouldRender" ) )
          return ValueConverter.callMethod( this, name, args );
      case 109453431:
        if ( name.equals( "sizeX" ) )
          return ValueConverter.callMethod( this, name, args );
      case 109453432:
        if ( name.equals( "sizeY" ) )
          return ValueConverter.callMethod( this, name, args );
      case 116776846:
        if ( name.equals( "hasError" ) )
          return ValueConverter.callMethod( this, name, args );
      case 319431007:
        if ( name.equals( "getErrorCode" ) )
          return ValueConverter.callMethod( this, name, args );
      case 670435251:
        if ( name.equals( "singleTexture" ) )
          return ValueConverter.callMethod( this, name, args );
      case 1702846444:
        if ( name.equals( "abortLoading" ) )
          return ValueConverter.callMethod( this, name, args );
    }

    return super.invoke( name, args );
  }

  @Override
  public void registerProperties( PropertyWriter names )
  {
    names.add( "m_image_resource" );
    super.registerProperties( names );
  }
}
