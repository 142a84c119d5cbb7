/*
 * Creates the cached resource for a key on a given level.
 */
package app.render;

public abstract interface ResourceFactory extends CacheableObject
{
  public abstract CachedResource createResource( ResourceKey resourceKey, LevelKey levelKey );
}
