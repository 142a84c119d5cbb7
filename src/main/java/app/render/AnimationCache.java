package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * The cache of the animations that page buttons show: one level, keyed by the overlay path and
 * URL, whose resources InlineAnimationResourceType makes.
 */
public final class AnimationCache extends ResourceCache {

    public AnimationCache(String path, String url, int size) {
        ResourceCache.initialize(this, new InlineAnimationResourceType());
        Log.debug("AnimationCache", "Setup Animation Cache for Overlay Buttons");
        ImageResourceLevelKey levelKey = new ImageResourceLevelKey(0, ValueConverter.asString(path), ValueConverter.asString(url));
        addLevel(levelKey, 1, size);
    }
}
