package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import javax.annotation.Nonnull;

/**
 * No-op implementation for clients that do not need bookmark persistence.
 */
public class BookmarkPersistenceHandlerVoid implements BookmarkPersistenceHandler {
    /**
     * Always returns null, so callers must handle a missing source. Writes and deletes are
     * dropped.
     */
    @Override
    public BookmarkSource findByElementId(final @Nonnull String id) {
        return null;
    }

    @Override
    public void updateOrInsert(final @Nonnull BookmarkSource bookmarkSource) {
        // intentionally does nothing
    }

    @Override
    public void delete(final @Nonnull BookmarkSource bookmarkSource) {
        // intentionally does nothing
    }
}
