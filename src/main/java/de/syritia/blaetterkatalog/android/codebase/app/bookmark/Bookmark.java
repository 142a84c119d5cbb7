package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Bookmark value object.
 * You should not CRUD this object directly but delegate actions to the {@link BookmarkProvider}.
 */
public class Bookmark implements Comparable<Bookmark>, Parcelable, Serializable {

    @Nonnull
    public final String catalogId;

    @Nonnull
    public String label;

    @Nonnull
    public String thumbnailUri;

    public int pageIndex;

    @Nonnull
    public final String pageId;

    public String catalogVersion;

    @Nonnull
    public String comment;

    public Bookmark(final @Nonnull String catalogId,
             final @Nonnull String label,
             final @Nonnull String thumbnailUri,
             final int pageIndex,
             final @Nonnull String pageId,
             final @Nonnull String catalogVersion,
             final @Nonnull String comment) {
        this.catalogId = catalogId;
        this.label = label;
        this.thumbnailUri = thumbnailUri;
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.catalogVersion = catalogVersion;
        this.comment = comment;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected Bookmark(final @Nonnull Parcel in) {
        catalogId = in.readString();
        label = in.readString();
        thumbnailUri = in.readString();
        pageIndex = in.readInt();
        pageId = in.readString();
        catalogVersion = in.readString();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(final @Nonnull Parcel parcel, final int flags) {
        // The field order here must match the Parcel constructor: catalogId, label, thumbnailUri,
        // pageIndex, pageId, catalogVersion, comment.
        parcel.writeString(catalogId);
        parcel.writeString(label);
        parcel.writeString(thumbnailUri);
        parcel.writeInt(pageIndex);
        parcel.writeString(pageId);
        parcel.writeString(catalogVersion);
        parcel.writeString(comment);
    }

    /**
     * Sorts by page index in ascending order. A bookmark whose own index is zero or negative
     * reports itself as first, or as equal when the other index is also zero or negative.
     * Otherwise the result is the difference of the indices, so
     * indices 3 and 7 give -4.
     */
    @Override
    public int compareTo(final @Nonnull Bookmark another) {
        // Non-positive page indices are sorted to the front
        if(pageIndex <= 0){ return another.pageIndex <= 0 ? 0 : -1; }
        if(another.pageIndex <= 0){ return 1; }
        // From here on compare
        return pageIndex - another.pageIndex;
    }

    /**
     * Update all values of the current object with newer data.
     * This is used by persistence operations in the provider to update only those values that
     * are apparently changeable in a bookmark object.
     *
     * @param bookmark is the new representation of the bookmarked position.
     */
    public void updateWith(final @Nonnull Bookmark bookmark) {
        // catalogId and pageId are final and are not copied. The provider matches bookmarks by
        // pageId, so only the remaining fields are taken from the newer bookmark.
        catalogVersion = bookmark.catalogVersion;
        comment = bookmark.comment;
        label = bookmark.label;
        pageIndex = bookmark.pageIndex;
        thumbnailUri = bookmark.thumbnailUri;
    }

    /**
     * Turns the bookmark into Java serialization bytes encoded as Base64 text, the form kept in
     * the provider's string set. deserialize reverses this. A failure while writing or closing the
     * stream is thrown as BookmarkSerializationException.
     */
    public static @Nonnull String serialize(final @Nonnull Bookmark bookmark) throws BookmarkSerializationException{
        ByteArrayOutputStream bo = null;
        try {
            bo = new ByteArrayOutputStream();
            new ObjectOutputStream(bo).writeObject(bookmark);
            return new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            throw new BookmarkSerializationException("Error occured serializing a bookmark.", e);
        }  finally {
            if(bo != null) {
                try { bo.close(); } catch (IOException e) {
                    throw new BookmarkSerializationException("Unable to close outputstream after serializing bookmark.", e);
                }
            }
        }
    }

    /**
     * Only a decoded object that is a Bookmark is returned. Another type, an unknown class or a
     * read error becomes a BookmarkSerializationException.
     */
    public static @Nonnull Bookmark deserialize(final @Nonnull String serializedBookmark) throws BookmarkSerializationException {
        ByteArrayInputStream bi = null;
        try {
            bi = new ByteArrayInputStream(Base64.decode(serializedBookmark, Base64.DEFAULT));
            final Object deserialized = new ObjectInputStream(bi).readObject();
            if(deserialized instanceof Bookmark){
                return (Bookmark) deserialized;
            } else {
                throw new BookmarkSerializationException("Object could not be deserialized as Bookmark.");
            }
        } catch (ClassNotFoundException e) {
            throw new BookmarkSerializationException("Class of serialized bookmark was not found.", e);
        } catch (IOException e) {
            throw new BookmarkSerializationException("Error de-serializing bookmark occured.", e);
        } finally {
            if(bi != null) {
                try { bi.close(); } catch (IOException e) {
                    throw new BookmarkSerializationException("Unable to close inputstream after de-serializing bookmark.", e);
                }
            }
        }
    }

    /**
     * Parcelable requires this to rebuild bookmarks from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(final @Nonnull Parcel in) {
            return new Bookmark(in);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
