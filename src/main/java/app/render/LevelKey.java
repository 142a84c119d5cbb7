/*
 * Cache level identity: an integer level id plus a text form.
 */
package app.render;

public abstract interface LevelKey extends CacheableObject
{
  public abstract int getLevelId();

  @Override
  public abstract String toString();
}
