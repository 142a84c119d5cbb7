/*
 * Holds one gallery image's title, description, path and ident, and hands the path to the gallery
 * through getImagePath. It can also be passed between Android components as a Parcelable. The
 * two-argument constructor sets description and ident to empty strings, while create() leaves
 * every field null until the setters run. Equality and hash code use only title, description and
 * path, so two pictures that differ only in ident compare equal and hash alike.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

public class ImageGalleryPicture implements Parcelable, ImageGalleryDataHolder {
	String title;
	String description;
	String path;
    String ident;

	public ImageGalleryPicture(String title, String path){
		this.title = title;
		this.path = path;
		this.description = "";
        this.ident = "";
    }

	/**
	 * Goes through the private no-argument constructor, so all four fields stay null until they
	 * are set.
	 */
	public static ImageGalleryPicture create() {
		return new ImageGalleryPicture();
	}

	private ImageGalleryPicture(){
	}

	public ImageGalleryPicture(String title, String path, String description, String ident){
		this.title = title;
		this.path = path;
		this.description = description;
        this.ident = ident;
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

    public String getIdent() {
        return ident;
    }

    /**
     * The parameter is named path but its value is stored in ident.
     */
    public void setIdent(String path) {
        this.ident = path;
    }

    @Override
	public String getImagePath() {
		return getPath();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ImageGalleryPicture that = (ImageGalleryPicture) o;

		// Null-tolerant comparison: two null titles match, while a null and a non-null title do
		// not; ident is left out here and in hashCode.
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		return path != null ? path.equals(that.path) : that.path == null;

	}

	@Override
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (path != null ? path.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ImageGalleryPicture{" +
				"title='" + title + '\'' +
				", description='" + description + '\'' +
				", path='" + path + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order path, title, description, ident must match the read order in the Parcel
		// constructor, or fields come back swapped.
		dest.writeString(this.path);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.ident);
	}

	protected ImageGalleryPicture(Parcel in) {
		this.path = in.readString();
		this.title = in.readString();
		this.description = in.readString();
		this.ident = in.readString();
	}

	/**
	 * Android rebuilds parcelled instances through this static field named CREATOR; newArray
	 * supplies typed arrays when a parcel holds several pictures.
	 */
	public static final Creator<ImageGalleryPicture> CREATOR = new Creator<ImageGalleryPicture>() {
		public ImageGalleryPicture createFromParcel(Parcel source) {
			return new ImageGalleryPicture(source);
		}

		public ImageGalleryPicture[] newArray(int size) {
			return new ImageGalleryPicture[size];
		}
	};
}
