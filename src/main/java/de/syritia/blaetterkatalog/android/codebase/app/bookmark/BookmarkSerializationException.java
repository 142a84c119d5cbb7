/*
 * Checked exception thrown by Bookmark.serialize and deserialize, wrapping IO or class lookup
 * failures or reporting a non-Bookmark object.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

/**
 * Thrown during serialization/de-serialization of bookmarks.
 */
public class BookmarkSerializationException extends Exception {
    public BookmarkSerializationException(final String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public BookmarkSerializationException(final String detailMessage) {
        super(detailMessage);
    }

}
