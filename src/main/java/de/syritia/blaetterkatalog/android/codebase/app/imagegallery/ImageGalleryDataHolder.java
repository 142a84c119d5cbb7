/*
 * Title, image path and description of one gallery image, as a Parcelable.
 */
package de.syritia.blaetterkatalog.android.codebase.app.imagegallery;

import android.os.Parcelable;

public interface ImageGalleryDataHolder extends Parcelable {
    String getTitle();
    String getImagePath();
    String getDescription();
}
