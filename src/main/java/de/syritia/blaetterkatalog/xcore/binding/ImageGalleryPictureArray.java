/*
 * Growable list of ImageGalleryPicture with create, add, size and indexed get; the list is
 * raw-typed, so get casts each element back to the picture type.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class ImageGalleryPictureArray {

    private ArrayList array = new ArrayList<ImageGalleryPicture>();

    public static ImageGalleryPictureArray create() {
        return new ImageGalleryPictureArray();
    }

    public int size(){return array.size();}

    public void add(ImageGalleryPicture i)
    {
        array.add(i);
    }

    /**
     * The Integer index is unboxed for ArrayList.get, so a null index throws NullPointerException.
     */
    public ImageGalleryPicture get(Integer i)
    {
        return (ImageGalleryPicture)array.get(i);
    }

    public void shutdown() {

    }
}
