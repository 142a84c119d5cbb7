/*
 * Resolves an image URL key against its level key into a SinglePageImage resource. A URL starting
 * with "http" is used as it is. Any other URL is combined with the level's path by the first rule
 * that matches: a [buttonUrl] template in the path, a path with ".do?" and "catalogid=", or the
 * configured multimedia image path.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageResourceFromFilenameFactory extends PropertyHolder implements ResourceFactory {

    /**
     * The byte argument is ignored; this builds the same factory as the no-argument constructor.
     */
    public ImageResourceFromFilenameFactory(byte marker) {
    }

    public ImageResourceFromFilenameFactory() {
    }

    @Override
    public final CachedResource createResource(ResourceKey key, LevelKey levelKey) {
        // Keys of any other type are rejected with a logged error and a null result, before any
        // cast is attempted.
        if (!XmlUtil.isInstanceOf(key, ImageResourceUrlKey.class)) {
            Log.error("ImageResourceFromFilename", "fatal error unexpected key " + key.toString());
            return null;
        }

        if (!XmlUtil.isInstanceOf(levelKey, ImageResourceLevelKey.class)) {
            Log.error("ImageResourceFromFilename", "fatal error unexpected levelKey " + levelKey.toString());
            return null;
        }

        ImageResourceLevelKey imageLevelKey = (ImageResourceLevelKey) levelKey;
        String path = imageLevelKey.path;
        ImageResourceUrlKey urlKey = (ImageResourceUrlKey) key;
        String url = urlKey.url;

        // Only non-http URLs are rewritten; a URL that starts with "http" skips every rule below.
        if (!GlyphPageCache.startsWith(url, "http")) {
            // The path acts as a template, and the URL is inserted at its [buttonUrl] marker.
            if (StringUtil2.indexOf(path, "[buttonUrl]", null) >= 0) {
                url = GlyphPageCache.replaceFirst(path, "[buttonUrl]", url);
            } else if (StringUtil2.indexOf(path, ".do?", null) >= 0 && StringUtil2.indexOf(path, "catalogid=", null) >= 0) {
                // For a path with query-style markers, the URL's [image_path] marker becomes
                // "&path=mm&f=" and the result is appended to the path.
                url = path + GlyphPageCache.replaceFirst(url, "[image_path]", "&path=mm&f=");
            } else {
                if (Application.getConfig().getMultimediaImagePath() != null) {
                    url = path + GlyphPageCache.replaceFirst(url, "[image_path]", Application.getConfig().getMultimediaImagePath());
                } else {
                    // With no matching rule and no configured image path, the URL stays relative
                    // and is only logged at debug level.
                    Log.debug("ImageResourceFromFilename", "unknown: " + path + " <<< " + url);
                }
            }
        }

        return this.createImageResource(url);
    }

    /**
     * Wraps the URL in a SinglePageImage with a fixed label; createRessourceType also reaches this
     * with its first argument as the URL.
     */
    public CachedResource createImageResource(String url) {
        CachedResource imageResource = new SinglePageImage(ValueConverter.asString("inline image or button"), 0, 0, 0, ValueConverter.asString(url), ValueConverter.asString(null), null, 1, 0);
        return imageResource;
    }

    @Override
    public Object getProperty(String key, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "createRessourceType":
                    return new MethodRef(this, "createRessourceType");
                case "createResource":
                    return new MethodRef(this, "createResource");
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object invokeMethod(String method, Object[] args) {
        if (method != null) {
            switch (method) {
                case "createRessourceType":
                    return this.createImageResource(ValueConverter.asString(args[0]));
                case "createResource":
                    return this.createResource((ResourceKey) args[0], (LevelKey) args[1]);
            }
        }
        return super.invokeMethod(method, args);
    }

}
