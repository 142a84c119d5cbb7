package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

/**
 * Empty marker class for otto bus communication if bookmark data has changed.
 * Use the instance of the bookmark provider to query the most recent data.
 */
public class BookmarkChangedEvent {
}
