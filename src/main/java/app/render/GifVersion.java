/*
 * Names the GIF87a and GIF89a versions, with getName looking up each constant's index in the names
 * table.
 */
package app.render;

/**
 * GIF file version.
 */
public final class GifVersion extends EnumBase {
    private static String[] names = {"GIF87a", "GIF89a", "Unknown"};
    public static final GifVersion GIF87A = new GifVersion(0, null);
    public static final GifVersion GIF89A = new GifVersion(1, null);

    private GifVersion(int i, Object[] extra) {
        super(i, extra);
    }

    @Override
    public final String getName() {
        return names[index];
    }
}
