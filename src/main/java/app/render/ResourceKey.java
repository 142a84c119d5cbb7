/*
 * Identifies a cached resource; lookups compare these keys by reference.
 */
package app.render;

public abstract interface ResourceKey extends CacheableObject
{
  @Override
  public abstract String toString();
}
