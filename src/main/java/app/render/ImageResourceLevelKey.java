/*
 * Level key for image resource caches. It carries the path that ImageResourceFromFilenameFactory
 * uses to resolve relative URLs, together with an online path and a level number returned as the
 * level id. The string properties and invokeMethod expose these fields for the PropertyHolder
 * mechanism.
 */
package app.render;

public class ImageResourceLevelKey extends PropertyHolder implements LevelKey {

    private int level;
    /**
     * Public, because ImageResourceFromFilenameFactory reads it directly when resolving URLs.
     */
    public String path;
    /**
     * Stored and returned by getOnlinePath and _online_path; no code here uses it in building a
     * URL.
     */
    private String onlinePath;

    public ImageResourceLevelKey(int level, String path, String onlinePath) {
        this.level = 0;
        this.path = path;
        this.onlinePath = onlinePath;
    }

    @Override
    public final int getLevelId() {
        return this.level;
    }

    @Override
    public String toString() {
        return "ImageResourceLevelKey (dummy) with level " + this.level;
    }

    @Override
    public final double setDoubleProperty(String key, double value, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_level":
                    this.level = (int) value;
                    return value;
            }
        }
        return super.setDoubleProperty(key, value, handleProperties);
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_level":
                    this.level = ValueConverter.asInt(value);
                    return value;
                case "_path":
                    this.path = ValueConverter.asString(value);
                    return value;
                case "_online_path":
                    this.onlinePath = ValueConverter.asString(value);
                    return value;
            }
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String key, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "getLevel":
                    return new MethodRef(this, "getLevel");
                case "toString":
                    return new MethodRef(this, "toString");
                case "getPath":
                    return new MethodRef(this, "getPath");
                case "getOnlinePath":
                    return new MethodRef(this, "getOnlinePath");
                case "_level":
                    return this.level;
                case "_online_path":
                    return this.onlinePath;
                case "_path":
                    return this.path;
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getDoubleProperty(String key, boolean throwErrors, boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_level":
                    return this.level;
            }
        }
        return super.getDoubleProperty(key, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMethod(String method, Object[] args) {
        if (method != null) {
            switch (method) {
                case "getLevel":
                    // The level is boxed, because invokeMethod returns Object.
                    return Integer.valueOf(this.level);
                case "toString":
                    return this.toString();
                case "getPath":
                    return this.path;
                case "getOnlinePath":
                    return this.onlinePath;
            }
        }
        return super.invokeMethod(method, args);
    }

    @Override
    public final void declareProperties(PropertyWriter writer) {
        writer.addProperty("_online_path");
        writer.addProperty("_path");
        writer.addProperty("_level");
        super.declareProperties(writer);
    }

}
