package app.render;

/**
 * A kind of resource that makes the cached resource for a name.
 */
public abstract class ResourceType extends PropertyHolder {

   protected ResourceType(byte empty) {}

   public abstract CachedResource createImageResource(String name);
}
