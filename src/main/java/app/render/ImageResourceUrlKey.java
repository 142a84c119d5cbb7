/*
 * Interns URL keys: fromUrl returns one shared ImageResourceUrlKey per distinct URL string, held
 * in a static AnnotationMap created on first use. Equal URLs therefore give the same key object,
 * and ImageResourceFromFilenameFactory reads the url field from that object. A null URL is logged
 * and yields no key.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageResourceUrlKey extends PropertyHolder implements ResourceKey {

    private static AnnotationMap Map;
    public String url;

    /**
     * Private, so instances come only from fromUrl and stay unique per URL.
     */
    private ImageResourceUrlKey(String url) {
        this.url = url;
    }

    /**
     * A second call with an equal string returns the instance stored by the first, and nothing new
     * is allocated.
     */
    public static ImageResourceUrlKey fromUrl(String url) {
        if (url == null) {
            Log.error("ImageResourceUrlKey", "unexpected url null");
            return null;
        } else {
            if (ImageResourceUrlKey.Map == null) {
                // The map is created on first use rather than at class load.
                ImageResourceUrlKey.Map = new AnnotationMap();
            }

            AnnotationMap annotationMap = ImageResourceUrlKey.Map;
            if (annotationMap != null && annotationMap.containsKey(url)) {
                return (ImageResourceUrlKey) ImageResourceUrlKey.Map.get(url);
            } else {
                ImageResourceUrlKey key = new ImageResourceUrlKey(ValueConverter.asString(url));
                ImageResourceUrlKey.Map.put(url, key);
                return key;
            }
        }
    }

    @Override
    public String toString() {
        return "ImageResourceUrlKey with url " + this.url;
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_image_url":
                    this.url = ValueConverter.asString(value);
                    return value;
            }
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String key, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "getImageUrl":
                    return new MethodRef(this, "getImageUrl");
                case "toString":
                    return new MethodRef(this, "toString");
                case "_image_url":
                    return this.url;
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object invokeMethod(String method, Object[] args) {
        if (method != null) {
            switch (method) {
                case "getImageUrl":
                    return this.url;
                case "toString":
                    return this.toString();
            }
        }
        return super.invokeMethod(method, args);
    }

    @Override
    public final void declareProperties(PropertyWriter writer) {
        writer.addProperty("_image_url");
        super.declareProperties(writer);
    }

}
