package app.render;

/**
 * An object whose fields and methods are reached by name (see PropertyHolder, which implements
 * it); the viewer's key, factory and resource interfaces extend it.
 */
public interface CacheableObject {
}
