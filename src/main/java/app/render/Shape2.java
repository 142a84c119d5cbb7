/*
 * Declares a marker type that extends CacheableObject and adds no members.
 */
package app.render;

public interface Shape2 extends CacheableObject {
}
