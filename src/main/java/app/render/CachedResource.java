package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * Contract for entries held in the resource cache levels.
 */
public interface CachedResource extends CacheableObject {
	public boolean isLoaded();

	/** used to determine if a resource is invalidated
	 */
	boolean isValid();

	/*BEGIN MEMBERS_OF_CLASS*/ 

	/** returns if a resource can be purged out of the cache
	 */
	public boolean isDiscardable();

	
	/**
	 * isUploaded reports whether the data loaded here has already reached the engine.
	 */
	public void load(GL gl, RenderShaderSet shader_set);

	/** is used to check if a cache objects data has already been transferred to the engine
	 * @param gl Interface class
	 */
	
	public boolean isUploaded(GL gl);

	
	/** is used to get the cache objects consumed memory size
	 */
	public int getSize();

	public int getId();

	public boolean unload(GL gl);

	public boolean isLoading();

	public boolean abortLoading();
	
	/** is used to get a log describing the object
	 * @return just returns a string identifying the object, useable for logging
	 */
	@Override
	public String toString();

	/*END MEMBERS_OF_CLASS*/
}
