/*
 * Gets an image gallery's pictures, width, height and tooltip, the parameters of
 * XCoreListener.onImageGallery, plus a Context to show it in.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;

public interface XCoreImageGalleryHandler {
    void handleImageGallery(ImageGalleryPictureArray pictures, int width, int height, String tooltip, Context context);
}
