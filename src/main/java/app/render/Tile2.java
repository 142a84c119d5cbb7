/*
 * Places a SinglePageImage at an integer x/y position, with an active flag that starts out true.
 * abort and unload forward to the image's isValid and isUploaded, which abort loading and release
 * the resource; unload also drops the image reference. The property and invoke overrides expose
 * the position, the image, the flag and these operations by string name, and isLoaded is answered
 * from the image.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;

public final class Tile2
  extends ModelBase
{
  public int position_x;
  public int position_y;
  public SinglePageImage image;
  public boolean active;

  public Tile2( int x, int y, SinglePageImage img )
  {
    position_x = x;
    position_y = y;
    image = img;

    active = true;
  }

  public final void abort()
  {
    // Aborting leaves the image reference in place, so the tile can still be unloaded later.
    if ( image != null )
      image.isValid();
  }

  public final void unload( GL gl )
  {
    if ( image != null )
      image.isUploaded( gl );
    // After unload the tile holds no image, so isLoaded reports false and toString prints "null"
    // for it.
    image = null;
  }

  @Override
  public final String toString()
  {
    return "Tile " + position_x + " x " + position_y + "  with  " + image;
  }

  @Override
  public final double setNumberProperty( String key, double val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "position_x":
          // The double is truncated to int, so 3.9 becomes 3.
          position_x = (int) val;
          return val;

        case "position_y":
          position_y = (int) val;
          return val;
      }

    return super.setNumberProperty( key, val, handleProperties );
  }

  @Override
  public final Object setProperty( String key, Object val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "position_x":
          position_x = ValueConverter.asInt( val );
          return val;

        case "position_y":
          position_y = ValueConverter.asInt( val );
          return val;

        case "image":
          image = (SinglePageImage) val;
          return val;

        case "active":
          // The value is cast to Boolean, so any other type throws ClassCastException.
          active = ValueConverter.asBoolean( (Boolean) val );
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
        case "position_x":
          return position_x;

        case "position_y":
          return position_y;

        case "image":
          return image;

        case "active":
          return active;

        // These names return a MethodRef bound to this tile; invoke performs the matching call.
        case "unload":
          return new MethodRef( this, "unload" );

        case "isLoaded":
          return new MethodRef( this, "isLoaded" );

        case "abort":
          return new MethodRef( this, "abort" );

        case "toString":
          return new MethodRef( this, "toString" );
      }

    return super.getProperty( key, throwErrors, isCheck, handleProperties );
  }

  @Override
  public final double getNumberProperty( String key, boolean throwErrors, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        case "position_x":
          return position_x;

        case "position_y":
          return position_y;
      }

    return super.getNumberProperty( key, throwErrors, handleProperties );
  }

  @Override
  public final Object invoke( String name, Object[] args )
  {
    if ( name != null )
      switch ( name )
      {
        case "unload":
          unload( (GL) args[0] );
          return null;

        case "isLoaded":
          // Handled inline: the image's isLoaded decides the answer, and a tile without an image
          // reports false.
          if ( image != null )
            return image.isLoaded();

          return false;

        case "abort":
          abort();
          return null;

        case "toString":
          return toString();
      }

    return super.invoke( name, args );
  }

  @Override
  public final void registerProperties( PropertyWriter names )
  {
    // Adds this class's property names before the superclass adds its own.
    names.add( "active" );
    names.add( "image" );
    names.add( "position_y" );
    names.add( "position_x" );
    super.registerProperties( names );
  }
}
