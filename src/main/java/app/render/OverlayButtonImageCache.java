/*
 * Cache for overlay button images. ImageResourceFromFilenameFactory builds its resources, and its
 * single level key supplies the base path for resolving relative button URLs.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class OverlayButtonImageCache extends ResourceCache {

    public OverlayButtonImageCache(String path, String url, int priority) {
        ResourceCache.initialize(this, new ImageResourceFromFilenameFactory());
        Log.debug("ImageResourceCache", "Setup additional Image Cache for Overlay Buttons");
        int levelId = 0;
        String cacheKeyPath = ValueConverter.asString(path);
        String overlayUrl = ValueConverter.asString(url);
        // Level 0 holds the path used as the base for relative button URLs and the URL as the
        // online path.
        ImageResourceLevelKey levelKey = new ImageResourceLevelKey(levelId, cacheKeyPath, overlayUrl);
        addLevel(levelKey, 1, priority);
    }
}
