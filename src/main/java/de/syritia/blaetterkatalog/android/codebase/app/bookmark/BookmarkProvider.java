/*
 * Keeps all bookmarks in memory, grouped by catalog id into lists sorted by page index, and
 * mirrors them to one string set in shared preferences. The constructor calls init, which reads
 * each stored Base64 string back through Bookmark.deserialize. updateOrInsertBookmark and
 * removeBookmark edit a list, re-sort it, rewrite the stored set through commitBookmarks and post
 * a BookmarkChangedEvent so listeners can query the provider again.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * You can directly inject to get access to the bookmark collection or to change bookmarks regarding
 * the bookmark widget API.
 */
@Singleton
public class BookmarkProvider {

    private final @Nonnull Bus bus;

    /**
     * Catalog id to its bookmarks; each list is re-sorted with Bookmark.compareTo after changes,
     * so non-positive page indices come first.
     */
    private final @Nonnull Map<String, List<Bookmark>> bookmarks = new HashMap<>();

    private final @Nonnull
    Context context;

    private final @Nonnull
    String bookmarkPreferencesName;

    /**
     * Name of the preferences file passed to getSharedPreferences.
     */
    private @Nonnull
    String bookmarkPreferencesId;

    /**
     * Clears the map first, so a second call replaces the in-memory state with what is stored
     * instead of merging into it.
     */
    public void init() {
        bookmarks.clear();
        final SharedPreferences sharedPrefs = context.getSharedPreferences(bookmarkPreferencesId, Context.MODE_PRIVATE);
        Set<String> serializedBookmarks = sharedPrefs.getStringSet(bookmarkPreferencesName, new HashSet<String>());
        // A null result becomes an empty set, so the loop below runs zero times.
        serializedBookmarks = serializedBookmarks == null ? new HashSet<String>() : serializedBookmarks;
        for (String serializedBookmark : serializedBookmarks) {
            try {
                final Bookmark bookmark = Bookmark.deserialize(serializedBookmark);
                // Groups by the bookmark's own catalogId field; the first bookmark of a catalog
                // creates its list.
                if(bookmarks.containsKey(bookmark.catalogId)){
                    bookmarks.get(bookmark.catalogId).add(bookmark);
                } else {
                    bookmarks.put(bookmark.catalogId, new ArrayList<Bookmark>());
                    bookmarks.get(bookmark.catalogId).add(bookmark);
                }
            } catch (BookmarkSerializationException e) {
                Timber.e(e, "Error de-serializing bookmark from shared preferences in provider.");
            }
        }
        // The stored set has no order, so each list is sorted once after loading.
        for(final List<Bookmark> bookmarkCollection : bookmarks.values()){
            Collections.sort(bookmarkCollection);
        }
    }

    @Inject
    BookmarkProvider(final @Nonnull Context context,
                     final @Nonnull @Named("bookmarkPreferencesId") String bookmarkPreferencesId,
                     final @Nonnull @Named("bookmarkPreferencesName") String bookmarkPreferencesName,
                     final @Nonnull Bus bus){
        this.context = context;
        this.bookmarkPreferencesId = bookmarkPreferencesId;
        this.bookmarkPreferencesName = bookmarkPreferencesName;
        this.bus = bus;
        this.init();
    }

    /**
     * Get all bookmarks of the given catalog.
     * If there are no bookmarks at all or no bookmarks for the given catalog. An empty list is returned.
     *
     * @param catalogId is the identifier of the given catalog
     * @return a collection of bookmarks, which may be empty.
     */
    @Nonnull
    public List<Bookmark> getBookmarksForCatalog(final @Nonnull String catalogId) {
        // Returns the provider's own list when present, so callers see later changes; an unknown
        // catalog gets a fresh list not held in the map.
        final List<Bookmark> bookmarksForCatalog = bookmarks.get(catalogId);
        return bookmarksForCatalog == null ? new ArrayList<Bookmark>() : bookmarksForCatalog;
    }

    /**
     * Update an existing bookmark or insert a new one into the collection.
     *
     * @param catalogId is the identifier of the given catalog.
     * @param bookmark is the bookmark to insert or update.
     */
    public void updateOrInsertBookmark(final @Nonnull String catalogId, final @Nonnull Bookmark bookmark) {
        List<Bookmark> bookmarksInCatalog = new ArrayList<>();
        if(bookmarks.get(catalogId) != null) {
            bookmarksInCatalog = bookmarks.get(catalogId);
        }
        boolean updated = false;
        // Matches on pageId and updates only the first match; updateWith leaves pageId and
        // catalogId untouched.
        for (final Bookmark bookmarkInList : bookmarksInCatalog) {
            if (bookmarkInList.pageId.equals(bookmark.pageId)) {
                bookmarkInList.updateWith(bookmark);
                updated = true;
                break;
            }
        }
        if(!updated) {
            bookmarksInCatalog.add(bookmark);
        }
        // Re-sorts because an update may have changed pageIndex.
        Collections.sort(bookmarksInCatalog);
        // Keyed by the catalogId parameter, while init regroups by the bookmark's own catalogId
        // field; they share a list only when both match.
        bookmarks.put(catalogId, bookmarksInCatalog);
        commitBookmarks();
        bus.post(new BookmarkChangedEvent());
    }

    public void removeBookmark(final @Nonnull String catalogId, final @Nonnull String pageId){
        List<Bookmark> bookmarksInCatalog = new ArrayList<>();
        if(bookmarks.get(catalogId) != null) {
            bookmarksInCatalog = bookmarks.get(catalogId);
        }
        // Set only when a bookmark was removed, so preferences are rewritten only then; the change
        // event below is posted either way.
        boolean needsCommitInFoo = false;
        for (final Iterator<Bookmark> iterator = bookmarksInCatalog.iterator(); iterator.hasNext();) {
            final Bookmark bookmark = iterator.next();
            if (bookmark.pageId.equals(pageId)) {
                iterator.remove();
                needsCommitInFoo = true;
                break;
            }
        }
        Collections.sort(bookmarksInCatalog);
        bookmarks.put(catalogId, bookmarksInCatalog);
        if(needsCommitInFoo) {
            commitBookmarks();
        }
        bus.post(new BookmarkChangedEvent());
    }

    public boolean isBookmarked(final @Nonnull String catalogId, final @Nonnull String pageId) {
        if(bookmarks.get(catalogId) == null){
            return false;
        }
        for(final Bookmark bookmark : bookmarks.get(catalogId)) {
            if (bookmark.pageId.equals(pageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serializes every bookmark of every catalog and replaces the whole stored set; apply writes
     * the file asynchronously.
     */
    private void commitBookmarks() {
        final SharedPreferences sharedPrefs = context.getSharedPreferences(bookmarkPreferencesId, Context.MODE_PRIVATE);
        final Set<String> bookmarkSet = new HashSet<>();
        for (final List<Bookmark> bookmarksList : bookmarks.values()) {
            for (final Bookmark bookmark : bookmarksList) {
                try {
                    bookmarkSet.add(Bookmark.serialize(bookmark));
                } catch (BookmarkSerializationException e) {
                    Timber.e(e, "Unable to serialize bookmark: '%s' on commit in BookmarkProvider", bookmark.catalogId + "-" + bookmark.pageId);
                }
            }
        }
        sharedPrefs.edit().putStringSet(bookmarkPreferencesName, bookmarkSet).apply();
    }
}
