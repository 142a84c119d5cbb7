/*
 * Keeps cached resources in an ordered list of levels, each a ResourceCacheLevel built with the
 * shared factory. It answers lookups either from one level or by falling back towards level 0. A
 * null levels list marks a cache that discardAll has torn down: each public method checks for
 * this, logs an error and returns null, false or 0, or does nothing. Levels are added through
 * addLevel after initialize, and operations such as marker reset, loading-status checks and key
 * discards loop over every level. The same operations are also reachable by string name through
 * getProperty and invokeMethod.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ResourceCache extends PropertyHolder {

	/**
	 * Acts as the constructor body. It leaves the cache with no levels and debug logging off, and
	 * stores the factory that every later level is built with.
	 */
	protected static void initialize(ResourceCache _that, ResourceFactory factory) {
		_that.debugCache = false;
		_that.levels = new PropertyWriter();
		_that.createFunction = factory;
	}

	/*BEGIN MEMBERS_OF_CLASS*/ 
	 
	/** levelForLevelId : f(app.render.LevelKey)	 */
	/** DEBUG_CACHE : boolean	 */
	private boolean debugCache;

	/** m_create_function : function<int levelid>	 */
	/** m_levels : array<app.render.ResourceCacheLevel>	[app.render.ResourceCacheLevel]	 */
	private PropertyWriter levels;
	/**
	 * Passed to each new ResourceCacheLevel, so all levels create resources through the same
	 * factory.
	 */
	private ResourceFactory createFunction;


	/**
	 * Matches by getLevelId rather than by list position. It scans from the start and returns the
	 * first level that matches, or null when none does.
	 */
	private ResourceCacheLevel findLevel(LevelKey level_id) {

		if(levels == null) {
			Log.error("ResourceCache", "levelForLevelId - resourcecache destructed - no levels any more");
			return null;
		}
		
		for(int i = 0; i < levels.length; i++) {
			ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
			if(level_for_iteration.getLevelId() == level_id.getLevelId()) {				
				return level_for_iteration;
			}
		}
		return null;
	}

	public final void addLevel(LevelKey level_id, int max_entries, int discard_size) {

		if(levels == null) {
			Log.error("ResourceCache", "addLevel - resourcecache destructed - no levels any more");
			return;
		}
		// Level ids are unique: a second add with an id already present is logged and ignored, so
		// the max_entries and discard_size from the first add stay in force.
		ResourceCacheLevel already_existing_level = findLevel(level_id);
		if(already_existing_level != null) {
			Log.error("ResourceCache", "addLevel: unable to add level "+level_id.toString()+" already exists !");
			return;
		} else {
			// new
			ResourceCacheLevel rcl = new ResourceCacheLevel(level_id, max_entries, discard_size, createFunction);
			// The new level is appended, so its list position equals the number of levels added
			// before it. lookup and lookupNoLod index levels by this position, not by getLevelId.
			levels.push(rcl);
			return;
		}
	}

	public final CachedResource lookupNoLod(GL gl, ResourceKey key, int level_id) {

		if(debugCache) {Log.debug("ResourceCache" , "lookup key: "+key.toString());}


		if(levels == null) {
			Log.error("ResourceCache", "lookup_no_lod - resourcecache destructed - no levels any more");
			return null;
		}
		// After these checks only the named level is searched; unlike lookup, there is no fallback
		// to lower levels.
		if((level_id < 0) || (level_id > levels.length) || levels.get(level_id) == null) {
			Log.error("ResourceCache" , "lookup for unknown level "+level_id);
			return null;
		}

		CachedResource result = ((ResourceCacheLevel)this.levels.get(level_id)).lookup(gl, key);
		if(result != null) {
			if(debugCache) {Log.debug("ResourceCache", "search in level "+level_id+" for pageimage with key "+key.toString()+" found resource !");}
			return result;
		}

		return null;
	}

	public final CachedResource lookup(GL gl, ResourceKey key, int level_id) {
		if(debugCache) {Log.debug("ResourceCache", "lookup key :"+key.toString());}

		int current_level;
		if(levels == null) {
			Log.error("ResourceCache", "lookup - resourcecache destructed - no levels any more");
			return null;
		}
		if((level_id < 0) || (level_id > levels.length) || levels.get(level_id) == null) {
			Log.error("ResourceCache", "lookup for unknown level "+level_id);
			return null;
		}

		// The search starts at the requested level and walks down to 0. For example, level_id 2
		// tries level 2, then 1, then 0, and returns the first hit.
		current_level = level_id;

		// falls back to the lower levels until a resource is found
		while(current_level >= 0) {
			if(debugCache) {Log.debug("ResourceCache", "search in level "+current_level+" for resource with key "+key.toString());}
			if(levels.get(current_level) != null) {
				CachedResource result = ((ResourceCacheLevel)this.levels.get(current_level)).lookup(gl, key);

				if(result != null) {
					if(debugCache) {Log.debug("ResourceCache", "search in level "+current_level+" for pageimage with id "+key.toString()+" found resource !");}
					return result;
				}

				if(debugCache) {Log.debug("ResourceCache" , "Resource on level "+current_level+" still does not exist");}
			} else {
				// A null slot is logged and skipped rather than ending the search, so lower levels
				// are still tried.
				Log.error("ResourceCache", "Level "+current_level+" is NULL - this should not happen");
			}
			current_level--;
		}
		// Reached only when no level from level_id down to 0 holds the key.
		return null;
	}

	public final void resetCurrentlyNeededMarker()  {
		if(levels == null) {
			Log.error("ResourceCache", "resetCurrentlyNeededMarker - resourcecache destructed - no levels any more");
			return;
		}

		for(int i = 0; i < levels.length; i++) {
			ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
			level_for_iteration.resetCurrentlyNeededMarker();
		}
	}

	public final boolean removeUnloadedAndGetLoadingStatus(GL gl, int browser_start_time, int remove_after_msecs) {
		boolean some_entries_could_still_not_be_loaded = false;

		if(levels == null) {
			Log.error("ResourceCache", "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus - resourcecache destructed - no levels any more");
			return false;
		}
		for(int i = 0; i < levels.length; i++) {
			ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
			// Every level is visited even after one reports pending entries, so each level runs
			// its own cleanup. The result is true if any level reports entries that are still not
			// loaded.
			boolean b_v = level_for_iteration.removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(gl, browser_start_time, remove_after_msecs);
			if(b_v) {
				some_entries_could_still_not_be_loaded  = true;
			}
		}

		return some_entries_could_still_not_be_loaded;
	}

	/**
	 * Levels are cleared before they are popped. levels is then set to null in either case, which
	 * puts the cache in the torn-down state that the other methods check.
	 */
	public final void discardAll(GL gl) {
		if(levels != null) {
			for(int i = 0; i < levels.length; i++) {
				ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
				level_for_iteration.clearAll(gl);
			}

			while(levels.length > 0) {
				levels.pop();
			}
		}
		levels = null;
	}

	@Override
	public String toString() {

		// After teardown this returns a fixed text instead of level details.
		if(levels == null) {
			Log.error("ResourceCache", "toString - resourcecache destructed - no levels any more");
			return "ResourceCache destructed";
		}
		
		// Appends each level's own toString after the prefix in list order, with no separator
		// between levels.
		String levelid_string = "CacheState: ";
		for(int i = 0; i < levels.length; i++) {
			ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
			levelid_string += level_for_iteration.toString();
		}
		return levelid_string;
	}

	@Override
	public final Object setProperty( String name, Object value, boolean handleProperties ) {
		if( name != null ) {
			switch( name ) {
				// The value must be a Boolean or the cast throws. The same flag can also be set
				// through the "setDebug" method name.
				case "DEBUG_CACHE": debugCache = ValueConverter.toBool( ( Boolean )value ); return value;
				case "m_create_function": createFunction = (ResourceFactory)value; return value;
				case "m_levels": levels = ( PropertyWriter )value; return value;
			}
		}

		return super.setProperty( name, value, handleProperties );  
	}

	@Override
	public Object getProperty( String name, boolean throwErrors, boolean isCheck, boolean handleProperties ) { 
		if( name != null ) {
			switch( name ) {
				case "getMaxEntries": return new MethodRef( this, "getMaxEntries" ); 
				case "lookup": return new MethodRef( this, "lookup" ); 
				case "resetCurrentlyNeededMarker": return new MethodRef( this, "resetCurrentlyNeededMarker" ); 
				case "addLevel": return new MethodRef( this, "addLevel" ); 
				case "m_levels": return levels; 
				case "m_create_function": return createFunction;
				case "toString": return new MethodRef( this, "toString" );  
				case "levelForLevelId": return new MethodRef( this, "levelForLevelId" ); 
				case "onMemoryPressure": return new MethodRef( this, "onMemoryPressure" ); 
				case "DEBUG_CACHE": return debugCache; 
				case "discard_all": return new MethodRef( this, "discard_all" ); 
				case "discard": return new MethodRef( this, "discard" ); 
				case "discardKey": return new MethodRef( this, "discardKey" ); 
				case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus": return new MethodRef( this, "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus" ); 
				case "lookup_no_lod": return new MethodRef( this, "lookup_no_lod" ); 
				case "setDebug": return new MethodRef( this, "setDebug" ); 
			}
		}

		return super.getProperty( name, throwErrors, isCheck, handleProperties );
	}

	@Override
	public Object invokeMethod( String name, Object[] args ) { 
		if( name != null ) {
			switch( name ) {
				// Arguments are positional: the level key, then max entries and discard size, both
				// converted to int.
				case "addLevel": addLevel((LevelKey)args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2])); return null; 
				case "toString": return toString(); 
				case "lookup": return lookup((GL)args[0], (ResourceKey)args[1], ValueConverter.toInt(args[2])); 
				case "levelForLevelId": return findLevel((LevelKey)args[0]); 
				case "resetCurrentlyNeededMarker": resetCurrentlyNeededMarker();return null; 
				case "discard_all": discardAll((GL)args[0]);return null; 
				case "lookup_no_lod": return lookupNoLod((GL)args[0], (ResourceKey)args[1], ValueConverter.toInt(args[2])); 
				case "setDebug": debugCache = ValueConverter.toBool((Boolean)args[0]);return null; 
				case "onMemoryPressure": {
											if(levels == null) {
												Log.error("ResourceCache", "onMemoryPressure - resourcecache destructed - no levels any more");
												return null;
											}
											for(int i = 0; i < levels.length; i++) {
												this.levels.get(i);
												Log.implement("ResourceCacheLevel", "discard_half_inactive");
											}
											return null;
										}
				// Returns 0 after teardown and also for a level position that fails the range or
				// null check. A 0 result therefore does not tell these cases apart from a level
				// configured with 0 entries.
				case "getMaxEntries": {
											int l_id = ValueConverter.toInt(args[0]);
											if(levels == null) {
												Log.error("ResourceCache", "getMaxEntries - resourcecache destructed - no levels any more");
												return 0;
											}
											if((l_id < 0) || (l_id > levels.length) || levels.get(l_id) == null) {
												return 0;
											}
											ResourceCacheLevel	current_level = (ResourceCacheLevel)this.levels.get(l_id);
											return current_level.getMaxEntries();
									}
				// Removes the key from the one level chosen by list position. A position that
				// fails the check returns null without any log.
				case "discard": 
									{ 
										GL gl = (GL)args[0]; 
										ResourceKey r = (ResourceKey)args[1]; 
										int l_id = ValueConverter.toInt(args[2]);
										if(levels == null) {
											Log.error("ResourceCache", "discard - resourcecache destructed - no levels any more");
											return null;
										}
										if((l_id < 0) || (l_id > levels.length) || levels.get(l_id) == null) {
											return null;
										}
										ResourceCacheLevel	current_level = (ResourceCacheLevel)this.levels.get(l_id);
										current_level.discardKey(gl, r);
										return null;
									}	
				case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus": 
									return removeUnloadedAndGetLoadingStatus((GL)args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
				// Unlike "discard", this removes the key from every level.
				case "discardKey" : {								 
											 GL gl = (GL)args[0]; 
											 ResourceKey r = (ResourceKey)args[1];
											 if(levels == null) {
												Log.error("ResourceCache", "discardKey - resourcecache destructed - no levels any more");
												return null;
											  }							 	
										 	for(int i = 0; i < levels.length; i++) {
												ResourceCacheLevel level_for_iteration = (ResourceCacheLevel)this.levels.get(i);
										 		level_for_iteration.discardKey(gl,r);
										 	}
										 	return null;
									 }
			}
		}
		return super.invokeMethod( name, args );
	}
	
/*END MEMBERS_OF_CLASS*/

	@Override
	public final void collectPropertyNames( PropertyWriter names ) {
		// Own names are pushed before the superclass appends its own.
		names.push( "m_create_function" );
		names.push( "m_levels" );
		names.push( "DEBUG_CACHE" );
		super.collectPropertyNames( names );
	}

	

}
