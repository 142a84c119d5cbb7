/*
 * Video element of type VIDEO, unrestricted in ElementType; VIDEO_FILENAME holds the fixed file
 * name video.mp4.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementVideo extends Element {

    public static final String VIDEO_FILENAME = "video.mp4";

    @Override
    public ElementType getType() {
        return ElementType.VIDEO;
    }

    @Override
    public String toString() {
        return "ElementVideo{ " + super.toString();
    }

}
