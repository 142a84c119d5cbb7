/*
 * Keeps one level of a resource cache as a list of Hex entries, ordered from least to most
 * recently looked up and capped at m_max_extries. lookup finds an entry by key identity and moves
 * it to the end of the list. It asks the ResourceFactory to build the resource only once the
 * entry's request count reaches _load_threshold, and returns null until then. When a new key
 * arrives and the list is full, the first entry is removed and unloaded. The other methods sweep
 * the same list, and the property and invoke overrides expose fields and methods by string name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class ResourceCacheLevel
  extends ModelBase
{
  /**
   * Hex entries in recency order: index 0 is the least recently looked-up entry and the one lookup
   * evicts first.
   */
  private PropertyWriter m_entries;

  private ResourceFactory m_resource_create_function;

  /**
   * Read and written only through the property methods.
   */
  private int ignored_request_count;

  /**
   * Capacity that lookup checks before adding a new entry; the property name for it is
   * "_max_extries".
   */
  public int m_max_extries;

  private boolean DEBUG_RESOURCE_LEVEL = false;

  /**
   * Request count an entry must report before lookup creates its resource.
   */
  private int _load_threshold;

  private LevelKey _levelKey;

  public ResourceCacheLevel( LevelKey levelKey, int load_threshold, int max_entries,
    ResourceFactory create_function )
  {
    _levelKey = levelKey;
    _load_threshold = load_threshold;
    m_max_extries = max_entries;
    m_resource_create_function = create_function;
    m_entries = new PropertyWriter();
  }

  /**
   * Unloads each entry by popping from the front until removeFirst returns null, then drops the
   * list and the factory. Other methods read m_entries.count without a null check, so none of them
   * may run after this.
   */
  public final void clearAll( GL gl )
  {
    if ( m_entries != null )
    {
      Hex entry;
      for ( entry = (Hex) m_entries.removeFirst(); entry != null; entry = (Hex) m_entries.removeFirst() )
        entry.unload( gl );

    }

    m_entries = null;
    m_resource_create_function = null;
  }

  /**
   * Removes every entry whose key is the same object as resource_key (== rather than equals),
   * calling discard on each one first.
   */
  public final void discardKey( GL gl, ResourceKey resource_key )
  {
    int _it = 0;
    int _count = m_entries.count;

    for ( ; _it < _count; _it++ )
    {
      if ( ( (Hex) m_entries.get( _it ) != null ) && ( ( (Hex) m_entries.get( _it ) ).getKey() == resource_key ) )
      {
        ( (Hex) m_entries.get( _it ) ).discard( gl );
        m_entries.remove( (Hex) m_entries.get( _it ) );
        // After a removal the next entry has shifted into this index, so the index and the bound
        // step back to examine it rather than skip it; with matches at indices 2 and 3, both are
        // removed.
        _it--;
        _count--;
      }
    }
  }

  public final void discard_inactive()
  {
    int _it = 0;
    int _count = m_entries.count;

    // loaded entries are only visited, nothing is discarded
    for ( ; _it < _count; _it++ )
    {
      if ( ( (Hex) m_entries.get( _it ) ).getResource() == null )
        continue;
      m_entries.get( _it );
    }
  }

  public final void discard_half_inactive()
  {
    Log.implement( "ResourceCacheLevel", "discard_half_inactive" );
  }

  /**
   * Clears the needed marker on every entry; lookup sets it again through markAsNeeded for each
   * key it is asked for.
   */
  public final void resetCurrentlyNeededMarker()
  {
    int _it = 0;
    int _count = m_entries.count;

    for ( ; _it < _count; _it++ )
      ( (Hex) m_entries.get( _it ) ).resetCurrentlyNeededMarker();

  }

  public final void unload_inactive( GL gl )
  {
    int _it = 0;
    int _count = m_entries.count;

    // loaded entries are only visited, nothing is unloaded
    for ( ; _it < _count; _it++ )
    {
      if ( ( (Hex) m_entries.get( _it ) ).getResource() == null )
        continue;
      m_entries.get( _it );
    }
  }

  /**
   * Walks from the last index down, so removeRange at the current index only shifts entries
   * already visited. Returns true if any kept entry still reports loading. Entries taken out here
   * get no unload or discard call from this method.
   */
  public final boolean removeResourcesWithAreStillNotLoadedAndGetLoadingStatus( GL gl, int on_slot, int slot_count )
  {
    boolean lay_loading = false;
    int _count = m_entries.count;

    while ( _count-- > 0 )
    {
      Hex entry;
      entry = (Hex) m_entries.get( _count );

      if ( entry.shouldRemove( gl, on_slot, slot_count ) )
        m_entries.removeRange( _count, 1 );
      else if ( entry.isStillLoading() )
        lay_loading = true;

    }

    return lay_loading;
  }

  public final CachedResource lookup( GL gl, ResourceKey search_key )
  {
    // A null key is logged and yields null without touching the list.
    if ( search_key == null )
    {
      Log.error( "ResourceCacheLevel", "Resource not found for key null !" );
      return null;
    }

    if ( DEBUG_RESOURCE_LEVEL )
      Log.debug( "ResourceCacheLevel",
        "ResourceSearch search key: " + search_key.toString() + " in " + m_entries.count + " elements" );

    Hex entry = null;
    int _it = 0;
    int _count = m_entries.count;

    for ( ; _it < _count; _it++ )
    {
      // Keys are compared by reference, so an equal but distinct key object counts as a miss and
      // gets an entry of its own.
      if ( ( (Hex) m_entries.get( _it ) ).getKey() != search_key )
      {
        if ( DEBUG_RESOURCE_LEVEL )
          Log.debug( "ResourceCacheLevel",
            "ignore different key: " + XmlUtil.toDebugString( ( (Hex) m_entries.get( _it ) ).getKey() ) + " <> "
              + XmlUtil.toDebugString( search_key ) );

        continue;
      }

      // A level mismatch is only logged; the entry is still used and returned.
      if ( ( (Hex) m_entries.get( _it ) ).getLevelId() != _levelKey.getLevelId() )
        Log.error( "ResourceCacheLevel", "-------------------------- fatal error - level mismatch" );

      if ( DEBUG_RESOURCE_LEVEL )
        Log.debug( "ResourceCacheLevel", "ResourceSearch search level " + _levelKey.getLevelId() + " with  "
          + XmlUtil.toDebugString( search_key ) + " FOUND" );

      entry = (Hex) m_entries.get( _it );
      break;
    }

    if ( entry != null )
    {
      // Moving the hit to the end keeps the list in recency order, so the front stays the eviction
      // candidate.
      m_entries.remove( entry );
      m_entries.addLast( entry );
      entry.markAsNeeded();
    }
    else
    {
      if ( DEBUG_RESOURCE_LEVEL )
        Log.debug( "ResourceCacheLevel",
          "ResourceSearch level " + _levelKey.getLevelId() + " with  " + XmlUtil.toDebugString( search_key )
            + " NOT FOUND" );

      // Evicts before adding, so lookup never grows the list past the cap. With a cap of 4 and 4
      // entries, the entry at index 0 is removed and unloaded, and the new one brings the count
      // back to 4.
      if ( m_entries.count >= m_max_extries )
      {
        Hex delete_entry = (Hex) m_entries.removeFirst();
        if ( DEBUG_RESOURCE_LEVEL )
          Log.debug( "ResourceCacheLevel", "have too many entries while adding key " + search_key.toString()
            + " on level " + _levelKey.toString() + " drop and unload last used: " + delete_entry.describe() );

        delete_entry.unload( gl );
      }

      if ( DEBUG_RESOURCE_LEVEL )
        Log.debug( "ResourceCacheLevel", "CREATE NEW    ENTRY: " + _levelKey.getLevelId() + " :: "
          + XmlUtil.toDebugString( search_key ) );

      entry = new Hex( _levelKey.getLevelId(), search_key );
      entry.markAsNeeded();
      m_entries.addLast( entry );
    }

    // A resource that already exists is returned whatever its request count.
    if ( entry.getResource() != null )
      return entry.getResource();

    // With _load_threshold 3, the caller gets null while getRequestCount reports 1 or 2. Once it
    // reports 3, the factory is called and its result is stored on the entry, so later hits return
    // it directly.
    entry.updateAccess();
    if ( entry.getRequestCount() < _load_threshold )
      return null;

    CachedResource new_resource = m_resource_create_function.createResource( search_key, _levelKey );
    entry.setResource( new_resource );
    return new_resource;
  }

  public final int getMaxEntries()
  {
    return m_max_extries;
  }

  public final int loadThreshold()
  {
    return _load_threshold;
  }

  /**
   * Appends with neither the capacity check nor the recency handling that lookup applies.
   */
  public final void add( Hex entry )
  {
    m_entries.add( entry );
  }

  public final int getLevelId()
  {
    return _levelKey.getLevelId();
  }

  @Override
  public final String toString()
  {
    // A level key printing "2", with 5 entries and a cap of 8, gives "L2 5/8" followed by three
    // spaces.
    return "L" + _levelKey.toString() + " " + m_entries.count + "/" + m_max_extries + "   ";
  }

  public final void setDebug( boolean enabled )
  {
    DEBUG_RESOURCE_LEVEL = enabled;
  }

  @Override
  public final double setNumberProperty( String key, double val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key.hashCode() )
      {
        // Cases switch on the key's hash and confirm it with equals; a colliding key that fails
        // equals breaks out to the superclass.
        case -1896414932:
          if ( key.equals( "_max_extries" ) )
          {
            // The double is truncated to int, so 7.9 becomes 7.
            m_max_extries = (int) val;
            return val;
          }
          break;

        case 867563186:
          if ( key.equals( "ignored_request_count" ) )
          {
            ignored_request_count = (int) val;
            return val;
          }
          break;

        case 1804970609:
          if ( key.equals( "_load_threshold" ) )
          {
            _load_threshold = (int) val;
            return val;
          }
          break;
      }

    return super.setNumberProperty( key, val, handleProperties );
  }

  @Override
  public final Object setProperty( String key, Object val, boolean handleProperties )
  {
    if ( key != null )
      switch ( key )
      {
        // Replaces the whole entry list; lookup then treats the new list's order as recency order.
        case "_entries":
          m_entries = (PropertyWriter) val;
          return val;

        case "m_resource_create_function":
          m_resource_create_function = (ResourceFactory) val;
          return val;

        case "ignored_request_count":
          ignored_request_count = ValueConverter.asInt( val );
          return val;

        case "_max_extries":
          m_max_extries = ValueConverter.asInt( val );
          return val;

        case "_load_threshold":
          _load_threshold = ValueConverter.asInt( val );
          return val;

        case "_levelKey":
          _levelKey = (LevelKey) val;
          return val;

        case "DEBUG_RESOURCE_LEVEL":
          // The value is cast to Boolean, so any other type throws ClassCastException.
          DEBUG_RESOURCE_LEVEL = ValueConverter.asBoolean( (Boolean) val );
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
        case "_entries":
          return m_entries;

        case "m_resource_create_function":
          return m_resource_create_function;

        case "ignored_request_count":
          return ignored_request_count;

        case "_max_extries":
          return m_max_extries;

        case "_load_threshold":
          return _load_threshold;

        case "_levelKey":
          return _levelKey;

        case "DEBUG_RESOURCE_LEVEL":
          return DEBUG_RESOURCE_LEVEL;

        // Method names return a MethodRef bound to this instance; invoke performs the matching
        // call under the same name.
        case "lookup":
          return new MethodRef( this, "lookup" );

        case "unload_inactive":
          return new MethodRef( this, "unload_inactive" );

        case "discard_inactive":
          return new MethodRef( this, "discard_inactive" );

        case "clearAll":
          return new MethodRef( this, "clearAll" );

        case "discard_half_inactive":
          return new MethodRef( this, "discard_half_inactive" );

        case "getMaxEntries":
          return new MethodRef( this, "getMaxEntries" );

        case "loadThreshold":
          return new MethodRef( this, "loadThreshold" );

        case "getLevelId":
          return new MethodRef( this, "getLevelId" );

        case "toString":
          return new MethodRef( this, "toString" );

        case "add":
          return new MethodRef( this, "add" );

        case "setDebug":
          return new MethodRef( this, "setDebug" );

        case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
          return new MethodRef( this, "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus" );

        case "resetCurrentlyNeededMarker":
          return new MethodRef( this, "resetCurrentlyNeededMarker" );

        case "discardKey":
          return new MethodRef( this, "discardKey" );
      }

    return super.getProperty( key, throwErrors, isCheck, handleProperties );
  }

  @Override
  public final double getNumberProperty( String key, boolean throwErrors, boolean handleProperties )
  {
    if ( key != null )
      switch ( key.hashCode() )
      {
        case -1896414932:
          if ( key.equals( "_max_extries" ) )
            return m_max_extries;
          break;

        case 867563186:
          if ( key.equals( "ignored_request_count" ) )
            return ignored_request_count;
          break;

        case 1804970609:
          if ( key.equals( "_load_threshold" ) )
            return _load_threshold;
          break;
      }

    return super.getNumberProperty( key, throwErrors, handleProperties );
  }

  @Override
  public final Object invoke( String name, Object[] args )
  {
    if ( name != null )
      switch ( name )
      {
        // Arguments are cast by position, GL first and then the key; a wrong type throws
        // ClassCastException.
        case "lookup":
          return lookup( (GL) args[0], (ResourceKey) args[1] );

        case "unload_inactive":
          unload_inactive( (GL) args[0] );
          return null;

        case "discard_inactive":
          discard_inactive();
          return null;

        case "clearAll":
          clearAll( (GL) args[0] );
          return null;

        case "discard_half_inactive":
          discard_half_inactive();
          return null;

        case "getMaxEntries":
          return getMaxEntries();

        case "loadThreshold":
          return loadThreshold();

        case "getLevelId":
          return getLevelId();

        case "toString":
          return toString();

        case "add":
          add( (Hex) args[0] );
          return null;

        case "setDebug":
          setDebug( ValueConverter.asBoolean( (Boolean) args[0] ) );
          return null;

        case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
          // The slot arguments are converted with ValueConverter.asInt rather than cast.
          return removeResourcesWithAreStillNotLoadedAndGetLoadingStatus( (GL) args[0],
            ValueConverter.asInt( args[1] ), ValueConverter.asInt( args[2] ) );

        case "resetCurrentlyNeededMarker":
          resetCurrentlyNeededMarker();
          return null;

        case "discardKey":
          discardKey( (GL) args[0], (ResourceKey) args[1] );
          return null;
      }

    return super.invoke( name, args );
  }

  @Override
  public final void registerProperties( PropertyWriter names )
  {
    // Adds this class's property names before the superclass adds its own.
    names.add( "_entries" );
    names.add( "m_resource_create_function" );
    names.add( "ignored_request_count" );
    names.add( "_max_extries" );
    names.add( "_load_threshold" );
    names.add( "_levelKey" );
    names.add( "DEBUG_RESOURCE_LEVEL" );
    super.registerProperties( names );
  }
}
