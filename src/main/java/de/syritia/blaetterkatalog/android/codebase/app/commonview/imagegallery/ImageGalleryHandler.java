package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;

/**
 * Parcelable, so a handler can be put in a Bundle. The data list must be non-null; the toolbar may
 * be null.
 */
public interface ImageGalleryHandler extends Parcelable {

	/**
	 * Provides data for image gallery pages.
	 * @return {@link ArrayList}&lt;{@link ImageGalleryDataHolder}>
	 */
	@NonNull
	ArrayList<ImageGalleryDataHolder> provideImageGalleryData();

	/**
	 * Provides toolbar used in image gallery.
	 * @return {@link Toolbar}
	 */
	@Nullable
	Toolbar provideToolbar();
}
